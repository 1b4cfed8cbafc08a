package li.yapp.sdk.features.point2.domain.value

import com.google.zxing.BarcodeFormat

/**
 * The symbology of a point card's code, named as the server sends it, and the ZXing [format]
 * it is drawn with.
 */
enum class CodeType(val format: BarcodeFormat) {
    QR(BarcodeFormat.QR_CODE),
    CODE128(BarcodeFormat.CODE_128),
    CODE39(BarcodeFormat.CODE_39),
    JAN13(BarcodeFormat.EAN_13),
    JAN8(BarcodeFormat.EAN_8),
    NW7(BarcodeFormat.CODABAR),
    ITF(BarcodeFormat.ITF),
}
