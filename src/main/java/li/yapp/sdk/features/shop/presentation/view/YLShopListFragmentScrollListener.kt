/*
 * Closes the software keyboard when the fragment's recycler view starts scrolling. The shared
 * IntRef keeps the last scroll state seen across calls. Only a change out of SCROLL_STATE_IDLE
 * moves focus to the root view and hides the keyboard: idle to dragging acts, while dragging to
 * settling does nothing.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class YLShopListFragmentScrollListener(
    private val state: Ref.IntRef,
    private val fragment: YLShopListFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        //rvがスクロールされ始めたときにキーボードを閉じる
        if(state.element != newState){
            if(state.element == RecyclerView.SCROLL_STATE_IDLE && fragment.binding.searchBarText.isFocusable){
                fragment.binding.root.requestFocus()
                fragment.hideSoftwareKeyboard(fragment.binding.searchBarText)
            }
            state.element = newState
        }
    }
}
