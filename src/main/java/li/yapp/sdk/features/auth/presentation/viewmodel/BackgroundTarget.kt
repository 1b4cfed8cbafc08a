/*
 * Forwards each decoded background bitmap from Glide to the view model's background callback.
 * Clearing the load is ignored, so the view keeps its last bitmap.
 */
package li.yapp.sdk.features.auth.presentation.viewmodel

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class BackgroundTarget(private val viewModel: YLAuthViewModel) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        viewModel.backgroundCallback?.setBackground(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
