/*
 * Click listener for the video header, chosen by kind.
 */
package app.video

import android.view.View
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment

internal class VideoClickListener(
    private val fragment: YLVideoFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 needs the clicked view's tag to be a Style, or the cast throws. Other kinds
            // rebuild the counts header with a null style.
            0 -> fragment.setTabHeader(view.tag as YLVideoData.Style)
            else -> fragment.setCountsHeader(null)
        }
    }
}
