/*
 * An alert dialog listing share actions for one item. Row 0 shares the image with other apps, and
 * row 1, present only when image sharing is allowed, saves it to pictures. onCreateDialog copies
 * the arguments from newInstance into fields. A tap then loads imageUrl through Glide into
 * ShareImageTarget or SaveImageTarget. Those targets read the fields back through getShareText and
 * mimeType and report through showWallPaperAlert.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import li.yapp.sdk.R
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.drawableLeftIcon
import li.yapp.sdk.databinding.CellShareMenuBinding
import li.yapp.sdk.model.YLShareItem
import li.yapp.sdk.support.YLGlideSupport

@AndroidEntryPoint
class YLShareMenuDialog : Hilt_YLShareMenuDialog() {

    companion object {
        const val SHARE_MENU_DIALOG_TAG = "SHARE_MENU_DIALOG_TAG"

        const val ARGS_CAN_IMAGE_SHARE = "ARGS_CAN_IMAGE_SHARE"
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_ID = "ARGS_ID"
        const val ARGS_IMAGE_URL_STRING = "ARGS_IMAGE_URL_STRING"
        const val ARGS_MIME_TYPE = "ARGS_MIME_TYPE"
        const val ARGS_SHARE_URL_STRING = "ARGS_SHARE_URL_STRING"
        /**
         * [YLShareMenuDialog]のインスタンス生成
         *
         * @param canImageShare 画像がシェア可能判定
         * @param title シェアするタイトル
         * @param id シェアするID
         * @param imageUrlString シェアする画像のURLのString表現
         * @param mimeType シェアするマイムタイプ
         * @param shareUrlString テキストと一緒にシェアするURLのString表現
         * @return [YLShareMenuDialog]
         */
        @JvmStatic
        fun newInstance(
            canImageShare: Boolean,
            title:String?,
            id:String?,
            imageUrlString:String?,
            mimeType:String?,
            shareUrlString:String?
        ): YLShareMenuDialog {
            // Null strings are stored as they are. getString with a default in onCreateDialog
            // turns a null or missing value into an empty string.
            val args = Bundle().apply {
                putBoolean(ARGS_CAN_IMAGE_SHARE, canImageShare)
                putString(ARGS_TITLE, title)
                putString(ARGS_ID, id)
                putString(ARGS_IMAGE_URL_STRING, imageUrlString)
                putString(ARGS_MIME_TYPE, mimeType)
                putString(ARGS_SHARE_URL_STRING, shareUrlString)
            }
            return YLShareMenuDialog().apply {
                arguments = args
            }
        }
    }

    @Inject lateinit var permissionManager: PermissionManager
    private var canImageShare = false
    var listener: OnShareItemClickListener? = null
    /**
     * Set by a tap and cleared by the targets on failure or cleared load, and in onResume. While
     * it is true, taps on the list are ignored.
     */
    internal var isSaving = false
    private var title = ""
    private var itemId = ""
    private var imageUrl = ""
    internal var mimeType = ""
    private var shareUrl = ""
    private var menuItems = ArrayList<YLShareItem>()
    /**
     * Example: title "A" and shareUrl "u" give "A\nu", while an empty shareUrl gives just "A".
     */
    internal fun getShareText(): String {
        return if (shareUrl.isEmpty()) {
            title
        } else {
            "$title\n$shareUrl"
        }
    }

    /**
     * 画像保存の結果をダイアログで通知し、このダイアログを閉じる
     *
     * @param context メッセージ取得に使うContext
     * @param savedPath 保存先。保存できなかった場合はnull
     */
    internal fun showWallPaperAlert(context: Context, savedPath: String?) {
        // image_saved is formatted with the path, for example "Pictures/" followed by the file
        // name.
        val message = if (savedPath != null) {
            context.getString(R.string.image_saved, savedPath)
        } else {
            context.getString(R.string.image_not_saved)
        }
        // When the fragment has no activity, no message appears, but the dialog still closes.
        activity?.showConfirmMessageDialog(
            context.getString(R.string.notification),
            message,
            false,
            context.getString(R.string.close)
        )
        dismiss()
    }

    interface OnShareItemClickListener {
        fun onItemClick(category: String, title: String)
    }

    /**
     * The fields are refilled from the arguments each time the dialog is created, so a recreated
     * dialog gets the same values back.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            canImageShare = it.getBoolean(ARGS_CAN_IMAGE_SHARE, false)
            title = it.getString(ARGS_TITLE, "")
            itemId = it.getString(ARGS_ID, "")
            imageUrl = it.getString(ARGS_IMAGE_URL_STRING, "")
            mimeType = it.getString(ARGS_MIME_TYPE, "")
            shareUrl = it.getString(ARGS_SHARE_URL_STRING, "")
        }

        val builder = AlertDialog.Builder(context).setTitle(getString(R.string.share_menu_title))
        val v = ListView(context)
        context?.let { c ->
            val adapter = YLShareMenuAdapter(c)
            menuItems = ArrayList()
            menuItems.add(
                YLShareItem(
                    R.drawable.action_share,
                    c.getString(R.string.share_menu_other_app)
                )
            )
            // Without image sharing only the share row exists, so position is always 0 and the
            // save target is never picked.
            if (canImageShare) {
                menuItems.add(
                    YLShareItem(
                        R.drawable.action_camera,
                        c.getString(R.string.share_menu_camera)
                    )
                )
            }
            adapter.listItems = menuItems
            v.adapter = adapter
            // The click handler reads the fields set above. Row 0 shares the image with another
            // app, row 1 saves it; taps are ignored while an image is being saved. The listener is
            // told the row's label and the shared title (this rebuild's choice).
            v.setOnItemClickListener { _, _, position, _ ->
                val activity = activity
                // The activity is taken once here because both targets need it after the
                // asynchronous load.
                if (activity == null || isSaving) return@setOnItemClickListener
                isSaving = true
                listener?.onItemClick(menuItems[position].title, title)
                // Position 0 maps to sharing, and every other position maps to saving.
                val target = if (position == 0) ShareImageTarget(activity, this) else SaveImageTarget(activity, this)
                // Glide is bound to this fragment, so the load follows the dialog's lifecycle. A
                // cleared load resets isSaving through the target's onLoadCleared.
                YLGlideSupport.with(this).load(imageUrl, target)
            }
        }
        builder.setView(v)
        return builder.create()
    }

    /**
     * A plain adapter over listItems. It never calls notifyDataSetChanged, so the list is set
     * before the adapter is attached, as onCreateDialog does.
     */
    internal class YLShareMenuAdapter (context: Context) : BaseAdapter() {

        private val inflater: LayoutInflater
        var listItems: ArrayList<YLShareItem>
        override fun getCount(): Int {
            return listItems.size
        }

        override fun getItem(position: Int): YLShareItem {
            return listItems[position]
        }

        /**
         * The row position doubles as its id.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            val item = getItem(position)

            // A recycled row is rebound with bind instead of being inflated again.
            val binding = if (convertView == null) {
                CellShareMenuBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            } else {
                CellShareMenuBinding.bind(convertView)
            }

            binding.shareMenuText.text = item.title
            binding.shareMenuText.drawableLeftIcon(item.icon)

            return binding.root
        }

        init {
            inflater = LayoutInflater.from(context)
            listItems = ArrayList()
        }
    }

    /**
     * Clears the lock when the dialog comes back, for example after the share chooser closes,
     * since the share path leaves it set once the chooser starts.
     */
    override fun onResume() {
        super.onResume()
        isSaving = false
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
