package li.yapp.sdk.features.form2.presentation.view.item.input

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import form2.bottomsheet.ShopSelectorEmptyBottomSheetItem
import com.xwray.groupie.Group
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * A select of the app's shops. Once the device's location is known the nearest shops come first;
 * until then the sheet starts with a row that asks for the location ([onRequestLocation]).
 */
internal class InputShopSelectComponentItem(
    info: SelectComponentInfo,
    viewModel: Form2ViewModel,
    lifecycleOwner: LifecycleOwner,
    private val onRequestLocation: () -> Unit,
) : InputSelectComponentItem(info, viewModel, lifecycleOwner) {

    /** The context of the bound view, else the application. */
    val context: Context
        get() = binding?.root?.context ?: viewModel.getApplication()

    init {
        // A location found while the sheet is open reorders its rows at once.
        viewModel.currentLocation.observe(lifecycleOwner) { refreshBottomSheet() }
    }

    override fun buildBottomSheetRows(): List<Group> {
        val shops = optionRows(viewModel.sortByDistance(selectInfo.items))
        return if (viewModel.currentLocation.value == null || selectInfo.items.isEmpty()) {
            listOf<Group>(ShopSelectorEmptyBottomSheetItem(this, selectInfo.appearance.bottomSheet.empty)) + shops
        } else {
            shops
        }
    }

    /** The button of the row asking for the location. */
    fun onEmptyButtonClick() {
        onRequestLocation()
    }
}
