/*
 * Draws a point-card barcode on a white column with vertical padding. It picks a pixel size from
 * the chosen Size, encodes the code string into a bitmap in the given format and shows it as an
 * image. Unless hideLabel is set, it prints the raw code centred beneath the image. An encoding
 * failure is reported and replaced by a blank bitmap of the same size.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.newrelic.agent.android.NewRelic

import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.point2.domain.value.CodeType

@Composable
internal fun Barcode(
    modifier: Modifier,
    code: String,
    codeType: CodeType,
    size: PointCardItemAppearance.Size,
    hideLabel: Boolean,
) {
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(top = 12.dp, bottom = 12.dp),
    ) {
        val density = LocalDensity.current

        // Barcode image size in pixels for the selected size
        val (width, height) = when (size) {
            // Sizes are given in dp, converted with the current density and truncated by toInt. At
            // density 2.0, Small gives 448 by 80 pixels and Large gives 608 by 184.
            PointCardItemAppearance.Size.Small -> listOf(224.dp, 40.dp)
            PointCardItemAppearance.Size.Medium -> listOf(244.dp, 72.dp)
            PointCardItemAppearance.Size.Large -> listOf(304.dp, 92.dp)
        }.map { with(density) { it.toPx().toInt() } }

        // Only WriterException is caught. The report carries the code and type, then a blank
        // ARGB_8888 bitmap of the same width and height keeps the layout size, and the white
        // column background shows through it.
        val bitmap = try {
            BarcodeEncoder().encodeBitmap(code, codeType.format, width, height)
        } catch (e: WriterException) {
            NewRelic.recordHandledException(
                e,
                mapOf(
                    "errorNo" to "202311-133",
                    "data" to mapOf<String, Any>(
                        "code" to code,
                        "type" to codeType,
                    )
                )
            )
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        Image(
            bitmap = bitmap!!.asImageBitmap(),
            contentDescription = null
        )
        if (!hideLabel) {
            // The 8dp spacer separates the label from the image and appears only when the label is
            // drawn.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                code,
                color = Color.Black,
                fontSize = 13.sp,
                letterSpacing = 0.2.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
