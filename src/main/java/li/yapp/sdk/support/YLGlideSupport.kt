package li.yapp.sdk.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import li.yapp.sdk.core.util.YLImageUtil

/**
 * Image loading through Glide, bound to the lifecycle of the fragment or context given to [with].
 *
 * Where a size is given (the image's own pixel size, see [YLImageUtil.parseImageUrlToSize]), the
 * image is decoded at that size and a blank placeholder of that size holds the view's layout until
 * the image arrives.
 */
class YLGlideSupport private constructor(private val requestManager: RequestManager) {

    companion object {
        fun with(fragment: Fragment): YLGlideSupport = YLGlideSupport(Glide.with(fragment))

        fun with(context: Context): YLGlideSupport = YLGlideSupport(Glide.with(context))
    }

    /**
     * The request for [url] without a target, as the list preloaders need it: cropped to fill or
     * fitted, decoded at [size] or, without one, at [defaultSize] (Target.SIZE_ORIGINAL keeps the
     * image's own size).
     */
    fun getRequest(
        url: String,
        size: YLImageUtil.Size?,
        centerCrop: Boolean,
        crossFade: Boolean,
        defaultSize: Int,
    ): RequestBuilder<Drawable> {
        val request = request(url, size, centerCrop, crossFade)
        return if (size == null) request.override(defaultSize) else request
    }

    fun fitCenter(url: String, imageView: ImageView) {
        fitCenter(url, imageView, null, false)
    }

    fun fitCenter(url: String, imageView: ImageView, size: YLImageUtil.Size?, crossFade: Boolean) {
        request(url, size, centerCrop = false, crossFade = crossFade).into(imageView)
    }

    fun centerCrop(url: String, imageView: ImageView, size: YLImageUtil.Size?, crossFade: Boolean) {
        request(url, size, centerCrop = true, crossFade = crossFade).into(imageView)
    }

    /**
     * For tiles that are either square (the image is cropped to fill the tile) or of the image's
     * own shape (the image is fitted).
     */
    fun loadChoosedRectangleSquare(
        url: String,
        imageView: ImageView,
        size: YLImageUtil.Size?,
        crossFade: Boolean,
        isSquare: Boolean,
    ) {
        request(url, size, centerCrop = isSquare, crossFade = crossFade).into(imageView)
    }

    /** Loads [url] into [imageView] with Glide's defaults. */
    fun load(url: String, imageView: ImageView) {
        requestManager.load(url).into(imageView)
    }

    /**
     * Loads [url] into [imageView] with the caller's [requestOptions], reporting to [listener].
     */
    fun load(
        url: String,
        imageView: ImageView,
        listener: RequestListener<Drawable>?,
        requestOptions: RequestOptions,
        crossFade: Boolean,
    ) {
        var request = requestManager.load(url).apply(requestOptions).listener(listener)
        if (crossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
        request.into(imageView)
    }

    /** Hands the loaded image to [callback], or null when it cannot be loaded. */
    fun load(url: String, callback: (Drawable?) -> Unit) {
        requestManager.load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callback(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }

    /** Loads [url] as a bitmap into [target]. */
    fun load(url: String, target: Target<Bitmap>) {
        requestManager.asBitmap().load(url).into(target)
    }

    /** Loads [url] into [imageView] as it is: no scaling transformation is applied. */
    fun loadWithDontTransform(url: String, imageView: ImageView) {
        requestManager.load(url).dontTransform().into(imageView)
    }

    private fun request(
        url: String,
        size: YLImageUtil.Size?,
        centerCrop: Boolean,
        crossFade: Boolean,
    ): RequestBuilder<Drawable> {
        var request = requestManager.load(url)
        request = if (centerCrop) request.centerCrop() else request.fitCenter()
        if (size != null) {
            request = request
                .override(size.width, size.height)
                .placeholder(GradientDrawable().apply {
                    setColor(Color.TRANSPARENT)
                    setSize(size.width, size.height)
                })
        }
        if (crossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
        return request
    }
}
