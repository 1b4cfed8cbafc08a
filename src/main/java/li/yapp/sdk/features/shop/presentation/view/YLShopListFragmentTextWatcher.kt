/*
 * Passes search text changes from the shop list fragment to its view model. Only onTextChanged
 * acts; the before and after callbacks just log the text and positions.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.text.Editable
import android.text.TextWatcher
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class YLShopListFragmentTextWatcher(
    private val fragment: YLShopListFragment,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        LogInstrumentation.v(YLShopListFragment.TAG, "[afterTextChanged] s=$s")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        LogInstrumentation.v(YLShopListFragment.TAG, "[beforeTextChanged] s=$s start=$start count=$count after=$after")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        LogInstrumentation.d(YLShopListFragment.TAG, "[onTextChanged] s=$s start=$start count=$count before=$before")
        // Runs on each change to the text, so every edit filters again, and null text filters with
        // an empty string.
        fragment.viewModel.filter(s?.toString() ?: "")
    }
}
