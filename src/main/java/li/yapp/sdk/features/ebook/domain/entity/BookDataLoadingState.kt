package li.yapp.sdk.features.ebook.domain.entity

import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * A step of loading book data: progress in percent, the loaded data, or the failure.
 */
sealed class BookDataLoadingState<out T> {
    data class Loading(val progress: Int) : BookDataLoadingState<Nothing>()

    /**
     * [cacheErrorType] is set when the data came from the cache because the network request
     * failed.
     */
    data class Loaded<out T>(
        val data: T,
        val cacheErrorType: ErrorType? = null,
    ) : BookDataLoadingState<T>()

    data class Error(val throwable: Throwable) : BookDataLoadingState<Nothing>() {
        val message: String?
            get() = throwable.message
    }
}
