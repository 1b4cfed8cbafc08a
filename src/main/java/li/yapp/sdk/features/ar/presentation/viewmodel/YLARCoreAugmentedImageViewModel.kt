package li.yapp.sdk.features.ar.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ar.reload.reloadDataCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData
import li.yapp.sdk.features.ar.domain.usecase.YLARCoreAugmentedImageUseCase

/**
 * The AR screen's state: the data of its link [url] ([imageData], null until loaded) and the
 * errors of failed loads ([error]).
 */
class YLARCoreAugmentedImageViewModel(
    private val appContext: Context,
    val augmentedImageUseCase: YLARCoreAugmentedImageUseCase,
    val url: String,
) : ViewModel() {

    val imageData = MutableStateFlow<YLARCoreAugmentedImageData?>(null)

    @Suppress("PropertyName")
    val _error = MutableSharedFlow<ErrorType>()

    /** The kind of each failed load. */
    val error: SharedFlow<ErrorType> = _error

    /** Loads the data again ([reloadDataCoroutine]). */
    fun reloadData() {
        viewModelScope.launch { reloadDataCoroutine(this@YLARCoreAugmentedImageViewModel) }
    }

    /** Tracks the screen under [screenName] and the data's [id]. */
    fun sendEventForAr(screenName: String, id: String) =
        AnalyticsManager.sendScreenTrackingForAr(appContext, screenName, id)

    class Factory(
        private val appContext: Context,
        private val useCase: YLARCoreAugmentedImageUseCase,
        private val url: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            YLARCoreAugmentedImageViewModel(appContext, useCase, url) as T
    }

    companion object {
        const val TAG = "YLARCoreAugmentedImageViewModel"
    }
}
