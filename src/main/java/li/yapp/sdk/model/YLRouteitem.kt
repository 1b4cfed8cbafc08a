package li.yapp.sdk.model

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.core.util.YLGsonUtil

/**
 * One item of the tab bar or the More list: what it shows (title, web icon or drawable icon,
 * tint filter) and the screen it opens ([clss], made by [getFragment] with [entry] as its
 * opening entry).
 */
class YLRouteitem {
    var title: String? = null
    var iconUrl: String? = null
    var icon: Int = 0
    var iconVisibility: Int = View.VISIBLE
    var filterType: YLContent.Filter = YLContent.Filter.NONE
    var clss: Class<*>? = null
    var entry: YLCommonEntry? = null

    /**
     * A new screen of [clss] with [args] and the entry (as [YLBaseFragment.ARGS_ENTRY]), or null
     * when the item names no fragment class.
     */
    fun getFragment(args: Bundle): Fragment? {
        val fragmentClass = clss?.takeIf { Fragment::class.java.isAssignableFrom(it) } ?: return null
        val fragment = fragmentClass.getDeclaredConstructor().newInstance() as Fragment
        entry?.let { args.putString(YLBaseFragment.ARGS_ENTRY, YLGsonUtil.gson().toJson(it)) }
        fragment.arguments = args
        return fragment
    }
}
