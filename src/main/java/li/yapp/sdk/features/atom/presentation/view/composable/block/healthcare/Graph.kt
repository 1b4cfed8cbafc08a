package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.runtime.Composable
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint

/**
 * Draws the progress in the form the blueprint asks for.
 */
@Composable
internal fun Graph(graph: HealthCareBlockViewBlueprint.Graph) {
    when (graph) {
        is HealthCareBlockViewBlueprint.Graph.Gauge -> Gauge(gauge = graph)
    }
}
