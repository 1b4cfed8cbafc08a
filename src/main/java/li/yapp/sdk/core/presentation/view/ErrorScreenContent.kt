/*
 * Draws a full-size error screen while the view model holds an error type, with an action derived
 * from that same type.
 */
package li.yapp.sdk.core.presentation.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.model.ErrorActionType

@Composable
internal fun ErrorScreenContent(activity: YLMainActivity) {
    // collectAsState recomposes this function whenever a new error type arrives.
    val errorType = activity.viewModel.errorScreenErrorType.collectAsState().value
    // A null error type draws nothing, so the screen goes away once the value is cleared.
    errorType?.let {
        ErrorScreen(
            modifier = Modifier.fillMaxSize(),
            errorType = errorType,
            errorActionType = ErrorActionType.fromErrorType(
                errorType = errorType,
                navigate = YLMainNavigationAction(activity, 1)
            )
        )
    }
}
