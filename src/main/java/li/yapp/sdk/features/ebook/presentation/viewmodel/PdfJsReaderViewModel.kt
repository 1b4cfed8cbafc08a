/*
 * Loads reader data for a URL through the use case and exposes the result as a state flow that
 * moves from Prepared to Loading and then to Loaded or Error. A failed request also emits a
 * one-off cache error event. A result of a type other than PdfJsData only sets the error state.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData
import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase

@HiltViewModel
internal class PdfJsReaderViewModel @Inject constructor(
    application: Application,
    private val readerUseCase: PdfJsReaderUseCase
) : AndroidViewModel(application) {

    sealed class State {
        data object Prepared : State()
        data object Loading : State()
        data class Error(val errorType: ErrorType) : State()
        data class Loaded(val data: PdfJsData) : State()
    }

    private val stateBacking = MutableStateFlow<State>(State.Prepared)
    val state: StateFlow<State> = stateBacking

    // キャッシュ保存時にエラーが発生した場合に通知するイベント
    private val cacheErrorEvents = MutableSharedFlow<ErrorType?>()
    val showCacheError: SharedFlow<ErrorType?> = cacheErrorEvents.asSharedFlow()

    /**
     * Each call launches a new coroutine and earlier ones are not cancelled, so overlapping calls
     * each write the state when they finish.
     */
    fun loadData(url: String) {
        viewModelScope.launch {
            stateBacking.value = State.Loading

            // If the request fails, the state is set to Error and the cache error event is also
            // emitted.
            val readerData = try {
                // getOrThrow turns a failed result into an exception, which the catch below
                // handles; the as? cast yields null for any other data type.
                readerUseCase.requestBookPages(url).getOrThrow().get() as? PdfJsData
            } catch (e: Exception) {
                stateBacking.value = State.Error(ErrorType.fromNetWorkError(e))
                cacheErrorEvents.emit(ErrorType.fromNetWorkError(e))
                return@launch
            }
            // Data that is not a PdfJsData is shown as a network failure.
            if (readerData == null) {
                stateBacking.value = State.Error(ErrorType.NetworkFailure)
                return@launch
            }
            stateBacking.value = State.Loaded(data = readerData)
        }
    }
}
