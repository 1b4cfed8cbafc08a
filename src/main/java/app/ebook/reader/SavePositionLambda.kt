/*
 * A suspending callback that saves the position held in an int state through the view model, then
 * runs a completion callback.
 */
package app.ebook.reader

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

/**
 * Saves the current reading position, then calls [onComplete].
 */
internal class SavePositionLambda(
    private val viewModel: BookReaderViewModel,
    private val onComplete: () -> Unit,
    private val positionState: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // intValue is read once, when the block runs; onComplete follows only after savePosition
        // returns normally.
        val pos = positionState.intValue
        viewModel.savePosition(pos)
        onComplete()
    }
}
