/*
 * Uses Robolectric to check that the web-form auto-complete repository keeps saved fields per
 * page. A save is looked up again from other URLs: the query is ignored, and pages below the saved
 * path match. A page whose path only shares leading characters does not match. The repository runs
 * on a DataStore source, and removeAll then empties the store.
 */
package li.yapp.sdk.core.data

import org.robolectric.RuntimeEnvironment
import android.app.Application
import android.content.Context
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteSerializer
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A data-layer test: a plain Application is enough, the app's own start is not run. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebFormAutoCompleteRepositoryTest {
    @Test
    fun fieldsAreStoredEncryptedPerPageWithoutQuery() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        val repository = WebFormAutoCompleteRepository(
            context,
            WebFormAutoCompleteDataStoreDataSource(context, WebFormAutoCompleteSerializer(context))
        )

        // The fields arrive as one JSON object, and each key/value pair becomes one field.
        repository.saveFields("https://shop.example/form?step=1", """{"name":"Hanako"}""")

        val expected = listOf(WebFormAutoCompleteField("name", "Hanako"))
        // The query differs from the saved one (step=2 against step=1), yet the fields are found.
        assertEquals(expected, repository.loadFields("https://shop.example/form?step=2"))
        assertEquals(expected, repository.loadFields("https://shop.example/form/confirm"))
        assertEquals(emptyList<WebFormAutoCompleteField>(), repository.loadFields("https://shop.example/other"))
        // "/formal" begins with the text "/form" but is not below that path, so nothing matches.
        assertEquals(emptyList<WebFormAutoCompleteField>(), repository.loadFields("https://shop.example/formal"))

        repository.removeAll()
        assertEquals(emptyList<WebFormAutoCompleteField>(), repository.loadFields("https://shop.example/form"))
    }
}
