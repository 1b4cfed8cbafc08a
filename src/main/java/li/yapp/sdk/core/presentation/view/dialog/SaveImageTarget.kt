/*
 * A Glide target that writes the loaded bitmap as a JPEG into a new pictures file. It then reports
 * the outcome through the share menu dialog, which closes itself.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import li.yapp.sdk.core.util.UriUtil
import li.yapp.sdk.core.util.YLFileUtil

/**
 * 読み込んだ画像をピクチャフォルダへ保存する
 *
 * The result is reported through [YLShareMenuDialog.showWallPaperAlert]; the path it shows,
 * "Pictures/<file name>", is this rebuild's choice.
 */
class SaveImageTarget(
    private val activity: FragmentActivity,
    private val dialog: YLShareMenuDialog
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource:Bitmap, transition: Transition<in Bitmap>?) {
        val fileName = YLFileUtil.getDefaultImageFileName()
        // createPicturesFile answers with the new file's URI or with a failure. On failure,
        // isSaving is cleared so the menu takes taps again.
        UriUtil.createPicturesFile(
            activity = activity,
            fileName = fileName,
            mimeType = "image/jpeg",
            onSuccess = { uri ->
                // A file that cannot be opened for writing counts as not saved.
                val written = activity.contentResolver.openOutputStream(uri)?.use {
                    // compress returns false when it cannot write, and then the not-saved message
                    // is shown instead of the path.
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, it)
                } ?: false
                dialog.showWallPaperAlert(activity, if (written) "Pictures/$fileName" else null)
            },
            onFailure = {
                dialog.isSaving = false
                dialog.showWallPaperAlert(activity, null)
            }
        )
    }
    /**
     * A cleared load releases the saving lock without showing any message.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
       dialog.isSaving = false
    }
}
