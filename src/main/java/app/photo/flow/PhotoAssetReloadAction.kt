package app.photo.flow

import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment

/**
 * The retry of the photo pager's cache-error snackbar (SwitchFlowCollector kind 0): reloads the
 * pager's photos. [kind] is the action's number among the pager's actions.
 */
class PhotoAssetReloadAction(
    val fragment: YLPhotoAssetFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        fragment.reloadData()
        return Unit
    }
}
