package li.yapp.sdk.core.presentation.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.presentation.view.composable.PopupCloseButton

/**
 * ポップアップ: shows the screen of a link ([YLRouter.getFragmentClassWithArgument]) in a dialog
 * with a close button at its top end. The dialog is as wide as the screen less its side margins;
 * a screen that reports its content height ([reportContentsFullHeight]) gets a dialog of that
 * height, at most the screen's height less the margins. A link no screen shows closes the dialog.
 */
class FragmentPopupDialog : DialogFragment() {

    companion object {
        private const val TAG = "fragment-popup-dialog"

        private const val ARGS_URI = "ARGS_URI"

        /** Shows the screen of [uri] as a popup, in place of any popup shown before. */
        fun show(fragmentManager: FragmentManager, uri: Uri) {
            fragmentManager.findFragmentByTag(TAG)?.let {
                fragmentManager.beginTransaction().remove(it).commit()
            }
            FragmentPopupDialog().apply {
                arguments = bundleOf(ARGS_URI to uri.toString())
            }.show(fragmentManager, TAG)
        }
    }

    /** The content height the screen reported, or null (the dialog then fills the height). */
    private var contentsFullHeight: Dp? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        root.addView(
            FrameLayout(context).apply {
                id = R.id.fragment_popup_dialog_content
                setBackgroundColor(Color.WHITE)
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        root.addView(
            ComposeView(context).apply {
                setContent {
                    PopupCloseButton(Modifier.padding(8.dp).clickable { dismiss() })
                }
            },
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END,
            ),
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored dialog gets its screen back from the child fragment manager.
        if (savedInstanceState != null) return
        val url = arguments?.getString(ARGS_URI).orEmpty()
        val (screenClass, screenArguments) = YLRouter.getFragmentClassWithArgument(requireContext(), url)
            ?: run {
                dismiss()
                return
            }
        if (screenClass == null) {
            dismiss()
            return
        }
        val fragment: Fragment = childFragmentManager.fragmentFactory
            .instantiate(requireContext().classLoader, screenClass.name)
        fragment.arguments = screenArguments
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_popup_dialog_content, fragment)
            .commit()
    }

    override fun onStart() {
        super.onStart()
        applyWindowSize()
    }

    /**
     * The full height of the shown screen's content; the dialog is resized to it.
     */
    fun reportContentsFullHeight(height: Dp) {
        contentsFullHeight = height
        applyWindowSize()
    }

    private fun applyWindowSize() {
        val window = dialog?.window ?: return
        val metrics = resources.displayMetrics
        val margin = resources.getDimensionPixelSize(R.dimen.normal_dialog_body_horizontal_margin)
        val maxHeight = metrics.heightPixels - margin * 2
        val height = contentsFullHeight?.toPixel(resources)?.coerceAtMost(maxHeight) ?: maxHeight
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(metrics.widthPixels - margin * 2, height)
    }
}

/**
 * ポップアップ状態判定utility
 * Fragmentの親が[FragmentPopupDialog]のインスタンスか再帰的に探索する
 */
fun Fragment.isInPopup(): Boolean {
    return if (parentFragment is FragmentPopupDialog) {
        true
    } else {
        // Walks up the parent chain, so a fragment nested at any depth under a FragmentPopupDialog
        // counts; reaching a fragment with no parent ends the search with false.
        parentFragment?.isInPopup() ?: false
    }
}
