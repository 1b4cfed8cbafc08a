/*
 * Base for form component rows in a Groupie grid, giving each row a span count derived from its
 * component's width fraction.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import kotlin.math.ceil
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo

/**
 * Form Componentに対する基底クラス
 */
internal abstract class BaseComponentItem<T : ViewBinding>(
    internal val componentInfo: ComponentInfo,
) : BindableItem<T>() {

    /**
     * スクロール方向が "下向き" の状態でこのコンポーネントが画面表示されたときのイベント。
     */
    open fun onVisibleWhenListScrollDown() {}

    /**
     * Divides widthPercent by one span's share 1/spanCount and rounds up, e.g. 4 spans and 0.3
     * give ceil(1.2) = 2.
     */
    final override fun getSpanSize(spanCount: Int, position: Int): Int {
        return ceil(componentInfo.widthPercent / (1f / spanCount)).toInt()
    }
}
