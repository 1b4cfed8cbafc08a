/*
 * Runs the app's activation and layout calls against a local MockWebServer, and checks the
 * activation mapper on hand-built JSON. Each test queues its responses before building a
 * repository over a remote data source; the source gets the lazily built Retrofit service and the
 * shared coroutine scope. The scope and the server live for one test and are closed in tearDown.
 * The mapper test needs no server at all.
 */
package li.yapp.sdk.core.data

import dagger.Lazy
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource
import li.yapp.sdk.core.data.api.RetrofitBuilder
import li.yapp.sdk.core.data.api.mapper.ActivationJsonMapper
import li.yapp.sdk.core.data.api.response.ActivationJSON
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.entity.FetchedDataState
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.di.network.ApiBaseUrlInterceptor
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission.PermissionType
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The activation and layout calls, through the app's Retrofit service and repositories. */
class ActivationDataTest {
    /**
     * Serves queued responses in the order they were enqueued and records every request, so the
     * tests can count calls and read their paths.
     */
    private val server = MockWebServer()
    /**
     * SupervisorJob keeps one failed child from cancelling the others, so a failing fetch leaves
     * the scope usable for the next one.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The app's service, with its API host pointed at the local server as the setting does. */
    private val service: Lazy<YLService> = Lazy {
        // The interceptor rewrites each request's host to the local server, so relative API paths
        // such as /api/activation reach it.
        val client = OkHttpClient.Builder().addInterceptor(ApiBaseUrlInterceptor(server.url("/"))).build()
        RetrofitBuilder(YLGsonUtil.gson(), client).build().create(YLService::class.java)
    }

    /**
     * Cancels the sources' work before stopping the server, so no running fetch is left behind for
     * the next test.
     */
    @After
    fun tearDown() {
        scope.cancel()
        server.shutdown()
    }

    /**
     * The path is relative to the working directory, so the test must run from the module root,
     * where the stubs folder sits.
     */
    private fun sample(name: String) = MockResponse().setBody(File("stubs/server/data/api/$name").readText())

    @Test
    fun activationIsFetchedOnceAndReadByTheRepositories() = runBlocking {
        server.enqueue(sample("activation.json"))
        // Only one response is queued, so any second fetch of the activation would find nothing to
        // answer it.
        val allowList = DeeplinkAllowListRepository(ActivationRemoteDataSource(service, scope, Dispatchers.Default))

        assertTrue(allowList.isDeepLinkAllowListEnabled())
        assertEquals(listOf("http://localhost:8710/"), allowList.deepLinkAllowUrlList())
        assertEquals("/api/activation", server.takeRequest().path)
        // Two reads of the allow list produced a single request, so the fetched activation is
        // reused rather than requested again.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun layoutFetchReportsErrorThenFresh() = runBlocking {
        // Queue order matters: the first fetch gets the 500 and the second gets the sample layout.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(sample("layout.json"))
        val repository = LayoutSettingsRepository(LayoutRemoteDataSource(service, scope, Dispatchers.Default))

        // A failed fetch sets the state to Error, and a later successful one replaces it with
        // Fresh.
        assertTrue(repository.fetchNewData().isFailure)
        assertTrue(repository.latestFetchedDataState.first() is FetchedDataState.Error)
        assertTrue(repository.fetchNewData().isSuccess)
        assertEquals(FetchedDataState.Fresh, repository.latestFetchedDataState.first())
    }

    @Test
    fun mapperKeepsOnlyKnownTriggersAndPermissions() {
        val mapper = ActivationJsonMapper()
        val review = mapper.mapToReviewSetting(
            ActivationJSON.ReviewDialog(
                mode = "closed",
                trigger = listOf(
                    ActivationJSON.ReviewDialog.Trigger("active", days = 3),
                    ActivationJSON.ReviewDialog.Trigger("active"),
                    ActivationJSON.ReviewDialog.Trigger("coupon", hours = 24),
                    ActivationJSON.ReviewDialog.Trigger("other", days = 1),
                )
            )
        )
        // Mode "closed" maps to YappliDataHub. Of the four triggers, "active" without days and the
        // unknown "other" are dropped, leaving Active(3) and Coupon(24).
        assertEquals(ReviewDialogType.YappliDataHub, review.dialogType)
        assertEquals(listOf(ReviewTrigger.Active(3), ReviewTrigger.Coupon(24)), review.triggers)
        assertEquals(ReviewDialogType.Unknown, mapper.mapToReviewSetting(ActivationJSON.ReviewDialog("other")).dialogType)

        val permission = mapper.mapToIntroductionPermission(
            ActivationJSON.Intoroduction.Permission("page", listOf("push", "camera", "healthcare", "location"))
        )
        // Of four names, "camera" is dropped and "location" becomes GEO_PUSH_LOCATION, leaving
        // three permissions in their input order.
        assertEquals(
            listOf(
                PermissionType.Standard(PermissionManager.Permissions.PUSH),
                PermissionType.HealthCare,
                PermissionType.Standard(PermissionManager.Permissions.GEO_PUSH_LOCATION),
            ),
            permission.grantPermissions
        )
        assertFalse(mapper.mapToIntroductionItem(ActivationJSON.Intoroduction.Item("page", "text/html", "via")).internal)
    }
}
