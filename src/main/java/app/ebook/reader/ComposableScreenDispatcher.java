/*
 * Packs a call to one of twenty composable functions into a two-argument function that receives a
 * composer and an Integer. The constructor stores variant, two arguments and the changed flags.
 * invoke switches on variant, casts first and second to the types that composable takes, and calls
 * it with the composer and with the changed flags after setting bit 0 and passing them through
 * k0.d_2.X. The incoming Integer is unboxed but its value is never used, and every branch returns
 * fa.q_2.a. Because the casts depend on variant, a caller must pair each variant with arguments of
 * the matching types.
 */
package app.ebook.reader;

import android.net.Uri;

import java.util.List;

import li.yapp.sdk.core.domain.entity.NavigationItem;
import li.yapp.sdk.core.domain.util.RectDp;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance;
import li.yapp.sdk.features.atom.domain.entity.element.Accessory;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.QRCodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AccessoryKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicatorKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.InnerAccessoryContainerKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayoutKt;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;
import li.yapp.sdk.features.barcode.domain.entity.LightButtonInfo;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.barcode.presentation.view.composable.CaptureFrameLayout;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import li.yapp.sdk.features.healthcare.domain.entity.HealthData;
import li.yapp.sdk.features.healthcare.presentation.view.composable.StepHistoryViewKt;
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout;
import li.yapp.sdk.features.point2.presentation.view.composable.GaugeKt;
import li.yapp.sdk.features.video.presentation.view.composable.VideoPlayerScreenKt;

public final class ComposableScreenDispatcher implements sa.n_2 {
    // Selects which composable invoke calls.
    public final int variant;
    /**
     * Passed as the chosen composable's first argument in every case except 16, where it goes
     * second.
     */
    public final Object first;
    public final Object second;
    /**
     * Kept as given at construction; invoke always ORs in 1 before k0.d_2.X, so 4 becomes 5 and 5
     * stays 5.
     */
    public final int changed;

    public ComposableScreenDispatcher(Object first, Object second, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Stores firstAction as first and secondAction as second, the reverse of the parameter order,
     * and fixes variant 16. Case 16 then passes second before first. So new
     * ComposableScreenDispatcher(a, b, c) ends up calling VideoPlayerActions(a, b, ...), and the
     * actions reach the composable in the order given here.
     */
    public ComposableScreenDispatcher(sa.a_2 secondAction, sa.a_2 firstAction, int changed) {
        this(firstAction, secondAction, changed, 16);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int selected = variant;
        k0.m_2 composer = (k0.m_2) o;
        ((Integer) o1).intValue();
        switch (selected) {
            // Variant 0 pairs the book reader view model with a zero-argument callback; a wrong
            // pairing throws ClassCastException at these casts.
            case 0:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    BookReaderScreenKt.BookReaderScreen((BookReaderViewModel) first, (sa.a_2) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            case 1:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    GaugeKt.GaugeContent((x0.o_2) first, (PointCardLayout.Gauge) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            case 2:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    TitleKt.Title((x0.o_2) first, (TitleBlockViewBlueprint) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            // Variant 3 takes a RectDp rather than a modifier as first, alongside the barcode
            // item.
            case 3:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    PointCardBarcodeKt.BarcodeContent((RectDp) first,
                            (PointCardBlockViewBlueprint.Item.Barcode.Barcode_2) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            // Variants 4 and 5 both take a NoLogin part of the point card blueprint as first and
            // an AtomInterface as second; they differ only in whether the image or the button part
            // is passed.
            case 4:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    PointCardNoLoginKt.NoLoginImage((PointCardBlockViewBlueprint.Item.NoLogin.Image) first,
                            (AtomInterface) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            case 5:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    PointCardNoLoginKt.NoLoginButton((PointCardBlockViewBlueprint.Item.NoLogin.Button) first,
                            (AtomInterface) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            case 6:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    PointCardQRCodeKt.QRCodeContent((x0.o_2) first, (PointCardBlockViewBlueprint.Item.QRCode) second,
                            composer, updatedChanged);
                    return fa.q_2.a;
                }
            // Here first must be a String; no other case takes one.
            case 7:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    QRCodeKt.QRCode((String) first, (PointCardItemAppearance.Size) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            case 8:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    AccessoryKt.Accessory((x0.o_2) first, (Accessory) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            case 9:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    AtomVideoKt.AtomVideoPlayer((x0.o_2) first, (y2.n_2) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            case 10:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    DisclosureIndicatorKt.DisclosureIndicator((x0.o_2) first, (DisclosureIndicatorAppearance) second,
                            composer, updatedChanged);
                    return fa.q_2.a;
                }
            // first is cast to the raw List type, so the cast checks only that it is a List, not
            // what it holds; the same holds for variant 13.
            case 11:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    InnerAccessoryContainerKt.InnerAccessoryContainer((List) first, (sa.o_2) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            // first is cast to sa.n_2, the interface this class implements, so another dispatcher
            // instance can be passed to ContentWithIndicator as its first argument.
            case 12:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    VerticalItemContentLayoutKt.ContentWithIndicator((sa.n_2) first, (DisclosureIndicatorAppearance) second,
                            composer, updatedChanged);
                    return fa.q_2.a;
                }
            case 13:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    StepHistoryViewKt.StepHistoryView((List) first, (HealthData.Appearance) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            case 14:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    NavigationBarKt.NavigationBarIcon((X.u_2) first, (Uri) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            case 15:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    NavigationBarKt.NavigationBarItem((NavigationItem) first, (sa.a_2) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            // second is passed before first, undoing the swap done by the three-argument
            // constructor.
            case 16:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    VideoPlayerScreenKt.VideoPlayerActions((sa.a_2) second, (sa.a_2) first, composer, updatedChanged);
                    return fa.q_2.a;
                }
            // Variants 9 and 17 both take a modifier as first but differ in the player type:
            // y2.n_2 for the atom video, r2.V_2 here.
            case 17:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    VideoPlayerScreenKt.VideoPlayer((x0.o_2) first, (r2.V_2) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            case 18:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    BarcodeReaderScreenKt.LightButton((LightButtonInfo) first, (sa.a_2) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
            // Covers variant 19 and any value outside 0 to 18, so a mistyped variant such as 25
            // still ends here and casts first to x0.o_2.
            default:
                {
                    int updatedChanged = k0.d_2.X(changed | 1);
                    BarcodeReaderScreenKt.CaptureFrame((x0.o_2) first, (CaptureFrameLayout) second, composer, updatedChanged);
                    return fa.q_2.a;
                }
        }
    }
}
