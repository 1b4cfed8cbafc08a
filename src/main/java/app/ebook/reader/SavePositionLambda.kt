package app.ebook.reader

import k0.V_2
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

/**
 * Saves the current reading position, then calls [onComplete].
 */
class SavePositionLambda(
    private val viewModel: BookReaderViewModel,
    private val onComplete: () -> Unit,
    private val positionState: V_2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val pos = BookReaderScreenKt.`_access$BookReaderScreen$lambda$16$lambda$11`(positionState)
        // The position is saved before onComplete runs; if savePosition throws, onComplete is
        // skipped.
        viewModel.savePosition(pos)
        onComplete()
    }
}
