package li.yapp.sdk.features.shop.data.api.mapper

import javax.inject.Inject
import li.yapp.sdk.features.shop.data.api.CheckinJSON
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData

/**
 * Maps the check-in answer to the shops offered, in the server's order. A shop without a URL
 * cannot be checked in at and is left out.
 */
class CheckinMapper @Inject constructor() {
    fun map(json: CheckinJSON): List<CheckinShopData> =
        json.shops
            .filter { it.url.isNotEmpty() }
            .map { CheckinShopData(id = it.id, name = it.name, address = it.address, url = it.url) }
}
