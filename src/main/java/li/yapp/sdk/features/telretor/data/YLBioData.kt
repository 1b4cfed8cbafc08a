package li.yapp.sdk.features.telretor.data

/**
 * A loaded free-layout page. [brightness] is 1 when the screen is to be shown at full brightness,
 * 0 otherwise.
 */
data class YLBioData(
    val id: String,
    val title: String,
    val cells: List<YLBioCell>,
    val brightness: Int,
)
