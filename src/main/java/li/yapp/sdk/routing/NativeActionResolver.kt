package li.yapp.sdk.routing

import android.content.Context
import android.net.Uri
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter.Action

/**
 * Tells which built-in action a native link asks for. A native link has the scheme "native" or the
 * app's own scheme and the path "/action/<name>", with the action's parameters in the query, e.g.
 * "native://app/action/browser?url=https%3A%2F%2Fexample.com" for [Action.BROWSER]. The action
 * itself is carried out by [NativeActionDispatcher].
 */
class NativeActionResolver {
    /**
     * The action [url] asks for: [Action.NONE] when it is no native link, [Action.NOT_IMPLEMENTED]
     * for an action name this app does not know.
     */
    fun resolve(context: Context, url: String): Action {
        val uri = Uri.parse(url)
        if (!uri.isHierarchical) return Action.NONE
        if (uri.scheme != "native" && uri.scheme != context.getString(R.string.app_scheme)) {
            return Action.NONE
        }
        val segments = uri.pathSegments
        if (segments.size < 2 || segments[0] != "action") return Action.NONE
        return ACTIONS[segments[1]] ?: Action.NOT_IMPLEMENTED
    }

    companion object {
        /** The action of each name in "/action/<name>". */
        private val ACTIONS: Map<String, Action> = mapOf(
            "close" to Action.CLOSE,
            "registration_ok" to Action.REGISTRATION_OK,
            "registration_fail" to Action.REGISTRATION_FAIL,
            "callback" to Action.CALLBACK,
            "copy" to Action.COPY,
            "favorite" to Action.FAVORITE,
            "restart" to Action.RESTART,
            "browser" to Action.BROWSER,
            "open_browser" to Action.OPEN_BROWSER,
            "shop" to Action.SHOP,
            "auth_logout" to Action.AUTH_LOGOUT,
            "member_logout" to Action.MEMBER_LOGOUT,
            "rakuten_point_card_logout" to Action.RAKUTEN_POINT_CARD_LOGOUT,
            "full_screen" to Action.FULL_SCREEN,
            "transition_modal" to Action.TRANSITION_MODAL,
            "bottom_sheet" to Action.BOTTOM_SHEET,
            "launch" to Action.LAUNCH,
            // Invented names for the billing actions, e.g. "native://app/action/purchase?id=<product>".
            "purchase" to Action.PURCHASE,
            "subscribe" to Action.SUBSCRIBE,
            "restore" to Action.RESTORE,
        )
    }
}
