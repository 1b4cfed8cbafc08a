package li.yapp.sdk.features.atom.domain.entity.analytics

/**
 * The analytics event sent when an atom action runs.
 */
data class EventAnalytics(
    val category: String,
    val action: String,
    val label: String,
) {
    companion object {
        val EMPTY = EventAnalytics("", "", "")
    }
}
