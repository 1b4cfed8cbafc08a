/*
 * Shows a modal dialog with a title text, a scrolling list of check-in shops and a cancel button.
 * newInstance packs the title and shop list into the fragment arguments, and onCreateDialog later
 * reads them back, inflates the layout and hands the list to ShopListAdapter. Two ShopListListener
 * instances and one ShopListFocusListener are built with this fragment and attached to the
 * adapter, the cancel button and the list's window focus. The trace field and its setter let the
 * New Relic instrumentation attach a trace to the dialog.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.tracing.Trace
import li.yapp.sdk.R
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData
import shop.ShopListAdapter
import shop.ShopListFocusListener
import shop.ShopListListener

@Instrumented
class YLShopListDialog : DialogFragment(), TraceFieldInterface {

    companion object {
        /**
         * Falls back to an empty tag when the class has no simple name.
         */
        internal val TAG = YLShopListDialog::class.simpleName ?: ""

        fun newInstance(title: String, checkinShopList: List<CheckinShopData>): YLShopListDialog {
            LogInstrumentation.d(TAG, "[newInstance] title=$title, checkinList=$checkinShopList")
            val dialog = YLShopListDialog()
            // The shop list is copied into a new ArrayList before it goes into the bundle, and
            // onCreateDialog reads it back under the same key.
            val args = bundleOf(ARGS_TITLE to title, ARGS_ENTRY_SHOP to ArrayList(checkinShopList))
            dialog.arguments = args

            return dialog
        }

        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_ENTRY_SHOP = "ARGS_ENTRY_SHOP"
    }

    @JvmField
    var _nr_trace: Trace? = null

    /**
     * The same listener class is built twice with different integer arguments: the instance given
     * 0 goes to the adapter, and the one given 1 goes to the cancel button.
     */
    private val adapterItemListener = ShopListListener(this, 0)
    private val cancelClickListener = ShopListListener(this, 1)
    private val windowFocusListener = ShopListFocusListener(this)

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LogInstrumentation.d(TAG, "[onCreateDialog] savedInstanceState=$savedInstanceState")
        // Without an attached activity, and below without a window, the plain default dialog is
        // returned and none of the shop list content is set up.
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        val dialog = Dialog(activity, R.style.YLDialogTheme)
        val window = dialog.window ?: return super.onCreateDialog(savedInstanceState)
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the layout inflation below.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setContentView(R.layout.dialog_shop_list)
        LogInstrumentation.d(TAG, "[setupView] dialog=$dialog")
            val args = arguments
            // Missing arguments and a missing title both give empty text.
            val contentText = args?.getString(ARGS_TITLE, "") ?: ""
            val shopList = args?.let {
                // API 33 and later use the typed lookup, and older versions use the untyped one; a
                // missing bundle or key yields an empty list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(ARGS_ENTRY_SHOP, CheckinShopData::class.java)
                } else {
                    it.getParcelableArrayList<CheckinShopData>(ARGS_ENTRY_SHOP)
                }
            } ?: emptyList()
            // requireViewById throws if the layout lacks any of these ids.
            val contentTextView = dialog.requireViewById<TextView>(R.id.content_text)
            val shopListRecyclerView = dialog.requireViewById<RecyclerView>(R.id.shop_list)
            val cancelBtn = dialog.requireViewById<Button>(R.id.cancel_button)
            contentTextView.text = contentText
            shopListRecyclerView.layoutManager = LinearLayoutManager(shopListRecyclerView.context)
            shopListRecyclerView.adapter = ShopListAdapter(shopList, adapterItemListener)
            shopListRecyclerView.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
            cancelBtn.setOnClickListener(cancelClickListener)

        return dialog
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
