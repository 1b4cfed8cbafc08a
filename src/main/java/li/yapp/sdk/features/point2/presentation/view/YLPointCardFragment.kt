package li.yapp.sdk.features.point2.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentPointCardBinding
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment
import li.yapp.sdk.features.tabbar.YLTabBar2FrameFragment
import pointcard.PointCardBindingConsumer
import pointcard.PointCardNavigationObserver
import pointcard.PointCardStateObserver
import pointcard.ResumedLifecycleCoroutine
import pointcard.StartedLifecycleCoroutine

/**
 * ポイントカード画面: the card of the screen's link ([YLPointCardContentFragment] shows its cells)
 * over the card's background, with a close button. A visitor who is not logged in is sent to the
 * card's login page ([YLPointCardFullScreenActivity]); the card loads again once it ends with a
 * login. The card's links open full screen, in a bottom sheet or through the router.
 *
 * Closing (the close button's animation ending) leaves the screen: back to the screen below it
 * when it was opened over one, else the activity ends (a choice of this app).
 */
@AndroidEntryPoint
class YLPointCardFragment : Hilt_YLPointCardFragment() {

    internal val viewModel: YLPointCardViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<YLPointCardViewModel.Factory> { factory ->
                factory.create(tabbarLink.href)
            }
        },
    )

    /** Set while the view exists. */
    var binding: FragmentPointCardBinding? = null

    /** Opens a link of the card full screen. */
    var fullScreenLauncher: ActivityResultLauncher<Intent>? = null

    /** Opens the login page; its result tells the view model whether the visitor logged in. */
    var loginLauncher: ActivityResultLauncher<Intent>? = null

    /** True when the card is a page of a scroll menu. */
    val isScrollMenuChild: Boolean
        get() = parentFragment is YLScrollMenuFragment

    /** True when the card is a tab of a tab bar, which has no close button. */
    val isTabBarChild: Boolean
        get() = parentFragment is YLTabBar2FrameFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.onLoginResult(result.resultCode == Activity.RESULT_OK)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPointCardBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.close.setOnClickListener { viewModel.onClickClose() }
        binding.root.addTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                if (currentId != R.id.end_close) return
                if (parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStack()
                } else {
                    activity?.finish()
                }
            }
        })
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.point_card_content, YLPointCardContentFragment())
                .commit()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        viewModel.state.observe(viewLifecycleOwner, PointCardStateObserver(0, binding, this))
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is YLPointCardViewModel.State.Loaded) {
                PointCardBindingConsumer(binding, 2)(state.info.entry)
            }
        }
        viewModel.screen.observe(viewLifecycleOwner, PointCardNavigationObserver(this, 1))
        viewModel.brightness.observe(viewLifecycleOwner, PointCardNavigationObserver(this, 0))
        viewLifecycleOwner.lifecycleScope.launch(block = StartedLifecycleCoroutine(this, binding))
        viewLifecycleOwner.lifecycleScope.launch(block = ResumedLifecycleCoroutine(this))
        if (viewModel.state.value == YLPointCardViewModel.State.Initial) {
            // The card is laid out for the screen's aspect, known once the view is laid out.
            view.doOnLayout { viewModel.reloadData(it.width.toFloat() / it.height.coerceAtLeast(1)) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun reloadData() {
        viewModel.reloadProgress?.let { viewModel.reloadData(it) }
    }

    /** Paints the screen behind the card. */
    fun applyAppearance(appearance: PointCardLayout.Appearance) {
        binding?.root?.setBackgroundColor(appearance.backgroundColor)
    }

    /**
     * Shows the card's own background [images] behind it, in a loop that starts on the first
     * image; none leaves the place empty.
     */
    fun showBackgroundImages(images: List<String>) {
        val pager = binding?.backgroundImages ?: return
        if ((pager.adapter as? BackgroundImageAdapter)?.images == images) return
        val adapter = BackgroundImageAdapter(images)
        pager.adapter = adapter
        if (images.isEmpty()) return
        // The loop starts in its middle, on a page of the first image, so it can go either way.
        pager.post {
            pager.setCurrentItem((adapter.itemCount / 2) - ((adapter.itemCount / 2) % adapter.images.size), false)
        }
    }

    /** The background [images] as pages of an endless loop: page n shows image n modulo their count. */
    class BackgroundImageAdapter(val images: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = if (images.size > 1) Int.MAX_VALUE else images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            Glide.with(image).load(images[position % images.size]).into(image)
        }
    }
}
