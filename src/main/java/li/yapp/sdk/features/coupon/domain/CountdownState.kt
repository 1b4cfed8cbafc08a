/*
 * Models a coupon countdown as three states, two of which carry a RemainingTime.
 */
package li.yapp.sdk.features.coupon.domain

// クーポン用のstate
sealed interface CountdownState {
    // 開始前のstateの時に必要な残り時間の型
    data class OnStarted(val remainingTime: RemainingTime) : CountdownState {
        /**
         * Lets callers pass raw seconds, which RemainingTime's secondary constructor splits into
         * fields.
         */
        constructor(timeInSeconds: Int) : this(RemainingTime(timeInSeconds))
    }

    // 開始後のstateの時に必要な残り時間の型
    data class InProgress(val remainingTime: RemainingTime) : CountdownState {
        constructor(timeInSeconds: Int) : this(RemainingTime(timeInSeconds))
    }

    // タイマー完了時
    data object Completed : CountdownState
}
