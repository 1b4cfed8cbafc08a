/*
 * Fills the page's input elements with previously saved form values. inject reads the fields
 * stored under key and keeps those named in fields. It Base64-encodes each key and value, then
 * loads one JavaScript URL per field that writes the value into the input of that name, if the
 * page has one.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.util.Base64
import android.webkit.WebView

import java.net.URLEncoder
import java.util.regex.Pattern

import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment.BaseWebViewClient

/**
 * フィールドをオートフィル状態にするクラス
 */
class AutoFillFieldsInjector(
    private val client: BaseWebViewClient,
    private val key: String,
    private val fields: ArrayList<String>,
    private val webView: WebView
) {
    suspend fun inject() {
        val fieldList = client.repository.loadFields(key)

        val savedFields = ArrayList<WebFormAutoCompleteField>()
        fieldList.forEach { item ->
            val matchKey = fields.find { it == item.itemKey }
            // A saved item whose key is empty is skipped, even when fields contains an empty name.
            if (!matchKey.isNullOrEmpty()) {
                savedFields.add(item)
            }
        }

        val jsKeyValues = savedFields.map {
            // キーと値をBase64エンコードしてJavaScriptに埋め込めるようにする
            val key = Base64.encodeToString(
                Pattern.compile("\"").matcher(it.itemKey).replaceAll("\\\\\"")
                    .toByteArray(Charsets.UTF_8), Base64.DEFAULT
            )

            // URLEncoder turns spaces into '+', which decodeURIComponent leaves unchanged, so each
            // '+' becomes %20: "a b" encodes to "a+b", then to "a%20b", which the script decodes
            // back to "a b".
            val encodedValue =
                Pattern.compile("\\+").matcher(URLEncoder.encode(it.value, "UTF-8"))
                    .replaceAll("%20")
            val value = Base64.encodeToString(encodedValue.toByteArray(Charsets.UTF_8), Base64.DEFAULT)

            WebFormAutoCompleteField(key, value)
        }.filter {
            // Drops fields whose key or value encodes to an empty string.
            it.itemKey.length > 0 && it.value.length > 0
        }

        jsKeyValues.forEach {
            val snippet =
                """
                        javascript:(function(){
                            var key = atob('${it.itemKey}');
                            var data = decodeURIComponent(atob('${it.value}'));
                            var el = document.querySelector('input[name="'+key+'"]');
                            if(el) {
                                el.value = data;
                            }
                        })();
                        """

            webView.loadUrl(snippet)
        }
    }
}
