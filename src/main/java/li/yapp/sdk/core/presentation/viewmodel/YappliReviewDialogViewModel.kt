package li.yapp.sdk.core.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.entity.ReviewTrigger

/**
 * The app's own review dialog: the stars the user chose and the sending of the rating.
 *
 * The rating goes to Yappli Data Hub as an event (category "review", action "send", the trigger's
 * type as label, the stars as value); these names are this rebuild's choice.
 */
class YappliReviewDialogViewModel @AssistedInject constructor(
    @Assisted private val usedTriggerType: ReviewTrigger.Type,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(usedTriggerType: ReviewTrigger.Type): YappliReviewDialogViewModel
    }

    sealed class State {
        data object Initial : State()
        data object Sending : State()
        data object Sent : State()
        data object Cancel : State()
        data object Close : State()
        data class Error(val throwable: Throwable) : State()
    }

    private val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = _state.asStateFlow()

    private val _starCount = MutableStateFlow(0)

    /** 0 until the user chooses. */
    val starCount: StateFlow<Int> = _starCount.asStateFlow()

    private val _isLoading = MutableStateFlow(false)

    /** True while the rating is being sent. */
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** Only the user's own changes count; the dialog setting the bar back is ignored. */
    fun updateStarCount(rating: Float, fromUser: Boolean) {
        if (fromUser) {
            _starCount.value = rating.toInt()
        }
    }

    /** Sends the chosen stars; nothing happens without stars or while a send runs. */
    fun sendReview() {
        val stars = _starCount.value
        if (stars <= 0 || _isLoading.value) return
        _isLoading.value = true
        _state.value = State.Sending
        viewModelScope.launch {
            _state.value = try {
                AnalyticsManager.yappliDataHubProxy?.sendEventTracking(
                    category = "review",
                    action = "send",
                    label = usedTriggerType.name.lowercase(),
                    value = stars.toLong(),
                )
                State.Sent
            } catch (e: Exception) {
                State.Error(e)
            }
            _isLoading.value = false
        }
    }

    fun cancelReview() {
        _state.value = State.Cancel
    }

    fun closeReview() {
        _state.value = State.Close
    }
}
