package li.yapp.sdk.core.domain.entity

/** Which review dialog the app shows: the store's own, the app's own, or none. */
enum class ReviewDialogType {
    YappliDataHub,
    PlayStore,
    Unknown,
}
