/*
 * Fetches the point card layout for the view model and applies it, but only while the point card
 * screen is shown and no load is already running. Loading is set before the request, so
 * overlapping calls return early. Cookies carried by the layout are stored and flushed. The layout
 * and member flag then go to the view model's apply. Any exception becomes an Error state holding
 * an empty layout.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel

import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout

/**
 * ポイントカード情報取得処理
 */
internal class PointCardLoader(val viewModel: YLPointCardViewModel, val ratio: Float) {
    suspend operator fun invoke() {
        with(viewModel) {
            try {
                if (screen.value != YLPointCardViewModel.Screen.PointCard) {
                    return
                }
                if (state.value == YLPointCardViewModel.State.Loading) {
                    return
                }

                mutableState.value = YLPointCardViewModel.State.Loading

                val layout: PointCardLayout = repository.getPointCardLayout(
                    url = url,
                    token = token,
                    ratio = ratio
                )
                if (layout.cookies.isNotEmpty()) {
                    layout.cookies.forEach { cookie ->
                        cookieManager.setCookie(cookie.url, cookie.value)
                    }
                    cookieManager.flush()
                }

                apply(layout = layout, isMember = isMember)
            } catch (e: Exception) {
                mutableState.value = YLPointCardViewModel.State.Error(PointCardLayout(), true, ErrorType.fromNetWorkError(e))
            }
        }
    }
}
