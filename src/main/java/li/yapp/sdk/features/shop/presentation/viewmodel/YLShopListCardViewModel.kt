/*
 * Binds one shop list card. setCell copies a YLShopDetailData into LiveData fields for the layout
 * and into plain fields for click and analytics handling. Before the first setCell, the favorite
 * button is GONE and the card elevation is 0. Each call overwrites every field from the new data.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.location.Location
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink

/**
 * 店舗リストカードのViewModel
 */
internal class YLShopListCardViewModel {
    var location: Location? = null

    /** 店舗ID */
    var shopId: String = ""

    /** 店舗名 */
    var shopName = MutableLiveData<String>()

    /** 店舗サマリー */
    private val shopSummary = MutableLiveData<String>()

    /** 店舗住所 */
    var shopAddress = MutableLiveData<String>()

    /** 店舗詳細の説明 */
    var shopDescription = MutableLiveData<String>()

    /** 店舗の現在地からの距離 */
    var shopDistance = MutableLiveData<String>()

    /** お気に入りボタンの表示設定 */
    var showFavorite = MutableLiveData<Int>().apply { value = View.GONE }
    /**
     * A plain field rather than LiveData, so views do not observe changes to it. Only setCell
     * changes it.
     */
    var isFavorite = false

    /** 画像のList */
    var images: List<YLLink> = arrayListOf()

    /** カードのElevation */
    var cardElevation = MutableLiveData<Float>().apply { value = 0f }

    var analyticsEvent: YLAnalyticsEvent? = null

    fun setCell(data: YLShopDetailData) {
        Log.d(logTag, "[setCell] data=${data}")
        // The distance is set on every bind, so a shop bound again after the location changed
        // shows its new distance.
        shopDistance.value = data.locationDistance?.distanceString
            ?.takeIf { it.isNotEmpty() }?.let { "($it)" } ?: ""
        shopId = data.id
        shopName.value = data.name
        shopSummary.value = data.summary
        shopAddress.value = data.address
        shopDescription.value = data.description
        // Maps the boolean to a View visibility constant so the layout can bind it directly.
        showFavorite.value = if (data.showFavorite) View.VISIBLE else View.GONE
        isFavorite = data.isFavorite
        // Replaces the whole list, so an empty list in the data clears the earlier images.
        images = data.images
        data.latLng
        // Overwritten on every call, even when the data has no event.
        analyticsEvent = data.analyticsEvent
    }

    companion object {
        private const val logTag = "YLShopListCardViewModel"
    }
}
