/*
 * Fills a list view with product detail cells, each sized to the whole list and showing an entry's
 * first linked image. The entries repeat so the list seems to wrap when scrolled.
 */
package catalog

import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.app.Activity
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter
import li.yapp.sdk.databinding.CellProductDetailBinding
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment
import li.yapp.sdk.support.YLGlideSupport

class ProductDetailAdapter(
    private val fragment: YLProductDetailVerticalFragment,
    activity: Activity
) : YLGsonFeedAdapter<CatalogDetailJSON.Entry>(activity) {

    override fun getItem(position: Int): CatalogDetailJSON.Entry? {
        // Positions past the real entries fold back by modulo, so position 5 with 2 entries
        // returns entry 1.
        return super.getItem(position % listItems.size) as CatalogDetailJSON.Entry?
    }

    /**
     * A single entry is not repeated and shows once, and an empty list stays at zero.
     */
    override fun getCount(): Int {
        // entries are listed three times over so that scrolling appears to wrap around
        return if (super.getCount() != 1) super.getCount() * 3 else 1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var v: CellProductDetailBinding? = null
        if (convertView != null) {
            v = CellProductDetailBinding.bind(convertView)
        }
        if (v == null) {
            v = CellProductDetailBinding.inflate(inflater, parent, false)
            // Only a newly inflated cell takes the list's current width and height, so one entry
            // fills the visible area.
            v.root.layoutParams = AbsListView.LayoutParams(
                fragment.binding.list.width,
                fragment.binding.list.height
            )
        }
        val entry = getItem(position)
        val link = entry?.link?.firstOrNull()
        // Only the first link is used, and an entry without an href loads no image.
        if (link?.href != null) {
            YLGlideSupport.with(activity).fitCenter(link.href, v.imageView)
        }
        // A tap shows the entry's text in the detail screen.
        v.imageView.setOnClickListener { entry?.let { fragment.productDetailListener?.productDetailItemDidSelect(it) } }

        // apply the custom collection view style to the cell
        YLCustomView.customCollectionView(activity, listOf(v.root))

        return v.root
    }
}
