/*
 * Forwards card taps and favorite clicks from the CallBack interface to the matching methods on
 * the map fragment, passing every argument unchanged.
 */
package li.yapp.sdk.features.shop.presentation.view

class YLShopMapFragmentCallBack(private val fragment: YLShopMapFragment) : YLShopMapFragment.CallBack {
    override fun onCardTap() {
        fragment.handleCardTap()
    }

    override fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String?, label: String?) {
        fragment.favoriteClick(favoriteId, isFavorite, category, label)
    }
}
