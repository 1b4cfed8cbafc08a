/*
 * Supplies the rows of the thumbnail home screen's list. Entries arrive through setItems, and the
 * adapter methods count them, look them up and build each row. Each row binds or inflates a
 * flip-list cell, loads the entry image through YLGlideSupport with the parent fragment, and
 * applies the fragment's current design settings. Taps go to the fragment's thumbnail click
 * callback along with the row position.
 */
package home.jobs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import li.yapp.sdk.databinding.CellHomeFlipListBinding
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment
import li.yapp.sdk.support.YLGlideSupport

class ThumbnailListAdapter(
    private val fragment: YLHomeThumbnailFragment,
    private val parentFragment: YLHomeThumbnailFragment
) : BaseListAdapter() {
    private var inflater: LayoutInflater

    private var items: List<*> = emptyList<Any>()

    init {
        // The inflater comes from the host activity, so the adapter must be built while the
        // fragment is attached; requireActivity throws otherwise.
        inflater = fragment.requireActivity()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun setItems(listItems: List<YLHomeJSON.Entry>) {
        this.items = listItems
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any? {
        // A position at or past the end yields null instead of an index error.
        return if (items.size > position) {
            items[position] as YLHomeJSON.Entry?
        } else {
            null
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row's views are reused when one is supplied; otherwise a new cell is inflated
        // without being attached to the parent.
        val cellHomeFlipListBinding = if (convertView != null) {
            CellHomeFlipListBinding.bind(convertView)
        } else {
            CellHomeFlipListBinding.inflate(inflater, parent, false)
        }
        val activity = parentFragment.activity
        val item = getItem(position) as? YLHomeJSON.Entry
        // Image and title are set only when the item exists and the parent fragment is attached;
        // otherwise a recycled row keeps its earlier image and title.
        if (item != null && activity != null) {
            YLGlideSupport.with(parentFragment)
                .fitCenter(
                    item.contentImageUrl,
                    cellHomeFlipListBinding.icon,
                    item.getContentImageSize(activity),
                    true
                )
            cellHomeFlipListBinding.text.text = item.title
        }

        // Until design settings arrive, background, margin height and title colour stay as
        // inflated or as last set on the recycled row.
        fragment.designSetting?.also {
            cellHomeFlipListBinding.cellContainer.setBackgroundColor(it.listBackgroundColor)
            cellHomeFlipListBinding.cellMarginView.layoutParams =
                cellHomeFlipListBinding.cellMarginView.layoutParams.also { lp ->
                    lp.height = it.listCellMargin.toPixel(fragment.resources)
                }
            cellHomeFlipListBinding.text.setTextColor(it.listTitleColor)
        }
        // A tap handler is set only when the first link has a non-empty href; clearing it
        // otherwise stops a recycled row from reporting a stale position.
        if (item?.link != null && item.link.isNotEmpty() && item.link.get(0).href.isNotEmpty()) {
            cellHomeFlipListBinding.root.setOnClickListener { fragment.thumbnailClickListener?.invoke(position) }
        } else {
            cellHomeFlipListBinding.root.setOnClickListener(null)
        }
        return cellHomeFlipListBinding.root
    }
}
