package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import home.jobs.FlipAnimationPagerAdapter
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLBaseFragment

/**
 * The flip home layout, a child of [YLHomeFragment] showing its loaded layout: one entry's image
 * a page, turned by swiping; a tap on a page opens the entry's link. The turn is a card flip
 * (invented): the page turns about its vertical axis in place, the next one shows from half-way.
 */
class YLHomeFlipAnimationFragment : YLBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_flip_animation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = (requireParentFragment() as YLHomeFragment).loadedJSON ?: return
        val adapter = FlipAnimationPagerAdapter(this, requireActivity())
        adapter.items = ArrayList(json.feed.entry)
        val pager = view as ViewPager
        pager.setPageTransformer(false) { page, position ->
            page.translationX = -position * page.width
            page.rotationY = position * -180f
            page.visibility = if (position > -0.5f && position < 0.5f) View.VISIBLE else View.INVISIBLE
        }
        pager.adapter = adapter
    }
}
