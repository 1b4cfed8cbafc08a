/*
 * Handles a tap on a point card component. It records the event when the component has a link,
 * then asks the router how to treat that link. Depending on the answer, it logs the member out,
 * switches the view model's screen to an app launch, or shows the link full screen or in a bottom
 * sheet according to its style. Every path ends by waiting half a second and marking the view
 * model as loaded.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel

import android.net.Uri
import kotlinx.coroutines.delay
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.value.LinkStyle

/**
 * ポイントカードのコンポーネントのリンクを処理する
 */
internal class ComponentClickAction(val component: PointCardLayout.Component, val viewModel: YLPointCardViewModel) {
    suspend operator fun invoke() {
        viewModel.apply {
            // Tracking is skipped when the link url is empty, but routing below still runs.
            if (component.link.url.isNotEmpty()) {
                trackEvent(component.eventTracking)
            }
            when (router.resolve(getApplication(), component.link.url)) {
                YLRouter.Action.MEMBER_LOGOUT -> {
                    val serviceId = Uri.parse(url).lastPathSegment.orEmpty()
                    val logoutSuccess = repository.logout(serviceId)
                    if (logoutSuccess) {
                        deleteToken()
                        YLDefaultManager.getInstance(getApplication()).externalMemberId = ""
                        // On a successful logout the token and external member id are cleared
                        // first. A reload then runs only if reloadProgress is non-null. A failed
                        // logout changes nothing.
                        reloadProgress?.toFloat()?.also { reloadData(it) }
                    }
                }
                YLRouter.Action.LAUNCH -> {
                    mutableScreen.value = YLPointCardViewModel.Screen.AppLaunch(component.link)
                }
                else -> {
                    when (component.link.style) {
                        LinkStyle.FULL_SCREEN -> mutableScreen.value = YLPointCardViewModel.Screen.FullScreen(component.link)
                        LinkStyle.BOTTOM_SHEET -> mutableScreen.value = YLPointCardViewModel.Screen.BottomSheet(component.link)
                        else -> {
                        }
                    }
                }
            }
            // 少し待ってから読み込み完了にする
            delay(500L)

            isLoaded = true
        }
    }
}
