package li.yapp.sdk.core.presentation

import android.content.Context
import androidx.preference.PreferenceManager
import li.yapp.sdk.constant.Constants

/**
 * Settings of the debug menu, kept in the default shared preferences.
 */
class DebugSettings(context: Context) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    /** When on, API data comes only from the request cache, never from the network. */
    val useRequestCacheOnly: Boolean
        get() = preferences.getBoolean(Constants.DEBUG_CHECKBOX_KEY, false)
}
