package li.yapp.sdk.start

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream
import li.yapp.sdk.di.network.ApiBaseUrlInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Sends Glide's image downloads to the replacement server too (as [ApiBaseUrlInterceptor] does for
 * the app's OkHttp requests; Glide downloads without OkHttp): the scheme, host and port of each
 * image URL are replaced by those of the server set in yl.api.base.
 */
object ServerImages {
    fun register(context: Context) {
        // Images are decoded into plain bitmaps, which the screen pictures (a software canvas) draw.
        Glide.init(context, GlideBuilder().setDefaultRequestOptions(RequestOptions().disallowHardwareConfig()))
        Glide.get(context).registry.prepend(GlideUrl::class.java, InputStream::class.java, Factory)
    }

    private object Factory : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(factory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> = Loader

        override fun teardown() = Unit
    }

    private object Loader : ModelLoader<GlideUrl, InputStream> {
        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
            val server = ApiBaseUrlInterceptor.fromSystemProperty()
            val url = model.toStringUrl().toHttpUrlOrNull()
            val local = if (server == null || url == null) model else GlideUrl(server.rewrite(url).toString())
            return ModelLoader.LoadData(model, HttpUrlFetcher(local, 2_500))
        }

        override fun handles(model: GlideUrl) = true
    }
}
