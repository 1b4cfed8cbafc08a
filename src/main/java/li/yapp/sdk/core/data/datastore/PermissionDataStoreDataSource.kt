package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.flow.first

/**
 * The permissions the introduction screens have asked for, kept until the main screen has read
 * them.
 */
class PermissionDataStoreDataSource(
    private val dataStore: DataStore<PermissionData>
) {
    constructor(context: Context) : this(
        JsonDataStoreSerializer.dataStore(
            context,
            "permission_datastore",
            JsonDataStoreSerializer(PermissionData(), PermissionData::class.java)
        )
    )

    /** The stored permission names, in the order they were added. */
    suspend fun readDisplayedPermissions(): List<String> = dataStore.data.first().displayedPermissions

    /** Adds [names] to the stored ones; a name already stored is kept once. */
    suspend fun addDisplayedPermissions(names: List<String>) {
        dataStore.updateData { data ->
            data.copy(displayedPermissions = (data.displayedPermissions + names).distinct())
        }
    }

    suspend fun deleteDisplayedPermissions() {
        dataStore.updateData { data -> data.copy(displayedPermissions = emptyList()) }
    }

    /** The stored value. */
    data class PermissionData(
        @SerializedName("displayedPermissions")
        val displayedPermissions: List<String> = emptyList(),
    )
}
