package li.yapp.sdk.features.barcode.presentation.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ActivityBarcodeReaderBinding

/**
 * バーコードリーダー画面を単独で開くActivity. Opened by class name from the forms and the coupon
 * details; a read code comes back as RESULT_OK with the code in [INTENT_RESULT_BARCODE], closing
 * without a code gives RESULT_CANCELED.
 */
@AndroidEntryPoint
class YLBarcodeReaderActivity : Hilt_YLBarcodeReaderActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBarcodeReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.content, YLBarcodeReaderFragment.newInstance(showsHistory = true))
            }
        }
    }

    /** Ends the reader with [barcode] as its result. */
    fun finishActivity(barcode: String) {
        setResult(RESULT_OK, Intent().putExtra(INTENT_RESULT_BARCODE, barcode))
        finish()
    }

    companion object {
        /** The extra of the result that carries the read code. */
        const val INTENT_RESULT_BARCODE = "INTENT_RESULT_BARCODE"
    }
}
