/*
 * Emits a single Error loading state wrapping the given exception, for a collector of any book
 * payload type.
 */
package app.ebook.coroutine

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState

internal suspend fun <T> FlowCollector<BookDataLoadingState<T>>.BookLoadErrorEmitter(
	exception: Exception,
) {
	emit(BookDataLoadingState.Error(exception))
}
