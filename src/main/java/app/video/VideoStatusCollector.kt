/*
 * Turns each video view model status into UI changes on the fragment. Loading shows the loading
 * screen. Success hides it, tracks the screen, sets the title, count label, header and list. Error
 * hides it and shows an error view whose actions are VideoFragmentAction kinds 2 and 3.
 */
package app.video

import kotlinx.coroutines.flow.FlowCollector
import android.view.View
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel

internal class VideoStatusCollector(
    private val fragment: YLVideoFragment,
) : FlowCollector<YLVideoViewModel.Status> {
    override suspend fun emit(value: YLVideoViewModel.Status) {
        when (value) {
            // Initial leaves the UI as it is.
            YLVideoViewModel.Status.Initial -> Unit

            YLVideoViewModel.Status.Loading -> {
                // Stays visible until a Success or Error arrives.
                fragment.binding.loadingScreen.visibility = View.VISIBLE
            }

            is YLVideoViewModel.Status.Success -> {
                fragment.binding.loadingScreen.visibility = View.GONE
                val data = value.data
                fragment.sendScreenTrackingForVideoWindow(data.title, data.id)

                // A null title becomes an empty string.
                fragment.updateNavigationTitle(data.title ?: "")
                // Both header variants are hidden first, so at most one is shown below.
                fragment.tabLayout.videoTabCounts.visibility = View.GONE
                fragment.tabLayout.videoTabSegment.visibility = View.GONE
                // The count fills the label format. For example, 12 contents yields the label
                // formatted with 12.
                fragment.tabLayout.label.text = String.format(
                    fragment.resources.getString(R.string.video_counts_label),
                    data.contents.size
                )
                // A visible TAB header shows the segment. Any other visible type shows the counts.
                // A hidden header uses setNoHeader with the same style.
                if (data.headerVisibility) {
                    if (data.tabType == YLVideoData.HeaderType.TAB) {
                        fragment.tabLayout.videoTabSegment.visibility = View.VISIBLE
                        fragment.setTabHeader(data.style)
                    } else {
                        fragment.tabLayout.videoTabCounts.visibility = View.VISIBLE
                        fragment.setCountsHeader(data.style)
                    }
                } else {
                    fragment.setNoHeader(data.style)
                }
                fragment.adapter.items = data.contents
                // Rebinds every row, because the whole list was replaced.
                fragment.adapter.notifyDataSetChanged()
            }

            is YLVideoViewModel.Status.Error -> {
                fragment.binding.loadingScreen.visibility = View.GONE
                // The error type picks the actions. Reload is kind 2, which hides the error view
                // first. Dismiss is kind 3, which goes back.
                fragment.showErrorView(
                    value.errorType,
                    ErrorActionType.fromErrorType(
                        value.errorType,
                        VideoFragmentAction(fragment, 2),
                        VideoFragmentAction(fragment, 3),
                    ),
                )
            }
        }
    }
}
