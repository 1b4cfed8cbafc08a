/*
 * Reloads the shop list at listUrl: it shows Loading, fetches favorite IDs, then requests the
 * list, stores its settings and cells on the view model and rebuilds the shown cells. Unlike the
 * detail load, every failure here replaces the screen with Status.Error.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.util.Log

import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel.Status

/**
 * YLShopViewModel のリスト情報情報読み込み処理（suspend関数）
 */
internal suspend fun YLShopViewModel.reloadListDataCoroutine() {

    Log.d(YLShopViewModel.TAG, "[reloadListData] requestUrl=$listUrl")

    // ローディングを開始する
    _status.value = Status.Loading

    // お気に入りの店舗IDリスト取得
    val favoriteIdsResult = favoriteUseCase.getFavoriteIds()
    // If the favorites lookup fails, the list is never requested.
    val favoriteIds = favoriteIdsResult
        .getOrNull() ?: let {

        val e = favoriteIdsResult.exceptionOrNull()
        val errorType = e?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
        // 取得エラーでエラー画面を表示
        _status.value = Status.Error(errorType)
        return
    }

    val result = shopUseCase.reloadListData(listUrl, favoriteIds.get())

    if (result.isSuccess) {

        val shopData = result.getOrNull()!!

        Log.d(YLShopViewModel.TAG, "[reloadListData][success]")

        val listData = shopData.get()

        // リストデータ
        signature = listData.signature
        showFavorite = listData.showFavorite
        analytics = listData.analytics
        screenNameId = listData.id
        // Each successful reload replaces all these values from the new list.
        allCells = listData.cells

        // ステータスを成功状態に更新する
        _status.value = Status.Success(listData.title)

        // 表示用のリストセルを作成する
        renderCells()

        // Cached data still renders; the snackbar uses the list's exception when the list is
        // cached, otherwise the favorites' one.
        if (favoriteIds.isCache || shopData.isCache) {
            // キャッシュを表示していることをユーザーに知らせるためのエラーを表示
            val cachedResultException = if (shopData.isCache) shopData.exception else favoriteIds.exception
            val errorType = cachedResultException?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
            callBack?.showListErrorSnackbar(errorType)
        }

    }

    // A failure shows the error screen even if a list was visible before.
    result.onFailure {

        Log.e(YLShopViewModel.TAG, "[reloadListData][error] error.message=${it.message}")
        // リスト取得エラーでエラー画面を表示
        _status.value = Status.Error(ErrorType.fromNetWorkError(it))
    }
}
