package app.anim

import app.animcore.animationEngine
import app.motion.MotionScope

internal suspend inline fun MotionScope.scaleAnimationJob(
    from: Float,
    target: Float,
    move: Float
) {
    var previous = from
    val engine = animationEngine(from)
    engine.animateTo(target, AnimationDefaults.animationSpec, move) {
        // Hands the change since the previous frame on to the scope.
        this@scaleAnimationJob.dragBy(value - previous)
        // Deltas sum to target minus from: values 0, 0.3, 0.5 send 0.3 then 0.2.
        previous = value
    }
}
