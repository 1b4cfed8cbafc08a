/*
 * Shrinks a coupon cell frame by frame while a ValueAnimator runs, turning each animated Float
 * into a progress factor that falls from 1 to 0 as the value rises from 0 to 0.01. Each frame
 * rewrites the cell's start, end and bottom margins through one shared MarginLayoutParams. It then
 * sets the title's uniform padding and pixel text size, and the subtitle's four paddings and text
 * size.
 */
package coupon.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;

/**
 * 拡大状態から縮小状態へのアニメーション中に各Viewのレイアウトを補間値に応じて段階的に更新するListener。
 */
public final class CouponCollapseListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Mutated in place every frame and then set again on cellView, which makes the cell request a
     * new layout with the updated margins.
     */
    public final ViewGroup.MarginLayoutParams marginParams;
    public final int startMarginBase;
    /**
     * Used for both the start and the end margin, each moving by one hundredth of it times
     * progress.
     */
    public final int startMarginDelta;
    public final int endMarginBase;
    public final int bottomMarginBase;
    /**
     * Applied doubled, so at progress 1 the bottom margin sits 2 × delta × 0.01 above its base; a
     * delta of 400 adds 8.
     */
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

    public CouponCollapseListener(ViewGroup.MarginLayoutParams marginParams, int startMarginBase, int startMarginDelta, int endMarginBase, int bottomMarginBase, int bottomMarginDelta, View cellView, int titlePaddingFrom, int titlePaddingTo, TextView titleView, int titleTextSizeFrom, int titleTextSizeTo, int subPadLeftFrom, int subPadLeftTo, int subPadTopFrom, int subPadTopTo, int subPadRightFrom, int subPadRightTo, int subPadBottomFrom, int subPadBottomTo, TextView subtitleView, float subTextSizeFrom, float subTextSizeTo) {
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
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        Float animatedFloat;
        YLCouponFragment.Companion companion = YLCouponFragment.Companion;
        Intrinsics.checkNotNullParameter(animation, "animation");
        Object animatedValue = animation.getAnimatedValue();
        // A frame whose value is not a Float, for example one from an int animator, is skipped and
        // leaves the layout as it was.
        if (animatedValue instanceof Float) {
            animatedFloat = (Float) animatedValue;
        } else {
            animatedFloat = null;
        }
        if (animatedFloat != null) {
            // Progress is 1 at value 0 and 0 at value 0.01; a value of 0.0025 gives 0.75. Values
            // above 0.01 make progress negative and push every property past its end value.
            float anim = 1.0f - (animatedFloat.floatValue() / 0.01f);
            ViewGroup.MarginLayoutParams lp = this.marginParams;
            // Equals base + delta*0.01*anim, truncated as a whole: the expanded margin at the start
            // and startMarginBase when the animated value reaches 0.01.
            lp.setMarginStart((int) (this.startMarginBase + ((this.startMarginDelta * 0.01f) * anim)));
            // The end margin adds the same startMarginDelta term to endMarginBase, so both sides
            // move together.
            lp.setMarginEnd((int) (this.endMarginBase + ((this.startMarginDelta * 0.01f) * anim)));
            // With base 10, delta 400 and progress 0.5: 10 + 2 × 4 × 0.5 = 14.
            lp.bottomMargin = (int) (this.bottomMarginBase + ((2.0f*(this.bottomMarginDelta * 0.01f)) * anim));
            this.cellView.setLayoutParams(lp);
            // With From 8, To 24 and progress 0.75: 16 × 0.75 + 8 = 20. So the first frame starts
            // at To and the last lands on From, and the cast truncates toward zero.
            int titlePadding = (int) (((this.titlePaddingTo - this.titlePaddingFrom) * anim) + this.titlePaddingFrom);
            TextView titleView = this.titleView;
            titleView.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is in raw pixels and is not scaled
            // by the font scale setting.
            titleView.setTextSize(0, ((this.titleTextSizeTo - this.titleTextSizeFrom) * anim) + this.titleTextSizeFrom);
            int padLeft = (int) (((this.subPadLeftTo - this.subPadLeftFrom) * anim) + this.subPadLeftFrom);
            int padTop = (int) (((this.subPadTopTo - this.subPadTopFrom) * anim) + this.subPadTopFrom);
            int padRight = (int) (((this.subPadRightTo - this.subPadRightFrom) * anim) + this.subPadRightFrom);
            int padBottom = (int) (((this.subPadBottomTo - this.subPadBottomFrom) * anim) + this.subPadBottomFrom);
            TextView subtitleView = this.subtitleView;
            subtitleView.setPadding(padLeft, padTop, padRight, padBottom);
            subtitleView.setTextSize(0, ((this.subTextSizeTo - this.subTextSizeFrom) * anim) + this.subTextSizeFrom);
        }
    }
}
