package li.yapp.sdk.core.domain.entity

/** The state of the latest fetch of the app's settings. */
sealed class FetchedDataState {
    data object Initial : FetchedDataState()

    /** Fetched from the network. */
    data object Fresh : FetchedDataState()

    /** Answered from the request cache. */
    data object Cached : FetchedDataState()

    data class Error(val throwable: Throwable) : FetchedDataState()
}
