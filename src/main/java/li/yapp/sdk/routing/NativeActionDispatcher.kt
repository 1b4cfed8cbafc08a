/*
 * Carries out one native action on a link and reports what happened as a Router.RedirectResult.
 * dispatch branches on the Action and reads that action's parameter from the uri query, mostly
 * "url", "text" or "id". Where an outside or redirected link would open, it checks the deeplink
 * allow rules first. It then starts an activity, shows a dialog, sheet or fragment, or launches
 * work on applicationScope. A missing parameter mostly gives Success.NOP and a disallowed link
 * gives Error with a message string. Work that outlives the call, such as callback popups,
 * favorite toggles and popup retries, runs on the application-wide scope rather than the caller's.
 */
package li.yapp.sdk.routing

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.config.YLRouter.Action
import li.yapp.sdk.config.billingPurchaseCoroutine
import li.yapp.sdk.config.billingRestoreCoroutine
import li.yapp.sdk.config.billingSubscribeCoroutine
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.domain.entity.MessageString
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase
import li.yapp.sdk.core.extension.isApi
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.getActivity
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.dialog.FragmentPopupDialog
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.presentation.view.model.FullScreenTransitionAnimation
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository
import li.yapp.sdk.features.telretor.view.TelreTorPopupLauncher
import li.yapp.sdk.features.redirect.data.YLRedirectRepository
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.support.YLRakutenPointCard
import java.util.regex.Pattern

/**
 * Every collaborator arrives through the constructor; the dispatcher holds no other state, so the
 * same instance can serve any number of dispatch calls.
 */
class NativeActionDispatcher internal constructor(
    @ApplicationCoroutineScope private val applicationScope: CoroutineScope,
    private val telreTorPopupLauncher: TelreTorPopupLauncher,
    private val authenticationManager: AuthenticationManager,
    private val allowDeeplinkUseCase: AllowDeeplinkUseCase,
    private val favoriteRepository: YLFavoriteRepository,
    private val redirectRepository: YLRedirectRepository,
    private val billingManager: BillingManager,
) {

    /**
     * Each Action branch returns its own result, so nothing falls through. The context may be any
     * Context, and several branches act only when it is a FragmentActivity. For example, COPY with
     * text=abc copies "abc" and returns Success.Action(COPY), while COPY with no text parameter
     * returns NOP.
     */
    suspend fun dispatch(
        context: Context,
        baseFragment: YLBaseFragment?,
        action: Action,
        uri: Uri,
        modalTransitionAnimation: FullScreenTransitionAnimation?
    ): Router.RedirectResult {
        when (action) {
            // These actions have no effect in this dispatcher and simply report NOP.
            Action.NONE,
            Action.NOT_IMPLEMENTED,
            Action.CLOSE,
            Action.REGISTRATION_OK,
            Action.REGISTRATION_FAIL -> {
                return Router.RedirectResult.Success.NOP
            }

            Action.CALLBACK -> {
                val callbackValue = uri.getQueryParameter("url")
                // The popup needs a FragmentActivity's fragment manager, so any other context
                // returns Error before anything is launched.
                val activity = context as? FragmentActivity ?: return Router.RedirectResult.Error(MessageString(R.string.no_data_found))
                // The popup is launched on applicationScope on Main, so dispatch returns CALLBACK
                // at once without waiting for the redirect lookup. A missing url parameter makes
                // the coroutine do nothing, yet the result still reports CALLBACK.
                applicationScope.launch(Dispatchers.Main) {
                    callbackValue?.let {
                        showScreenAsPopup(activity, Uri.parse(it), baseFragment)
                    }
                }
                return Router.RedirectResult.Success.Action(Action.CALLBACK)
            }
            Action.COPY -> {
                val value = uri.getQueryParameter("text") ?: return Router.RedirectResult.Success.NOP
                YLStringUtil.copyToClipboard(context, value)
                return Router.RedirectResult.Success.Action(Action.COPY)
            }
            Action.FAVORITE -> {
                val code = uri.getQueryParameter("id")
                if (code.isNullOrEmpty()) {
                    return Router.RedirectResult.Success.NOP
                }
                // The flow builder defers the toggle until collection begins. stateIn with Eagerly
                // starts that collection right away on applicationScope with null as the first
                // value, so the toggle runs even if the caller never collects the StateFlow it
                // gets back in the result list.
                val events = flow {
                    emitAll(favoriteRepository.toggle(code, context))
                }.stateIn(applicationScope, SharingStarted.Eagerly, null)
                return Router.RedirectResult.Success.Action(Action.FAVORITE, listOf(events))
            }
            Action.RESTART -> {
                YLRouter.restartApp(context)
                return Router.RedirectResult.Success.Action(Action.RESTART)
            }
            Action.BROWSER -> {
                val value = uri.getQueryParameter("url") ?: return Router.RedirectResult.Success.NOP
                // Links that arrive with the "native" scheme skip the allow check; any other
                // scheme requires the target url to pass isDeeplinkAllowed.
                if (uri.scheme != "native" && !allowDeeplinkUseCase.isDeeplinkAllowed(value)) {
                    return Router.RedirectResult.Error(MessageString(R.string.exception_disallow_deep_link))
                }
                try {
                    val builder = CustomTabsIntent.Builder()
                    builder.setInstantAppsEnabled(true)
                    builder.setShareState(CustomTabsIntent.SHARE_STATE_DEFAULT)
                    val customTabsIntent = builder.build()
                    customTabsIntent.intent.data = Uri.parse(value)
                    context.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
                } catch (e: Exception) {
                    // Any failure while building or starting the custom tab is recorded with the
                    // url and reported as NOP, not as Error.
                    NewRelic.recordHandledException(
                        e,
                        mapOf(
                            "errorNo" to "202311-54",
                            "data" to value,
                        )
                    )
                    return Router.RedirectResult.Success.NOP
                }
                return Router.RedirectResult.Success.Action(Action.BROWSER)
            }
            Action.SHOP -> {
                // find() searches the whole uri string for a run of at least eight letters or
                // digits directly before "/checkin". For ".../abcd1234/checkin", customerId is
                // "abcd1234"; ".../abc/checkin" does not match and gives NOP. A match with a
                // non-FragmentActivity context still returns SHOP without starting the checkin.
                val m = Pattern.compile("/([a-zA-Z0-9]{8,})/checkin").matcher(uri.toString())
                if (m.find()) {
                    val customerId = m.group(1)
                    if (context is FragmentActivity && customerId != null) {
                        GPSCheckinFragment.startCheckin(context.supportFragmentManager, customerId)
                    }
                    return Router.RedirectResult.Success.Action(Action.SHOP)
                }
                return Router.RedirectResult.Success.NOP
            }
            Action.AUTH_LOGOUT -> {
                // The restart happens in the sign-out callback, so the point card dialogs below
                // are shown without waiting for sign-out to finish.
                authenticationManager.signOut { YLRouter.restartApp(context) }

                if (!YLRakutenPointCard.enabled) {
                    return Router.RedirectResult.Success.Action(Action.AUTH_LOGOUT)
                }

                if (context is FragmentActivity) {
                    if (YLRakutenPointCard.isLoggedIn()) {
                        YLRakutenPointCard.showConfirmLoginDialog(context)
                    } else {
                        YLRakutenPointCard.showNotLoginDialog(context)
                    }
                }

                return Router.RedirectResult.Success.Action(Action.AUTH_LOGOUT)
            }
            Action.RAKUTEN_POINT_CARD_LOGOUT -> {
                //楽天ポイントカードが無効の場合は何もせずメソッドを抜けて終了する
                if (!YLRakutenPointCard.enabled) {
                    // Unlike AUTH_LOGOUT, this action never signs out, and a context that is not a
                    // FragmentActivity gives NOP instead of the action result.
                    return Router.RedirectResult.Success.Action(Action.RAKUTEN_POINT_CARD_LOGOUT)
                }

                if (context is FragmentActivity) {
                    // 楽天ポイントカードログイン確認ダイアログを出す
                    if (YLRakutenPointCard.isLoggedIn()) {
                        YLRakutenPointCard.showConfirmLoginDialog(context)
                    } else {
                        YLRakutenPointCard.showNotLoginDialog(context)
                    }
                    return Router.RedirectResult.Success.Action(Action.RAKUTEN_POINT_CARD_LOGOUT)
                } else {
                    return Router.RedirectResult.Success.NOP
                }
            }
            Action.OPEN_BROWSER -> {
                val value = uri.getQueryParameter("url") ?: return Router.RedirectResult.Success.NOP
                if (uri.scheme != "native" && !allowDeeplinkUseCase.isDeeplinkAllowed(value)) {
                    return Router.RedirectResult.Error(MessageString(R.string.exception_disallow_deep_link))
                }
                val u = Uri.parse(value)
                // ACTION_VIEW hands the url to whatever app handles it. FLAG_ACTIVITY_NEW_TASK is
                // needed because the context may not be an activity. Only
                // ActivityNotFoundException is caught here, unlike the broader catch in BROWSER.
                val i = Intent(Intent.ACTION_VIEW, u)

                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    context.startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    NewRelic.recordHandledException(
                        e,
                        mapOf(
                            "errorNo" to "202311-56",
                            "data" to u,
                        )
                    )
                    return Router.RedirectResult.Success.NOP
                }

                return Router.RedirectResult.Success.Action(Action.OPEN_BROWSER)
            }
            Action.FULL_SCREEN, Action.TRANSITION_MODAL -> {
                val redirectPath = uri.getQueryParameter("url")
                if (redirectPath.isNullOrEmpty()) {
                    return Router.RedirectResult.Success.NOP
                }
                // A relative path is made absolute before any check, so the allow rules and the
                // webview test both see the full url.
                val absoluteUrl = YLStringUtil.fixInnterPathToGlobalPath(context, redirectPath)

                // リダイレクト先がWebViewかどうかで表示するFragmentを選択する
                if (YLUri.from(context, absoluteUrl).isApi()) {
                    val parsedUri = Uri.parse(absoluteUrl)

                    // For API urls, only paths under "/api/tab/custom/" that carry a url parameter
                    // have that inner url checked; other API urls pass unchecked. A url that is
                    // not an API url is checked as a whole.
                    val path = parsedUri.path
                    val webViewUrl = parsedUri.getQueryParameter("url")
                    if(path != null && webViewUrl != null && path.startsWith("/api/tab/custom/")) {
                        if (!allowDeeplinkUseCase.isDeeplinkAllowed(webViewUrl)) {
                            return Router.RedirectResult.Error(MessageString(R.string.exception_disallow_deep_link))
                        }
                    }
                } else {
                    if (!allowDeeplinkUseCase.isDeeplinkAllowed(absoluteUrl)) {
                        return Router.RedirectResult.Error(MessageString(R.string.exception_disallow_deep_link))
                    }
                }

                val isWebView = YLAPIUtil.isWebViewLink(context, absoluteUrl)

                // Only TRANSITION_MODAL to a webview link opens a TabWebViewFragment full screen
                // with the given animation. If no activity can be found, nothing opens, yet the
                // action is still reported. Every other case goes through redirectToActivity with
                // a fake entry for the url and forceLogin set.
                if(action === Action.TRANSITION_MODAL && isWebView) {
                    val fragment = TabWebViewFragment.newInstance(absoluteUrl)
                    val activity = context.getActivity()
                    if(activity != null) {
                        FullScreenFragmentActivity.start(
                            activity,
                            fragment,
                            modalTransitionAnimation)
                    }
                } else {
                    val config = YLRedirectConfig.from(context)
                        .entry(YLCommonEntry.makeFakeEntry(context, absoluteUrl))
                        .build()
                    YLRouter.redirectToActivity(config, forceLogin = true)
                }
                return Router.RedirectResult.Success.Action(action)
            }
            Action.BOTTOM_SHEET -> {
                val url = uri.getQueryParameter("url") ?: return Router.RedirectResult.Success.NOP
                // An empty url or a context that is not a FragmentActivity falls through to NOP.
                if (context is FragmentActivity && url.isNotEmpty()) {
                    val fm = context.supportFragmentManager
                    // Any sheet already shown under the same tag is removed first, so a repeated
                    // action replaces the sheet instead of stacking a second one.
                    fm.findFragmentByTag("bottom-sheet-dialog")?.let { oldFragment ->
                        fm.beginTransaction().remove(oldFragment).commit()
                    }
                    val fragment = YLFragmentBaseBottomSheetDialog.newInstance(url)
                    fragment.show(fm, "bottom-sheet-dialog")
                    return Router.RedirectResult.Success.Action(Action.BOTTOM_SHEET)
                }
                return Router.RedirectResult.Success.NOP
            }
            // These actions are accepted but have no effect in this dispatcher.
            Action.MEMBER_LOGOUT,
            Action.LAUNCH -> {
                return Router.RedirectResult.Success.NOP
            }
            Action.PURCHASE, Action.SUBSCRIBE, Action.RESTORE -> {
                val productId = uri.getQueryParameter("id")
                if (productId.isNullOrEmpty()) {
                    return Router.RedirectResult.Success.NOP
                }
                // When no activity can be reached from the context, the context itself is handed
                // to the billing calls.
                val activity = context.getActivity() ?: context
                // The app link opens from where the native link was opened.
                val config = (baseFragment?.let { YLRedirectConfig.from(it) } ?: YLRedirectConfig.from(activity))
                    .fakeEntry(uri.toString())
                    .build()
                // The purchase runs on after this returns; its outcome shows as a dialog or the app link.
                when (action) {
                    // PURCHASE is started without the redirect config; only SUBSCRIBE and RESTORE
                    // receive it.
                    Action.PURCHASE -> billingPurchaseCoroutine(activity, billingManager, productId)
                    Action.SUBSCRIBE -> billingSubscribeCoroutine(activity, billingManager, productId, config)
                    else -> billingRestoreCoroutine(activity, billingManager, productId, config)
                }
                return Router.RedirectResult.Success.Action(action)
            }
        }
    }

    /**
     * Only API uris open a popup. The third path segment picks the kind: for the path "/a/b/pr/1",
     * the segments are ["a","b","pr","1"], index 2 is "pr", and the TelreTor launcher handles it.
     * A path with fewer than three segments maps to "" and returns silently.
     */
    private suspend fun showScreenAsPopup(activity: FragmentActivity, uri: Uri, fragment: Fragment?) {
        if (!uri.isApi()) {
            return
        }
        // A "redirect" API path is resolved to its target location first
        var popupUri = uri
        if (uri.pathSegments.getOrNull(2) == "redirect") {
            // A failed lookup becomes Uri.EMPTY, whose path has no segments, so the when below
            // returns without showing anything or reporting the error.
            popupUri = redirectRepository.requestRedirectLocation(uri.toString()).fold(
                onSuccess = { Uri.parse(it) },
                onFailure = { Uri.EMPTY },
            )
        }
        when (popupUri.pathSegments.getOrNull(2) ?: "") {
            "" -> return
            "pr", "bio", "stampcard" -> {
                // On failure, a snackbar offers a retry that calls this method again with the
                // original uri, so a redirect uri is looked up again. If makeLoadDataErrorSnackbar
                // returns null, no snackbar appears.
                telreTorPopupLauncher.execute(activity, fragment, popupUri).onFailure { e ->
                    val view = ActivityCompat.requireViewById<View>(activity, android.R.id.content)
                    activity.makeLoadDataErrorSnackbar(view, ErrorType.fromNetWorkError(e)) {
                        applicationScope.launch(Dispatchers.Main) {
                            showScreenAsPopup(activity, uri, fragment)
                        }
                    }?.show()
                }
            }
            else -> {
                // Every other non-empty segment is shown as a generic popup dialog for the
                // resolved uri.
                FragmentPopupDialog.show(activity.supportFragmentManager, popupUri)
            }
        }
    }

    companion object {
        private const val TAG = "NativeActionDispatcher"
    }
}
