package app.dispatch

import li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository

/** Requests the book data and maps it for the pdf.js reader. */
internal suspend fun PdfJsBookLoader(repository: BookPdfJsReaderRepository, bookId: String) =
    repository.dataSource.requestBookData(bookId)
        .map(repository::mapBookPdfJsData)
