package li.yapp.sdk.features.news.presentation.viewmodel

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.news.data.api.YLPrSearchJSON
import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase

/**
 * ニュース検索画面: the [keyword] typed, the entries found for the last search ([results], null
 * before the first) and the keywords searched before ([history]). [searchUrl] is the search address
 * of the news screen that opened the search.
 */
@HiltViewModel
class YLPrSearchViewModel @Inject constructor(
    application: BaseApplication,
    private val useCase: YLPrSearchUseCase,
) : AndroidViewModel(application) {

    var searchUrl: String = ""

    val keyword = MutableStateFlow("")

    private val _results = MutableStateFlow<List<YLPrSearchJSON.Entry>?>(null)
    val results: StateFlow<List<YLPrSearchJSON.Entry>?> = _results.asStateFlow()

    private val _history = MutableStateFlow<List<String>>(emptyList())
    val history: StateFlow<List<String>> = _history.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** A search that failed; the earlier results stay. */
    private val _error = MutableSharedFlow<ErrorType>()
    val error: SharedFlow<ErrorType> = _error.asSharedFlow()

    fun loadHistory() {
        viewModelScope.launch { _history.value = useCase.getHistory() }
    }

    fun deleteHistory() {
        viewModelScope.launch {
            useCase.deleteHistory()
            _history.value = emptyList()
        }
    }

    /** Searches [text] (the typed keyword when null). */
    fun search(text: String? = null) {
        text?.let { keyword.value = it }
        val word = keyword.value
        _isLoading.value = true
        viewModelScope.launch {
            useCase.search(searchUrl, word)
                .onSuccess { _results.value = it.get().feed.entry }
                .onFailure { _error.emit(ErrorType.fromNetWorkError(it)) }
            _isLoading.value = false
            _history.value = useCase.getHistory()
        }
    }

    /**
     * The search field's editor action: the IME search button or the Enter key searches; true when
     * the action was used.
     */
    fun onSearchAction(actionId: Int, keyEvent: KeyEvent?): Boolean {
        val isEnter = keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN
        if (actionId != EditorInfo.IME_ACTION_SEARCH && !isEnter) return false
        search()
        return true
    }
}
