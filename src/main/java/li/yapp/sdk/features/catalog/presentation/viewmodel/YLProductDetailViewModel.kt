package li.yapp.sdk.features.catalog.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.domain.entity.CatalogDetailDesignSettings
import li.yapp.sdk.features.catalog.domain.usecase.CatalogDesignSettingsUseCase

/**
 * The product detail screen: its design ([designSettings]) and the products of the catalog the
 * detail pages through ([listItem], empty until the first detail has loaded). The shown product's
 * id survives process death in [savedStateHandle].
 */
class YLProductDetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    catalogDesignSettingsUseCase: CatalogDesignSettingsUseCase,
) : ViewModel() {

    val designSettings: Flow<CatalogDetailDesignSettings> =
        catalogDesignSettingsUseCase.observeCatalogDetailDesignSettings()

    private val _listItem = MutableStateFlow<List<CatalogDetailJSON.Entry>>(emptyList())
    val listItem: StateFlow<List<CatalogDetailJSON.Entry>> = _listItem

    private val _title = MutableStateFlow("")
    val title: StateFlow<String> = _title

    /** The id of the product shown, or null before the first one has loaded. */
    val productId: String?
        get() = savedStateHandle[KEY_PRODUCT_ID]

    /** The detail of [productId] has loaded with the catalog's [title] and [entries]. */
    fun onProductDetailLoaded(title: String, productId: String, entries: List<CatalogDetailJSON.Entry>) {
        savedStateHandle[KEY_PRODUCT_ID] = productId
        _title.value = title
        _listItem.value = entries
    }

    companion object {
        private const val KEY_PRODUCT_ID = "productId"
    }
}
