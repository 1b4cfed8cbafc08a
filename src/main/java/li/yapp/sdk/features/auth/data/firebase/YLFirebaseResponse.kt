package li.yapp.sdk.features.auth.data.firebase

/**
 * The outcome of a Firebase Authentication request; [Failed.e] is null when the failure carries
 * no exception.
 */
sealed class YLFirebaseResponse {
    data object Success : YLFirebaseResponse()

    data class Failed(val e: Exception?) : YLFirebaseResponse()
}
