package li.yapp.sdk.event

/** A favorite was added or removed. */
class YLFavoriteSaveDoneEvent
