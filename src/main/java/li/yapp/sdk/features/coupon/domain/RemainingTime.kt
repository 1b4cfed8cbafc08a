/*
 * Splits a duration into day, hour, minute and second fields, checked on construction.
 */
package li.yapp.sdk.features.coupon.domain

/**
 * タイマーの残り時間
 * クーポンのカウントダウン表示用
 */
data class RemainingTime(
    val day: Int,
    val hour: Int,
    val minute: Int,
    val second: Int,
) {
    /**
     * E.g. 90061 seconds gives 1 day, 1 hour, 1 minute, 1 second.
     */
    constructor(timeInSeconds: Int) : this(
        day = timeInSeconds / 86400,
        hour = (timeInSeconds / 3600) % 24,
        minute = (timeInSeconds / 60) % 60,
        second = timeInSeconds % 60
    )

    init {
        require(day > -1)
        require(hour in 0..24)
        require(minute in 0..60)
        require(second in 0..60)
    }
}
