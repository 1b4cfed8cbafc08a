/*
 * Feeds every value of the view model's cells flow to a SwitchFlowCollector holding the given
 * fragment.
 */
package app.bio

import app.photo.flow.SwitchFlowCollector
import li.yapp.sdk.features.telretor.YLBioFragment
import li.yapp.sdk.features.telretor.YLBioViewModel

internal suspend inline fun YLBioViewModel.bioCellsCollector(
    fragment: YLBioFragment
) {
    cells.collect(
        SwitchFlowCollector(
            7,
            fragment
        )
    )
}
