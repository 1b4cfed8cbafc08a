/*
 * Renders `text` as a square QR code on a white background, sized by the point card's Small,
 * Medium or Large setting. The dp size is turned into pixels with the current density, the encoder
 * draws a bitmap of exactly that size, and an Image shows it. If encoding throws a
 * WriterException, the failure and the text are reported to New Relic and a blank bitmap of the
 * same size is shown, so the layout keeps its space.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.point2.domain.value.CodeType
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

@Composable
internal fun QRCode(
    text: String,
    size: PointCardItemAppearance.Size,
) {
    // The white background shows through the transparent pixels of the blank bitmap that is used
    // when encoding fails.
    Box(modifier = Modifier.background(Color.White)) {
        val (width, height) = when (size) {
            PointCardItemAppearance.Size.Small -> 84.dp to 84.dp
            PointCardItemAppearance.Size.Medium -> 104.dp to 104.dp
            PointCardItemAppearance.Size.Large -> 124.dp to 124.dp
        }
        val imageBitmap = with(LocalDensity.current) {
            // toPx multiplies by the screen density and toInt truncates, so Medium at density
            // 2.625 gives 104 × 2.625 = 273 px, and at density 1.5 gives 156 px.
            val widthPx = width.toPx().toInt()
            val heightPx = height.toPx().toInt()
            try {
                BarcodeEncoder().encodeBitmap(text, CodeType.QR.format, widthPx, heightPx)
            } catch (e: WriterException) {
                NewRelic.recordHandledException(
                    e,
                    mapOf(
                        "errorNo" to "202311-134",
                        "data" to text,
                    )
                )
                // 生成に失敗した場合は空の画像を表示する
                Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
            }.asImageBitmap()
        }
        Image(
            bitmap = imageBitmap,
            contentDescription = null
        )
    }
}
