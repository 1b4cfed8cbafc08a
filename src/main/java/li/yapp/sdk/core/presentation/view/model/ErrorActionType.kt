package li.yapp.sdk.core.presentation.view.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import li.yapp.sdk.R

/**
 * The one button an error view offers: its icon, its label and what it does.
 */
sealed class ErrorActionType(
    @DrawableRes val icon: Int,
    @StringRes val text: Int,
) {
    /** Runs when the button is tapped. */
    abstract val action: () -> Any?

    /** Tries the load again. */
    class Reload(override val action: () -> Any?) :
        ErrorActionType(R.drawable.ic_reload, R.string.common_text_reload)

    /** Leaves the failed screen. */
    class Back(override val action: () -> Any?) :
        ErrorActionType(R.drawable.ic_back, R.string.common_text_back)

    companion object {
        /**
         * Errors that may pass on a later try ([ErrorType.isRetryable]) offer [reload]; the others
         * offer [back].
         */
        fun fromErrorType(
            errorType: ErrorType,
            reload: () -> Any?,
            back: () -> Any?,
        ): ErrorActionType = if (errorType.isRetryable) Reload(reload) else Back(back)

        /**
         * For screens with a single way out: every error offers [navigate] as a reload.
         */
        fun fromErrorType(
            errorType: ErrorType,
            navigate: () -> Any?,
        ): ErrorActionType = fromErrorType(errorType, navigate, navigate)
    }
}
