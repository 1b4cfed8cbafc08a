/*
 * A Glide target behind the share row. It saves the loaded bitmap to a pictures file and writes a
 * second JPEG under the cache's images folder. It exposes that copy through a FileProvider URI and
 * opens a share chooser with the dialog's text and mime type. Any exception on the way shows the
 * not-saved message, closes the menu and clears its saving lock.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.newrelic.agent.android.NewRelic

import java.io.File
import java.io.FileOutputStream

import li.yapp.sdk.R
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.util.UriUtil
import li.yapp.sdk.core.util.YLFileUtil

/**
 * 読み込んだ画像を保存し、キャッシュへ書き出した画像をテキストと一緒に共有する
 */
class ShareImageTarget(
    private val activity: FragmentActivity,
    private val dialog: YLShareMenuDialog
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource:Bitmap, transition: Transition<in Bitmap>?) {
        try {
            val fileName = YLFileUtil.getDefaultImageFileName()
            // No failure handler is passed, so the share goes ahead whatever becomes of the
            // pictures copy.
            UriUtil.createPicturesFile(
                activity = activity,
                fileName = fileName,
                mimeType = "image/jpeg",
                onSuccess = { uri ->
                    activity.contentResolver.openOutputStream(uri)?.use {
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    }
                }
            )
            // The cache copy reuses the same file name. getUriForFile throws unless this folder
            // lies under a path the provider authority serves, and that sends control to the catch
            // block.
            val cachePath = File(activity.cacheDir, "images")
            val file = File(cachePath, fileName)
            if (!cachePath.exists()) cachePath.mkdirs()
            // use closes the stream even when compress throws.
            FileOutputStream(file).use {
                resource.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            val uri: Uri? = FileProvider.getUriForFile(
                activity,
                activity.getString(R.string.fileProvider_authorities),
                file
            )
            // 共有用のIntentを組み立ててチューザーを表示する
            val shareBuilder = ShareCompat.IntentBuilder(activity)
                .setText(dialog.getShareText())
                .setType(dialog.mimeType)
                .setChooserTitle(R.string.share_menu_title)
            // A null URI shares only the text.
            if(uri != null){
                shareBuilder.addStream(uri)
            }
            shareBuilder.startChooser()
         } catch (ex: Exception) {
            // The exception is also recorded as handled with a fixed error tag. The lock is
            // cleared last, after the menu is dismissed.
            activity.showConfirmMessageDialog(null, R.string.image_not_saved)
            dialog.dismiss()
            NewRelic.recordHandledException(ex, mapOf(Pair("errorNo", "202311-78")))
            dialog.isSaving = false
        }
    }
    override fun onLoadCleared(placeholder: Drawable?) {
        dialog.isSaving = false
    }
}
