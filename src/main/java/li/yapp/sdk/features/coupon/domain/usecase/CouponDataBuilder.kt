/*
 * Turns a parsed coupon feed into display-ready cells, one for each entry whose coupon is
 * available and not ended. build walks the feed's entries in order and asks the use case's
 * repository for each coupon's state, passing the feed's update time. From the entry's parsed
 * category and that coupon it derives visibility flags, colors, labels and countdown values. These
 * are written into the `.value` properties of each YLCouponCell and its DesignConfig, and the
 * cells are returned with the feed's title and id.
 */
package li.yapp.sdk.features.coupon.domain.usecase

import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.domain.YLCouponData
import li.yapp.sdk.model.gson.YLLink

/**
 * inputIds decides each cell's isListed flag by matching entry ids. useCase supplies the
 * repository, the Android context for strings and category parsing, and the color constants.
 */
class CouponDataBuilder(private val inputIds: List<String>, private val useCase: YLCouponUseCase) {

    suspend fun build(input: YLCouponJSON): YLCouponData {
        val couponCells = arrayListOf<YLCouponCell>()
        // A feed without an update time yields an empty cell list, because the repository lookup
        // needs updatedDate for every entry.
        val updatedDate = input.feed.updated ?: return YLCouponData(
            couponCells,
            input.feed.title,
            input.feed.id
        )
        // Only links whose rel is "alternate" are kept, and the same filtered list is given to
        // every cell.
        val shareLink = input.feed.link.filter {
            it.rel == "alternate"
        }
        // The style is computed once per feed; its has(4) check later decides whether the favorite
        // icon is visible on every cell.
        val style = YLCouponJSON.CouponStyle.getStyleFromCategories(input.feed.category)
        val repository = useCase.repository
        input.feed.entry.forEach { entry ->
            val isListed = inputIds.contains(entry.id)
            val coupon = repository.getCoupon(entry, updatedDate)
            // Entries that are unavailable or already ended produce no cell at all.
            if (coupon.isAvailable() && coupon.isEnd().not()) {
                val category = entry.getParsedCategory(useCase.context)
                val margin = category.margin
                val imageUrl = entry.content?.src ?: ""
                // Image and text-only visibility are exact opposites, so exactly one of the two is
                // shown: an empty src shows the text-only background instead.
                val imageVisibility = if (imageUrl.isNotEmpty()) View.VISIBLE else View.GONE
                val textOnlyImageUrl =
                    entry.category.getCategoryAppearance(useCase.context, "background-image")
                val textOnlyImageVisibility = if (imageUrl.isEmpty()) View.VISIBLE else View.GONE

                val title = entry.title
                val titleColor = category.titleColor
                val titleNoImageColor = YLCouponUseCase.COUPON_TITLE_COLOR
                val titleBackgroundColor = category.backgroundColor
                // The title is shown only when both the title and an image exist; image-less cells
                // rely on the text-only layout.
                val titleVisibility =
                    if (title.isEmpty() || imageUrl.isEmpty()) View.GONE else View.VISIBLE
                // A trailing ".png" on the feed icon becomes "-selected.png" (e.g. "star.png" →
                // "star-selected.png"). An icon not ending in ".png" is left unchanged, and an
                // empty icon stays empty.
                val favoriteImage = input.feed.icon.let {
                    if (it.isEmpty()) return@let ""
                    val pattern = Pattern.compile("\\.png$")
                    pattern.matcher(it).replaceFirst("-selected.png")
                }
                val favoriteVisibility =
                    if (style.has(4)) View.VISIBLE else View.GONE

                // These flags are true only when the category value is exactly 1; any other value
                // counts as off.
                val isRemainCountDown = category.countdown == 1
                val isInCountDown = category.inCountdown == 1
                val inCountdownLimitationSec = category.countdownLimitationSec
                val inCountdownRemainingSec = category.countdownRemainingSec
                val isRemainConsumable = category.consumable == 1
                // For countdown coupons, the category's used flag applies while the countdown is
                // running, and the repository's flag applies otherwise. For consumable coupons,
                // either source marking it used is enough.
                val isUsed = when {
                    isRemainCountDown -> if (isInCountDown) category.used else coupon.isUsed
                    isRemainConsumable -> if (coupon.isUsed) true else category.used
                    else -> coupon.isUsed
                }

                val expirationLabelBackgroundColor = YLCouponUseCase.COUPON_EXPIRATION_COLOR
                val expirationLabelTextColor = YLCouponUseCase.COLOR_EXPIRATION_LABEL
                val expirationLabelTitle = input.feed.subtitle

                // The remaining seconds are split into parts, e.g. 93784 s gives days 1, hours 2,
                // minutes 3, seconds 4. The hours wrap at 24, so they only make sense alongside
                // days.
                val hours = inCountdownRemainingSec / 3600 % 24
                val minutes = inCountdownRemainingSec / 60 % 60
                val seconds = inCountdownRemainingSec % 60
                val days = inCountdownRemainingSec / (24 * 60 * 60)

                var needCountDownRemain = CouponUseCaseUtils.needCountDownRemain(
                    entry.countdown.content.src.isNotEmpty(),
                    entry.countdown.title.isNotEmpty(),
                    inCountdownLimitationSec,
                    category.expiration
                )

                // With an active countdown, under a day shows the hours/minutes/seconds string. A
                // limitation other than -1 shows a day count; otherwise, or with no countdown, it
                // falls back to the coupon's expired message, or "" when that is null.
                val expirationDate =
                    if (isRemainCountDown && isInCountDown && needCountDownRemain) {
                        when {
                            days <= 0 -> useCase.context.getString(
                                R.string.coupon_remain_hours,
                                hours,
                                minutes,
                                seconds
                            )
                            -1 < inCountdownLimitationSec -> useCase.context.getString(
                                R.string.coupon_remain_days,
                                days
                            )
                            else -> coupon.expiredMessage ?: ""
                        }
                    } else {
                        coupon.expiredMessage ?: ""
                    }

                // Uses the short-time color when a REMAIN coupon's remain is below 86400000, or
                // when an active, shown countdown has under 24*60*60 seconds left.
                val expirationDateColor: Int =
                    if (coupon.type == YLCoupon.Type.REMAIN && coupon.remain < 86400000L
                        || isRemainCountDown && isInCountDown && needCountDownRemain && inCountdownRemainingSec < 24 * 60 * 60
                    ) {
                        YLCouponUseCase.COLOR_EXPIRATION_DATE_SHORT_TIME
                    } else {
                        YLCouponUseCase.COLOR_EXPIRATION_DATE
                    }

                val expirationDateBackgroundColor = YLCouponUseCase.COLOR_EXPIRATION_DATE
                val expirationDateTextColor = YLCouponUseCase.COLOR_EXPIRATION_DATE_SHORT_TIME

                val usedLabelTextColor = YLCouponUseCase.COLOR_EXPIRATION_USED_TEXT
                // The used date is formatted with a pattern from string resources, using
                // lastUsedDate as epoch milliseconds. Coupons that are not used get an empty
                // label.
                val usedLabelTitle =
                    if (isUsed) SimpleDateFormat(useCase.context.getString(R.string.coupon_used_date_format)).format(
                        Date(coupon.lastUsedDate)
                    ) else ""
                val usedDateColor = YLCouponUseCase.COLOR_EXPIRATION_USED_DATE
                val usedTextFromCat = input.feed.state.usedText
                val expiredTextFromCat = input.feed.state.expiredText
                // INVISIBLE rather than GONE keeps the used label's space in the layout when
                // hidden.
                val usedVisibility = if (isUsed) View.VISIBLE else View.INVISIBLE

                // A used coupon takes precedence over the registration mask. 0 means no mask and
                // is what hides it below.
                val maskColor = when {
                    isUsed -> YLCouponUseCase.COLOR_USED_MASK_DEF
                    category.registrationRequired && !YLDefaultManager(useCase.context).registered -> YLCouponUseCase.COLOR_REGISTRATION_MASK
                    else -> 0
                }
                val maskVisibility = if (maskColor != 0) View.VISIBLE else View.GONE
                val registrationRequired = category.registrationRequired
                val registrationMaskBackgroundColor =
                    YLCouponUseCase.COLOR_REGISTRATION_MASK_BACKGROUND
                val registrationMaskTextColor = YLCouponUseCase.COLOR_REGISTRATION_MASK_TEXT
                val registrationMaskLinkColor = YLCouponUseCase.COLOR_REGISTRATION_MASK_LINK
                // The registration overlay appears only for unused coupons that require
                // registration while the user is not registered. This matches the second mask
                // branch, except that used coupons are excluded.
                val registrationVisibility =
                    if (isUsed.not() && registrationRequired && YLDefaultManager(useCase.context).registered.not()) View.VISIBLE else View.GONE
                // Falls back to an empty YLLink when the entry has no links; otherwise only the
                // first link is used.
                val couponUrl = if (entry.link.isEmpty()) YLLink() else entry.link[0]
                // -1 when a limited countdown still has whole days left
                val remainingForCell = when {
                    // An active countdown passes its seconds through when the limitation is not -1
                    // or less than a day remains. For example, limitation -1 with 90000 s left
                    // gives days 1 and falls to the -1 branch.
                    isRemainCountDown && isInCountDown && (-1 != inCountdownLimitationSec || days <= 0) -> inCountdownRemainingSec
                    isRemainCountDown && isInCountDown -> -1
                    else -> inCountdownRemainingSec
                }
                couponCells.add(
                    YLCouponCell(
                        coupon,
                        isListed,
                        margin,
                        favoriteImage,
                        input.feed.icon,
                        isRemainCountDown,
                        isInCountDown,
                        remainingForCell,
                        needCountDownRemain,
                        usedTextFromCat,
                        expiredTextFromCat,
                        registrationRequired,
                        shareLink,
                        couponUrl,
                        YLCouponCell.DesignConfig(
                            expirationDateBackgroundColor,
                            expirationDateTextColor,
                            YLCouponUseCase.COLOR_USED_MASK_DEF,
                            YLCouponUseCase.COLOR_REGISTRATION_MASK
                        ).apply {
                            // The DesignConfig constructor takes only four colors; the rest are
                            // assigned afterwards through its `.value` properties.
                            this.titleBackgroundColor.value = titleBackgroundColor
                            this.titleColor.value = titleColor
                            this.titleNoImageColor.value = titleNoImageColor
                            this.expirationBackgroundColor.value = expirationLabelBackgroundColor
                            this.expirationLabelColor.value = expirationLabelTextColor
                            this.expirationDateColor.value = expirationDateColor
                            this.usedLabelColor.value = usedLabelTextColor
                            this.usedDateColor.value = usedDateColor
                            this.maskColor.value = maskColor
                            this.registrationBackgroundColor.value = registrationMaskBackgroundColor
                            this.registrationMessageColor.value = registrationMaskTextColor
                            this.registrationLinkColor.value = registrationMaskLinkColor
                        }
                    ).apply {
                        this.imageUrl.value = imageUrl
                        this.imageVisibility.value = imageVisibility
                        this.textOnlyImageUrl.value = textOnlyImageUrl
                        this.textOnlyImageVisibility.value = textOnlyImageVisibility
                        this.title.value = title
                        this.titleVisibility.value = titleVisibility
                        this.favoriteVisibility.value = favoriteVisibility
                        this.expirationDateLabel.value = expirationLabelTitle
                        this.expirationDate.value = expirationDate
                        this.usedDate.value = usedLabelTitle
                        this.usedVisibility.value = usedVisibility
                        this.usedLabelText.value = usedTextFromCat
                        this.maskVisibility.value = maskVisibility
                        this.registrationVisibility.value = registrationVisibility
                    }
                )
            }
        }
        // Cells keep the feed's entry order, minus the entries filtered out above.
        return YLCouponData(couponCells, input.feed.title, input.feed.id)
    }
}
