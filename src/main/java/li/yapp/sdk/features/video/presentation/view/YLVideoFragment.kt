package li.yapp.sdk.features.video.presentation.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.LambdaDispatcher
import app.video.VideoAdapter
import app.video.VideoClickListener
import app.video.VideoFragmentAction
import app.video.launchVideoStatus
import app.video.observeVideoCacheErrors
import app.video.redirectVideoContent
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.databinding.FragmentVideoBinding
import li.yapp.sdk.databinding.ViewVideoHeaderTabBinding
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel

/**
 * 動画一覧画面: the videos of the feed at the screen's link, as a timeline (large images) or a
 * list, under a header giving the video count or tabs to switch the style. A video file plays in
 * [VideoPlayerActivity], a YouTube video in [YoutubeVideoPlayerActivity] or the YouTube app.
 */
@AndroidEntryPoint
class YLVideoFragment : Hilt_YLVideoFragment() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    internal val viewModel: YLVideoViewModel by viewModels(
        extrasProducer = { VideoFragmentAction(this, 1).invoke() as CreationExtras },
    )

    /** Set in onCreateView. */
    lateinit var binding: FragmentVideoBinding

    /** The list header, shown as the list's first row. Set in onCreateView. */
    lateinit var tabLayout: ViewVideoHeaderTabBinding

    /** Set in onCreateView. */
    lateinit var adapter: VideoAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        // The header takes its layout params from the list, which needs its layout manager first.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        tabLayout = ViewVideoHeaderTabBinding.inflate(inflater, binding.recyclerView, false)
        tabLayout.timelineTab.tag = YLVideoData.Style.TIMELINE
        tabLayout.listTab.tag = YLVideoData.Style.LIST
        tabLayout.timelineTab.setOnClickListener(VideoClickListener(this, 0))
        tabLayout.listTab.setOnClickListener(VideoClickListener(this, 0))
        val settings = VideoFragmentAction(this, 0).invoke() as ApplicationDesignSettings?
        settings?.let { binding.root.setBackgroundColor(it.list.backgroundColor) }
        adapter = VideoAdapter(requireActivity(), settings, tabLayout, LambdaDispatcher(19, this))
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            launchVideoStatus(this@YLVideoFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeVideoCacheErrors(this@YLVideoFragment)
            }
        }
        if (viewModel.status.value == YLVideoViewModel.Status.Initial) {
            reloadData()
        }
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    fun sendScreenTrackingForVideoWindow(title: String?, id: String?) {
        activity?.let { AnalyticsManager.sendScreenTrackingForVideoWindow(it, title, id) }
    }

    /** Shows the style tabs with [style] selected, and the list in that style. */
    fun setTabHeader(style: YLVideoData.Style) {
        val selected = ContextCompat.getColor(requireContext(), R.color.video_tab_selected_color)
        val unselected = ContextCompat.getColor(requireContext(), R.color.video_tab_unselected_color)
        listOf<TextView>(tabLayout.timelineTab, tabLayout.listTab).forEach { tab ->
            tab.setTextColor(if (tab.tag == style) selected else unselected)
        }
        setListStyle(style)
    }

    /** Shows the video count header; a null [style] keeps the current list style. */
    fun setCountsHeader(style: YLVideoData.Style?) {
        style?.let { setListStyle(it) }
    }

    /** Shows no header, and the list in [style]. */
    fun setNoHeader(style: YLVideoData.Style) {
        setListStyle(style)
    }

    private fun setListStyle(style: YLVideoData.Style) {
        if (adapter.style == style) return
        adapter.style = style
        // Set again, so the list drops its rows and makes new ones in the new style's layout (the
        // adapter's rows keep the layout they were made with).
        binding.recyclerView.adapter = adapter
    }

    /**
     * A YouTube video plays in the app or in the YouTube app, as the feed says; a video file plays
     * in the app's player; any other link goes through the router.
     */
    fun onClickContent(content: YLVideoContent) {
        val context = context ?: return
        val youtubeVideoId = YoutubeVideoPlayerActivity.videoIdOf(content.linkUri)
        try {
            when {
                youtubeVideoId != null && viewModel.youtubePlayType == YLVideoData.YoutubePlayType.IN_APP ->
                    startActivity(YoutubeVideoPlayerActivity.createIntent(context, youtubeVideoId))
                youtubeVideoId != null ->
                    startActivity(Intent(Intent.ACTION_VIEW, content.linkUri))
                content.linkType.startsWith("video/") ->
                    startActivity(VideoPlayerActivity.createIntent(context, content.linkUri.toString()))
                else -> viewLifecycleOwner.lifecycleScope.launch {
                    redirectVideoContent(activity, this@YLVideoFragment, content)
                }
            }
        } catch (e: ActivityNotFoundException) {
            LogInstrumentation.e(TAG, "[onClickContent] e.message=${e.message}", e)
        }
    }

    /** The holder of app.video.VideoAdapter's rows, under the name that adapter gives it. */
    object MyAdapter {
        class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    }

    companion object {
        private const val TAG = "YLVideoFragment"
    }
}
