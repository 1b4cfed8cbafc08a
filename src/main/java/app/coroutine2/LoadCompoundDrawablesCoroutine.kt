/*
 * Loads up to four images and sets them as the start, top, end and bottom drawables of a TextView
 * in one call, after every requested load has finished.
 */
package app.coroutine2

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.TextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun loadCompoundDrawablesCoroutine(
    scope: CoroutineScope,
    textView: TextView,
    start: Uri?,
    top: Uri?,
    end: Uri?,
    bottom: Uri?,
    paddingDp: Float?,
    height: Float?,
) {
    // Drawables are loaded one after another; a missing uri leaves that side empty
    val loader = { uri: Uri -> scope.async { loadDrawableStartCoroutine(textView, uri, paddingDp, height) } }
    // Each async is awaited at once, so only one load runs at a time; a result that is not a
    // BitmapDrawable makes the cast throw.
    val startDrawable = start?.let { loader(it).await() as BitmapDrawable? }
    val topDrawable = top?.let { loader(it).await() as BitmapDrawable? }
    val endDrawable = end?.let { loader(it).await() as BitmapDrawable? }
    val bottomDrawable = bottom?.let { loader(it).await() as BitmapDrawable? }

    // The relative variant places start and end by layout direction, and each drawable keeps its
    // own size.
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
        startDrawable,
        topDrawable,
        endDrawable,
        bottomDrawable,
    )
}
