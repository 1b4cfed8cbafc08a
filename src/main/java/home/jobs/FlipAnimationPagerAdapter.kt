/*
 * Pages through home flip-animation entries. Each page is inflated from a binding. Its image is
 * loaded center-cropped when the entry reports a content size, and it becomes clickable only when
 * the entry has a usable first link. The page's root view doubles as the key object ViewPager
 * tracks.
 */
package home.jobs

import androidx.viewpager.widget.PagerAdapter
import app.ui.dispatch.EntryClickListener

    class FlipAnimationPagerAdapter(
        private val fragment: li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment,
        val context: androidx.fragment.app.FragmentActivity
    ) : PagerAdapter() {
        /**
         * Typed as Any, but instantiateItem casts every element to YLHomeJSON.Entry, so any other
         * type throws ClassCastException.
         */
        var items: ArrayList<Any> = arrayListOf()
        private val inflater: android.view.LayoutInflater =
            context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater

        override fun getCount() = items.size
        /**
         * Identity check works because instantiateItem returns the inflated root view itself as
         * the page key.
         */
        override fun isViewFromObject(v: android.view.View, o: Any) = v === o
        override fun instantiateItem(group: android.view.ViewGroup, position: Int): Any {
            val binding = li.yapp.sdk.databinding.PagerHomeFlipAnimationBinding.inflate(inflater, group, false)
            val imageView = binding.imageView
            val item = items[position] as li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON.Entry
            // A null size skips loading entirely, leaving the image view empty.
            item.getContentImageSize(context)?.let { size ->
                li.yapp.sdk.support.YLGlideSupport.with(context)
                    .centerCrop(item.contentImageUrl, imageView, size, true)
            }
            // True only when the link list exists, has a first element, and that element's href is
            // non-null and non-empty.
            if (item.link?.getOrNull(0)?.href.isNullOrEmpty().not()) {
                imageView.setOnClickListener(EntryClickListener(fragment, this, item, 2))
            }
            val linearLayout = binding.root
            (group as androidx.viewpager.widget.ViewPager).addView(linearLayout, 0)
            return linearLayout
        }

        override fun destroyItem(container: android.view.View, position: Int, view: Any) {
            (container as androidx.viewpager.widget.ViewPager).removeView(view as android.view.View)
        }
    }
