package li.yapp.sdk.core.presentation.extension

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import li.yapp.sdk.R

/**
 * Text colours by state: [selectedColor] while selected, [pressedColor] (when given) while pressed
 * and [color] otherwise.
 */
fun TextView.setTextColor(@ColorInt color: Int, @ColorInt selectedColor: Int, @ColorInt pressedColor: Int?) {
    val states = mutableListOf<IntArray>()
    val colors = mutableListOf<Int>()
    states.add(intArrayOf(android.R.attr.state_selected))
    colors.add(selectedColor)
    if (pressedColor != null) {
        states.add(intArrayOf(android.R.attr.state_pressed))
        colors.add(pressedColor)
    }
    states.add(intArrayOf())
    colors.add(color)
    setTextColor(ColorStateList(states.toTypedArray(), colors.toIntArray()))
}

/**
 * Hides the view (GONE) when it has no text and shows it otherwise.
 */
fun TextView.setGoneIfEmpty() {
    isVisible = !text.isNullOrEmpty()
}

/**
 * Puts the drawable [resId] at the start of the text.
 */
fun TextView.drawableLeftIcon(@DrawableRes resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
}

/**
 * Loads the image at [uri] and puts it at the start of the text, sized [widthPx] x [heightPx]
 * (the image's own size for a null one), tinted with [tintColor] when given and [paddingPx] from
 * the text. [onLoaded] runs once the image is in place. A null or empty uri removes the drawable.
 * A load still running from an earlier call on the view is cancelled first.
 */
fun TextView.setDrawableStartUri(
    uri: String?,
    widthPx: Int?,
    heightPx: Int?,
    @ColorInt tintColor: Int?,
    paddingPx: Int?,
    onLoaded: (() -> Unit)?,
) {
    (getTag(R.id.textViewSetDrawableStartUriRequest) as? Disposable)?.dispose()
    val current = compoundDrawablesRelative
    if (uri.isNullOrEmpty()) {
        setCompoundDrawablesRelative(null, current[1], current[2], current[3])
        return
    }
    val request = ImageRequest.Builder(context)
        .data(uri)
        .target { result: Drawable ->
            val drawable = DrawableCompat.wrap(result.mutate())
            if (tintColor != null) {
                DrawableCompat.setTint(drawable, tintColor)
            }
            drawable.setBounds(
                0,
                0,
                widthPx ?: drawable.intrinsicWidth,
                heightPx ?: drawable.intrinsicHeight,
            )
            if (paddingPx != null) {
                compoundDrawablePadding = paddingPx
            }
            val drawables = compoundDrawablesRelative
            setCompoundDrawablesRelative(drawable, drawables[1], drawables[2], drawables[3])
            onLoaded?.invoke()
        }
        .build()
    setTag(R.id.textViewSetDrawableStartUriRequest, context.imageLoader.enqueue(request))
}
