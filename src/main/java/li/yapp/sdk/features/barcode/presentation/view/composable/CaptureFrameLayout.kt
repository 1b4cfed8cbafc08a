/*
 * Holds capture frame offsets and preview size, and derives a square content area from them.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable

import android.util.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * レイアウトに使われる表示領域の情報を保持するクラス
 *
 * @param topOffset 表示領域の上部のオフセット値
 * @param startOffset　表示領域のstart側のオフセット値
 * @param endOffset 表示領域のend側のオフセット値
 * @param previewSize プレビューサイズ
 */
internal data class CaptureFrameLayout(
    val topOffset: Dp,
    val startOffset: Dp,
    val endOffset: Dp,
    val previewSize: Size,
) {
    /**
     * Converts the preview pixel width to dp and subtracts both side offsets; e.g. 1080 px at
     * density 3 is 360dp, and minus 16dp on each side gives 328dp.
     */
    fun getContentWidth(density: Density): Dp {
        return with(density) { previewSize.width.toDp() } - startOffset - endOffset
    }

    fun getContentHeight(density: Density): Dp {
        return getContentWidth(density = density)
    }
}
