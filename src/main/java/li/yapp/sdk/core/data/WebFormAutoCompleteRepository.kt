/*
 * Stores autocomplete field values per web form URL through the data store data source, keyed by
 * the URL with its query removed. Both save overloads and saveSettings funnel into the list
 * overload, so every write strips the query the same way. Loading reads all stored entries and
 * returns the fields of the first stored key that matches the requested URL, either by the same
 * origin and path check or as a path prefix.
 */
package li.yapp.sdk.core.data

import android.content.Context
import android.net.Uri
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteSetting
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLUri

/**
 * オートコンプリート設定を永続化するためのRepository
 */
class WebFormAutoCompleteRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataSource: WebFormAutoCompleteDataStoreDataSource,
) {

    /**
     * フィールドの保存を行う
     * @param url 設定の対象URL
     * @param fields フィールドの値の設定
     */
    suspend fun saveFields(url: String, fields: List<WebFormAutoCompleteField>) {
        // クエリは設定対象外にするため削除
        val key = Uri.parse(url)
            .buildUpon()
            .clearQuery()
            .build()
            .toString()

        dataSource.writeFields(key, fields)
    }

    /**
     * フィールドの保存を行う
     * @param url 設定の対象URL
     * @param json フィールドの値の設定を表すJSON
     */
    suspend fun saveFields(url: String, json: String) {
        // The JSON must be a flat object of string values, and each entry becomes one field, e.g.
        // {"color":"red"} yields itemKey "color" with value "red".
        val fields = YLGsonUtil.gson().fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type)
            .map { (key, value) -> WebFormAutoCompleteField(itemKey = key, value = value) }

        saveFields(url, fields)
    }

    /**
     * フィールドの読み込みを行う
     * @param url 読み込みたいURL
     * @return フィールドの値の設定
     */
    suspend fun loadFields(url: String): List<WebFormAutoCompleteField> {
        // クエリは設定対象外にするため削除
        val key = Uri.parse(url)
            .buildUpon()
            .clearQuery()
            .build()
            .toString()

        val data = dataSource.read()
        val matchedKey = data.keys.firstOrNull {
            YLUri(context, it).isSameOriginAndPathOnAccountType(key) ||
                    key.startsWith(it.trimEnd('/') + "/")
        }
        // When no stored key matches, an empty list is returned instead of null.
        return matchedKey?.let { data[it] } ?: emptyList()
    }

    /**
     * フィールドの削除を行う
     */
    suspend fun removeAll() {
        dataSource.removeAll()
    }

    /**
     * Each item goes through the list overload, so its target URL also loses its query before
     * being written.
     */
    suspend fun saveSettings(settings: List<WebFormAutoCompleteSetting.Item>) {
        settings.forEach { item ->
            saveFields(
                item.targetUrl,
                item.fields.map { WebFormAutoCompleteField(itemKey = it.itemKey, value = it.value) }
            )
        }
    }

    companion object
}
