package li.yapp.sdk.features.coupon.data.api

import android.content.Context
import android.graphics.Color
import com.google.gson.annotations.SerializedName
import java.util.Date
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * A coupon list: the feed is the screen (title, the expiration label as subtitle, the favourite icon
 * as icon, its style among the categories) and each entry is a coupon.
 */
data class YLCouponJSON(
    @SerializedName("feed") val feed: Feed = Feed(),
) {
    data class Feed(
        @SerializedName("state") val state: State = State(),
    ) : YLFeed<Entry>()

    /** Labels of the used and expired marks. */
    data class State(
        @SerializedName("usedText") val usedText: String = "",
        @SerializedName("expiredText") val expiredText: String = "",
    )

    /**
     * A coupon: title, image (content), the detail link, its period ([startDate] to [endDate], the
     * end shown as a date or, for [EXPIRATION_REMAIN], as the time left) and its settings among the
     * categories (see [getParsedCategory]).
     */
    data class Entry(
        @SerializedName("startDate") val startDate: Date? = null,
        @SerializedName("endDate") val endDate: Date? = null,
        @SerializedName("expirationType") val expirationType: String = "",
        @SerializedName("countdown") val countdown: Countdown = Countdown(),
    ) : YLEntry() {
        fun getParsedCategory(context: Context): ParsedCategory = ParsedCategory.parse(context, category)
    }

    /** What a countdown coupon shows while its countdown runs. */
    data class Countdown(
        @SerializedName("title") val title: String = "",
        @SerializedName("content") val content: YLContent = YLContent(),
    )

    /**
     * The settings of a coupon kept in its categories. The countdown values are in seconds; a
     * limitation of -1 means the countdown has no fixed length.
     */
    data class ParsedCategory(
        val margin: Int,
        val titleColor: Int,
        val backgroundColor: Int,
        val countdown: Int,
        val inCountdown: Int,
        val countdownLimitationSec: Int,
        val countdownRemainingSec: Int,
        val consumable: Int,
        val used: Boolean,
        val expiration: Date?,
        val registrationRequired: Boolean,
    ) {
        companion object {
            private const val DEFAULT_TITLE_COLOR = Color.WHITE
            private const val DEFAULT_BACKGROUND_COLOR = 0x80000000.toInt()

            fun parse(context: Context, category: YLCategoryList): ParsedCategory {
                fun value(key: String) = category.getCategoryValue(context, key)
                fun int(key: String, default: Int) = value(key)?.trim()?.toIntOrNull() ?: default
                fun flag(key: String) = value(key)?.trim().let { it == "1" || it.equals("true", ignoreCase = true) }
                fun color(key: String, default: Int) = try {
                    category.getCategoryAppearance(context, key)?.let { Color.parseColor(it) } ?: default
                } catch (e: IllegalArgumentException) {
                    default
                }
                val density = context.resources.displayMetrics.density
                return ParsedCategory(
                    margin = (int("margin", 0) * density).toInt(),
                    titleColor = color("title-color", DEFAULT_TITLE_COLOR),
                    backgroundColor = color("background-color", DEFAULT_BACKGROUND_COLOR),
                    countdown = int("countdown", 0),
                    inCountdown = int("in-countdown", 0),
                    countdownLimitationSec = int("countdown-limitation-sec", -1),
                    countdownRemainingSec = int("countdown-remaining-sec", 0).coerceAtLeast(0),
                    consumable = int("consumable", 0),
                    used = flag("used"),
                    expiration = value("expiration")?.let { YLISO8601Date.parse(it).endDate },
                    registrationRequired = flag("registration-required"),
                )
            }
        }
    }

    /**
     * The list's style flags, a sum of the FLAG_ values kept under the "style" category.
     */
    class CouponStyle(private val flags: Int) {
        fun has(flag: Int): Boolean = flags and flag == flag

        companion object {
            /** The coupons can be added to the favourites. */
            const val FLAG_FAVORITE = 4

            fun getStyleFromCategories(categories: YLCategoryList): CouponStyle =
                CouponStyle(categories.firstOrNull { it.key == "style" }?.term?.trim()?.toIntOrNull() ?: 0)
        }
    }

    companion object {
        /** The end is shown as a date. */
        const val EXPIRATION_DATE = "date"

        /** The end is shown as the time left. */
        const val EXPIRATION_REMAIN = "remain"
    }
}
