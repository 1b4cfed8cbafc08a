package li.yapp.sdk.analytics.constants

/**
 * The screens that send analytics. [cms] is the screen's kind as the CMS names it; it is written in
 * the logs and stands in for the screen name id when a screen has no id of its own.
 */
enum class AnalyticsScreen(val cms: String) {
    /** The AR screen (its CMS screen name "AR" is invented). */
    AR("AR"),
    ATOM("Atom"),
    BOOK_DETAIL("BookDetail"),
    BOOK_READER("BookReader"),
    COUPON_DETAIL_BASIC("CouponDetailBasic"),
    COUPON_LIST("CouponList"),
    FORM2("Form2"),
    HEALTHCARE("HealthCare"),
    INTRODUCTION("Introduction"),
    MORE("More"),
    PHOTO_ALBUM("PhotoAlbum"),
    PHOTO_DETAIL("PhotoDetail"),
    PHOTO_MASTER("PhotoMaster"),
    /** The photo-frame camera (its CMS screen name "PhotoFrame" is invented). */
    PHOTO_FRAME("PhotoFrame"),
    PRODUCT_MASTER("ProductMaster"),
    PUSH_DETAIL("PushDetail"),
    SCROLL_MENU("ScrollMenu"),
    SHOP("Shop"),
    VIDEO("Video"),
    WIDGET("Widget"),
}
