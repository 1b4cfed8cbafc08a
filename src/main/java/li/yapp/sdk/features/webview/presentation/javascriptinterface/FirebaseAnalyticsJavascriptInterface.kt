/*
 * Forwards analytics calls from page JavaScript to a FirebaseAnalytics instance, which is the
 * default one unless another is injected. logEvent turns an optional JSON object string into a
 * Bundle through jsonToBundle, which recurses through nested objects and arrays of objects.
 * setUserProperty passes its name and value straight through.
 */
package li.yapp.sdk.features.webview.presentation.javascriptinterface

import android.os.Bundle
import android.webkit.JavascriptInterface

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Webview側からFirebaseAnalyticsに対して値を送信するためのJavascriptInterface
 */
@Instrumented
class FirebaseAnalyticsJavascriptInterface(private val analytics: FirebaseAnalytics) {

    constructor() : this(Firebase.analytics)

    /**
     * Webview側でFirebaseAnalyticsにイベント送信をするためのJavascriptInterface
     */
    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        LogInstrumentation.d(TAG, "logEvent:$name")
        // A null jsonParams logs the event with null params. Invalid JSON, or text that is not a
        // JSON object, logs it with an empty Bundle instead.
        val params = jsonParams?.let {
            try {
                val json = JSONObject(it)
                jsonToBundle(json)
            } catch (jsonException: JSONException) {
                Bundle()
            }
        }
        analytics.logEvent(name, params)
    }

    /**
     * Webview側でユーザープロパティを設定をするためのJavascriptInterface
     */
    @JavascriptInterface
    fun setUserProperty(name: String, value: String?) {
        LogInstrumentation.d(TAG, "setUserProperty:$name")
        analytics.setUserProperty(name, value)
    }

    companion object {
        private const val TAG = "FirebaseAnalyticsJavascriptInterface"

        /**
         * JSONObjectを再帰的にBundleに変換します。
         *
         * @param json 変換するJSONObject
         * @return 変換されたBundle
         */
        private fun jsonToBundle(json: JSONObject): Bundle {
            val bundle = Bundle()
            // Numbers too large for Int arrive as Long and reach the else branch, so 3000000000 is
            // stored as the string "3000000000". JSONObject.NULL likewise becomes the string
            // "null".
            json.keys().forEach { key ->
                when (val value = json.get(key)) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is JSONArray -> {
                        // Only object elements survive, because optJSONObject returns null for
                        // anything else and mapNotNull drops those entries. For example,
                        // [{"a":1},2] becomes an array holding one Bundle.
                        bundle.putParcelableArray(
                            key,
                            (0 until value.length()).mapNotNull {
                                val array = value.optJSONObject(it)
                                array?.let { obj -> jsonToBundle(obj) }
                            }.toTypedArray()
                        )
                    }
                    is JSONObject -> bundle.putParcelable(key, jsonToBundle(value))
                    else -> bundle.putString(key, value.toString())
                }
            }
            return bundle
        }
    }
}
