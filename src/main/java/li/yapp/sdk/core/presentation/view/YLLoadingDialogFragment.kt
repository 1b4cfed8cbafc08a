/*
 * Shows a spinner-style progress dialog with the loading message. The dialog is built lazily in
 * onCreateDialog and kept in progressDialog, which getDialog returns directly. onDestroy drops it,
 * so the next creation builds a fresh one.
 */
package li.yapp.sdk.core.presentation.view

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import li.yapp.sdk.R

@Instrumented
class YLLoadingDialogFragment : DialogFragment(), TraceFieldInterface {

    private var progressDialog: ProgressDialog? = null

    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    companion object {
        fun newInstance(): YLLoadingDialogFragment {
            return YLLoadingDialogFragment()
        }
    }

    override fun getDialog(): Dialog? {
        return progressDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cached dialog is reused if onCreateDialog runs again before onDestroy.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT)
            progressDialog!!.setMessage(getString(R.string.loading))
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
        return progressDialog!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the dialog built for this fragment is not kept after the fragment is
        // destroyed.
        progressDialog = null
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
