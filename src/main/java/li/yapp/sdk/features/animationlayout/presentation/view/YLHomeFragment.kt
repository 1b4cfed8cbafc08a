package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.AndroidEntryPoint
import home.jobs.HomeTabActionFunction
import home.jobs.collectHomeStateOnStartJob
import home.jobs.homeFragmentRepeatCollector
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel

/**
 * ホーム画面 (animated home layouts): loads the layout of its tab link
 * (".../home/<functionId>?id=<animationId>&sku=<sku>") and shows its entries in the layout's
 * screen, a child of this one. The feed's category "type" (name and terms invented) names the
 * layout: "flip", "mosaic", "circle-fade", else thumbnails ([YLHomeThumbnailFragment]).
 */
@AndroidEntryPoint
class YLHomeFragment : Hilt_YLHomeFragment() {

    val viewModel: HomeViewModel by viewModels(
        extrasProducer = { HomeTabActionFunction(this, 2).invoke() as CreationExtras }
    )

    /** The loaded layout, which the child screens show; null until it is loaded. */
    val loadedJSON: YLHomeJSON?
        get() = (viewModel.state.value as? HomeViewModel.State.Loaded)?.homeJSON

    /** The layout the child screen shows; another one replaces the child. */
    private var shownJSON: YLHomeJSON? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { collectHomeStateOnStartJob(this@YLHomeFragment) }
        viewLifecycleOwner.lifecycleScope.launch { homeFragmentRepeatCollector(this@YLHomeFragment) }
        if (viewModel.state.value is HomeViewModel.State.Initial) {
            reloadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        shownJSON = null
    }

    override fun reloadData() {
        viewModel.fetchLayoutJSON()
    }

    /** Shows [json]: its title, and its entries in the layout's screen. */
    fun showLayout(json: YLHomeJSON) {
        updateNavigationTitle(json.feed.title)
        if (json === shownJSON) return
        shownJSON = json
        childFragmentManager.beginTransaction()
            .replace(R.id.home_container, when (json.feed.category.getCategoryValue(requireContext(), "type")) {
                "flip" -> YLHomeFlipAnimationFragment()
                "mosaic" -> YLHomeMosaicFragment()
                "circle-fade" -> YLHomeCircleFadeFragment()
                else -> YLHomeThumbnailFragment()
            })
            .commit()
    }
}
