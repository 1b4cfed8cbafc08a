package li.yapp.sdk.event

/** A TelreTor popup was closed. */
class YLCloseTelreTorDialogEvent
