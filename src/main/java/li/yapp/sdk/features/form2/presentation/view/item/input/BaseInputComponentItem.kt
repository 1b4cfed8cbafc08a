package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.GroupieViewHolder
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

/**
 * UserInputをもつFormItemに対する基底クラス
 */
internal abstract class BaseInputComponentItem<T : ViewBinding>(
    private val inputComponentInfo: InputComponentInfo,
) : BaseComponentItem<T>(inputComponentInfo) {

    var hasNextInputComponent: Boolean = false

    /**
     * キーボードが表示される入力ViewかをFlagで持つ。
     */
    open val hasKeyboardInput = true

    /**
     * Held only between bind and unbind. While unbound, hasFocus() returns false and
     * requestFocus() does nothing.
     */
    private var rootView: View? = null

    val readonly = inputComponentInfo.readonly

    val target = inputComponentInfo

    /**
     * Final, so the root view is always recorded before the subclass bind runs.
     */
    final override fun bind(viewBinding: T, position: Int) {
        rootView = viewBinding.root
        bind(viewBinding)
    }

    /**
     * bind(viewBinding, position)から呼ばれる
     */
    abstract fun bind(viewBinding: T)

    override fun unbind(viewHolder: GroupieViewHolder<T>) {
        super.unbind(viewHolder)
        rootView = null
    }

    fun hasFocus() = rootView?.hasFocus() ?: false

    /**
     * Shows [info], a new value of this item's input given from elsewhere (the address lookup).
     * Items whose value can change so override it; the others ignore it.
     */
    open fun update(info: InputComponentInfo) {}

    /**
     * Viewにフォーカスを設定する.
     * FormItemのルートビューにFocusを移す
     */
    open fun requestFocus() {
        rootView?.requestFocus()
    }
}
