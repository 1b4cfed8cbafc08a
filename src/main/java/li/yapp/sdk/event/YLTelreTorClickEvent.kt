package li.yapp.sdk.event

/** A tap in a TelreTor popup that closes it; [isCancelled] when it was dismissed without choosing. */
class YLTelreTorClickEvent(val isCancelled: Boolean)
