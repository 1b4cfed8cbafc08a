/*
 * Lets one Function2 class stand in for twenty-nine different composable calls when the Compose
 * runtime restarts a scope. The creator packs up to three call arguments into owner, value and
 * extra, along with the composable's changed mask and a case number. invoke is called with a
 * Composer, casts the three fields back to the types the selected composable expects, and calls it
 * with the composer and a restart mask derived from the stored one. Only the creator and this
 * switch keep the case number and the argument types in step, so a mismatched object fails with
 * ClassCastException at restart, not at construction.
 */
package app.atom.ui;

import android.net.Uri;
import android.util.Size;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import li.yapp.sdk.core.presentation.view.composable.ErrorScreenKt;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.core.presentation.view.model.ErrorActionType;
import li.yapp.sdk.core.presentation.view.model.ErrorType;
import li.yapp.sdk.features.atom.domain.entity.appearance.ErrorAppearance;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.BlockErrorViewKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleButtonKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemBKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemCKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemBKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemCKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.ImageItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.TextItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemBKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemCKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemDKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemEKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.OuterAccessoryContainerKt;
import li.yapp.sdk.features.atom.presentation.view.composable.page.BasicPageKt;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface;
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareState;
import li.yapp.sdk.model.YLRouteitem;
import li.yapp.sdk.support.HealthCare;

// Restart lambda shared by several composables; caseIndex selects the composable to call again.
public final class AtomComposableLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 to 27 each name one composable, and every other value,
     * negative ones included, falls through to the HealthCare.Companion branch.
     */
    public final int caseIndex;
    /**
     * First stored argument: a blueprint in cases 1 and 2, the HealthCare.Companion receiver in
     * the default branch, and an x0.o_2 in every other case.
     */
    public final Object owner;
    /**
     * Second stored argument, whose type depends entirely on caseIndex, for example a blueprint, a
     * List, a Uri, a Size or an ErrorType.
     */
    public final Object value;
    /**
     * Third stored argument: AtomInterface for the title-button, point-card and item cases, a
     * String in cases 0 and 26, and other types elsewhere.
     */
    public final Object extra;
    /**
     * Changed mask the composable received on its original call; each branch ORs in 1 and passes
     * the result through updateChangedFlags before forwarding it, following the Compose restart
     * convention.
     */
    public final int changed;

    /**
     * General constructor: the caller supplies the arguments already in owner, value, extra order
     * for the chosen case, and puts the case number last.
     */
    public AtomComposableLambda(Object owner, Object value, Object extra, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Constructor used only for the navigation-bar title; it fixes caseIndex to 26 so callers
     * cannot pair these arguments with another branch.
     */
    public AtomComposableLambda(x0.o_2 modifier, String title, x0.b_2 alignment, int changed) {
        this.caseIndex = 26;
        this.owner = modifier;
        // Title goes into extra and alignment into value, the reverse of case 25's layout (Uri in
        // value, x0.b_2 in extra); case 26 in invoke reads them back crosswise, so this
        // constructor and that branch must change together.
        this.extra = title;
        this.value = alignment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        // Only the composer is taken from the runtime; the following line unboxes the runtime's
        // changed argument as an Integer, but every branch builds the forwarded mask from the
        // stored field instead.
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Each branch does the same two steps, deriving the restart mask and calling its
        // composable, and then returns Unit.INSTANCE as the Function2 result.
        switch (caseIndex) {
            case 0:
                {
                    // Worked example: a stored mask of 0b0110 becomes 0b0111 after the OR, and
                    // that value is what updateChangedFlags receives.
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    BlockErrorViewKt.BlockErrorView((x0.o_2) this.owner, (ErrorAppearance) this.value,
                            (String) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Cases 1 and 2 are the only branches where owner holds a blueprint rather
                    // than x0.o_2, and value must be the nested Content type of that same
                    // blueprint class.
                    CarouselKt.CarouselContent((CarouselBlockViewBlueprint) this.owner,
                            (CarouselBlockViewBlueprint.Content) this.value, (sa.p_2) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    HorizontalScrollKt.HorizontalScrollContent((HorizontalScrollBlockViewBlueprint) this.owner,
                            (HorizontalScrollBlockViewBlueprint.Content) this.value, (sa.p_2) this.extra, $composer,
                            $changed1);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // From case 3 through case 19, every branch takes owner as x0.o_2, value as a
                    // view blueprint and extra as AtomInterface; only the composable and the
                    // blueprint class change between them.
                    TitleButtonKt.TitleButton((x0.o_2) this.owner, (TitleButtonBlockViewBlueprint) this.value,
                            (AtomInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Cases 4 to 6 split a point-card block by item variant (Barcode, NoLogin,
                    // QRCode); the creator must store the PointCardBlockViewBlueprint.Item subtype
                    // that matches its index, or the cast fails at restart.
                    PointCardBarcodeKt.PointCardBarcode((x0.o_2) this.owner,
                            (PointCardBlockViewBlueprint.Item.Barcode) this.value, (AtomInterface) this.extra,
                            $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    PointCardNoLoginKt.PointCardNoLogin((x0.o_2) this.owner,
                            (PointCardBlockViewBlueprint.Item.NoLogin) this.value, (AtomInterface) this.extra,
                            $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    PointCardQRCodeKt.PointCardQRCode((x0.o_2) this.owner,
                            (PointCardBlockViewBlueprint.Item.QRCode) this.value, (AtomInterface) this.extra,
                            $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    CardItemAKt.CardItemA((x0.o_2) this.owner, (CardItemAViewBlueprint) this.value,
                            (AtomInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    CardItemBKt.CardItemB((x0.o_2) this.owner, (CardItemBViewBlueprint) this.value,
                            (AtomInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    CardItemCKt.CardItemC((x0.o_2) this.owner, (CardItemCViewBlueprint) this.value,
                            (AtomInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The blueprint class must match the composable's letter; for example case 11
                    // needs a HorizontalItemBViewBlueprint, and case 16 needs a
                    // VerticalItemBViewBlueprint.
                    HorizontalItemAKt.HorizontalItemA((x0.o_2) this.owner, (HorizontalItemAViewBlueprint) this.value,
                            (AtomInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    HorizontalItemBKt.HorizontalItemB((x0.o_2) this.owner, (HorizontalItemBViewBlueprint) this.value,
                            (AtomInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    HorizontalItemCKt.HorizontalItemC((x0.o_2) this.owner, (HorizontalItemCViewBlueprint) this.value,
                            (AtomInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ImageItemAKt.ImageItemA((x0.o_2) this.owner, (ImageItemAViewBlueprint) this.value,
                            (AtomInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    TextItemAKt.TextItemA((x0.o_2) this.owner, (TextItemAViewBlueprint) this.value,
                            (AtomInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    VerticalItemAKt.VerticalItemA((x0.o_2) this.owner, (VerticalItemAViewBlueprint) this.value,
                            (AtomInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    VerticalItemBKt.VerticalItemB((x0.o_2) this.owner, (VerticalItemBViewBlueprint) this.value,
                            (AtomInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    VerticalItemCKt.VerticalItemC((x0.o_2) this.owner, (VerticalItemCViewBlueprint) this.value,
                            (AtomInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    VerticalItemDKt.VerticalItemD((x0.o_2) this.owner, (VerticalItemDViewBlueprint) this.value,
                            (AtomInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    VerticalItemEKt.VerticalItemE((x0.o_2) this.owner, (VerticalItemEViewBlueprint) this.value,
                            (AtomInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Case 20 casts value to a raw List, so this cast checks only that it is a
                    // List and not the types of its elements.
                    OuterAccessoryContainerKt.OuterAccessoryContainer((x0.o_2) this.owner, (List) this.value,
                            (sa.o_2) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Case 21 takes the same sa.p_2 third-argument type as cases 1 and 2, but here
                    // owner is an x0.o_2 and value is the page blueprint.
                    BasicPageKt.BasicPage((x0.o_2) this.owner, (BasicPageViewBlueprint) this.value,
                            (sa.p_2) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Case 22 carries ErrorType in value and ErrorActionType in extra, so its
                    // second and third arguments are both model types rather than a blueprint and
                    // an interface.
                    ErrorScreenKt.ErrorScreen((x0.o_2) this.owner, (ErrorType) this.value,
                            (ErrorActionType) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Cases 23 and 24 both call MoreScreenKt: the list form takes a List and an
                    // sa.k_2, while the single-item form takes a YLRouteitem and an sa.a_2, so
                    // their extras are not interchangeable.
                    MoreScreenKt.MoreItems((x0.o_2) this.owner, (List) this.value, (sa.k_2) this.extra, $composer,
                            $changed1);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    MoreScreenKt.MoreItem((x0.o_2) this.owner, (YLRouteitem) this.value, (sa.a_2) this.extra,
                            $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Case 25 reads value as Uri and extra as x0.b_2; case 26 below, which comes
                    // from the dedicated constructor, keeps x0.b_2 in value instead.
                    NavigationBarKt.NavigationBarImage((x0.o_2) this.owner, (Uri) this.value, (x0.b_2) this.extra,
                            $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // value and extra are read crosswise here to match how the second constructor
                    // stored title and alignment.
                    NavigationBarKt.NavigationBarTitle((x0.o_2) this.owner, (String) this.extra, (x0.b_2) this.value,
                            $composer, $changed1);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Case 27 is the only branch that takes an android.util.Size, and its extra
                    // uses the same sa.k_2 type as case 23.
                    BarcodeReaderScreenKt.CameraPreview((x0.o_2) this.owner, (Size) this.value, (sa.k_2) this.extra,
                            $composer, $changed1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any index outside 0 to 27 runs this call; owner must then be
                    // HealthCare.Companion, which acts as the receiver of UI rather than an
                    // argument, so only value and extra are passed as data.
                    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ((HealthCare.Companion) this.owner).UI((HealthCareState) this.value,
                            (HealthCareInterface) this.extra, $composer, $changed1);
                    return Unit.INSTANCE;
                }
        }
    }
}
