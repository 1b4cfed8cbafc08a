/*
 * Stores the URL-to-fields map as Gson JSON, encrypted with a Tink AES-256-GCM AEAD whose keyset
 * lives in app SharedPreferences through AndroidKeysetManager. readFrom decrypts and then parses;
 * any failure there is reported to New Relic and gives an empty map. writeTo encrypts and then
 * writes on the IO dispatcher. The AEAD is built lazily on the first read or write, so AeadConfig
 * registration and keyset loading do not run at construction.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.Serializer
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.core.util.YLGsonUtil
import java.io.InputStream
import java.io.OutputStream

class WebFormAutoCompleteSerializer(
    appContext: Context
) : Serializer<Map<String, List<WebFormAutoCompleteField>>> {

    private val context = appContext

    override val defaultValue: Map<String, List<WebFormAutoCompleteField>> = mutableMapOf()

    override suspend fun readFrom(input: InputStream): Map<String, List<WebFormAutoCompleteField>> {
        val encrypted = input.readBytes()
        return try {
            val decrypted = masterKey.value.decrypt(encrypted, null)
            val type = object : TypeToken<Map<String, List<WebFormAutoCompleteField>>>() {}.type
            // The TypeToken keeps the generic map type past erasure, so Gson builds lists of
            // WebFormAutoCompleteField.
            YLGsonUtil.gson().fromJson<Any>(String(decrypted, Charsets.UTF_8), type) as Map<String, List<WebFormAutoCompleteField>>
        } catch (exception: Exception) {
            NewRelic.recordHandledException(exception)

            mutableMapOf()
        }
    }

    override suspend fun writeTo(
        t: Map<String, List<WebFormAutoCompleteField>>,
        output: OutputStream
    ) {
        val json = YLGsonUtil.gson().toJson(t)
        val tEncrypted = try {
            masterKey.value.encrypt(json.toByteArray(), null)
        } catch (e: Exception) {
            // マスターキーが読み込めない場合はキャッシュを削除して再生成
            context.getSharedPreferences(
                "web_form_autocomplete_master_key_preference",
                Context.MODE_PRIVATE
            ).edit().remove("web_form_autocomplete_master_keyset").apply()

            // A Lazy whose initializer threw stays uninitialized, so this access runs it again
            // with the stored keyset removed, and a new keyset is created. Data encrypted under
            // the old key then fails to decrypt in readFrom and reads as an empty map.
            masterKey.value.encrypt(json.toByteArray(), null)
        }

        withContext(Dispatchers.IO) {
            output.write(tEncrypted)
        }
    }

    private val masterKey: Lazy<Aead> = lazy {
        val prefFileName = "web_form_autocomplete_master_key_preference"
        val masterKeyName = "web_form_autocomplete_master_keyset"

        AeadConfig.register()
        val keyTemplate = KeyTemplates.get("AES256_GCM")

        AndroidKeysetManager.Builder()
            .withSharedPref(context, masterKeyName, prefFileName)
            .withKeyTemplate(keyTemplate).build()
            .keysetHandle.getPrimitive(Aead::class.java)
    }

    companion object
}
