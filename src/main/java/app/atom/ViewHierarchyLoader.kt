/*
 * Delegates loading of the view hierarchy to the view model.
 */
package app.atom

import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel

class ViewHierarchyLoader(
    private val viewModel: AtomViewModel
) {
    suspend fun load() {
        viewModel.loadViewHierarchy()
    }
}
