package li.yapp.sdk.features.tabbar

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import li.yapp.sdk.core.presentation.view.YLBaseFragment

/**
 * Base of the screens shown as a tab's frame: tells whether the screen sits in a scroll menu and
 * opens a tab's link outside the app.
 */
abstract class YLTabBar2FrameFragment : YLBaseFragment() {

    companion object {
        /** Argument flag set when the screen is shown inside a scroll menu. */
        const val BUNDLE_IS_IN_SCROLL_MENU = "BUNDLE_IS_IN_SCROLL_MENU"
    }

    /** True when these arguments mark the screen as shown inside a scroll menu. */
    protected fun Bundle?.isInScrollMenu(): Boolean =
        this?.getBoolean(BUNDLE_IS_IN_SCROLL_MENU, false) ?: false

    /**
     * Opens [url] in the app that handles it (the browser for web links). Does nothing for a blank
     * URL or when no installed app handles it (checked by resolving the handler's name first).
     */
    protected fun openWebBrowserWithCheckName(url: String) {
        if (url.isBlank()) return
        val context = context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(context.packageManager) == null) return
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The handler went away after resolving: nothing to open.
        }
    }
}
