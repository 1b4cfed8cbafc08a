package li.yapp.sdk.features.introduction.presentation.model

import li.yapp.sdk.features.introduction.domain.entity.IntroductionItem
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission

/**
 * The introduction pages one web screen shows in turn, and the permissions the pages ask for.
 */
data class WelcomeWebData(
    val items: List<IntroductionItem> = emptyList(),
    val permissions: List<IntroductionPermission> = emptyList(),
)
