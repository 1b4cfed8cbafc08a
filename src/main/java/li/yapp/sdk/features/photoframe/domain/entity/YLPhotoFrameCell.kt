package li.yapp.sdk.features.photoframe.domain.entity

import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * One frame of the frame list: the frame image's [url], the message shared with a framed photo
 * and the analytics event sent when a photo is taken, saved or picked with it.
 */
data class YLPhotoFrameCell(
    val url: String,
    val shareMessage: String,
    val analytics: YLAnalyticsEvent,
)
