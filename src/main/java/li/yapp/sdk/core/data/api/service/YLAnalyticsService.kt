package li.yapp.sdk.core.data.api.service

import li.yapp.sdk.model.gson.YLAnalyticsRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The Yappli Data Hub's collection API: one call sends one stored analytics record. A response
 * other than 2xx throws, so the record is kept for a later upload.
 */
interface YLAnalyticsService {
    @POST("api/analytics/tracking")
    suspend fun sendTrankingInfo(@Body request: YLAnalyticsRequest)
}
