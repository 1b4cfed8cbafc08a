package li.yapp.sdk.core.util

import li.yapp.sdk.config.YLDefaultManager

/** The app's SKU, the id under which the server knows the app. */
class SKUUtil(private val defaultManager: YLDefaultManager) {
    /** The stored SKU; empty until the app has one. */
    fun sku(): String = defaultManager.sku
}
