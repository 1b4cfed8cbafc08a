package barcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * Draws barcodes as bitmaps.
 */
object BarcodeImageFactory {
    /**
     * [contents] as a [format] barcode of [width] x [height] pixels. Throws when the contents
     * cannot be encoded in that format or the size is not positive.
     */
    fun create(contents: String, format: BarcodeFormat, width: Int, height: Int): Bitmap =
        BarcodeEncoder().encodeBitmap(contents, format, width, height)
}
