package li.yapp.sdk.core.domain.entity

/**
 * アプリ起動時遷移情報: a link the app opens at launch, with the billing product that unlocks it.
 */
data class AppLaunchInfo(
    val launchUri: String,
    val productId: BillingProductId,
)
