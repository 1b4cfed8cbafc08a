/*
 * Drives the introduction web pages, using `pageIndex` as the position in `fragment.items`.
 * `overrideUrlLoading` sees every link first. Links with the "native" scheme move the flow
 * forward, and on carousel pages the permissions for that page are asked for first. Other links go
 * through `YLRouter`, and when the router has no handler the web view loads them itself.
 * `handleNativeUri` is the only place that advances `pageIndex`, so lookups made before it refer
 * to the page still on screen.
 */
package introduction.welcome

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeWebFragment
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment

class WelcomeWebViewClient(
    private val fragment: YLWelcomeWebFragment
) : YLCustomDetailFragment.BaseWebViewClient(null) {

    // 現在表示中のイントロダクション項目の位置
    private var pageIndex = 0
    /**
     * Works through the types in list order and suspends until each request is answered. For
     * standard permissions it drops any already requested earlier in this call: `[Standard(A,B),
     * Standard(B,C)]` asks for A and B, then only C. Health-care types go to the fragment's
     * checker.
     */
    private suspend fun requestPermissionTypes(types: List<IntroductionPermission.PermissionType>) {
        val requestedPermissionList: MutableList<PermissionManager.Permission> = mutableListOf()

        types.forEach { permissionType ->
            when (permissionType) {
                is IntroductionPermission.PermissionType.Standard -> {
                    val notRequestedPermissionList = permissionType.value.permissions.filterNot {
                        requestedPermissionList.contains(it)
                    }
                    requestPermissionsWithBackgroundLocation(notRequestedPermissionList)
                    requestedPermissionList.addAll(notRequestedPermissionList)
                }
                is IntroductionPermission.PermissionType.HealthCare -> {
                    val activity = fragment.requireActivity()
                    fragment.healthCarePermissionChecker.checkPermission(activity)
                }
            }
        }
    }

    /**
     * Nothing is asked when the list is empty or every permission is already granted. Background
     * location is never requested together with the others.
     */
    private suspend fun requestPermissionsWithBackgroundLocation(permissions: List<PermissionManager.Permission>) {
        val checkResult = fragment.permissionManager.checkPermissionStates(permissions)
        if(permissions.isEmpty() || checkResult.allGranted) {
            return
        }
        // バックグランド位置情報を含まない場合は、
        // そのままの順番で権限誓約をリクエストする。
        if(!permissions.contains(PermissionManager.Permission.ACCESS_BACKGROUND_LOCATION)) {
            fragment.permissionManager.requestPermissions(permissions)
            return
        }
        permissions
            .filter {
                it != PermissionManager.Permission.ACCESS_BACKGROUND_LOCATION
            }
            .run {
                val requestResult = fragment.permissionManager.requestPermissions(this)
                if(!requestResult.grantedPermissions.contains(PermissionManager.Permission.ACCESS_COARSE_LOCATION)) {
                    // `run` is inline, so this `return` leaves
                    // `requestPermissionsWithBackgroundLocation` and skips the background-location
                    // request.
                    return
                }
            }

        // おおよその位置情報が許可された場合のみ、
        // バックグランド位置情報の権限リクエストを行う。
        fragment.permissionManager.requestPermissions(
            listOf(PermissionManager.Permission.ACCESS_BACKGROUND_LOCATION)
        )

    }

    /**
     * `pageIndex` is incremented before `nextUrl` is read, so `nextUrl` is the item after the page
     * just shown. With 3 items and `pageIndex` 2, the index becomes 3 and `nextUrl` is null. The
     * index still advances when control falls through to the action resolver.
     */
    fun handleNativeUri(context: Context, webView: WebView, uri: Uri) {
        pageIndex++
        val urlStr = uri.toString()
        val nextUrl = if (fragment.items.size > pageIndex) fragment.items[pageIndex] else null

        // A next page is loaded in place only for a URI without a path; any other URI goes to the
        // resolver.
        if (uri.path == null && nextUrl?.url != null) {
            val nextUrlStr = nextUrl.url
            webView.loadUrl(nextUrlStr, fragment.getExtraHeaders(context, urlStr))
            return
        }

        when (fragment.nativeActionResolver.resolve(context, uri.toString())) {
            YLRouter.Action.CLOSE -> {
                finish()
            }

            YLRouter.Action.REGISTRATION_OK -> {
                registrationOk(context)
            }

            else -> {
                // A non-empty path returns to the main activity with the URI and the current page
                // URL; otherwise the activity moves to its next screen.
                if (uri.path?.isNotEmpty() == true) {
                    val currentUrl = webView.url
                    (fragment.activity as? YLWelcomeActivity)?.returnToMainActivity(uri, currentUrl)
                } else {
                    (fragment.activity as? YLWelcomeActivity)?.moveNextScreen()
                }
            }
        }
    }

    /** The member registered on the page: recorded, and the introduction ends. */
    private fun registrationOk(context: Context) {
        // The flag is stored before `finish` so it is already set when the main activity returns.
        YLDefaultManager(context).registered = true
        finish()
    }

    /**
     * Does nothing when the fragment is not attached to a `YLWelcomeActivity`.
     */
    override fun finish() {
        (fragment.activity as? YLWelcomeActivity)?.returnToMainActivity()
    }

    override fun isExceptionUrl(url: String): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Tracking needs both a URL and an attached activity.
        if (url == null) return
        fragment.activity?.let {
            AnalyticsManager.sendScreenTrackingForIntroduction(activity = it, url = url)
        }
    }

    /**
     * Always returns true, so the web view never loads a link by itself; each load here is an
     * explicit `loadUrl`.
     */
    override fun overrideUrlLoading(context: Context, webView: WebView, uri: Uri): Boolean {
        val urlStr = uri.toString()
        val isNativeAction = uri.scheme == "native"
        if (isNativeAction) {
            // The bounds check is needed because `pageIndex` can run past the last item after
            // repeated native links.
            if (fragment.items.size > pageIndex) {
                fragment.welcomeViewModel.addLoadedLink(fragment.items[pageIndex].url)
            }

            val isCarousel = if (fragment.items.size > pageIndex) {
                Uri.parse(fragment.items[pageIndex].url).pathSegments.getOrNull(2) == "carousel"
            } else {
                false
            }

            if (isCarousel) {
                val permissionTypeList = fragment.welcomeViewModel.findPermissionTypeListFromUrl(
                    welcomeWebData = fragment.welcomeWebData,
                    index = pageIndex
                )

                if (permissionTypeList.isNotEmpty()) {
                    fragment.welcomeViewModel.updateDisplayedPermission(
                        welcomeWebData = fragment.welcomeWebData,
                        index = pageIndex,
                    )
                    // Navigation waits until all permission answers are in, because the native URI
                    // is handled only after `requestPermissionTypes` finishes; the method itself
                    // returns at once.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        requestPermissionTypes(permissionTypeList)
                        handleNativeUri(context, webView, uri)
                    }
                    return true
                }
            }

            // Pages that are not carousels, and carousels without permissions, are handled at
            // once.
            handleNativeUri(context, webView, uri)
        } else {
            // The router call runs in the view's lifecycle scope, so it is cancelled along with
            // the view.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                when (val result = YLRouter.redirectToUrl(
                    host = fragment,
                    urlStr = uri.toString(),
                    currentUrlStr = webView.url ?: "",
                    needsDestination = false,
                )) {
                    is Router.RedirectResult.Success -> {
                        // nothing
                    }
                    Router.RedirectResult.Unsupported -> {
                        val ylUrl = YLUri(context, urlStr)
                        // Extra headers go only to network URLs that `YLUri` reports as Yappli;
                        // every other unsupported URL is loaded without them.
                        if (URLUtil.isNetworkUrl(urlStr) && ylUrl.isYappli()) {
                            webView.loadUrl(urlStr, fragment.getExtraHeaders(context, urlStr))
                        } else {
                            webView.loadUrl(urlStr)
                        }
                    }
                    is Router.RedirectResult.Error -> {
                        fragment.requireActivity().makeSnackbar(
                            fragment.requireView(),
                            result.errorMessage.get(context)
                        ).show()
                    }
                }
            }
        }
        return true

    }
}

/** Asks for [permissions] and waits for the answer. */
private suspend fun PermissionManager.requestPermissions(
    permissions: List<PermissionManager.Permission>,
): PermissionManager.PermissionRequestResult = suspendCancellableCoroutine { continuation ->
    requestPermissions(permissions) { result ->
        if (continuation.isActive) continuation.resume(result)
    }
}
