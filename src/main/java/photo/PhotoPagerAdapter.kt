package photo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.viewpager.widget.PagerAdapter
import li.yapp.sdk.databinding.PagerPhotoBinding
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment
import li.yapp.sdk.support.YLGlideSupport

/**
 * The pages of [YLPhotoAssetFragment]: one photo a page. [items] holds the album three times over
 * so the pager can wrap around from the middle copy. A tap on a photo shows or hides the toolbar
 * and the info panel.
 */
class PhotoPagerAdapter(
    private val fragment: YLPhotoAssetFragment,
    private val activity: Activity,
) : PagerAdapter() {

    var items: List<YLPhotoDetailCell> = emptyList()
        private set

    fun setItems(cells: List<YLPhotoDetailCell>) {
        items = cells + cells + cells
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /** Every page is rebuilt on notifyDataSetChanged. */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = PagerPhotoBinding.inflate(activity.layoutInflater, container, false)
        val cell = items[position]
        binding.photo.contentDescription = cell.title
        YLGlideSupport.with(activity).fitCenter(cell.content.src, binding.photo)
        binding.photo.setOnClickListener(YLPhotoAssetFragment.ItemToolbarClickListener(fragment, this))
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun fadeIn(view: ViewGroup) {
        view.visibility = View.VISIBLE
        view.startAnimation(AlphaAnimation(0f, 1f).apply { duration = FADE_DURATION })
    }

    /** Fades [view] out and hides it when the fade ends. */
    fun fadeOut(view: ViewGroup) {
        view.startAnimation(AlphaAnimation(1f, 0f).apply {
            duration = FADE_DURATION
            setAnimationListener(YLPhotoAssetFragment.FadeOutAnimationListener(view))
        })
    }

    private companion object {
        const val FADE_DURATION = 300L
    }
}
