package li.yapp.sdk.core.domain.usecase

import android.content.Context
import li.yapp.sdk.core.data.DeeplinkAllowListRepository
import li.yapp.sdk.core.util.YLUri

/**
 * Decides whether a link from outside may be opened, by the allow list the server gives with the
 * activation.
 */
class AllowDeeplinkUseCase(
    private val repository: DeeplinkAllowListRepository,
    private val context: Context,
) {
    /**
     * True when the allow list is off, when [url] is one of the app's own pages, or when it
     * matches an entry of the list. An entry matches a URL that starts with it; a "*" in an entry
     * stands for any run of characters, and such an entry must match the whole URL.
     */
    suspend fun isDeeplinkAllowed(url: String): Boolean {
        if (!repository.isDeepLinkAllowListEnabled()) return true
        if (YLUri(context, url).isYappli()) return true
        return repository.deepLinkAllowUrlList().any { entry -> matches(entry, url) }
    }

    private fun matches(entry: String, url: String): Boolean {
        if (entry.isEmpty()) return false
        if (!entry.contains('*')) return url.startsWith(entry)
        val pattern = entry.split('*').joinToString(".*") { Regex.escape(it) }
        return Regex(pattern).matches(url)
    }
}
