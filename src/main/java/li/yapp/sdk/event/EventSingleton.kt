package li.yapp.sdk.event

/** The events screens send one another across the app. */
object EventSingleton {
    /** The shown screens are to load their data again. */
    val reloadFragment = YLEventFlow<YLReloadFragmentEvent>()

    /** A favorite was added or removed. */
    val savedFavorites = YLEventFlow<YLFavoriteSaveDoneEvent>()

    /** A coupon was used. */
    val usedCoupon = YLEventFlow<YLCouponUsedEvent>()

    /** A TelreTor popup was closed. */
    val closedTelreTorDialog = YLEventFlow<YLCloseTelreTorDialogEvent>()
}
