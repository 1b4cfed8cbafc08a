package li.yapp.sdk.features.atom.data

import android.net.Uri
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON

/**
 * Reads a block's data. Failures are not caught here; the block's data flow turns them into
 * failed results.
 */
class AtomDataRemoteDataSource(private val service: YLService) {

    /**
     * Requests [source] with its parameters and the runtime parameters added to the query, the
     * runtime ones last. A runtime parameter is a "key=value" item; one without "=" is sent as a
     * key with an empty value.
     */
    suspend fun request(
        source: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
        runtimeParameters: Set<String>,
    ): Cacheable<AtomDataJSON> {
        return service.getAtomData(buildUrl(source, runtimeParameters)).cacheableData()
    }

    private fun buildUrl(
        source: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
        runtimeParameters: Set<String>,
    ): String {
        val builder = Uri.parse(source.url).buildUpon()
        source.parameters.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }
        runtimeParameters.forEach { parameter ->
            val key = parameter.substringBefore('=')
            val value = parameter.substringAfter('=', "")
            builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }
}
