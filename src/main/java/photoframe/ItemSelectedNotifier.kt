/*
 * Publishes the selected photo frame item to the view model's _itemChanged flow as an
 * ItemSelectedState; either the id or the index may be null.
 */
package photoframe

import li.yapp.sdk.features.photoframe.presentation.entity.ItemSelectedState
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel

class ItemSelectedNotifier(
    private val viewModel: YLPhotoFrameViewModel,
    private val selectedItemId: Int?,
    private val selectedIndex: Int?,
) {
    suspend operator fun invoke() {
        viewModel._itemChanged.emit(ItemSelectedState(selectedItemId, selectedIndex))
    }
}
