/*
 * Clears locally stored app data when the app's activation code is listed in the
 * before_activation_codes string array resource. removeSettings first checks that the array is
 * non-empty and contains the code held by YLDefaultManager. It then clears, in order, that
 * manager's preferences, the web form autocomplete store, three history repositories, the
 * notification_log.sqlite database, the tmp cache directory and the OkHttp response cache. The
 * repositories and the HTTP client are passed in through the constructor, and the suspend steps
 * must be called from a coroutine.
 */
package li.yapp.sdk.misc

import android.app.Application
import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.presentation.extension.clearTmpCacheDir
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository
import okhttp3.OkHttpClient

@Instrumented
class YLBoomerangAppSettings(
    private val okHttpClient: OkHttpClient,
    private val prSearchHistoryRepository: YLPrSearchHistoryRepository,
    private val barcodeReaderHistoryRepository: YLBarcodeReaderHistoryRepository,
    private val searchBarHistoryRepository: SearchBarHistoryRepository,
    private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository
) {
    companion object {
        private val logTag = YLBoomerangAppSettings::class.java.simpleName
    }

    /**
     * 設定を削除する.
     */
    suspend fun removeSettings(application: Application) {
        LogInstrumentation.d(logTag, "[removeSettings] application=$application")
        val beforeActivationCodes: Array<String> = application.resources.getStringArray(R.array.before_activation_codes)
        // 出戻り対象でないなら何もしない
        if (beforeActivationCodes.isEmpty()) {
            return
        }
        // The activation code is read before removeSharedPreferences runs
        // defaultManager.removeAll, so the check is made against the stored value before anything
        // is cleared.
        val defaultManager = YLDefaultManager.getInstance(application)
        val activationCode = defaultManager.activationCode
        // 出戻り対象でないなら何もしない
        if (!beforeActivationCodes.contains(activationCode)) {
            return
        }
        LogInstrumentation.i(logTag, "[removeSettings] 出戻りアプリなので設定を削除する")

        // SharedPrefrences
        removeSharedPreferences(application, defaultManager)
        // オートコンプリート
        removeAutoComplete(application)
        // データベース
        removeDatabase(application)
        // キャッシュディレクトリ(tmp)
        application.clearTmpCacheDir()
        // HTTPキャッシュ
        okHttpClient.cache?.evictAll()
    }

    /**
     * SharedPreferencesを削除する.
     */
    private fun removeSharedPreferences(application: Application, defaultManager: YLDefaultManager) {
        LogInstrumentation.d(logTag, "[removeSharedPreferences] defaultManager=$defaultManager")
        defaultManager.removeAll()
    }

    private suspend fun removeAutoComplete(context: Context) {
        LogInstrumentation.d(logTag, "[removeAutoComplete] context=$context")
        webFormAutoCompleteRepository.removeAll()
    }

    /**
     * データベースを削除する.
     */
    private suspend fun removeDatabase(context: Context) {
        LogInstrumentation.d(logTag, "[removeDatabase]")
        //バーコードリーダー
        barcodeReaderHistoryRepository.deleteAll()
        //ニュース検索履歴
        prSearchHistoryRepository.deleteAll()
        //検索バー
        searchBarHistoryRepository.deleteAll()
        //プッシュ通知ログ
        context.deleteDatabase("notification_log.sqlite")
    }
}
