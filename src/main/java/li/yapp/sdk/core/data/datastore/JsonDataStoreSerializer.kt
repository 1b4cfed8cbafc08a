package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import li.yapp.sdk.core.util.YLGsonUtil
import java.io.InputStream
import java.io.OutputStream

/**
 * Stores one value of [type] as UTF-8 JSON. An unreadable file gives [defaultValue].
 */
class JsonDataStoreSerializer<T>(
    override val defaultValue: T,
    private val type: Class<T>,
) : Serializer<T> {
    override suspend fun readFrom(input: InputStream): T {
        val json = input.readBytes().toString(Charsets.UTF_8)
        return try {
            YLGsonUtil.gson().fromJson(json, type) ?: defaultValue
        } catch (e: JsonParseException) {
            defaultValue
        }
    }

    override suspend fun writeTo(t: T, output: OutputStream) {
        output.write(YLGsonUtil.gson().toJson(t).toByteArray(Charsets.UTF_8))
    }

    companion object {
        private val dataStores = mutableMapOf<String, DataStore<*>>()

        /**
         * The one DataStore of the file [fileName] in the app's data store directory. DataStore
         * allows a single active instance per file in a process, so every caller gets the same one.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> dataStore(context: Context, fileName: String, serializer: JsonDataStoreSerializer<T>): DataStore<T> {
            val file = context.applicationContext.dataStoreFile(fileName)
            return synchronized(dataStores) {
                dataStores.getOrPut(file.absolutePath) {
                    DataStoreFactory.create(
                        serializer = serializer,
                        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
                        produceFile = { file }
                    )
                } as DataStore<T>
            }
        }
    }
}
