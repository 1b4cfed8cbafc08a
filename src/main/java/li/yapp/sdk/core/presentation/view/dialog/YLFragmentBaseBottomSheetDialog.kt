/*
 * A bottom sheet that shows the screen for one link. Web-view links get a TabWebViewFragment with
 * the knob bar hidden. Other links get a YLRootFragment fed a fake entry serialized to JSON.
 * Outcomes go to the parent as a fragment result under REQUEST_KEY_REDIRECT_TRANSITION: a redirect
 * sends its href and type, while a cancel sends a null URL. The sheet opens fully expanded.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.interfaces.IgnoreNavigationBarTitleSourceForDescendants
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.DialogFragmentBaseBottomSheetBinding
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * ボトムシート内でWebViewやYLRootFragmentを表示するクラス
 */
@IgnoreNavigationBarTitleSourceForDescendants
internal class YLFragmentBaseBottomSheetDialog : BottomSheetDialogFragment(), YLRedirectConfig.OnRedirectListener{

    companion object {
        /**
         * Listeners on this key read EX_TRANSITION_URL, where null means the sheet was cancelled
         * rather than redirected.
         */
        const val REQUEST_KEY_REDIRECT_TRANSITION = "REQUEST_KEY_REDIRECT_TRANSITION"

        const val EX_TRANSITION_URL = "EX_TRANSITION_URL"

        const val EX_TRANSITION_TYPE = "EX_TRANSITION_TYPE"

        private const val ARGS_LINK = "ARGS_LINK"

        /**
         * The link is kept in the arguments, so a recreated sheet reads the same link back in
         * onViewCreated.
         */
        fun newInstance(link: String): YLFragmentBaseBottomSheetDialog {
            return YLFragmentBaseBottomSheetDialog().apply {
                val args = Bundle().apply {
                    putString(ARGS_LINK, link)
                }
                arguments = args
            }
        }
    }

    private lateinit var binding: DialogFragmentBaseBottomSheetBinding

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    /**
     * A cancel, by back press or outside tap, reports a null URL. dismiss() from onRedirect does
     * not call onCancel, so one close sends one result.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        setFragmentResult(
            REQUEST_KEY_REDIRECT_TRANSITION,
            bundleOf(
                EX_TRANSITION_URL to null
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The sheet opens fully expanded, the collapsed step skipped (this rebuild's choice).
            setOnShowListener { dialog ->
                val sheet = (dialog as Dialog)
                    .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
                // With skipCollapsed, a drag down from expanded goes straight to hidden instead of
                // stopping at the peek height.
                BottomSheetBehavior.from(sheet).apply {
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and set here, before onViewCreated touches knobBar.
        binding = DialogFragmentBaseBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * [YLRedirectConfig.OnRedirectListener]インターフェース実装メソッド
     *
     * @param link [YLLink]インスタンス
     */
    override fun onRedirect(link: YLLink): Boolean {
        // The parent receives the link's href and type. Then the sheet closes, and true is
        // returned to the redirect caller.
        setFragmentResult(
            REQUEST_KEY_REDIRECT_TRANSITION,
            bundleOf(
                EX_TRANSITION_URL to link.href,
                EX_TRANSITION_TYPE to link.type,
            )
        )

        dismiss()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a link argument, no child is added and the sheet stays empty.
        arguments?.getString(ARGS_LINK)?.let { link ->
            val fragment = if (YLAPIUtil.isWebViewLink(
                    requireContext(),
                    link)) {
                // The web view is given the request key, so its results arrive on this sheet's
                // child fragment manager.
                binding.knobBar.visibility = View.GONE
                // Bound to viewLifecycleOwner, so the listener goes away with the sheet's view.
                childFragmentManager.setFragmentResultListener(
                    "bottom_sheet_request_key",
                    viewLifecycleOwner
                ) { requestKey, bundle ->
                    // Only the web view's "close" result under this key dismisses the sheet.
                    if (requestKey == "bottom_sheet_request_key" &&
                        bundle.getString("tabwebview_bundle_key") == "close") {
                        dismiss()
                    }
                }

                TabWebViewFragment.newInstance(
                    link,
                    false,
                    false,
                    "bottom_sheet_request_key")
            } else {
                // The fake entry is built from the link and handed over as JSON under the "entry"
                // key.
                val fragment = YLRootFragment()
                binding.knobBar.visibility = View.VISIBLE

                val gson = YLGsonUtil.gson()
                val entry =
                    YLCommonEntry.makeFakeEntry(requireContext(), link)
                val entryJsonStr = gson.toJson(entry)

                fragment.arguments = bundleOf(
                                            "entry" to entryJsonStr
                                        )
                fragment
            }
            // On recreation the child fragment manager restores the earlier child, so adding again
            // would stack a second one. The fragment built above is then left unused, though the
            // knob bar and listener are still set.
            if (savedInstanceState == null) childFragmentManager.beginTransaction()
                .add(R.id.content, fragment)
                .commit()
        }
    }
}
