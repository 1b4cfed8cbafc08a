/*
 * Converts the repository's photo frame data for callers and passes reload requests for a URL to
 * the repository.
 */
package li.yapp.sdk.features.photoframe.domain.usecase

import kotlinx.coroutines.flow.map
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRepository

public class YLPhotoFrameUseCase(
    private val repository: YLPhotoFrameRepository,
) {

    /**
     * Nested maps keep the flow, result and cacheable wrappers, converting only the inner entity.
     */
    public fun getPhotoFrameData() =
        repository.photoFrameData
            .map { result ->
                result.map { cacheable ->
                    cacheable.map { entity ->
                        entity.convert()
                    }
                }
            }

    public fun reloadPhotoFrameData(url: String) {
        repository.requestPhotoFrameJson(url)
    }
}
