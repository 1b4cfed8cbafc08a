/*
 * Opens a YLCommonEntry from an Activity through YLRouter. The extension function builds a
 * YLRedirectConfig from the activity plus the entry and forwards it with the given animation. The
 * class holds those three values so the redirect can be started later by calling it.
 */
package li.yapp.sdk.core.presentation

import android.app.Activity
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.model.FullScreenTransitionAnimation
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * YLRedirectConfigにパラメータを持たせてリダイレクト先を呼び出す。
 * Dispatcherは外から指定されたものを使用する。
 */
internal suspend fun Activity.redirectToActivity(
    ylCommonEntry: YLCommonEntry,
    fullScreenTransitionAnimation: FullScreenTransitionAnimation,
) = YLRouter.redirectToActivity(
    config = YLRedirectConfig.from(this@redirectToActivity)
        .entry(ylCommonEntry)
        .build(),
    animation = fullScreenTransitionAnimation,
)

/**
 * [Router.redirect]'s default redirect: opens [entry] from [activity] as [redirectToActivity] does.
 */
internal class RedirectToActivityCoroutine(
    private val activity: Activity,
    private val entry: YLCommonEntry,
    private val modalTransitionAnimation: FullScreenTransitionAnimation,
) {
    // Delegates to the extension above and passes back YLRouter's result unchanged as the
    // Router.RedirectResult.
    suspend operator fun invoke(): Router.RedirectResult =
        activity.redirectToActivity(entry, modalTransitionAnimation)
}
