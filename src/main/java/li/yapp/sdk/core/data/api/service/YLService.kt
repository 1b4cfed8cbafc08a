package li.yapp.sdk.core.data.api.service

import li.yapp.sdk.core.data.api.ActivationResponse
import li.yapp.sdk.core.data.api.LayoutResponse
import li.yapp.sdk.core.data.api.request.MemberIdRequestBody
import li.yapp.sdk.core.data.api.request.PushTokenRequestBody
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.auth.data.api.AuthEmailRequestBody
import li.yapp.sdk.features.auth.data.api.AuthJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.data.api.YLBookJSON
import li.yapp.sdk.features.ebook.data.api.YLBookPreviewJSON
import li.yapp.sdk.features.favorite.data.api.FavoriteJSON
import li.yapp.sdk.features.form2.data.api.Form2AddressJSON
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.data.api.Form2SubmitJSON
import li.yapp.sdk.features.form2.data.api.Form2SubmitRequestBody
import li.yapp.sdk.features.healthcare.data.api.HealthCareJSON
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.features.news.data.api.YLPrSearchJSON
import li.yapp.sdk.features.shop.data.api.CheckinJSON
import li.yapp.sdk.features.shop.data.api.CheckinRequestBody
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.stampcard.data.api.YLStampcardJSON
import li.yapp.sdk.features.stampcard.data.api.YLStampcardListJSON
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON
import li.yapp.sdk.features.point1.data.api.YLMypageJSON
import li.yapp.sdk.features.point2.data.api.PointCardLayoutJSON
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.scrollmenu.data.api.ScrollMenuJSON
import li.yapp.sdk.model.gson.fragmented.YLAppJSON
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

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

    /** Registers the device's push token, so that the server can send notifications to it. */
    @POST("api/push/token")
    suspend fun registerPushToken(@Body body: PushTokenRequestBody)

    /** A form's layout. */
    @GET("api/form2/{formId}")
    suspend fun getForm2Layout(@Path("formId") formId: String): Response<Form2LayoutJSON>

    /** The address of a zip code, for the address inputs of forms. */
    @GET("api/form2/address/{zipCode}")
    suspend fun getForm2Address(@Path("zipCode") zipCode: String): Response<Form2AddressJSON>

    /** Sends what was entered in a form. */
    @POST("api/form2/{formId}/submit")
    suspend fun sendForm2(
        @Path("formId") formId: String,
        @Body body: Form2SubmitRequestBody,
    ): Response<Form2SubmitJSON>

    /** A book series; the URL comes from the server. */
    @GET
    suspend fun getBookJSON(@Url url: String): Response<YLBookJSON>

    @GET("api/ebook/{functionId}/{bookId}")
    suspend fun getBookDetailJSON(
        @Path("functionId") functionId: String,
        @Path("bookId") bookId: String,
    ): Response<YLBookDetailJSON>

    /** The data a reader opens a book with; the URL comes from the server. */
    @GET
    suspend fun getBookPreviewJSON(@Url url: String): Response<YLBookPreviewJSON>

    /** The favorite ids as JSON text ([FavoriteJSON]), read by the favorite data source. */
    @GET("api/favorite")
    suspend fun getFavorites(): Response<String>

    /** Replaces the saved favorite ids. */
    @POST("api/favorite")
    suspend fun postFavorites(@Body body: FavoriteJSON): Response<String>

    @GET("api/healthcare/{featureId}")
    suspend fun getHealthCareLayout(@Path("featureId") featureId: String): HealthCareJSON

    @GET("api/auth")
    suspend fun getAuth(): AuthJSON

    @POST("api/auth/email")
    suspend fun sendAuthEmail(@Body body: AuthEmailRequestBody): Response<String>

    /** A free-layout page or popup; the URL comes from the server. */
    @GET
    suspend fun getBio(@Url url: String, @QueryMap params: Map<String, String>): Response<YLBioJSON>

    /** A news search; the URL comes from the news screen. */
    @GET
    suspend fun searchNews(@Url url: String, @Query("q") keyword: String): Response<YLPrSearchJSON>

    /** A news feed (the "pr" screen), in the shape of a news search; the URL comes from the server. */
    @GET
    suspend fun getNews(@Url url: String): Response<YLPrSearchJSON>

    /** The app's legal documents (terms of use, privacy policy...) for the legal screen (invented path). */
    @GET("api/legal")
    suspend fun getLegal(): Response<YLLegalJSON>

    /** A web view tab's settings (custom_detail.json); the URL comes from the server. */
    @GET
    suspend fun requestWebViewSettings(@Url url: String): YLCustomDetailJSON

    /** An AR screen's data; the URL is the screen's link. */
    @GET
    suspend fun getARCoreAugmentedImage(@Url url: String): YLARCoreAugmentedImageData

    /** A stamp card; the URL comes from the server. */
    @GET
    suspend fun getStampCard(@Url url: String): YLStampcardJSON

    /** Puts a stamp on a stamp card: a POST to the card's stamp link (from the card's feed). */
    @POST
    suspend fun putStamp(@Url url: String): Response<Unit>

    /** The list of stamp cards; the URL comes from the server. */
    @GET
    suspend fun getStampCardList(@Url url: String): Response<YLStampcardListJSON>

    /** An atom page's layout; the URL comes from the server. */
    @GET
    suspend fun getAtomLayout(@Url url: String): Response<AtomLayoutJSON>

    /** An atom page's properties; the URL comes from the page's layout. */
    @GET
    suspend fun getAtomProperty(@Url url: String): Response<AtomPropertyJSON>

    /** An atom block's data; the URL (with its query) comes from the block's data source. */
    @GET
    suspend fun getAtomData(@Url url: String): Response<AtomDataJSON>

    /** A shop feed (the list or one shop's details); the URL comes from the server. */
    @GET
    suspend fun getShop(@Url url: String): Response<YLShopJSON>

    /** A GPS check-in at the given position; answers the shops to check in at. */
    @POST("api/checkin/{checkinId}")
    suspend fun checkin(
        @Path("checkinId") checkinId: String,
        @Body body: CheckinRequestBody,
    ): Response<CheckinJSON>

    /** A product list; the URL comes from the server. */
    @GET
    suspend fun getCatalog(@Url url: String): Response<CatalogJSON>

    /** A product's details; the URL comes from the server. */
    @GET
    suspend fun getCatalogDetail(@Url url: String): Response<CatalogDetailJSON>

    @GET("api/notification")
    suspend fun requestNotifications(): Response<YLNotificationJSON>

    /** A photo tab's albums, at the tab's own link "api/tab/photo/<id>". */
    @GET("api/tab/photo/{photoId}")
    suspend fun requestPhoto(@Path("photoId") photoId: String): Response<YLPhotoJSON>

    /** The photos of album photoId of the tab groupId. */
    @GET("api/tab/photo/{groupId}/{photoId}")
    suspend fun requestPhotoDetail(
        @Path("groupId") groupId: String,
        @Path("photoId") photoId: String,
    ): Response<YLPhotoJSON>

    /** A photo frame feed; the URL comes from the server. */
    @GET
    suspend fun requestPhotoFrameLayout(@Url url: String): Response<YLPhotoFrameJSON>

    /** A video list; the URL comes from the server. */
    @GET
    suspend fun requestVideoList(@Url url: String): Response<YLVideoJSON>

    @GET("api/pointcard1/{functionId}")
    suspend fun requestPointCard1(@Path("functionId") functionId: String): Response<YLMypageJSON>

    @GET("api/home/{functionId}/{animationId}")
    suspend fun requestHomeLayout(
        @Path("functionId") functionId: String,
        @Path("animationId") animationId: String,
        @Query("sku") sku: String,
    ): Response<YLHomeJSON>

    /** The app feed of a tab, whose title names the tab; the URL comes from the server. */
    @GET
    suspend fun requestTabName(@Url url: String): Response<YLAppJSON>

    /** A scroll menu; the URL comes from the server. */
    @GET
    suspend fun requestScrollMenu(@Url url: String): Response<ScrollMenuJSON>

    /** A coupon list; the URL comes from the server. */
    @GET
    suspend fun getCouponList(@Url url: String): Response<YLCouponJSON>

    /** A coupon's details; the URL comes from the server. */
    @GET
    suspend fun getCouponDetail(@Url url: String): Response<YLCouponDetailJSON>

    /** Tells the server that a coupon was used. */
    @POST("api/coupon/{couponId}/use")
    suspend fun useCoupon(@Path("couponId") couponId: String): Response<Unit>

    /** A point card screen; the URL comes from the server, the member's token goes as a header. */
    @GET
    suspend fun getPointCard2Layout(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Query("ratio") ratio: Float,
    ): Response<PointCardLayoutJSON>

    /** Logs the member out of a point card service. */
    @POST("api/pointcard2/{serviceId}/logout")
    suspend fun logoutPointCard2(@Path("serviceId") serviceId: String): Response<Unit>
}
