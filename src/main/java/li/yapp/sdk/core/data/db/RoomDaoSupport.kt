package li.yapp.sdk.core.data.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import java.util.concurrent.Callable

/*
 * What Room's generated DAO code does for suspend methods, shared by the hand-written *Dao_Impl
 * classes (no annotation processor runs in this build). Values are bound as statement parameters,
 * in the order the SQL names them.
 */

/** Runs a SELECT on Room's query dispatcher and maps each row with [row]. */
suspend fun <T> RoomDatabase.queryList(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> =
    CoroutinesRoom.execute(this, false, Callable {
        query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            buildList { while (cursor.moveToNext()) add(row(cursor)) }
        }
    })

/** Runs an INSERT, UPDATE or DELETE in a transaction on Room's transaction dispatcher. */
suspend fun RoomDatabase.executeUpdate(sql: String, vararg args: Any?) {
    CoroutinesRoom.execute(this, true, Callable {
        runInTransaction(Runnable {
            compileStatement(sql).use { SimpleSQLiteQuery.bind(it, args); it.executeUpdateDelete() }
        })
    })
}
