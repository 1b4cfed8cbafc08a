/*
 * Turns a callback-based image load into a suspend call that pauses until the callback from
 * setDrawableStartUriCallback resumes the continuation.
 */
package app.coroutine2

import android.net.Uri
import android.widget.TextView

import kotlin.coroutines.suspendCoroutine

import li.yapp.sdk.support.YLGlideSupport

internal suspend fun loadDrawableStartCoroutine(
    textView: TextView,
    uri: Uri,
    paddingDp: Float?,
    height: Float?,
) = suspendCoroutine { continuation ->
    val context = textView.context
    val support = YLGlideSupport.with(context)
    val callback = setDrawableStartUriCallback(continuation, textView, paddingDp, height)

    support.load(uri.toString(), callback)
}
