package li.yapp.sdk.core.domain.entity

/** The store's id of an in-app product or subscription. */
data class BillingProductId(val value: String)
