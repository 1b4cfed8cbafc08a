package li.yapp.sdk.features.shop.presentation.view

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import li.yapp.sdk.features.shop.domain.entity.ShopListCardDesignSettings
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopListCard

/**
 * The shop cards paged under the map, one per shop on the map in the same order as the markers.
 */
internal class ShopListCardPagerAdapter(
    private val fragment: YLShopMapFragment,
    private val callBack: YLShopMapFragment.CallBack,
) : PagerAdapter() {

    private var cells: List<YLShopDetailData> = emptyList()

    /** Colours of the cards; null keeps the layout's own. */
    var designSettings: ShopListCardDesignSettings? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setCells(cells: List<YLShopDetailData>) {
        this.cells = cells
        notifyDataSetChanged()
    }

    fun getCell(position: Int): YLShopDetailData? = cells.getOrNull(position)

    override fun getCount(): Int = cells.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val card = YLShopListCard(container.context)
        card.init(fragment, cells[position], designSettings, object : YLShopListCard.CallBack {
            override fun onCardClick() {
                callBack.onCardTap()
            }

            override fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String, label: String) {
                callBack.favoriteClick(favoriteId, isFavorite, category, label)
            }
        })
        container.addView(card)
        return card
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /** Every page is made again on a change, so new cells and colours show at once. */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
