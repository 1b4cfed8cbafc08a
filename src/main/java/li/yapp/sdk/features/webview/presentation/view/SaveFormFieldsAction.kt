/*
 * Stores the edited form fields under key by handing the list to the client's repository, the same
 * repository that AutoFillFieldsInjector reads from by key.
 */
package li.yapp.sdk.features.webview.presentation.view

import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment.BaseWebViewClient

/**
 * フィールドの編集内容を保存するクラス
 */
class SaveFormFieldsAction(private val client: BaseWebViewClient, private val key: String, private val fields: List<WebFormAutoCompleteField>) {
    suspend fun save() {
        client.repository.saveFields(key, fields)
    }
}
