/*
 * Shows a run of introduction pages in one web view, carrying the pages and their permission
 * requests through the fragment arguments as JSON strings. createInstance writes them, storing
 * each permission type as a name. welcomeWebData reads them back on first use. reloadData then
 * opens the first page with a WelcomeWebViewClient attached; if there are no pages, the activity
 * moves straight on.
 */
package li.yapp.sdk.features.introduction.presentation.view

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import introduction.welcome.WelcomeWebViewClient
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker
import li.yapp.sdk.features.introduction.domain.entity.IntroductionItem
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission
import li.yapp.sdk.features.introduction.presentation.model.WelcomeWebData
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment

/**
 * A run of introduction web pages: opens the first page; the page's native links step to the next
 * page, ask for the permissions the page names and end the introduction ([WelcomeWebViewClient]).
 */
@AndroidEntryPoint
class YLWelcomeWebFragment : Hilt_YLWelcomeWebFragment() {

    /**
     * A lateinit property; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var healthCarePermissionChecker: HealthCarePermissionChecker

    /**
     * Scoped to this fragment, so each web screen keeps its own list of passed pages.
     */
    val welcomeViewModel: WelcomeWebViewModel by viewModels()

    /** The pages and the permissions they ask for, from the arguments. */
    val welcomeWebData: WelcomeWebData by lazy {
        val gson = YLGsonUtil.gson()
        // A missing argument gives an empty list. The anonymous TypeToken keeps the element type,
        // so Gson builds IntroductionItem objects rather than maps.
        val items: List<IntroductionItem> = arguments?.getString(ARGS_ITEMS)
            ?.let { gson.fromJson(it, object : TypeToken<List<IntroductionItem>>() {}.type) }
            ?: emptyList()
        // Permissions are parsed as PermissionArgument, since createInstance stores their types as
        // names rather than as the sealed PermissionType.
        val permissions: List<PermissionArgument> = arguments?.getString(ARGS_PERMISSIONS)
            ?.let { gson.fromJson(it, object : TypeToken<List<PermissionArgument>>() {}.type) }
            ?: emptyList()
        // Each parsed argument is turned back into an IntroductionPermission, dropping any type
        // name that is not recognised.
        WelcomeWebData(items, permissions.map { it.toPermission() })
    }

    val items: List<IntroductionItem>
        get() = welcomeWebData.items

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pages cannot be pulled to refresh; createInstance also passes
        // ARGS_SWIPE_REFRESH_ENABLED false.
        swipeLayout?.isEnabled = false
    }

    /** Opens the first page; without pages the introduction goes on to its next screen. */
    override fun reloadData() {
        val activity = activity ?: return
        val webView = webView ?: return
        // The client is set before the first load, so the first page's links already go through
        // it.
        webView.webViewClient = WelcomeWebViewClient(this)
        val url = items.firstOrNull()?.url
        // The url is null only when there are no pages. Outside a YLWelcomeActivity, nothing
        // happens then.
        if (url == null) {
            (activity as? YLWelcomeActivity)?.moveNextScreen()
            return
        }
        loadUrl(activity, webView, url, getExtraHeaders(activity, url))
    }

    /** An [IntroductionPermission] as stored in the arguments: its types by name. */
    private data class PermissionArgument(
        val link: String = "",
        val types: List<String> = emptyList(),
    ) {
        /**
         * The name "healthcare" maps to HealthCare and any other name is matched exactly against
         * the Permissions entry names. For example, ["healthcare", "nope"] gives [HealthCare].
         */
        fun toPermission() = IntroductionPermission(
            link = link,
            grantPermissions = types.mapNotNull { type ->
                if (type == TYPE_HEALTH_CARE) {
                    IntroductionPermission.PermissionType.HealthCare
                } else {
                    PermissionManager.Permissions.entries.find { it.name == type }
                        ?.let { IntroductionPermission.PermissionType.Standard(it) }
                }
            },
        )
    }

    companion object {
        private const val ARGS_ITEMS = "welcome_items"
        private const val ARGS_PERMISSIONS = "welcome_permissions"
        private const val TYPE_HEALTH_CARE = "healthcare"

        /**
         * The inverse of welcomeWebData: Standard types are stored by their enum name and
         * HealthCare as TYPE_HEALTH_CARE.
         */
        fun createInstance(
            pageItems: List<IntroductionItem>,
            permissions: List<IntroductionPermission>,
        ): YLWelcomeWebFragment {
            val gson = YLGsonUtil.gson()
            val permissionArguments = permissions.map { permission ->
                PermissionArgument(
                    link = permission.link,
                    types = permission.grantPermissions.map { type ->
                        when (type) {
                            is IntroductionPermission.PermissionType.Standard -> type.value.name
                            // The when is exhaustive over the sealed PermissionType, so a new
                            // subtype must be handled here.
                            IntroductionPermission.PermissionType.HealthCare -> TYPE_HEALTH_CARE
                        }
                    },
                )
            }
            return YLWelcomeWebFragment().apply {
                arguments = bundleOf(
                    ARGS_ITEMS to gson.toJson(pageItems),
                    ARGS_PERMISSIONS to gson.toJson(permissionArguments),
                    ARGS_SWIPE_REFRESH_ENABLED to false,
                )
            }
        }
    }
}
