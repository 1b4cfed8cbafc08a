/*
 * Replays one of two unrelated composable calls, AtomVideoPlaceHolder or BarcodeReaderScreen, with
 * a fresh Composer, choosing the call by the kind set in the constructor. Both constructors share
 * the same untyped fields. The meaning of changedOrValue and defaultsOrChanged swaps between
 * kinds: for the placeholder they are the change flags and defaults, and for the barcode screen
 * they are an int argument and the change flags.
 */
package app.atom.composable;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoPlaceHolderKt;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel;

import runtime.Composer;
import runtime.RuntimeHelpers;

import ui.Modifier;

public final class VideoPlaceHolderOrBarcodeRecomposer implements Function2 {
    /**
     * Set to 0 by the placeholder constructor and to 1 by the barcode constructor; invoke sends
     * every nonzero value to the barcode branch.
     */
    public final int kind;
    public final int changedOrValue;
    public final boolean flag;
    /**
     * first, second and third hold a Modifier, ImageAppearance and Uri for kind 0, and a back
     * callback, result callback and view model for kind 1; invoke casts them back by kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int defaultsOrChanged;

    public VideoPlaceHolderOrBarcodeRecomposer(int value, boolean flag, Function0 onBack, Function1 onResult, YLBarcodeReaderViewModel model, int changed) {
        kind = 1;
        changedOrValue = value;
        this.flag = flag;
        first = onBack;
        second = onResult;
        third = model;
        defaultsOrChanged = changed;
    }

    public VideoPlaceHolderOrBarcodeRecomposer(Modifier modifier, ImageAppearance appearance, Uri uri, boolean flag, int changed, int defaults) {
        kind = 0;
        first = modifier;
        second = appearance;
        third = uri;
        this.flag = flag;
        changedOrValue = changed;
        defaultsOrChanged = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // Bit 0 is ORed into the placeholder's change flags, so a stored 4 becomes 5
                    // before recomputation; defaults pass through unchanged.
                    int changedFlags = RuntimeHelpers.updateChangedFlags(changedOrValue | 1);
                    AtomVideoPlaceHolderKt.AtomVideoPlaceHolder((Modifier) first, (ImageAppearance) second, (Uri) third, flag, composer, changedFlags, defaultsOrChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    // In this branch the change flags live in defaultsOrChanged, while
                    // changedOrValue is the screen's first argument and is passed unaltered.
                    int changedFlags = RuntimeHelpers.updateChangedFlags(defaultsOrChanged | 1);
                    BarcodeReaderScreenKt.BarcodeReaderScreen(changedOrValue, flag, (Function0) first, (Function1) second,
                            (YLBarcodeReaderViewModel) third, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
