/*
 * Maps a video block to a player blueprint with its id, its whole appearance, the video URI and
 * the placeholder image's URI, all fixed at mapping time.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

internal class VideoBlockMapper : ViewBlueprintMapper {

    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor,
    ): ViewBlueprint {
        // Throws for any other node, since the mapper is chosen by class.
        if (atomObject !is VideoBlock) throw InvalidParameterException("VideoBlockMapper only supports VideoBlock.")

        // Only the placeholder image's uri is carried into the blueprint.
        return VideoPlayerBlockViewBlueprint(
            id = atomObject.id,
            appearance = atomObject.appearance,
            videoUri = atomObject.videoUri,
            placeholderImageUri = atomObject.placeholderImage.uri,
        )
    }
}
