/*
 * Grows a coupon cell frame by frame while a ValueAnimator runs, turning each animated Float into
 * progress that rises from 0 to 1 as the value goes from 0 to 0.01. Each frame writes the cell's
 * margins through one MarginLayoutParams and interpolates the title and subtitle padding and pixel
 * text sizes. When progress passes 0.8 while the shared BooleanRef is true, it asks the fragment
 * to open the coupon detail for its cell, passing four view-name pairs. It then clears the flag,
 * so later frames only resize.
 */
package coupon.ui;

import android.animation.ValueAnimator;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import li.yapp.sdk.R;
import li.yapp.sdk.features.coupon.domain.YLCouponCell;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;

/**
 * 縮小状態から拡大状態へのアニメーション中に、各Viewのレイアウト（マージン・パディング・テキストサイズ）を
 * 補間値に応じて段階的に更新するListener。
 */
public final class CouponExpandListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.MarginLayoutParams marginParams;
    public final int startMarginBase;
    public final int startMarginDelta;
    public final int endMarginBase;
    public final int bottomMarginBase;
    public final int bottomMarginDelta;
    public final View cellView;
    public final int titlePaddingFrom;
    public final int titlePaddingTo;
    public final TextView titleView;
    public final int titleTextSizeFrom;
    public final int titleTextSizeTo;
    public final int subPadLeftFrom;
    public final int subPadLeftTo;
    public final int subPadTopFrom;
    public final int subPadTopTo;
    public final int subPadRightFrom;
    public final int subPadRightTo;
    public final int subPadBottomFrom;
    public final int subPadBottomTo;
    public final TextView subtitleView;
    public final float subTextSizeFrom;
    public final float subTextSizeTo;
    /**
     * One-shot gate for opening the detail screen: a frame opens it only while this is true, and
     * this listener sets it false right after. The reference is shared, so every other holder sees
     * the change, and the flag must be set true again before another opening.
     */
    public final Ref.BooleanRef uiState;
    /**
     * Opens the detail screen and supplies the name strings from its resources.
     */
    public final YLCouponFragment fragment;
    public final YLCouponCell cell;

    public CouponExpandListener(ViewGroup.MarginLayoutParams marginParams, int startMarginBase, int startMarginDelta, int endMarginBase, int bottomMarginBase, int bottomMarginDelta, View cellView, int titlePaddingFrom, int titlePaddingTo, TextView titleView, int titleTextSizeFrom, int titleTextSizeTo, int subPadLeftFrom, int subPadLeftTo, int subPadTopFrom, int subPadTopTo, int subPadRightFrom, int subPadRightTo, int subPadBottomFrom, int subPadBottomTo, TextView subtitleView, float subTextSizeFrom, float subTextSizeTo, Ref.BooleanRef couponUiState, YLCouponFragment yLCouponFragment, YLCouponCell yLCouponCell) {
        this.marginParams = marginParams;
        this.startMarginBase = startMarginBase;
        this.startMarginDelta = startMarginDelta;
        this.endMarginBase = endMarginBase;
        this.bottomMarginBase = bottomMarginBase;
        this.bottomMarginDelta = bottomMarginDelta;
        this.cellView = cellView;
        this.titlePaddingFrom = titlePaddingFrom;
        this.titlePaddingTo = titlePaddingTo;
        this.titleView = titleView;
        this.titleTextSizeFrom = titleTextSizeFrom;
        this.titleTextSizeTo = titleTextSizeTo;
        this.subPadLeftFrom = subPadLeftFrom;
        this.subPadLeftTo = subPadLeftTo;
        this.subPadTopFrom = subPadTopFrom;
        this.subPadTopTo = subPadTopTo;
        this.subPadRightFrom = subPadRightFrom;
        this.subPadRightTo = subPadRightTo;
        this.subPadBottomFrom = subPadBottomFrom;
        this.subPadBottomTo = subPadBottomTo;
        this.subtitleView = subtitleView;
        this.subTextSizeFrom = subTextSizeFrom;
        this.subTextSizeTo = subTextSizeTo;
        this.uiState = couponUiState;
        this.fragment = yLCouponFragment;
        this.cell = yLCouponCell;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        Float animatedFloat;
        YLCouponFragment.Companion companion = YLCouponFragment.Companion;
        Intrinsics.checkNotNullParameter(animation, "animation");
        Object animatedValue = animation.getAnimatedValue();
        // A value that is not a Float skips the whole frame, including the detail opening.
        if (animatedValue instanceof Float) {
            animatedFloat = (Float) animatedValue;
        } else {
            animatedFloat = null;
        }
        if (animatedFloat != null) {
            // Progress is value / 0.01: 0 gives 0, 0.005 gives 0.5 and 0.01 gives 1, the reverse
            // of the collapse mapping.
            float anim = animatedFloat.floatValue() / 0.01f;
            ViewGroup.MarginLayoutParams lp = this.marginParams;
            // Only the increment is truncated before the int base is added: base 16, delta 250 and
            // progress 0.5 give 16 + (int) 1.25 = 17.
            lp.setMarginStart(this.startMarginBase + ((int) ((this.startMarginDelta * 0.01f) * anim)));
            // The end margin also steps by startMarginDelta, added to endMarginBase.
            int endSize = this.endMarginBase + ((int) ((this.startMarginDelta * 0.01f) * anim));
            lp.setMarginEnd(endSize);
            // The bottom increment is doubled: a delta of 400 at progress 1 adds 8.
            lp.bottomMargin = this.bottomMarginBase + ((int) ((this.bottomMarginDelta * 0.01f) * anim * 2));
            this.cellView.setLayoutParams(lp);
            // Progress 0 gives titlePaddingFrom and 1 gives titlePaddingTo; From 8 and To 24 at
            // 0.25 give 16 × 0.25 + 8 = 12.
            int titlePadding = (int) (((this.titlePaddingTo - this.titlePaddingFrom) * anim) + this.titlePaddingFrom);
            TextView titleView = this.titleView;
            titleView.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so both text sizes are raw pixels.
            titleView.setTextSize(0, ((this.titleTextSizeTo - this.titleTextSizeFrom) * anim) + this.titleTextSizeFrom);
            int padLeft = (int) (((this.subPadLeftTo - this.subPadLeftFrom) * anim) + this.subPadLeftFrom);
            int padTop = (int) (((this.subPadTopTo - this.subPadTopFrom) * anim) + this.subPadTopFrom);
            int padRight = (int) (((this.subPadRightTo - this.subPadRightFrom) * anim) + this.subPadRightFrom);
            int padBottom = (int) (((this.subPadBottomTo - this.subPadBottomFrom) * anim) + this.subPadBottomFrom);
            TextView subtitleView = this.subtitleView;
            subtitleView.setPadding(padLeft, padTop, padRight, padBottom);
            subtitleView.setTextSize(0, ((this.subTextSizeTo - this.subTextSizeFrom) * anim) + this.subTextSizeFrom);

            // Open the detail screen once, near the end of the expansion
            if (anim > 0.8f && this.uiState.element) {
                // Looked up inside this cell, so each pair refers to a child of the animating
                // cell; an id missing from it yields null.
                View image = this.cellView.findViewById(R.id.image);
                View imageContainer = this.cellView.findViewById(R.id.image_title_container);
                View title = this.cellView.findViewById(R.id.title);
                // Passes the cell and three of its children, each paired with a name read from
                // string resources, together with the cell data.
                this.fragment.showCouponDetail(this.cell, 
                        new Pair(this.cellView, this.fragment.getString(R.string.element_coupon_container)),
                        new Pair(image, this.fragment.getString(R.string.element_coupon_image)),
                        new Pair(imageContainer, this.fragment.getString(R.string.element_coupon_image_no_image)),
                        new Pair(title, this.fragment.getString(R.string.element_coupon_title)));
                // Cleared after the call, so later frames past 0.8, in this or any other animation
                // using the same flag, only resize.
                this.uiState.element = false;
            }
        }
    }
}
