package li.yapp.sdk.features.video.domain.entry

import android.net.Uri

/**
 * One video of the list: its [id] and [title], the page that plays it ([linkUri], of type
 * [linkType]) and its thumbnail ([imageUrlString], of type [contentType]).
 */
data class YLVideoContent(
    val id: String,
    val title: String,
    val linkUri: Uri,
    val linkType: String,
    val imageUrlString: String,
    val contentType: String,
)
