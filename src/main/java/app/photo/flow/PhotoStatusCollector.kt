/*
 * Turns each photo view-model status into a UI change. Loading is ignored. A Success with exactly
 * one cell swaps the parent's content container for a detail fragment, while any other cell count
 * shows the album list and sends screen tracking. An Error shows the error view, whose retry and
 * back actions are PhotoFragmentAction instances of type 1 and 2.
 */
package app.photo.flow

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel

/**
 * 写真ViewModelのステータスを収集してUIを更新するコレクタークラス
 * — 責務: Loading/Success/Errorの各状態に応じたUI処理(詳細表示・リスト更新・エラー表示)を担当する
 * Collects photo ViewModel status and updates UI accordingly
 */
internal class PhotoStatusCollector(
    private val fragment: YLPhotoFragment
) : FlowCollector<YLPhotoViewModel.Status> {

    override suspend fun emit(value: YLPhotoViewModel.Status) {
        val status = value

        if (status is YLPhotoViewModel.Status.Loading) {
            // Loading状態はUIを変更しない
            // Loading state does not update UI
            return

        } else if (status is YLPhotoViewModel.Status.Success) {

            // Only a count of exactly 1 navigates: 0 cells takes the list branch and submits an
            // empty list, and 3 cells show the list.
            if (status.data.cells.size == 1) {
                // セル1枚 → 詳細ビューへ遷移 / 1 cell → navigate to detail view
                YLPhotoDetailFragment().also { detailFragment ->
                    val bundle = Bundle(fragment.arguments)
                    // The single cell's link is stored as JSON text and its title under
                    // NAVIGATION_TITLE, both layered over a copy of this fragment's arguments; the
                    // cast throws if the cell is not a YLPhotoCell.
                    bundle.putString(
                        "link",
                        YLGsonUtil.gson().toJson((status.data.cells[0] as YLPhotoCell).link)
                    )
                    bundle.putString(
                        "NAVIGATION_TITLE",
                        (status.data.cells[0] as YLPhotoCell).title
                    )
                    detailFragment.arguments = bundle
                }.let { detailFragment ->
                    val parentFragment = fragment.parentFragment
                    // Without a parent fragment nothing happens here: there is no navigation, and
                    // the list is not shown either.
                    if (parentFragment != null) {
                        parentFragment.childFragmentManager
                            ?.beginTransaction()
                            ?.replace(R.id.content_fragment, detailFragment)
                            ?.setTransition(FragmentTransaction.TRANSIT_NONE)
                            ?.commit()
                    }
                }

            } else {
                // セル複数枚 → アルバム一覧を表示 / multiple cells → display album list
                fragment.updateNavigationTitle(status.data.title)

                // Skipped when the adapter is null.
                fragment.adapter?.submitList(status.data.cells)

                fragment.sendScreenTrackingForPhotoAlbum(
                    status.data.title,
                    status.data.id
                )
            }

        } else if (status is YLPhotoViewModel.Status.Error) {
            // 取得失敗時: エラーViewに詳細エラーを表示する
            // On fetch failure: show detailed error in the error view
            val errorType = status.errorType
            // ErrorActionType.fromErrorType receives the error type together with both the retry
            // and back actions.
            fragment.showErrorView(
                errorType,
                ErrorActionType.fromErrorType(
                    status.errorType,
                    PhotoFragmentAction(fragment, 1), // hide error view and reload
                    PhotoFragmentAction(fragment, 2)  // navigate back
                )
            )
        }
    }
}
