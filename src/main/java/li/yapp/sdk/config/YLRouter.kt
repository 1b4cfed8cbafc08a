package li.yapp.sdk.config

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.getActivity
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.NoNavigationBarActivity
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.launchFullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.model.FullScreenTransitionAnimation
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageActivity
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment
import li.yapp.sdk.features.legal.presentation.YLLegalFragment
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.stampcard.presentation.view.YLScrollStampcardFragment
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment
import li.yapp.sdk.features.telretor.YLBioFragment
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.routing.NativeActionDispatcher
import li.yapp.sdk.routing.NativeActionResolver
import java.util.WeakHashMap

/**
 * Opens the app's links: tab items, atom links, links of native screens, web pages' links and
 * deep links all end here (through [Router] or [YLRedirectConfig]).
 *
 * A link is one of:
 * - a native link: scheme "native" or the app's own scheme (R.string.app_scheme) with the path
 *   "/action/<name>" ([NativeActionResolver] names the [Action], [NativeActionDispatcher] carries
 *   it out). A link of those schemes with any other path is a deep link to the server path it
 *   names: "yapp://open/api/tab/coupon/1" opens "<server>/api/tab/coupon/1".
 * - a screen link: a link of the app's server ([YLUri.isApi]) whose path is
 *   "/api/tab/<feature>/<id>...". The third path segment names the feature and so the screen
 *   (see [getFragmentClassWithArgument]); the screen loads its data from the link itself.
 * - a web page: any other http(s) link, shown in the in-app web view ([YLCustomDetailFragment])
 *   unless the caller shows it in its own web view (a [Router.RedirectResult.Unsupported] result).
 * - any other scheme (tel:, mailto:, market:, ...): handed to the system as an ACTION_VIEW intent.
 *
 * A screen opens in the content area of the screen that asked (its fragment container, with a back
 * stack entry), or in a new [FullScreenFragmentActivity] when there is none (the app's context, a
 * full-screen host showing a single screen) or the link asks for a modal.
 */
class YLRouter {

    /** The built-in actions a native link asks for ("/action/<name>"). */
    enum class Action {
        /** No native link. */
        NONE,
        /** A native link with an action name this app does not know. */
        NOT_IMPLEMENTED,
        CLOSE,
        REGISTRATION_OK,
        REGISTRATION_FAIL,
        CALLBACK,
        COPY,
        FAVORITE,
        RESTART,
        BROWSER,
        OPEN_BROWSER,
        SHOP,
        AUTH_LOGOUT,
        MEMBER_LOGOUT,
        RAKUTEN_POINT_CARD_LOGOUT,
        FULL_SCREEN,
        TRANSITION_MODAL,
        BOTTOM_SHEET,
        LAUNCH,
        /** Buys the in-app product "id", then opens its app link. */
        PURCHASE,
        /** Subscribes to the product "id", then opens its app link. */
        SUBSCRIBE,
        /** Restores a purchase of the product "id", then opens its app link. */
        RESTORE,
    }

    /** What the router takes from the app's component. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RouterEntryPoint {
        fun nativeActionDispatcher(): NativeActionDispatcher
        fun allowDeeplinkUseCase(): AllowDeeplinkUseCase
    }

    companion object {
        private const val TYPE_HTML = "text/html"
        private const val TYPE_JSON = "application/json"

        /**
         * The screen of each feature name, the third segment of "/api/tab/<feature>/...".
         */
        private val FEATURES: Map<String, Class<out Fragment>> = mapOf(
            "custom" to YLCustomDetailFragment::class.java,
            "coupon" to YLCouponFragment::class.java,
            "shop" to YLShopFragment::class.java,
            "ebook" to YLBookFragment::class.java,
            "form2" to Form2Fragment::class.java,
            "notification" to YLNotificationFragment::class.java,
            "bio" to YLBioFragment::class.java,
            "home" to YLHomeFragment::class.java,
            "scrollmenu" to YLScrollMenuFragment::class.java,
            "favorite" to YLFavoriteFragment::class.java,
            "video" to YLVideoFragment::class.java,
            "catalog" to YLProductFragment::class.java,
            "redirect" to YLRedirectFragment::class.java,
            "healthcare" to HealthConnectFragment::class.java,
            "barcode" to YLBarcodeReaderFragment::class.java,
            "pr" to YLPrDetailFragment::class.java,
            "legal" to YLLegalFragment::class.java,
            "atom" to AtomFragment::class.java,
            "pointcard" to YLPointCardFragment::class.java,
            "stampcard" to YLStampcardFragment::class.java,
            "scrollstampcard" to YLScrollStampcardFragment::class.java,
            "photo" to YLPhotoFragment::class.java,
            "photoframe" to YLPhotoFrameFragment::class.java,
        )


        /** The launcher of full-screen screens of each live activity. */
        private val launchers = WeakHashMap<ComponentActivity, ActivityResultLauncher<Intent>>()

        private fun entryPoint(context: Context): RouterEntryPoint =
            EntryPointAccessors.fromApplication(context.applicationContext, RouterEntryPoint::class.java)

        /**
         * Registers the launcher that opens [FullScreenFragmentActivity] from [activity]; called
         * while the activity is created, as results can only be registered then.
         */
        fun registerActivityResultLaunchers(activity: ComponentActivity) {
            launchers[activity] = activity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { }
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) launchers.remove(activity)
            })
        }

        /**
         * The screen that shows [url] and its arguments ([YLBaseFragment.ARGS_ENTRY],
         * [YLBaseFragment.ARGS_LINK] and the feature's own), or null when no screen of the app
         * shows it. The screen is named by the third path segment of a server link
         * ("/api/tab/<feature>/..."); any other http(s) link is a web page.
         */
        fun getFragmentClassWithArgument(context: Context, url: String): Pair<Class<*>?, Bundle?>? {
            if (url.isBlank()) return null
            val uri = Uri.parse(url)
            val isApi = YLUri(context, url).isApi()
            val fragmentClass: Class<out Fragment> = when {
                isApi -> featureClass(uri) ?: return null
                uri.scheme.equals("http", true) || uri.scheme.equals("https", true) ->
                    YLCustomDetailFragment::class.java
                else -> return null
            }
            val link = YLLink(href = url, type = if (isApi) TYPE_JSON else TYPE_HTML, rel = "alternate")
            val gson = YLGsonUtil.gson()
            val arguments = bundleOf(
                YLBaseFragment.ARGS_ENTRY to gson.toJson(YLCommonEntry.makeFakeEntry(link)),
                YLBaseFragment.ARGS_LINK to gson.toJson(link),
            )
            if (fragmentClass == Form2Fragment::class.java) {
                arguments.putString(Form2Fragment.ARGS_FORM_ID, uri.lastPathSegment.orEmpty())
            }
            if (fragmentClass == AtomFragment::class.java) {
                arguments.putString(AtomFragment.ARGS_TAB_BAR_ID, uri.lastPathSegment.orEmpty())
            }
            return fragmentClass to arguments
        }

        /** The screen of a server link "/api/tab/<feature>/...", or null for an unknown feature. */
        private fun featureClass(uri: Uri): Class<out Fragment>? {
            val segments = uri.pathSegments
            if (segments.size < 3 || segments[1] != "tab") return null
            val feature = segments[2]
            // "/api/tab/catalog/<id>/<productId>" is a product of the catalog: its detail.
            if (feature == "catalog" && segments.size > 4) return YLProductDetailFragment::class.java
            // "/api/tab/ebook/<id>/<bookId>" is a book of the series: its detail.
            if (feature == "ebook" && segments.size > 4) return YLBookDetailFragment::class.java
            // "/api/tab/photo/<id>?id=<album>" is an album of the photo tab: its photos.
            if (feature == "photo" && uri.getQueryParameter("id") != null) return YLPhotoDetailFragment::class.java
            return FEATURES[feature]
        }

        /**
         * True when a deep link [uri] that came from [referer] may be opened: links from the app
         * itself always may; otherwise the web page it opens (an http(s) link itself, or the "url"
         * parameter of a native link or a server link) must pass the deep-link allow list.
         */
        suspend fun isWebViewUrlAllowed(activity: Activity, uri: Uri, referer: Uri): Boolean {
            if (referer.scheme == "android-app" && referer.host == activity.packageName) return true
            val pages = listOfNotNull(
                uri.toString().takeIf { uri.scheme.equals("http", true) || uri.scheme.equals("https", true) },
                if (uri.isHierarchical) uri.getQueryParameter("url") else null,
            )
            if (pages.isEmpty()) return true
            val useCase = entryPoint(activity).allowDeeplinkUseCase()
            return pages.all { useCase.isDeeplinkAllowed(YLStringUtil.fixInnterPathToGlobalPath(activity, it)) }
        }

        /** Opens [entry] from [context] (a screen of an activity, or the app). */
        suspend fun redirectToActivity(context: Context, entry: YLCommonEntry): Router.RedirectResult =
            redirectToActivity(YLRedirectConfig.from(context).entry(entry).build())

        /** Opens [entry] from the screen [fragment], in its place when it has one. */
        suspend fun redirectToActivity(fragment: YLBaseFragment, entry: YLCommonEntry): Router.RedirectResult =
            redirectToActivity(YLRedirectConfig.from(fragment).entry(entry).build())

        /**
         * Opens the link of [config]'s entry. [forceLogin] opens a screen in a full-screen activity
         * of its own rather than in the current content area (native FULL_SCREEN and
         * TRANSITION_MODAL links), so pages that sign in or register run apart from the tabs and
         * leave by closing. [animation] is how such an activity enters.
         */
        suspend fun redirectToActivity(
            config: YLRedirectConfig,
            forceLogin: Boolean = false,
            animation: FullScreenTransitionAnimation = FullScreenTransitionAnimation.default,
        ): Router.RedirectResult {
            val context = config.context
            val link = config.entry.getUrlYLLink() ?: return Router.RedirectResult.Unsupported
            val href = link.href.trim()
            if (href.isEmpty()) return Router.RedirectResult.Unsupported
            val uri = Uri.parse(href)
            val scheme = uri.scheme?.lowercase()

            if (scheme == "native" || scheme == context.getString(R.string.app_scheme)) {
                val action = NativeActionResolver().resolve(context, href)
                return when (action) {
                    Action.NONE -> {
                        // A deep link to a server path: open the link of that path.
                        val path = uri.encodedPath?.takeIf { it.length > 1 }
                            ?: return Router.RedirectResult.Unsupported
                        val url = YLStringUtil.fixInnterPathToGlobalPath(
                            context, path + (uri.encodedQuery?.let { "?$it" } ?: "")
                        )
                        redirectToActivity(
                            config.newBuilder().entry(YLCommonEntry.makeFakeEntry(context, url)).build(),
                            forceLogin,
                            animation,
                        )
                    }
                    Action.NOT_IMPLEMENTED -> Router.RedirectResult.Unsupported
                    else -> {
                        val result = entryPoint(context).nativeActionDispatcher()
                            .dispatch(context, config.fragment, action, uri, animation)
                        if (action == Action.CLOSE) {
                            // Closing a screen is going back from it.
                            (context.getActivity() as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                        }
                        result
                    }
                }
            }

            if (scheme != "http" && scheme != "https") {
                // tel:, mailto:, market:, other apps' schemes: the system opens them.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                return try {
                    context.startActivity(intent)
                    Router.RedirectResult.Success.Intent(intent)
                } catch (e: ActivityNotFoundException) {
                    Router.RedirectResult.Unsupported
                }
            }

            val isApi = YLUri(context, href).isApi()
            // A web page stays in the caller's web view unless the config sends it to a screen.
            if (!isApi && !config.isSendExternalIntentOnHttp()) return Router.RedirectResult.Unsupported

            // "/api/tab/ar/<id>" is the AR screen, an activity of its own.
            val arScreen = YLARCoreAugmentedImageActivity::class.java
                .takeIf { isApi && uri.pathSegments.getOrNull(2) == "ar" }
            (config.activityClass ?: arScreen)?.let { activityClass ->
                val intent = Intent(context, activityClass)
                    .putExtras(config.bundle)
                    .putExtra(YLBaseFragment.ARGS_ENTRY, YLGsonUtil.gson().toJson(config.entry))
                    .putExtra(YLBaseFragment.ARGS_LINK, YLGsonUtil.gson().toJson(link))
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return Router.RedirectResult.Success.Intent(intent)
            }

            val (fragmentClass, arguments) = getFragmentClassWithArgument(context, href)
                ?: return Router.RedirectResult.Unsupported
            @Suppress("UNCHECKED_CAST")
            val screenClass = fragmentClass as? Class<out Fragment> ?: return Router.RedirectResult.Unsupported
            val screenArguments = (arguments ?: Bundle()).apply {
                // The entry that opened the screen (with its title and id) and its own link type.
                putString(YLBaseFragment.ARGS_ENTRY, YLGsonUtil.gson().toJson(config.entry))
                putString(YLBaseFragment.ARGS_LINK, YLGsonUtil.gson().toJson(link))
                putAll(config.bundle)
            }
            // The photo-frame camera takes the whole screen, as its own activity.
            val fullScreen = forceLogin || screenClass == YLPhotoFrameFragment::class.java
            return showScreen(config, screenClass, screenArguments, fullScreen, animation)
        }

        /**
         * Puts the screen in the content area of the screen that asked (replacing it, with a back
         * stack entry unless the config skips it), else opens it in a [FullScreenFragmentActivity].
         */
        private fun showScreen(
            config: YLRedirectConfig,
            screenClass: Class<out Fragment>,
            arguments: Bundle,
            fullScreen: Boolean,
            animation: FullScreenTransitionAnimation,
        ): Router.RedirectResult {
            val context = config.context
            val activity = context.getActivity()
            if (!fullScreen && activity is FragmentActivity) {
                val current = config.fragment ?: contentFragment(activity)
                // A full-screen host shows one screen: a new one opens over it, unless the host
                // shows a root with a content area of its own.
                val inContentArea = current?.parentFragment is YLRootFragment ||
                    (activity !is FullScreenFragmentActivity && activity !is NoNavigationBarActivity)
                val fragmentManager = current?.parentFragmentManager
                val containerId = config.parentFragmentId.takeIf { it != 0 } ?: current?.id ?: 0
                if (inContentArea && fragmentManager != null && containerId != 0 && !fragmentManager.isStateSaved) {
                    val fragment = fragmentManager.fragmentFactory
                        .instantiate(activity.classLoader, screenClass.name)
                    fragment.arguments = arguments
                    val transaction = fragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .replace(containerId, fragment)
                    if (!config.isSkipBackstack) transaction.addToBackStack(null)
                    transaction.commit()
                    return Router.RedirectResult.Success.custom
                }
            }
            val launcher = (activity as? ComponentActivity)?.let { launchers[it] }
            if (activity != null && launcher != null) {
                launcher.launchFullScreenFragmentActivity(activity, screenClass, arguments, animation)
                return Router.RedirectResult.Success.custom
            }
            val intent = FullScreenFragmentActivity.createIntent(context, screenClass, arguments, animation)
            if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            (activity ?: context).startActivity(intent)
            return Router.RedirectResult.Success.Intent(intent)
        }

        /** The screen shown in the activity's content area (inside its tab), or null. */
        private fun contentFragment(activity: FragmentActivity): Fragment? {
            val top = activity.supportFragmentManager.fragments.lastOrNull { it.id != 0 && it.isVisible }
            if (top is YLRootFragment) {
                return top.childFragmentManager.fragments.lastOrNull { it.id != 0 && it.isVisible } ?: top
            }
            return top
        }

        /**
         * Opens [urlStr] from the screen [host]. [currentUrlStr] is the page the host shows: a link
         * to that same page (another anchor) stays there. With [needsDestination] false the host
         * shows web pages itself (a web view), and with [isExternal] false the link is the host's
         * own page; either way a web page gives [Router.RedirectResult.Unsupported] for the host to
         * load. Native links, screen links and other schemes are opened.
         */
        suspend fun redirectToUrl(
            host: YLBaseFragment,
            urlStr: String,
            currentUrlStr: String = "",
            needsDestination: Boolean = true,
            isExternal: Boolean = true,
        ): Router.RedirectResult {
            if (currentUrlStr.isNotEmpty() &&
                urlStr.substringBefore('#') == currentUrlStr.substringBefore('#')
            ) {
                return Router.RedirectResult.Unsupported
            }
            val config = YLRedirectConfig.from(host)
                .fakeEntry(urlStr)
                .sendExternalIntentOnHttp(if (needsDestination && isExternal) 1 else 2)
                .build()
            return redirectToActivity(config)
        }

        /** Opens the link of [config]'s entry, as [redirectToActivity] does. */
        suspend fun redirectToUrl(config: YLRedirectConfig): Router.RedirectResult =
            redirectToActivity(config)

        /**
         * Opens [path] (a link or a server path such as "/api/tab/coupon/1") from [activity]; used
         * for the app's launch links.
         */
        suspend fun redirectToFakeEntry(activity: Activity, path: String): Router.RedirectResult {
            val url = YLStringUtil.fixInnterPathToGlobalPath(activity, path)
            return redirectToActivity(YLRedirectConfig.from(activity).fakeEntry(url).build())
        }

        /** Starts the app anew: its launch screen in a new task, with every screen closed. */
        fun restartApp(context: Context) {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            val component = launchIntent?.component ?: return
            context.startActivity(Intent.makeRestartActivityTask(component))
            context.getActivity()?.finishAffinity()
        }
    }
}
