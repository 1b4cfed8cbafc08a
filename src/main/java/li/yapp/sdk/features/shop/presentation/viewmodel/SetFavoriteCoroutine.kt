/*
 * Saves a shop's favorite flag through favoriteUseCase. On success, it copies the flag into the
 * matching cell of allCells, then notifies callBack and sends the analytics event; on failure it
 * logs and reports the error.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.util.Log

import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * YLShopViewModel のお気に入り設定処理（suspend関数）
 */
internal suspend fun YLShopViewModel.setFavoriteCoroutine(shopId: String, isFavorite: Boolean, analyticsPage: String, analyticsAction: String) {

    val result = favoriteUseCase.setFavorite(shopId, isFavorite)

    if (result.isSuccess) {
        // 該当するセルのお気に入り状態を更新
        val cell = allCells.firstOrNull { it.id == shopId }
        // A shopId with no matching cell still triggers both callbacks.
        cell?.isFavorite = isFavorite

        callBack?.let {
            it.finishFavorite(shopId, isFavorite)
            it.sendEventForShopFavorite(analyticsPage, analyticsAction, isFavorite)
        }
    }

    result.onFailure {

        Log.e(YLShopViewModel.TAG, "[setFavorite][error] error.message=${it.message}", it)

        val errorType = ErrorType.fromNetWorkError(it)

        // エラーを表示
        callBack?.showFavoriteError(errorType)
    }
}
