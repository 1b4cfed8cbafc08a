package li.yapp.sdk.core.presentation.extension

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import coil.dispose
import coil.load

/**
 * Tints the image with [color].
 */
fun ImageView.setTint(@ColorInt color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

/**
 * Loads the image at [url] into this view; an empty or null url clears it.
 */
fun ImageView.loadImage(url: String?) {
    if (url.isNullOrEmpty()) {
        dispose()
        setImageDrawable(null)
        return
    }
    load(url)
}

/**
 * Loads the image at [url] stretched to fill the whole view.
 */
fun ImageView.urlFitXY(url: String?) {
    scaleType = ImageView.ScaleType.FIT_XY
    loadImage(url)
}
