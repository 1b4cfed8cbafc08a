/*
 * Collects a flow built from the pager state and passes each value to a StateFlowCollector, which
 * also holds the index, content, scope, blueprint and three states.
 */
package app.atom.ui

import yapp.clicks.ThunkInvoker
import b0.z_2
import k0.X_2
import k0.d_2
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint

suspend fun collectCarouselState(
    coroutineScope: CoroutineScope,
    pagerState: z_2,
    i: Int,
    content: CarouselBlockViewBlueprint.Content,
    firstState: X_2,
    secondState: X_2,
    carouselBlockViewBlueprint: CarouselBlockViewBlueprint,
    thirdState: X_2,
) {
    d_2.U(ThunkInvoker(9, pagerState))
        .collect(StateFlowCollector(i, content, coroutineScope, firstState, secondState, carouselBlockViewBlueprint, thirdState))
}
