package li.yapp.sdk.analytics.constants

/**
 * The kinds of event the app sends: [screen] is the screen the event comes from, [key] the event
 * name given to the services that name their events (KARTE, Braze, Repro).
 */
enum class AnalyticsEventTracking(val screen: AnalyticsScreen, val key: String) {
    ATOM(AnalyticsScreen.ATOM, "atom_event"),
    BOOK_DETAIL_READ(AnalyticsScreen.BOOK_DETAIL, "book_detail_read"),
    COUPON_DETAIL_WEB_LINK_TAPPED(AnalyticsScreen.COUPON_DETAIL_BASIC, "coupon_detail_web_link_tapped"),
    COUPON_FAVORITE(AnalyticsScreen.COUPON_LIST, "coupon_favorite"),
    COUPON_USE(AnalyticsScreen.COUPON_DETAIL_BASIC, "coupon_use"),
    FORM2_NEXT_BUTTON_TAPPED(AnalyticsScreen.FORM2, "form2_next_button_tapped"),
    PHOTO_DETAIL_TOOLBAR_TAPPED(AnalyticsScreen.PHOTO_DETAIL, "photo_detail_toolbar_tapped"),
    /** Shutter, library and save of the photo-frame camera (key invented). */
    PHOTO_FRAME(AnalyticsScreen.PHOTO_FRAME, "photo_frame"),
    PUSH_DETAIL(AnalyticsScreen.PUSH_DETAIL, "push_detail"),
    SHOP_FAVORITE(AnalyticsScreen.SHOP, "shop_favorite"),
    SHOP_MAP_PIN_TAPPED(AnalyticsScreen.SHOP, "shop_map_pin_tapped"),
    WIDGET_TAPPED(AnalyticsScreen.WIDGET, "widget_tapped"),
}
