/*
 * Loads shop feeds through YLShopRepository and turns them into the list and detail models. Each
 * shop is marked as a favourite when its id is in the given ids. Each request runs inside
 * runCatchingRequest, so a failed request arrives as a failed Result while coroutine cancellation
 * still propagates. The result stays a Cacheable, with its content converted by Cacheable.map.
 */
package li.yapp.sdk.features.shop.domain.usecase

import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.shop.data.YLShopRepository
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.entity.YLShopListData
import li.yapp.sdk.model.gson.YLAnalyticsScreen

/**
 * The shop screen's data: the list of shops and the details of one, each marked with the user's
 * favourites ([favoriteIds]).
 */
class YLShopUseCase @Inject constructor(
    private val repository: YLShopRepository,
) {
    suspend fun reloadListData(url: String, favoriteIds: List<String>): Result<Cacheable<YLShopListData>> =
        runCatchingRequest {
            repository.getShopList(url).map { json ->
                val feed = json.feed
                // When the feed has no analytics, the screen is tracked under the feed's own title
                // and id instead.
                YLShopListData(
                    id = feed.id,
                    title = feed.title,
                    signature = feed.signature,
                    analytics = feed.analytics ?: YLAnalyticsScreen(screenName = feed.title, screenNameId = feed.id),
                    showFavorite = feed.showFavorite,
                    cells = feed.entry.map { toCell(it, favoriteIds) },
                )
            }
        }

    suspend fun reloadDetailData(url: String, favoriteIds: List<String>): Result<Cacheable<YLShopDetailData>> =
        runCatchingRequest {
            repository.getShopDetail(url).map { json -> toDetailData(json.feed, favoriteIds) }
        }

    /**
     * A shop missing either coordinate gets no latLng, which keeps it off the map. A shop without
     * a URL link gets an empty detailUrl.
     */
    private fun toCell(entry: YLShopJSON.Entry, favoriteIds: List<String>): YLShopCell =
        YLShopCell(
            id = entry.id,
            name = entry.title,
            summary = entry.summary,
            address = entry.address,
            description = entry.description,
            prefecture = entry.prefecture,
            latLng = latLngOf(entry.latitude, entry.longitude),
            detailUrl = entry.getUrlYLLink()?.href.orEmpty(),
            isFavorite = favoriteIds.contains(entry.id),
        )

    /**
     * locationDistance is left null because the user's position is not used here. Images with an
     * empty href are dropped, and the feed's entries are kept as the rows under the shop.
     */
    private fun toDetailData(feed: YLShopJSON.Feed, favoriteIds: List<String>): YLShopDetailData =
        YLShopDetailData(
            id = feed.id,
            name = feed.title,
            summary = feed.subtitle,
            address = feed.address,
            description = feed.description,
            latLng = latLngOf(feed.latitude, feed.longitude),
            locationDistance = null,
            showFavorite = feed.showFavorite,
            isFavorite = favoriteIds.contains(feed.id),
            images = feed.images.filter { it.href.isNotEmpty() },
            cells = feed.entry,
            analyticsScreen = feed.analytics,
            analyticsEvent = feed.analyticsEvent,
        )

    companion object {
        /** The point, or null when either coordinate is missing. */
        fun latLngOf(latitude: Double?, longitude: Double?): LatLng? =
            if (latitude != null && longitude != null) LatLng(latitude, longitude) else null

        /** [block]'s value, or its failure; cancellation is not caught. */
        internal suspend fun <T> runCatchingRequest(block: suspend () -> T): Result<T> =
            try {
                Result.success(block())
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the general catch. CancellationException is an
                // Exception, so otherwise it would be turned into a failed Result instead of
                // cancelling the coroutine.
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
    }
}
