/*
 * Loads one shop's detail: it fetches favorite shop IDs first, then requests the detail at
 * requestUrl with them, and hands the result to callBack. isInitData decides where failures go: on
 * the first load they replace _status with Status.Error, while on later loads only a snackbar
 * appears and the shown screen stays.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.util.Log

import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.shop.domain.extension.calculateDistance
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel.Status

/**
 * YLShopViewModel の詳細情報読み込み処理（suspend関数）
 */
internal suspend fun YLShopViewModel.reloadDetailDataCoroutine(requestUrl: String, isInitData: Boolean) {

    Log.d(YLShopViewModel.TAG, "[reloadDetailData] requestUrl=$requestUrl")

    if (isInitData) {
        // 画面初期表示時は初期ローディング画面を表示
        _status.value = Status.Loading
    }

    // お気に入りの店舗IDリスト取得
    val favoriteIdsResult = favoriteUseCase.getFavoriteIds()
    // If the favorites lookup fails, the detail is never requested; a missing exception falls back
    // to UnknownError.
    val favoriteIds = favoriteIdsResult
        .getOrNull() ?: let {

        val e = favoriteIdsResult.exceptionOrNull()
        val errorType = e?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError

        if (isInitData) {
            // 初回の読み込み時はエラー画面を表示
            _status.value = Status.Error(errorType)
        } else {
            // 初回以外の読み込み時はエラーのsnackbarを出す
            callBack?.showDetailErrorSnackbar(errorType, requestUrl)
        }

        return
    }

    // 詳細情報の読み込み
    val result = shopUseCase.reloadDetailData(requestUrl, favoriteIds.get())

    if (result.isSuccess) {

        val shopDetailData = result.getOrNull()!!

        Log.d(YLShopViewModel.TAG, "[reloadDetailData][success]")

        val detailData = shopDetailData.get()

        if (isInitData) {

            // 初回表示時だけステータスを変更
            val title = (status.value as? Status.Success)?.title
            // A title held by an earlier Success is kept; only without one does the shop name
            // become the title.
            _status.value = Status.Success(title ?: detailData.name)
        }

        // Cached data still counts as success but also raises a snackbar; when the detail is
        // cached its own exception is used, otherwise the favorites' one.
        if (favoriteIds.isCache || shopDetailData.isCache) {
            // キャッシュを表示していることをユーザーに知らせるためのエラーを表示
            val cachedResultException = if (shopDetailData.isCache) shopDetailData.exception else favoriteIds.exception
            val errorType = cachedResultException?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
            callBack?.showDetailErrorSnackbar(errorType, requestUrl)
        }

        // 距離を再計算してセットする
        val calculateDistanceDetailData = location?.let { location ->

            // 距離を計算して設定する
            val updateDistance = detailData.latLng?.calculateDistance(location, 100.0)
            // With no location, no latLng or no computed distance, the detail is passed on
            // unchanged.
            updateDistance?.let { detailData.copy(locationDistance = updateDistance) }

        } ?: detailData

        callBack?.setDetailData(calculateDistanceDetailData)
    }

    // Runs only when the request failed, so it never overlaps the success branch above.
    result.onFailure { e ->

        Log.e(YLShopViewModel.TAG, "[reloadDetailData][error] error.message=${e.message}")

        val errorType = ErrorType.fromNetWorkError(e)

        if (isInitData) {
            // 初回の読み込み時はエラー画面を表示
            _status.value = Status.Error(errorType)
        } else {
            // 初回以外の読み込み時はエラーのsnackbarを出す
            callBack?.showDetailErrorSnackbar(errorType, requestUrl)
        }
    }
}
