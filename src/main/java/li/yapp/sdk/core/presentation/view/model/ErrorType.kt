package li.yapp.sdk.core.presentation.view.model

import android.webkit.WebViewClient
import androidx.annotation.StringRes
import li.yapp.sdk.R
import retrofit2.HttpException
import java.io.IOException

/**
 * The kind of error a screen shows when its data could not be loaded, with the title and message
 * the error view and the snackbars show for it.
 */
enum class ErrorType(
    @StringRes val title: Int,
    @StringRes val message: Int,
) {
    /** The server could not be reached: no connection, a failed host lookup or a time-out. */
    NetworkError(R.string.error_type_network_error_title, R.string.error_type_network_error_message),

    /** The server answered, but with an error status. */
    ServerError(R.string.error_type_server_error_title, R.string.error_type_server_error_message),

    /** The data could not be obtained, without a more precise cause. */
    NetworkFailure(R.string.error_type_network_failure_title, R.string.error_type_network_failure_message),

    /** Any other failure (for example a response that could not be read). */
    UnknownError(R.string.error_type_unknown_error_title, R.string.error_type_unknown_error_message);

    /** Network and server errors may pass on a later try; the others need another way out. */
    val isRetryable: Boolean
        get() = this != UnknownError

    companion object {
        /**
         * Maps a failure of a network call to its kind: an error status from Retrofit is a server
         * error, any other I/O failure a network error, anything else unknown.
         */
        fun fromNetWorkError(throwable: Throwable): ErrorType = when (throwable) {
            is HttpException -> ServerError
            is IOException -> NetworkError
            else -> UnknownError
        }

        /**
         * Maps a WebView load error code (WebViewClient.ERROR_*) to its kind.
         */
        fun fromErrorCode(errorCode: Int): ErrorType = when (errorCode) {
            WebViewClient.ERROR_HOST_LOOKUP,
            WebViewClient.ERROR_CONNECT,
            WebViewClient.ERROR_TIMEOUT,
            WebViewClient.ERROR_IO,
            WebViewClient.ERROR_PROXY_AUTHENTICATION -> NetworkError
            WebViewClient.ERROR_FILE,
            WebViewClient.ERROR_FILE_NOT_FOUND -> NetworkFailure
            WebViewClient.ERROR_AUTHENTICATION,
            WebViewClient.ERROR_FAILED_SSL_HANDSHAKE,
            WebViewClient.ERROR_TOO_MANY_REQUESTS -> ServerError
            else -> UnknownError
        }
    }
}
