/*
 * Binds a fixed list of check-in shops to RecyclerView cells. Each cell shows a shop's name and
 * address, and a tap on the cell passes that shop to the listener given at construction.
 */
package shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.databinding.CellCheckinShopBinding
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData

/**
 * The shops offered for a GPS check-in, each with its name and address; a tap on one is told to
 * [listener].
 */
internal class ShopListAdapter(
    private val shops: List<CheckinShopData>,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<ShopListAdapter.ViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(shop: CheckinShopData)
    }

    class ViewHolder(val binding: CellCheckinShopBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = shops.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CellCheckinShopBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val shop = shops[position]
        holder.binding.shopName.text = shop.name
        holder.binding.shopAddress.text = shop.address
        // The lambda captures this position's shop, so a recycled holder gets a new listener with
        // its new shop on each bind.
        holder.binding.root.setOnClickListener { listener.onItemClick(shop) }
    }
}
