/*
 * Binds YLShopListCell rows into CellShopListBinding views for the RecyclerView of the searchable
 * shop list. Setting cells or designSettings redraws every row through notifyDataSetChanged, while
 * the two section colours take effect only on rows bound after they are set. A row click goes
 * straight to the cell's own onShopCellClick, so the adapter keeps no click state.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.databinding.CellShopListBinding
import li.yapp.sdk.features.shop.domain.entity.ShopListCellDesignSettings
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell

/**
 * Rows of the searchable shop list; a row that starts a section shows the section's title above
 * its shop.
 */
internal class YLShopListAdapter : RecyclerView.Adapter<YLShopListAdapter.ViewHolder>() {

    var cells: List<YLShopListCell> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var designSettings: ShopListCellDesignSettings? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read only in onBindViewHolder, and setting them triggers no redraw, so rows already on
     * screen keep their earlier section colours until they are bound again.
     */
    var sectionTitleColor: Int? = null
    var sectionBackgroundColor: Int? = null

    class ViewHolder(val binding: CellShopListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = cells.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CellShopListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cell = cells[position]
        val binding = holder.binding
        binding.sectionTitle.text = cell.sectionTitle
        // A cell with an empty sectionTitle gets no header, so only the rows that carry a title
        // show one.
        binding.sectionTitle.visibility = if (cell.sectionTitle.isEmpty()) View.GONE else View.VISIBLE
        binding.shopName.text = cell.name
        binding.shopAddress.text = cell.address
        binding.shopDistance.text = cell.distance
        // An empty distance, as when no location is known, hides the distance text instead of
        // leaving a blank gap.
        binding.shopDistance.visibility = if (cell.distance.isEmpty()) View.GONE else View.VISIBLE
        binding.shopContainer.setOnClickListener { cell.onShopCellClick() }
        // A null colour leaves the view as it is, which for a recycled holder is whatever an
        // earlier bind set.
        sectionTitleColor?.let { binding.sectionTitle.setTextColor(it) }
        sectionBackgroundColor?.let { binding.sectionTitle.setBackgroundColor(it) }
        designSettings?.let {
            binding.shopContainer.setBackgroundColor(it.backgroundColor)
            binding.shopName.setTextColor(it.shopNameColor)
            binding.shopAddress.setTextColor(it.shopAddressColor)
            binding.shopDistance.setTextColor(it.shopDistanceColor)
            binding.divider.setBackgroundColor(it.dividerColor)
        }
    }
}
