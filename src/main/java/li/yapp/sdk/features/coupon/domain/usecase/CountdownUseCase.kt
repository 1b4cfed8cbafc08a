package li.yapp.sdk.features.coupon.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import li.yapp.sdk.features.coupon.domain.CountdownState
import li.yapp.sdk.di.IoDispatcher

/**
 * A countdown of whole seconds, ticking on [dispatcher].
 */
class CountdownUseCase @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Emits [CountdownState.OnStarted] with [timeInSeconds], then [CountdownState.InProgress] with
     * the time left every second, and [CountdownState.Completed] when none is left. A time of 0 or
     * less completes at once.
     */
    fun getFlow(timeInSeconds: Int): Flow<CountdownState> = flow {
        if (timeInSeconds <= 0) {
            emit(CountdownState.Completed)
            return@flow
        }
        emit(CountdownState.OnStarted(timeInSeconds))
        var remaining = timeInSeconds
        while (remaining > 0) {
            delay(TICK_MILLIS)
            remaining--
            emit(if (remaining > 0) CountdownState.InProgress(remaining) else CountdownState.Completed)
        }
    }.flowOn(dispatcher)

    companion object {
        private const val TICK_MILLIS = 1000L
    }
}
