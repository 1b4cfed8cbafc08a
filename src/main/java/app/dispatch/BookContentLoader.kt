package app.dispatch

import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository
import li.yapp.sdk.features.ebook.domain.entity.BookContentType

/** Requests the book data and maps it for the given content type. */
internal suspend fun BookContentLoader(
    repository: BookReaderRepository,
    bookId: String,
    contentType: BookContentType,
) = repository.dataSource.requestBookData(bookId)
    .map {
        // The content type passed in picks the mapping for every requested result.
        repository.mapBookData(it, contentType)
    }
