package catalog

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment

/**
 * Shows each loaded product detail in [fragment]: the title in the toolbar and the text of the
 * first entry.
 */
class ListItemCollector(private val fragment: YLProductDetailFragment) : FlowCollector<List<CatalogDetailJSON.Entry>> {
    override suspend fun emit(value: List<CatalogDetailJSON.Entry>) {
        fragment.binding.toolbar.title = fragment.viewModel.title.value
        fragment.showEntry(value.firstOrNull())
    }
}
