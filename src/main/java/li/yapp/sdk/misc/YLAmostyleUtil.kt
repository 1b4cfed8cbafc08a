/*
 * Sends a UUID report only when two checks pass: the app's sku string resource must equal a fixed
 * code, and the default SharedPreferences must hold a "UUID" key. If either check fails, it logs
 * the reason and returns. Otherwise it reads the device udid from YLDefaultManager and the stored
 * UUID, builds a URL with both as query parameters, and runs a Completable on the io scheduler
 * that is observed on the main thread with empty handlers.
 */
package li.yapp.sdk.misc

import android.annotation.SuppressLint
import android.content.Context
import androidx.preference.PreferenceManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import java.util.Locale

@Instrumented
object YLAmostyleUtil {
    private val logTag = YLAmostyleUtil::class.java.simpleName

    @JvmField
    val TAG = logTag

    @SuppressLint("CheckResult")
    fun sendUuid(context: Context) {
        LogInstrumentation.d(logTag, "[sendUuid] context=$context")

        LogInstrumentation.d(logTag, "[isAmoStyle] context=$context")
        // The match is exact and case-sensitive, while the same code is lowercased below when it
        // is used as the URL path segment.
        if (context.getString(R.string.sku) != "14EA0758") {
            LogInstrumentation.v(logTag, "[sendUuid] ブルーリーフアプリではないのでUUIDを送信しない")
            return
        }

        // UUIDがあるかどうか
        LogInstrumentation.d(logTag, "[hasUuid]")
        if (!PreferenceManager.getDefaultSharedPreferences(context).contains("UUID")) {
            LogInstrumentation.v(logTag, "[sendUuid] SharedPreferencesにUUIDキーが存在しないのでUUIDを送信しない")
            return
        }

        val udid = YLDefaultManager(context).udid
        val uuid = run {
            LogInstrumentation.d(logTag, "[getUuid] context=$context")
            // Returns null when the key is absent, but the contains check above has already ruled
            // that out on this path.
            PreferenceManager.getDefaultSharedPreferences(context).getString("UUID", null)
        }
        // The udid and uuid are put into the query string as they are. Locale.US keeps the
        // lowercase mapping of the path code the same whatever the device locale is.
        val url =
            "https://uuid.example/${"14EA0758".lowercase(Locale.US)}?udid=${udid}&uuid=${uuid}"
        // IOスレッドで実行し、結果はメインスレッドで受け取る
        Completable.fromCallable { url }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
            })
    }
}
