package li.yapp.sdk.features.point2.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.point2.data.api.PointCardLayoutJSON

/**
 * Point card requests. Errors from the requests are not caught here; they reach the caller.
 */
class PointCardRemoteDataSource(private val service: YLService) {

    /**
     * The card at [url] for the member with [token] (none when empty), laid out for a screen of
     * aspect [ratio] (width / height).
     */
    suspend fun fetchPointCardLayout(url: String, token: String, ratio: Float): PointCardLayoutJSON {
        val authorization = if (token.isEmpty()) null else "Bearer $token"
        return service.getPointCard2Layout(url, authorization, ratio).cacheableData().get()
    }

    /** Logs the member out of the point card service [serviceId]; true when the server accepted. */
    suspend fun logout(serviceId: String): Boolean {
        return service.logoutPointCard2(serviceId).isSuccessful
    }
}
