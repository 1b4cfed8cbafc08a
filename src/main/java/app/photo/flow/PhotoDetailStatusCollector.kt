/*
 * Applies each photo detail status to its fragment: loading is ignored, success fills the title,
 * adapter and screen tracking, and error shows the error view. Any other status type falls through
 * with no effect.
 */
package app.photo.flow

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel

class PhotoDetailStatusCollector(
    val fragment: YLPhotoDetailFragment,
) : FlowCollector<YLPhotoDetailViewModel.Status> {
    override suspend fun emit(value: YLPhotoDetailViewModel.Status): Unit {
        val status = value
        if (status is YLPhotoDetailViewModel.Status.Loading) {
            return
        }
        if (status is YLPhotoDetailViewModel.Status.Success) {
            val photoSetDetail = (status).data
            fragment.updateNavigationTitle(photoSetDetail.title)
            // A null adapter silently skips both the square flag and the list, yet the title and
            // tracking still run.
            fragment
                .adapter?.setUseSquareImage(photoSetDetail.isSquare)
            fragment
                .adapter?.submitList(photoSetDetail.cells)
            val photoMasterId = photoSetDetail.id
            fragment.sendScreenTrackingForPhotoMaster(photoSetDetail.title, photoMasterId)
            return
        }
        if (status is YLPhotoDetailViewModel.Status.Error) {
            val errorType = status.errorType
            // Reload uses PhotoDetailAction kind 1, which hides this error view before reloading;
            // back uses kind 2, which does nothing if the fragment has no activity.
            fragment.showErrorView(
                errorType = errorType,
                errorActionType = ErrorActionType.fromErrorType(
                    errorType = status.errorType,
                    reload = PhotoDetailAction(fragment, 1),
                    back = PhotoDetailAction(fragment, 2),
                ),
            )
        }
    }
}
