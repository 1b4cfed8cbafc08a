package li.yapp.sdk.features.ebook.data.datasource

import li.yapp.sdk.features.ebook.data.db.BookReaderLocalState
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao

/**
 * Keeps each book's reading position in the database.
 */
class BookReaderDataStoreDataSource(private val dao: BookReaderLocalStateDao) {

    /**
     * Null when nothing is stored for [id].
     */
    suspend fun localState(id: String): BookReaderLocalState? = dao.findById(id)

    suspend fun insertLocalState(id: String, hash: Long, initialPosition: Int) =
        dao.insert(BookReaderLocalState(id = id, hash = hash, initialPosition = initialPosition))

    suspend fun updateLocalState(id: String, hash: Long, initialPosition: Int) =
        dao.update(BookReaderLocalState(id = id, hash = hash, initialPosition = initialPosition))
}
