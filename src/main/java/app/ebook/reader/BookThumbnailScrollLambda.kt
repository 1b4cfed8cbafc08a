/*
 * Keeps a center-thumbnail index in step with a target index and, when the change did not come
 * from the slider, hands the list state that index plus an offset built from the viewport size,
 * item size and header height. The single invoke method reads and writes shared state holders
 * through BookThumbnailKt accessors, and it always copies the target into the center index before
 * the slider check.
 */
package app.ebook.reader

import Y.z_2
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import k0.U_2
import k0.V_2
import k0.X_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt

/**
 * Syncs the center thumbnail index with the target index and, unless the slider
 * caused the change, scrolls the list so that the item sits in the middle.
 */
class BookThumbnailScrollLambda(
    private val bookState: BookReaderPageState,
    private val headerOffset: Int,
    private val listState: z_2,
    private val centerIndexState: V_2,
    private val targetIndexState: V_2,
    private val callerState: X_2,
    private val viewportState: U_2,
    private val itemState: U_2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing needs doing when the slider set the last position and the center already equals
        // the target.
        if (bookState.lastCaller == BookReaderCaller.SLIDER
            && BookThumbnailKt.`_access$BookThumbNail$lambda$4`(centerIndexState) == BookThumbnailKt.`_access$BookThumbNail$lambda$1`(targetIndexState)) return
        // The sync runs before the caller check, so the center index follows the target even for
        // slider-driven changes.
        BookThumbnailKt.`_access$BookThumbNail$lambda$5`(centerIndexState, BookThumbnailKt.`_access$BookThumbNail$lambda$1`(targetIndexState))
        if (BookThumbnailKt.`_access$BookThumbNail$lambda$7`(callerState) == BookReaderCaller.SLIDER) return
        // Suspends for 50 ms before sizes are read, and a cancelled scope ends the call here
        // without touching the list.
        delay(50)
        // The offset is minus half of the viewport left after removing item and header; for
        // viewport 1000, item 200 and header 100 it is -(700)/2 = -350.
        val i = -(BookThumbnailKt.`_access$BookThumbNail$lambda$17`(viewportState) -
                BookThumbnailKt.`_access$BookThumbNail$lambda$20`(itemState) -
                headerOffset) / 2
        LogInstrumentation.d("BookThumbnail",
            "scroll caller: ${BookThumbnailKt.`_access$BookThumbNail$lambda$7`(callerState)} " +
                    "centerItem: ${BookThumbnailKt.`_access$BookThumbNail$lambda$4`(centerIndexState)}, offset: $i")
        // The center index is read back here, so any change made to it during the delay is what
        // gets used.
        listState.a(BookThumbnailKt.`_access$BookThumbNail$lambda$4`(centerIndexState), i.toInt())
    }
}
