/*
 * Renders one of many preview or sample composables, chosen by kind, through a single Function2
 * that takes a Composer and an Integer. Each branch forwards the Composer and the stored changed
 * flags to its target, with bit 0 set and passed through updateChangedFlags, then returns Unit.
 * Kinds 0 to 23 each name one target, and any other value falls through to
 * PreviewBarcodeHistoryButton.
 */
package app.atom.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.view.composable.ApplicationBackgroundKt;
import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleButtonKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.CurrentStepsAreaKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.GaugeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.GraphKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.TextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicatorKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayoutKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayoutKt;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;

public final class PreviewDispatcher implements Function2 {

    /**
     * Selects the target composable; it is set once in the constructor from the second argument.
     */
    public final int kind;
    /**
     * Changed flags handed over at construction. Every branch reads them and none changes them, so
     * repeated calls forward the same value.
     */
    public final int $$changed;

    /**
     * The first argument becomes $$changed and the second becomes kind, so new
     * PreviewDispatcher(0, 3) calls PreviewGaugeLarge with flags built from 0 | 1 = 1.
     */
    public PreviewDispatcher(int n, int n1) {
        this.kind = n1;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each case casts the first argument to Composer and unboxes the second as an Integer. A
        // wrong argument type throws a ClassCastException before any composable runs, and the
        // unboxed value itself is not used.
        switch(this.kind) {
            // Kind 0 renders the title-button preview, the same block whose live content
            // TitleButtonContent builds.
            case 0:
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Bit 0 is set before updateChangedFlags, so a stored $$changed of 6 reaches the
                // target as updateChangedFlags(7) rather than 6.
                TitleButtonKt.PreviewTitleButton(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer)object;
                ((Integer)object2).intValue();
                TitleKt.PreviewTitle(composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer)object;
                ((Integer)object2).intValue();
                CurrentStepsAreaKt.PreviewCurrentStepsArea(composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Kinds 3 through 8 all call into GaugeKt, one per gauge variant: large, full, border,
            // half, bottom and the plain PreviewGauge. A caller picking a gauge must use these
            // exact numbers.
            case 3:
                Composer composer4 = (Composer)object;
                ((Integer)object2).intValue();
                GaugeKt.PreviewGaugeLarge(composer4, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer)object;
                ((Integer)object2).intValue();
                GaugeKt.PreviewGaugeFull(composer5, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer)object;
                ((Integer)object2).intValue();
                GaugeKt.PreviewGaugeBorder(composer6, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer)object;
                ((Integer)object2).intValue();
                GaugeKt.PreviewGaugeHalf(composer7, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer)object;
                ((Integer)object2).intValue();
                GaugeKt.PreviewGaugeBottom(composer8, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer)object;
                ((Integer)object2).intValue();
                GaugeKt.PreviewGauge(composer9, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Kind 9 is the single graph preview and kind 10 the single text preview from the
            // healthcare block set.
            case 9:
                Composer composer10 = (Composer)object;
                ((Integer)object2).intValue();
                GraphKt.GraphPreview(composer10, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer)object;
                ((Integer)object2).intValue();
                TextKt.PreviewText(composer11, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Kinds 11 to 13 cover element and item layout pieces: the disclosure indicator,
            // showSampleImage from the horizontal layout and the image placeholder from the
            // vertical layout.
            case 11:
                Composer composer12 = (Composer)object;
                ((Integer)object2).intValue();
                DisclosureIndicatorKt.PreviewDisclosureIndicator(composer12, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer)object;
                ((Integer)object2).intValue();
                HorizontalItemContentLayoutKt.showSampleImage(composer13, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer)object;
                ((Integer)object2).intValue();
                VerticalItemContentLayoutKt.ImagePlaceholderPreview(composer14, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Kind 14 calls ApplicationBackground directly rather than a function named as a
            // preview, passing only the Composer and flags.
            case 14:
                Composer composer15 = (Composer)object;
                ((Integer)object2).intValue();
                ApplicationBackgroundKt.ApplicationBackground(composer15, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Kinds 15 to 17 are the three default close-button previews in CloseButtonKt:
            // fullscreen, popup and error screen.
            case 15:
                Composer composer16 = (Composer)object;
                ((Integer)object2).intValue();
                CloseButtonKt.PreviewDefaultFullscreenCloseButton(composer16, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer)object;
                ((Integer)object2).intValue();
                CloseButtonKt.PreviewDefaultPopupCloseButton(composer17, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer)object;
                ((Integer)object2).intValue();
                CloseButtonKt.PreviewDefaultErrorScreenCloseButton(composer18, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Kinds 18 to 21 all target MoreScreenKt: item icon, item, list and item title, in
            // that order.
            case 18:
                Composer composer19 = (Composer)object;
                ((Integer)object2).intValue();
                MoreScreenKt.PreviewMoreItemIcon(composer19, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer)object;
                ((Integer)object2).intValue();
                MoreScreenKt.PreviewMoreItem(composer20, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer)object;
                ((Integer)object2).intValue();
                MoreScreenKt.PreviewMoreList(composer21, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer)object;
                ((Integer)object2).intValue();
                MoreScreenKt.PreviewMoreItemTitle(composer22, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Kinds 22 and 23 are the barcode reader's capture-frame and full-screen previews. The
            // history button from the same file has no case and is reached only by the fallthrough
            // below.
            case 22:
                Composer composer23 = (Composer)object;
                ((Integer)object2).intValue();
                BarcodeReaderScreenKt.PreviewCaptureFrame(composer23, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer)object;
                ((Integer)object2).intValue();
                BarcodeReaderScreenKt.PreviewBarcodeReaderScreen(composer24, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
        // Reached for any kind outside 0 to 23, for example 24 or -1, so an unexpected kind still
        // renders PreviewBarcodeHistoryButton instead of failing.
        Composer composer25 = (Composer)object;
        ((Integer)object2).intValue();
        BarcodeReaderScreenKt.PreviewBarcodeHistoryButton(composer25, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
