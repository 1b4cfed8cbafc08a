/*
 * Applies each non-null design settings value from the view model to the thumbnail fragment. The
 * value is stored first, then the grid or the list is restyled according to the fragment's current
 * style.
 */
package home.jobs

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment

suspend fun thumbnailDesignCollector(fragment: YLHomeThumbnailFragment) {
    fragment.viewModel.designSettings.collect { designSettings ->
        if (designSettings == null) {
            // A null emission is skipped, so the previously stored settings and styling stay in
            // place.
            return@collect
        }
        fragment.designSetting = designSettings
        when (fragment.currentStyle) {
            Style.kHomeStyleGrid -> {
                fragment.designGrid(designSettings)
            }
            Style.kHomeStyleList -> {
                fragment.designList(designSettings)
            }
        }
    }
}
