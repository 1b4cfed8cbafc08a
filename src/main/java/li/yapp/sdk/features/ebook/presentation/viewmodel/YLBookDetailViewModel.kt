package li.yapp.sdk.features.ebook.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase

/**
 * The detail of one book: [functionId] is the e-book feature the book belongs to and [bookId]
 * the book.
 */
class YLBookDetailViewModel(
    private val useCase: BookDetailUseCase,
    private val functionId: String,
    private val bookId: String,
) : ViewModel() {

    /**
     * The book's detail (a YLBookDetailJSON in the Cacheable), or the failure of the request.
     */
    suspend fun fetchBookDetailJSON(): Result<Cacheable<*>> =
        useCase.fetchBookDetailJSON(functionId = functionId, bookId = bookId)

    /**
     * Makes the view model of the book named by [functionId] and [bookId].
     */
    class Factory(
        private val useCase: BookDetailUseCase,
        private val functionId: String,
        private val bookId: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            YLBookDetailViewModel(useCase, functionId, bookId) as T
    }
}
