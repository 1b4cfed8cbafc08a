/*
 * Sizes and styles the card container from each designSettings emission. It sets gravity on the
 * container's LinearLayout parameters, then the background color, then padding through
 * convertPixelsToDp. Finally it copies width and height from a separately computed
 * LinearLayout.LayoutParams.
 */
package app.shop

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard

suspend fun YLShopDetailCard.setLayout(binding: RelativeLayout) {
    viewModel.designSettings.collect { setting ->
        val linearParams = ViewGroup.LayoutParams.WRAP_CONTENT

        val cardLayoutParams = LinearLayout.LayoutParams(linearParams, linearParams).apply {
            setMargins(
                convertPixelsToDp(setting.imageSetting.leftMargin.toFloat()),
                convertPixelsToDp(setting.imageSetting.topMargin.toFloat()),
                convertPixelsToDp(setting.imageSetting.rightMargin.toFloat()),
                convertPixelsToDp(setting.imageSetting.bottomMargin.toFloat())
            )

            // Width is a fraction of the screen width in pixels, so 1080 px with
            // innerContents.width 0.9 gives 972.
            width =
                (binding.context.resources.displayMetrics.widthPixels * setting.innerContents.width).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // The typed updateLayoutParams casts the current parameters, so the container must sit in
        // a LinearLayout or this throws ClassCastException.
        binding.updateLayoutParams<LinearLayout.LayoutParams> {
            gravity = setting.innerContents.type.gravity
        }

        binding.setBackgroundColor(Color.parseColor(setting.innerContents.backgroundColor))
        binding.setPadding(
            convertPixelsToDp(setting.innerContents.paddingLeft.toFloat()),
            convertPixelsToDp(setting.innerContents.paddingTop.toFloat()),
            convertPixelsToDp(setting.innerContents.paddingRight.toFloat()),
            convertPixelsToDp(setting.innerContents.paddingBottom.toFloat())
        )

        // Only width and height are copied here. The same parameters object is updated, so the
        // gravity set above is kept.
        binding.updateLayoutParams {
            width = cardLayoutParams.width
            height = cardLayoutParams.height
        }
    }
}
