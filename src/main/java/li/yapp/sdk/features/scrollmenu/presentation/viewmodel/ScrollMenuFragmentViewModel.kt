package li.yapp.sdk.features.scrollmenu.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.domain.usecase.GetScrollMenuDataUseCase

/**
 * スクロールメニュー画面: the menu loaded from the screen's link and the selected item.
 */
@HiltViewModel
class ScrollMenuFragmentViewModel @Inject constructor(
    application: Application,
    private val getScrollMenuDataUseCase: GetScrollMenuDataUseCase,
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _selectedItemIndex = MutableStateFlow<Int?>(null)

    /** The selected item, once a menu has been loaded. */
    val selectedItemIndex: Flow<Int> = _selectedItemIndex.filterNotNull()

    /** Shown when the menu came from the cache, or a reload failed while a menu was shown. */
    private val _showCacheError = MutableSharedFlow<ErrorType>()
    val showCacheError: Flow<ErrorType> = _showCacheError.asSharedFlow()

    private var isLoaded = false

    fun reloadData(url: String) {
        val shown = uiState.value as? UiState.Loaded
        if (shown == null) _uiState.value = UiState.Loading
        viewModelScope.launch {
            getScrollMenuDataUseCase(url)
                .onSuccess { cacheable ->
                    val data = cacheable.get()
                    // The selection is kept across reloads while it stays in range.
                    val selected = (_selectedItemIndex.value ?: 0).takeIf { it in data.items.indices } ?: 0
                    _selectedItemIndex.value = selected
                    _uiState.value = UiState.Loaded(data, selected)
                    isLoaded = true
                    cacheable.exception?.let { _showCacheError.emit(ErrorType.fromNetWorkError(it)) }
                }
                .onFailure { t ->
                    val errorType = ErrorType.fromNetWorkError(t)
                    if (shown != null) {
                        _showCacheError.emit(errorType)
                    } else {
                        _uiState.value = UiState.Error(errorType)
                    }
                }
        }
    }

    /** Selects the item at [index] (a tap on the bar or a swipe of the pages). */
    fun selectItem(index: Int) {
        val loaded = uiState.value as? UiState.Loaded ?: return
        if (index !in loaded.data.items.indices || index == loaded.selectedIndex) return
        _selectedItemIndex.value = index
        _uiState.value = loaded.copy(selectedIndex = index)
    }

    fun isDataLoaded(): Boolean = isLoaded

    sealed class UiState {
        data object Loading : UiState()
        data class Loaded(val data: ScrollMenuData, val selectedIndex: Int) : UiState()
        data class Error(val errorType: ErrorType) : UiState()
    }
}
