/*
 * Restarts a composable that takes a single data argument after its Compose scope is invalidated.
 * The creator stores that argument in owner, together with the changed mask and a case number.
 * invoke casts owner to the type the selected composable needs and calls it with the composer and
 * a restart mask. Cases 0 to 15 pass owner as the parameter of a top-level composable, while case
 * 16 and the default call Content on a fragment held in owner. A case number that does not match
 * owner's type fails with ClassCastException only at restart.
 */
package app.atom.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.core.presentation.view.composable.TabItemKt;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint;
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel;
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.BlockLoadingPlaceHolderKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.CurrentStepsAreaKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.GaugeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.GraphKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.TargetStepsAreaKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.TextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.AccessoryTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment;
import li.yapp.sdk.model.YLRouteitem;

// Restart lambda for single-argument composables; caseIndex selects the composable to call again.
public final class ScreenComposableLambda implements Function2 {
    /**
     * Branch selector: 0 to 16 each name one composable, and any other value reaches the
     * YLCouponDetailFragment branch.
     */
    public final int caseIndex;
    /**
     * The only stored argument, or for the two fragment cases the receiver of Content; its runtime
     * type must match caseIndex.
     */
    public final Object owner;
    /**
     * Changed mask of the original call; each branch ORs in 1 and passes the result through
     * updateChangedFlags before forwarding it.
     */
    public final int changed;

    public ScreenComposableLambda(Object owner, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Taken once up front because every branch returns this same value.
        Unit unit = Unit.INSTANCE;
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int $changed1;
        switch (this.caseIndex) {
            case 0:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Case 0 is the only branch here whose argument is an x0.o_2.
                BlockLoadingPlaceHolderKt.BlockLoadingPlaceHolder((x0.o_2) this.owner, $composer, $changed1);
                return unit;
            case 1:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 1 to 5 draw parts of a health-care block, each taking its own nested
                // HealthCareBlockViewBlueprint type; case 3 takes Graph itself while case 2 takes
                // the nested Gauge, so the two are not interchangeable.
                CurrentStepsAreaKt.CurrentStepsArea((HealthCareBlockViewBlueprint.CurrentSteps) this.owner, $composer, $changed1);
                return unit;
            case 2:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GaugeKt.Gauge((HealthCareBlockViewBlueprint.Graph.Gauge) this.owner, $composer, $changed1);
                return unit;
            case 3:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GraphKt.Graph((HealthCareBlockViewBlueprint.Graph) this.owner, $composer, $changed1);
                return unit;
            case 4:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TargetStepsAreaKt.TargetStepsArea((HealthCareBlockViewBlueprint.TargetSteps) this.owner, $composer, $changed1);
                return unit;
            case 5:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextKt.Text((HealthCareBlockViewBlueprint.Text) this.owner, $composer, $changed1);
                return unit;
            case 6:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AccessoryTextKt.AccessoryText((PointCardBlockViewBlueprint.AccessoryText) this.owner, $composer, $changed1);
                return unit;
            case 7:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Case 7 takes the same Barcode item type as AtomComposableLambda's case 4 but
                // calls the variant with accessories, which needs no x0.o_2 or AtomInterface.
                PointCardBarcodeKt.PointCardBarcodeWithAccessories((PointCardBlockViewBlueprint.Item.Barcode) this.owner, $composer, $changed1);
                return unit;
            case 8:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PointCardNoLoginKt.NoLoginMessage((PointCardBlockViewBlueprint.Item.NoLogin.Message) this.owner, $composer, $changed1);
                return unit;
            case 9:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Case 9 needs the QRCode nested inside the QRCode item, not the item itself.
                PointCardQRCodeKt.QRCodeContent((PointCardBlockViewBlueprint.Item.QRCode.QRCode) this.owner, $composer, $changed1);
                return unit;
            case 10:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AtomVideoKt.VideoLabel((X.u_2) this.owner, $composer, $changed1);
                return unit;
            case 11:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 11 to 15 restart core screen pieces; case 15's only argument is an sa.a_2
                // function object.
                LoadingScreenKt.LoadingScreen((LoadingScreenType) this.owner, $composer, $changed1);
                return unit;
            case 12:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MoreScreenKt.MoreScreen((YLMoreViewModel) this.owner, $composer, $changed1);
                return unit;
            case 13:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MoreScreenKt.MoreItemIcon((YLRouteitem) this.owner, $composer, $changed1);
                return unit;
            case 14:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TabItemKt.TabItemContent((TabItemBluePrint) this.owner, $composer, $changed1);
                return unit;
            case 15:
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavigationBarKt.BackButton((sa.a_2) this.owner, $composer, $changed1);
                return unit;
            case 16:
                {
                    // Here owner is the TabWebViewFragment on which Content is called rather than
                    // an argument, so the mask is the only value passed besides the composer.
                    TabWebViewFragment.Companion companion = TabWebViewFragment.Companion;
                    $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ((TabWebViewFragment) this.owner).Content($composer, $changed1);
                    return unit;
                }
            default:
                {
                    // Every index above 16, and any negative one, reaches this branch, which
                    // requires owner to be a YLCouponDetailFragment.
                    YLCouponDetailFragment.Companion companion = YLCouponDetailFragment.Companion;
                    $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ((YLCouponDetailFragment) this.owner).Content($composer, $changed1);
                    return unit;
                }
        }
    }
}
