package li.yapp.sdk.features.barcode.presentation.view

import android.graphics.Rect
import android.util.Size
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * The camera frames' analyzer: reads the codes of each frame with [scanner] and hands [onDetect]
 * those that lie inside [scanRect] (the capture frame, in pixels of a preview of [previewSize]).
 * Invented: a frame is scaled to the preview by width and height alone (the preview fills it).
 */
class CodeAnalyzer(
    private val scanner: BarcodeScanner,
    private val previewSize: Size,
    private val scanRect: Rect,
    private val onDetect: (List<Barcode>) -> Unit,
) : ImageAnalysis.Analyzer {

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image ?: return image.close()
        val rotation = image.imageInfo.rotationDegrees
        val rotated = rotation % 180 != 0
        val width = if (rotated) image.height else image.width
        val height = if (rotated) image.width else image.height
        scanner.process(InputImage.fromMediaImage(mediaImage, rotation))
            .addOnSuccessListener { barcodes ->
                onDetect(barcodes.filter { barcode ->
                    val box = barcode.boundingBox ?: return@filter false
                    scanRect.contains(
                        box.left * previewSize.width / width, box.top * previewSize.height / height,
                        box.right * previewSize.width / width, box.bottom * previewSize.height / height,
                    )
                })
            }
            .addOnCompleteListener { image.close() }
    }
}
