/*
 * Passes the view model's list item emissions to a collector for the fragment.
 */
package catalog

import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment

internal suspend fun collectProductList(fragment: YLProductDetailFragment) {
    fragment.viewModel.listItem.collect(
        ListItemCollector(fragment)
    )
}
