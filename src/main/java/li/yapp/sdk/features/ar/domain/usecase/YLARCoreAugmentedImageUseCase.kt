package li.yapp.sdk.features.ar.domain.usecase

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData

/** Loads an AR screen's data. */
class YLARCoreAugmentedImageUseCase(private val service: YLService) {
    /** The data at [url]; a failed request gives its failure. */
    suspend fun reloadData(url: String): Result<YLARCoreAugmentedImageData> =
        runCatching { service.getARCoreAugmentedImage(url) }
}
