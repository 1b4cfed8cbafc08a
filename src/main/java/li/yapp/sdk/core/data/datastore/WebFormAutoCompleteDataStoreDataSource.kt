/*
 * Keeps web form autocomplete fields in a DataStore file as a map from URL to field list. Reads
 * take the latest snapshot, and writes replace the whole map. Writes go through updateData, which
 * passes in the current map and stores the map that is returned. That is why innerWriteFields and
 * innerRemoveAll are plain map functions that can run without a store.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField

class WebFormAutoCompleteDataStoreDataSource(
    private val dataStore: DataStore<Map<String, List<WebFormAutoCompleteField>>>
) {
    constructor(applicationContext: Context, serializer: WebFormAutoCompleteSerializer) : this(getDefaultDataStore(applicationContext, serializer))

    companion object {
        private fun getDefaultDataStore(
            applicationContext: Context,
            serializer: WebFormAutoCompleteSerializer
        ): DataStore<Map<String, List<WebFormAutoCompleteField>>> = DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { applicationContext.dataStoreFile("web_form_autocomplete_datastore") }
        )
    }

    suspend fun read(): Map<String, List<WebFormAutoCompleteField>> {
        // Only the first emitted snapshot is taken; the empty map covers a flow that finishes
        // without emitting.
        return dataStore.data.firstOrNull() ?: emptyMap()
    }

    suspend fun removeAll() {
        dataStore.updateData { innerRemoveAll() }
    }

    suspend fun writeFields(url: String, webFormAutoCompletes: List<WebFormAutoCompleteField>) {
        dataStore.updateData { innerWriteFields(url, it, webFormAutoCompletes) }
    }

    fun innerRemoveAll(): Map<String, List<WebFormAutoCompleteField>> {
        return mutableMapOf()
    }

    /**
     * Returns a copy of [data] in which the fields saved for [url] are replaced by [fields].
     */
    fun innerWriteFields(
        url: String,
        data: Map<String, List<WebFormAutoCompleteField>>,
        fields: List<WebFormAutoCompleteField>
    ): Map<String, List<WebFormAutoCompleteField>> {
        val newData = data.toMutableMap()
        // An existing entry for the URL is overwritten rather than merged, and an empty list is
        // still kept under its key.
        newData[url] = fields
        return newData.toMap()
    }
}
