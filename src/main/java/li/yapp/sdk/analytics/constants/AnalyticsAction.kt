/*
 * Action strings that analytics events send; each constant's value, not its name, is the text that
 * goes out.
 */
package li.yapp.sdk.analytics.constants

/**
 * Fixed event actions. [value] is what is sent.
 */
enum class AnalyticsAction(val value: String) {
    COUPON_DETAIL_WEB_LINK_TAPPED("web_link_tapped"),
    COUPON_FAVORITE("favorite"),
    COUPON_USE("use"),
    FORM2_NEXT_BUTTON_TAPPED("next_button_tapped"),
    HEALTHCARE_READ_STEPS("read_steps"),
    PHOTO_DETAIL_TOOLBAR_TAPPED("toolbar_tapped"),
    PUSH_DETAIL("detail"),
    /**
     * Shares the value "favorite" with COUPON_FAVORITE, so the value alone does not tell the two
     * apart.
     */
    SHOP_FAVORITE("favorite"),
    SHOP_MAP_PIN_TAPPED("map_pin_tapped"),
    SHOP_UNFAVORITE("unfavorite"),
    WIDGET_TAPPED("tapped"),
}
