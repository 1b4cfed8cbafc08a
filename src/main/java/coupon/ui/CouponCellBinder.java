/*
 * Applies one value pushed into a coupon list cell to the matching views of a
 * CellCouponListBinding; the int given to the constructor picks which view property an instance
 * writes. Each instance is a Kotlin Function1. Each invoke casts its argument to Integer or String
 * for that selector, then writes a visibility, text, text color, background color or image URL,
 * and returns Unit. Several instances over the same binding can each own a different property, so
 * together they keep a whole cell in step with its data.
 */
package coupon.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.presentation.extension.ImageViewExtKt;
import li.yapp.sdk.databinding.CellCouponListBinding;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;

/**
 * Holds no state beyond its two final fields, so invoke may run any number of times, and each call
 * overwrites the owned property with the newest value.
 */
public final class CouponCellBinder implements Function1<Object, Object> {
    /**
     * Selects the property to write. Values 0 to 23 have their own branches; every other value,
     * negatives included, takes the default branch, which sets the text color of
     * expirationUsedDate.
     */
    public final int field;
    /**
     * Kept by reference, so each write lands on the views of the cell whose binding was passed in.
     */
    public final CellCouponListBinding binding;

    public CouponCellBinder(CellCouponListBinding cellCouponListBinding, int field) {
        this.field = field;
        this.binding = cellCouponListBinding;
    }

    /**
     * Every branch returns Unit. The argument must have the type its branch casts to: a String
     * sent to a color selector throws ClassCastException, and a null Integer throws
     * NullPointerException, either from checkNotNull or from unboxing.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CellCouponListBinding binding = this.binding;
        switch (this.field) {
            case 0:
                Integer num = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion = YLCouponFragment.YLCouponAdapter.Companion;
                // The raw int goes straight to setVisibility, so callers send View constants such
                // as 0 (VISIBLE) or 8 (GONE).
                binding.image.setVisibility(num.intValue());
                return unit;
            case 1:
                Integer num1 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion1 = YLCouponFragment.YLCouponAdapter.Companion;
                binding.favoriteContainer.setVisibility(num1.intValue());
                return unit;
            case 2:
                Integer num2 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion2 = YLCouponFragment.YLCouponAdapter.Companion;
                View view = binding.mask;
                Intrinsics.checkNotNull(num2);
                // The color is a packed ARGB int and replaces the mask's background with a plain
                // color.
                view.setBackgroundColor(num2.intValue());
                return unit;
            case 3:
                Integer num3 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion3 = YLCouponFragment.YLCouponAdapter.Companion;
                binding.registrationContainer.setVisibility(num3.intValue());
                return unit;
            case 4:
                Integer num4 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion4 = YLCouponFragment.YLCouponAdapter.Companion;
                CardView cardView = binding.registrationContainer;
                Intrinsics.checkNotNull(num4);
                // setCardBackgroundColor changes the card's own background color instead of
                // replacing its background drawable, as setBackgroundColor would.
                cardView.setCardBackgroundColor(num4.intValue());
                return unit;
            case 5:
                Integer num5 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion5 = YLCouponFragment.YLCouponAdapter.Companion;
                // This visibility is separate from the registrationContainer visibility set in
                // case 3.
                binding.registrationLayout.setVisibility(num5.intValue());
                return unit;
            case 6:
                Integer num6 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion6 = YLCouponFragment.YLCouponAdapter.Companion;
                TextView registrationMessage = binding.registrationMessage;
                Intrinsics.checkNotNull(num6);
                registrationMessage.setTextColor(num6.intValue());
                return unit;
            case 7:
                Integer num7 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion7 = YLCouponFragment.YLCouponAdapter.Companion;
                TextView textView = binding.registrationLink;
                Intrinsics.checkNotNull(num7);
                textView.setTextColor(num7.intValue());
                return unit;
            case 8:
                String str = (String) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion8 = YLCouponFragment.YLCouponAdapter.Companion;
                // Only the label text is set here; its visibility comes from case 18.
                binding.expirationDateLabel.setText(str);
                return unit;
            case 9:
                String str2 = (String) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion9 = YLCouponFragment.YLCouponAdapter.Companion;
                ImageView imageView = binding.image;
                // Fails with the view name "image" if the binding holds no image view; the URL
                // string is passed on as given.
                Intrinsics.checkNotNullExpressionValue(imageView, "image");
                ImageViewExtKt.urlFitXY(imageView, str2);
                return unit;
            case 10:
                Integer num10 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion10 = YLCouponFragment.YLCouponAdapter.Companion;
                // Shows or hides the container that holds the image title; the title text itself
                // is set in case 12.
                binding.imageTitleContainer.setVisibility(num10.intValue());
                return unit;
            case 11:
                String str3 = (String) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion11 = YLCouponFragment.YLCouponAdapter.Companion;
                ImageView imageView2 = binding.imageTitleBackground;
                Intrinsics.checkNotNullExpressionValue(imageView2, "imageTitleBackground");
                ImageViewExtKt.urlFitXY(imageView2, str3);
                return unit;
            case 12:
                String str4 = (String) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion12 = YLCouponFragment.YLCouponAdapter.Companion;
                // One string fills both the title over the image and the plain title; cases 10 and
                // 16 decide which of them is visible.
                binding.imageTitle.setText(str4);
                binding.title.setText(str4);
                return unit;
            case 13:
                Integer num13 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion13 = YLCouponFragment.YLCouponAdapter.Companion;
                TextView textView2 = binding.imageTitle;
                Intrinsics.checkNotNull(num13);
                textView2.setTextColor(num13.intValue());
                return unit;
            case 14:
                Integer num14 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion14 = YLCouponFragment.YLCouponAdapter.Companion;
                View view2 = binding.title;
                Intrinsics.checkNotNull(num14);
                view2.setBackgroundColor(num14.intValue());
                return unit;
            case 15:
                Integer num15 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion15 = YLCouponFragment.YLCouponAdapter.Companion;
                TextView textView3 = binding.title;
                Intrinsics.checkNotNull(num15);
                textView3.setTextColor(num15.intValue());
                return unit;
            case 16:
                Integer num16 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion16 = YLCouponFragment.YLCouponAdapter.Companion;
                // Sets the visibility of the plain title, independent of the image-title container
                // in case 10.
                binding.title.setVisibility(num16.intValue());
                return unit;
            case 17:
                Integer num17 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion17 = YLCouponFragment.YLCouponAdapter.Companion;
                TextView textView4 = binding.expirationDateLabel;
                Intrinsics.checkNotNull(num17);
                textView4.setTextColor(num17.intValue());
                return unit;
            case 18:
                Integer num18 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion18 = YLCouponFragment.YLCouponAdapter.Companion;
                // Value 0 hides the expiry label and date (8 = GONE); any other value, or null,
                // shows them (0 = VISIBLE). The two ternaries give the same result for both views.
                binding.expirationDateLabel.setVisibility((num18 == null || num18.intValue() != 0) ? 0 : 8);
                binding.expirationDate.setVisibility((num18 != null && num18.intValue() == 0) ? 8 : 0);
                // The used label and date take the value as is. So 0 shows the used pair while
                // hiding the expiry pair, 8 does the reverse, and 4 (INVISIBLE) keeps the expiry
                // pair visible and the used pair invisible.
                binding.expirationUsedLabel.setVisibility(num18.intValue());
                binding.expirationUsedDate.setVisibility(num18.intValue());
                return unit;
            case 19:
                String str5 = (String) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion19 = YLCouponFragment.YLCouponAdapter.Companion;
                // Sets the text of the expiry date; its color comes from case 20 and its
                // visibility from case 18.
                binding.expirationDate.setText(str5);
                return unit;
            case 20:
                Integer num20 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion20 = YLCouponFragment.YLCouponAdapter.Companion;
                TextView textView5 = binding.expirationDate;
                Intrinsics.checkNotNull(num20);
                textView5.setTextColor(num20.intValue());
                return unit;
            case 21:
                String str6 = (String) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion21 = YLCouponFragment.YLCouponAdapter.Companion;
                binding.expirationUsedLabel.setText(str6);
                return unit;
            case 22:
                Integer num22 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion22 = YLCouponFragment.YLCouponAdapter.Companion;
                TextView textView6 = binding.expirationUsedLabel;
                Intrinsics.checkNotNull(num22);
                textView6.setTextColor(num22.intValue());
                return unit;
            case 23:
                String str7 = (String) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion23 = YLCouponFragment.YLCouponAdapter.Companion;
                // Sets the text of the used date; its color comes from the default branch.
                binding.expirationUsedDate.setText(str7);
                return unit;
            default:
                // Reached for selector 24 and for every unlisted selector.
                Integer num24 = (Integer) obj;
                YLCouponFragment.YLCouponAdapter.Companion companion24 = YLCouponFragment.YLCouponAdapter.Companion;
                TextView textView7 = binding.expirationUsedDate;
                Intrinsics.checkNotNull(num24);
                textView7.setTextColor(num24.intValue());
                return unit;
        }
    }
}
