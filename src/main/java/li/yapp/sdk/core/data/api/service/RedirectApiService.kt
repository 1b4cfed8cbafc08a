package li.yapp.sdk.core.data.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Asks the server where a redirect link leads. Built on a client that does not follow redirects,
 * so the 302 answer and its location header reach the caller.
 */
interface RedirectApiService {
    @GET
    suspend fun requestRedirectLocation(@Url url: String): Response<Unit>
}
