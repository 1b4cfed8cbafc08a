/*
 * Draws a barcode into an ImageView once layout has given the view a size. It is attached as a
 * layout-change listener and detaches itself on the first callback. It then renders pinCode in the
 * barcode type's format at the view's measured size. On failure it logs and reports the error and
 * leaves the view empty.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.view.View
import android.widget.ImageView

import barcode.BarcodeImageFactory

import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import li.yapp.sdk.features.point2.domain.entity.PointCardLayout

/**
 * バーコードをImageViewにセットする
 */
internal class BarcodeLayoutChangeListener(
    private val barcode: PointCardLayout.Barcode,
    private val ivBarcode: ImageView
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val iv = ivBarcode
        // Removing the listener first makes the render run only on the first layout pass, not on
        // every later resize.
        v.removeOnLayoutChangeListener(this)

        val code = barcode.type.format
        try {
            val image = BarcodeImageFactory.create(barcode.pinCode, code, iv.measuredWidth, iv.measuredHeight)
            iv.setImageBitmap(image)
        } catch (e: Exception) {

            LogInstrumentation.e(YLPointCardContentFragment.TAG, "[setupBarcodeView] バーコード画像生成に失敗", e)
            // エラーハンドリング(202311-254)
            NewRelic.recordHandledException(
                e, mapOf(
                    "errorNo" to "202311-254",
                    "data" to mapOf(
                        "pinCode" to barcode.pinCode,
                        "format" to code
                    )
                )

            )

            // Clearing the view stops an earlier image from showing for a code that failed.
            iv.setImageDrawable(null)
        }
    }
}
