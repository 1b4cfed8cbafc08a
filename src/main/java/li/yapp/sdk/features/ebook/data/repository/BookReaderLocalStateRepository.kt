/*
 * Maps the data store's saved reader record for a book into a BookLocalState, and writes the id,
 * hash and initial position back through separate insert and update calls.
 */
package li.yapp.sdk.features.ebook.data.repository

import li.yapp.sdk.features.ebook.data.datasource.BookReaderDataStoreDataSource
import li.yapp.sdk.features.ebook.domain.entity.BookLocalState

class BookReaderLocalStateRepository(private val dataStore: BookReaderDataStoreDataSource) {

  /**
   * Returns null when the data store holds no record for the id.
   */
  suspend fun getStartPosition(id: String): BookLocalState? =
    dataStore.localState(id)?.let {
      BookLocalState(
        id = it.id,
        hash = it.hash,
        initialPosition = it.initialPosition
      )
    }

  /**
   * Forwards to insert without checking whether a record for the id already exists;
   * updateStartPosition below does the same for update.
   */
  suspend fun insertStartPosition(bookLocalState: BookLocalState) =
    dataStore.insertLocalState(
      id = bookLocalState.id,
      hash = bookLocalState.hash,
      initialPosition = bookLocalState.initialPosition
    )

  suspend fun updateStartPosition(bookLocalState: BookLocalState) =
    dataStore.updateLocalState(
      id = bookLocalState.id,
      hash = bookLocalState.hash,
      initialPosition = bookLocalState.initialPosition
    )
}
