package li.yapp.sdk.core.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The one Gson the app uses for its own JSON (server responses and stored settings).
 */
object YLGsonUtil {
    private val gson: Gson by lazy { GsonBuilder().create() }

    @JvmStatic
    fun gson(): Gson = gson
}
