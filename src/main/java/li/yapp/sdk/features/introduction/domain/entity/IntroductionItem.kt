package li.yapp.sdk.features.introduction.domain.entity

/** A page of the introduction; [internal] pages open inside the app. */
data class IntroductionItem(
    val url: String,
    val type: String,
    val internal: Boolean,
)
