package li.yapp.sdk.core.data.api.service

import li.yapp.sdk.core.data.api.ActivationResponse
import li.yapp.sdk.core.data.api.LayoutResponse
import li.yapp.sdk.core.data.api.request.MemberIdRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The app's server API. Paths are relative to the API host that RetrofitBuilder sets.
 */
interface YLService {
    @GET("api/activation")
    suspend fun activation(): Response<ActivationResponse>

    @GET("api/layout")
    suspend fun requestMainLayout(): Response<LayoutResponse>

    @POST("api/member_id")
    suspend fun syncMemberId(@Body body: MemberIdRequestBody)
}
