/*
 * Implements AtomInterface with methods that return at once, so events are dropped and measurement
 * reports are ignored.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Holds no state, so either method may be called any number of times and in any order with no
 * effect.
 */
class VerticalItemCKtPreview1 : AtomInterface {
    /**
     * 引数のイベントを処理する
     *
     * @param event
     */
    override fun event(event: AtomInterface.Event) {
        return
    }

    /**
     * アイテムの計測サイズを自身のviewBlueprintに報告する
     *
     * @param contentsHeight アイテムコンテンツの高さ(dp)
     * @param margin アイテムコンテンツのマージン
     * @param padding アイテムコンテンツのパディング
     */
    override fun reportSpaceMeasurementResult(
        contentsHeight: Dp,
        margin: RectDp,
        padding: RectDp
    ) {
        return
    }
}
