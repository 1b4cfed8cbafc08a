package app.bio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.features.telretor.YLBioFragment
import li.yapp.sdk.model.gson.YLLink

// Redirects to the link; for a favorite action, the flow passed as its first extra is collected.
internal suspend inline fun YLBioFragment.bioLinkRedirect(
    link: YLLink
) {
    (YLRedirectConfig.from(this).fakeEntry(link).suspendRedirect() as? Router.RedirectResult.Success)?.let { result ->
        (result.type as? Router.RedirectResult.RedirectType.Action)?.let { action ->
            if (action.type == YLRouter.Action.FAVORITE) {
                (action.extras.getOrNull(0) as? Flow<*>)?.let { flow ->
                    flow.take(1).collect(FavoriteFlowAction(this))
                }
            }
        }
    }
}
