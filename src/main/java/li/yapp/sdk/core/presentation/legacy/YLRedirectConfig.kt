/*
 * Carries the settings for one navigation request and runs it. A Builder collects an entry or
 * link, a bundle, a target activity class, flags and an optional source fragment; build() makes
 * the immutable-from-outside config, and redirect() first offers the link to an OnRedirectListener
 * in the fragment's parent chain or activity, then falls back to YLRouter. The Builder's
 * suspendRedirect() runs build and redirect in that order and shows a snackbar when the router
 * reports an error.
 */
package li.yapp.sdk.core.presentation.legacy

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.getActivity
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * The constructor is private, so Builder.build() is the only way to get an instance, and it sets
 * entry before returning.
 */
class YLRedirectConfig private constructor(val context: Context) {

    lateinit var entry: YLCommonEntry
        private set
    private var link: YLLink? = null

    var bundle: Bundle = Bundle()
        private set
    var activityClass: Class<out FragmentActivity>? = null
        private set
    var fragment: YLBaseFragment? = null
        private set
    var parentFragmentId: Int = 0
        private set
    var isSkipBackstack: Boolean = false
        private set

    // 1: 常に外部Intentを送る、2: 送らない、3: 読み込み可能なHTMLリンクの場合のみ送る
    private var externalIntentMode: Int = 3

    /**
     * Mode 1 gives true and mode 2 gives false; mode 3 gives true only when a link exists,
     * canLoadUrl() is true and its type is exactly "text/html". Any other mode value, such as 0 or
     * 4, reaches the final return and gives false.
     */
    fun isSendExternalIntentOnHttp(): Boolean {
        when (externalIntentMode) {
            1 -> return true
            2 -> return false
            3 -> {
                val link = link ?: return false
                if (!link.canLoadUrl()) return false
                when (link.type) {
                    "text/html" -> return true
                }
            }
        }
        return false
    }

    /**
     * The link is not passed on, so the new Builder's build() derives it again from
     * entry.getUrlYLLink(), even if the original came from fakeEntry(link).
     */
    fun newBuilder(): Builder = Builder(
        context = context,
        entry = entry,
        fragment = fragment,
        skipBackstack = isSkipBackstack,
        sendExternalIntentOnHttp = externalIntentMode,
        bundle = bundle,
        activityClass = activityClass,
        parentFragmentId = parentFragmentId)

    class Builder internal constructor(
        val context: Context,
        val fragment: YLBaseFragment? = null,
        private var entry: YLCommonEntry? = null,
        private var link: YLLink? = null,
        private var skipBackstack: Boolean = false,
        private var sendExternalIntentOnHttp: Int = 3,
        private var bundle: Bundle = Bundle(),
        private var activityClass: Class<out FragmentActivity>? = null,
        private var parentFragmentId: Int = 0
    ) {

        fun skipBackstack(): Builder {
            this.skipBackstack = true
            return this
        }

        // Replaces the whole bundle, so values added earlier with putBundle are dropped; call this
        // before putBundle.
        fun bundle(bundle: Bundle): Builder {
            this.bundle = bundle
            return this
        }

        @Deprecated(message = "bundle(Bundle)を使用してください。")
        fun bundle(extras: HashMap<String, Any>?): Builder {
            // Every value is stored as its toString() text; a null map leaves an empty bundle.
            val bundle = Bundle()
            extras?.forEach { (key, value) ->
                bundle.putString(key, value.toString())
            }
            this.bundle = bundle
            return this
        }

        // Adds to the current bundle in place rather than replacing it.
        fun putBundle(key: String?, value: String?): Builder {
            bundle.putString(key, value)
            return this
        }

        fun putBundle(value: Bundle): Builder {
            bundle.putAll(value)
            return this
        }

        fun activityClass(activityClass: Class<out FragmentActivity>): Builder {
            this.activityClass = activityClass
            return this
        }

        /**
         * #entry(entry) , #fakeEntry(link) , #fakeEntry(url)のうちどれか一つを選択すること。
         *
         */
        fun entry(entry: YLCommonEntry?): Builder {
            this.entry = entry
            return this
        }

        /**
         * #entry(entry) , #fakeEntry(link) , #fakeEntry(url)のうちどれか一つを選択すること。
         */
        fun fakeEntry(link: YLLink): Builder {
            // This is the only setter that fills link directly; with the other choices build()
            // takes the link from the entry.
            this.link = link
            this.entry = YLCommonEntry.makeFakeEntry(link)
            return this
        }

        /**
         * #entry(entry) , #fakeEntry(link) , #fakeEntry(url)のうちどれか一つを選択すること。
         */
        fun fakeEntry(url: String): Builder {
            this.entry = YLCommonEntry.makeFakeEntry(context, url)
            return this
        }

        /**
         * #entry(entry) , #fakeEntry(link) , #fakeEntry(url)のうちどれか一つを選択すること。
         */
        fun fakeEntry(url: String, type: String): Builder {
            this.entry = YLCommonEntry.makeFakeEntry(context, url, type)
            return this
        }

        fun parentFragmentId(parentFragmentId: Int): Builder {
            this.parentFragmentId = parentFragmentId
            return this
        }

        @Deprecated(message = "sendExternalIntentOnHttp(Int)を使用してください。")
        fun sendExternalIntentOnHttp(type: Boolean): Builder {
            this.sendExternalIntentOnHttp = if (type) {
                1
            } else {
                2
            }
            return this
        }

        // The value is stored unchecked; see isSendExternalIntentOnHttp for how 1, 2, 3 and other
        // values behave.
        fun sendExternalIntentOnHttp(type: Int): Builder {
            this.sendExternalIntentOnHttp = type
            return this
        }

        fun catchHttpOnCurrentWebview(): Builder {
            this.sendExternalIntentOnHttp = 2
            return this
        }


        fun build(): YLRedirectConfig {
            val config = YLRedirectConfig(context)
            // Throws when none of entry or the fakeEntry variants was called.
            config.entry = entry ?: throw Exception("entry is null.")
            config.link = link
            config.bundle = bundle
            config.activityClass = activityClass
            config.fragment = fragment
            config.parentFragmentId = parentFragmentId
            config.isSkipBackstack = skipBackstack
            // A link set by fakeEntry(link) wins; otherwise the entry's URL link is used, which
            // may still be null.
            if (config.link == null) {
                config.link = config.entry.getUrlYLLink()
            }
            config.externalIntentMode = sendExternalIntentOnHttp
            return config
        }

        fun redirect() {
            // Runs on the main thread in GlobalScope; the RedirectResult is not returned, so
            // callers that need it should use suspendRedirect.
            GlobalScope.launch(Dispatchers.Main) {
                suspendRedirect()
            }
        }

        suspend fun suspendRedirect(): Router.RedirectResult {
            val config = build()
            val result: Router.RedirectResult = config.redirect()
            // The snackbar only appears when the Builder has a fragment attached to an activity;
            // builders from a Context or activity skip it. The first child of android.R.id.content
            // is asserted non-null and throws if the content view is empty.
            if (result is Router.RedirectResult.Error) {
                fragment?.activity?.let { activity ->
                    val contentView =
                        activity.findViewById<View>(android.R.id.content) as ViewGroup
                    val rootView =
                        contentView.getChildAt(0)!!
                    activity.makeSnackbar(
                        rootView,
                        result.errorMessage.get(context)
                    ).show()
                }
            }
            return result
        }
    }

    /**
     * 親FragmentまたはActivityのOnRedirectListenerがリンクを処理しなければ、YLRouterでリダイレクトする。
     */
    suspend fun redirect(): Router.RedirectResult {
        // The nearest ancestor fragment implementing the listener is preferred; when none is
        // found, or there is no fragment, the fragment's activity is tried.
        val listener = fragment?.let { findRedirectListener(it) }
            ?: fragment?.activity as? OnRedirectListener
        val link = link
        // Without a link the listener is never asked; a true answer returns NOP and YLRouter is
        // not called.
        if (link != null && listener != null && listener.onRedirect(link)) {
            return Router.RedirectResult.Success.NOP
        }
        return YLRouter.redirectToActivity(this)
    }

    private fun findRedirectListener(fragment: Fragment): OnRedirectListener? {
        // Walks up parentFragment one level per call until a listener is found or the chain ends
        // with null.
        return fragment.parentFragment as? OnRedirectListener
            ?: fragment.parentFragment?.let { findRedirectListener(it) }
    }

    /**
     * onRedirectでtrueを返すと、リダイレクトは処理済みとして扱われる。
     */
    interface OnRedirectListener {
        fun onRedirect(link: YLLink): Boolean
    }

    companion object {
        @JvmStatic
        fun from(fragment: YLBaseFragment): Builder {
            // requireActivity() throws if the fragment is not attached, and the activity becomes
            // the Builder's context.
            return Builder(fragment.requireActivity(), fragment)
        }

        @JvmStatic
        fun from(context: Context): Builder {
            // Uses the activity found by getActivity() when there is one, else the given context;
            // no fragment is set either way.
            return context.getActivity()?.let {
                Builder(it)
            } ?: Builder(context)
        }

        @JvmStatic
        fun from(activity: YLMainActivity): Builder {
            return Builder(activity)
        }
    }
}
