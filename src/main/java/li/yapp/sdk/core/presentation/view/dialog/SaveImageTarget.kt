package li.yapp.sdk.core.presentation.view.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import failure.PictureFailedCallback

import g2.z_2

import li.yapp.sdk.core.util.UriUtil
import li.yapp.sdk.core.util.YLFileUtil

import n5.b_2

import o5.c_2

import save.PictureSavedCallback

/**
 * 読み込んだ画像をピクチャフォルダへ保存する
 */
class SaveImageTarget(
    private val activity: z_2,
    private val dialog: YLShareMenuDialog
) : b_2<Bitmap>() {
    override fun onResourceReady(resource:Bitmap, transition: c_2<in Bitmap>?) {
        val fileName = YLFileUtil.getDefaultImageFileName()
        // The image is saved as JPEG under a default file name, and both callbacks are given the
        // dialog so the result can be reported there.
        UriUtil.createPicturesFile(
            activity = activity,
            fileName = fileName,
            mimeType = "image/jpeg",
            onSuccess = PictureSavedCallback(activity, dialog, resource, 11),
            onFailure = PictureFailedCallback(26, dialog)
        )
    }
    override fun onLoadCleared(placeholder: Drawable?) {
       // If the load is cleared before a save, isSaving is released so saving can start again.
       dialog.isSaving = false
    }
}
