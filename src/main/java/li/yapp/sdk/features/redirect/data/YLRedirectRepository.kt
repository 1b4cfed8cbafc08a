/*
 * Exposes redirect lookup as a Result, turning any throw from the data source into a failure.
 */
package li.yapp.sdk.features.redirect.data

internal class YLRedirectRepository(
    private val dataSource: YLRedirectRemoteDataSource
) {
    suspend fun requestRedirectLocation(url: String): Result<String> = runCatching {
        dataSource.requestRedirectLocation(url)
    }
}
