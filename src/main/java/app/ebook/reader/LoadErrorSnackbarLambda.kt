/*
 * Shows a long snack bar for the reader screen whenever the error state holds a value, and wires
 * the snack bar's retry to the view model's loadData.
 */
package app.ebook.reader

import android.content.Context
import app.anim.H1_2
import app.anim.P1_2
import k0.X_2
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.presentation.view.composable.LoadErrorSnackBarKt
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

/**
 * Shows the load error snack bar when an error is set, passing [BookReaderViewModel.loadData] to it.
 */
class LoadErrorSnackbarLambda(
    private val context: Context,
    private val hostState: P1_2,
    private val viewModel: BookReaderViewModel,
    private val errorState: X_2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null error type ends the call early, so no snack bar appears.
        val errorType = BookReaderScreenKt.`_access$BookReaderScreen$lambda$16$lambda$5`(errorState) ?: return
        // loadData is passed as a bound method reference, so a retry calls it on this same view
        // model instance.
        LoadErrorSnackBarKt.showComposableLoadErrorSnackBar(
            context,
            hostState,
            errorType,
            H1_2.Long,
            viewModel::loadData,
        )
    }
}
