/*
 * Collects every update of the source into a TargetCollector for the target.
 */
package app.anim

import app.state.FlowSource
import app.ui.UiTarget

internal suspend inline fun flowCollectJob(
    source: FlowSource,
    target: UiTarget
) {
    source.updates.collect(TargetCollector(target, 1))
}
