/*
 * Animates from fromValue to toValue inside runExclusive at default priority, and calls onEnd only
 * once that returns.
 */
package app.anim

import app.control.RunPriority

internal suspend inline fun AnimationHolder.floatAnimationJob(
    fromValue: Float,
    toValue: Float,
    duration: Float,
    onEnd: (() -> Unit)?
) {
    runExclusive(RunPriority.Default) {
        scaleAnimationJob(fromValue, toValue, duration)
    }
    onEnd?.invoke()
}
