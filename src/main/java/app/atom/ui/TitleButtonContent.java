/*
 * Builds the content of a title-button block inside an AtomContainer: a row with the title text
 * first, then a gap and the button when the button shows text or an icon. A State remembered
 * across recompositions starts at positive infinity. That State is shared by a remembered
 * BranchedInvoker attached through the row's modifier and by the button's minimum height. The
 * button's click is a LinkActionClickHandler of kind 1, present only when the button action has an
 * action.
 */
package app.atom.ui;

import Q0.e0_2;

import T0.d0_2;

import X.a0_2;
import X.c0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotStateKt;

import app.ebook.reader.BranchedInvoker;

import k0.P_2;
import k0.Q0_2;
import k0.R0_2;
import k0.X_2;
import k0.h0_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButtonKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import outline.ComposeOutlines;

import q6.B7;

public final class TitleButtonContent implements Function3 {
    public final AtomInterface atomInterface;
    public final TitleButtonBlockViewBlueprint blueprint;

    public TitleButtonContent(TitleButtonBlockViewBlueprint blueprint, AtomInterface atomInterface) {
        this.blueprint = blueprint;
        this.atomInterface = atomInterface;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        X.u_2 AtomContainer = (X.u_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(AtomContainer, "$this$AtomContainer");
        ComposerImpl composerImpl;
        // The row is skipped when the changed flags masked with 81 equal 16 and the composer
        // reports skipping. A value of 16 passes the mask as 16, while 17 gives 17 and always
        // recomposes.
        if ((intValue & 81) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            R0_2 local2 = d0_2.e;
            ComposerImpl BlockContainer = (ComposerImpl) composer;
            l1.b_2 Density = (l1.b_2) BlockContainer.consume(local2);
            BlockContainer.U(-1596720135);
            // The State is created only when the slot is empty, so it survives recomposition and
            // later passes do not reset it to positive infinity.
            Object BlockContainer$1 = BlockContainer.rememberedValue();
            P_2 Empties$EMPTY = k0.l_2.a;
            if (BlockContainer$1 == Empties$EMPTY) {
                BlockContainer$1 = SnapshotStateKt.mutableStateOf(new l1.e_2(Float.POSITIVE_INFINITY), P_2.X);
                BlockContainer.updateRememberedValue(BlockContainer$1);
            }
            Q0_2 State = (X_2) BlockContainer$1;
            BlockContainer.q(false);
            x0.l_2 Modifier = x0.l_2.S;
            x0.o_2 modifier = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f));
            BlockContainer.U(-1596714621);
            // Both changed calls run because | does not short-circuit, so the composer records
            // both Density and blueprint. The invoker is rebuilt only on the first pass or when
            // either value differs, and each rebuild captures the same State.
            boolean changed = BlockContainer.changed(Density) | BlockContainer.changed(this.blueprint);
            Object rememberedValue = BlockContainer.rememberedValue();
            if (changed || rememberedValue == Empties$EMPTY) {
                rememberedValue = new BranchedInvoker(Density, this.blueprint, State, 6);
                BlockContainer.updateRememberedValue(rememberedValue);
            }
            Function1 consumer1 = (Function1) rememberedValue;
            BlockContainer.q(false);
            x0.o_2 modifier2 = e0_2.k(modifier, consumer1);
            x0.f_2 verticalAlignment = x0.a_2.c0;
            // Row: title text on the left, optional button on the right
            BlockContainer.V(693286680);
            Q0.M_2 measurePolicy = a0_2.a(X.l_2.a, verticalAlignment, BlockContainer);
            BlockContainer.V(-1323940314);
            int compoundKeyHash = BlockContainer.P_3;
            h0_2 Composition$handle = BlockContainer.getCurrentCompositionLocalMap();
            S0.j.F.getClass();
            S0.n_2 nodeFactory = S0.i_2.b;
            s0.a_2 materializer = e0_2.j(modifier2);
            BlockContainer.startReusableNode();
            // A new layout node is created from nodeFactory when BlockContainer.O is set;
            // otherwise the node already in the slot is reused.
            if (BlockContainer.O) {
                BlockContainer.createNode(nodeFactory);
            } else {
                BlockContainer.useNode();
            }
            k0.d_2.T(measurePolicy, BlockContainer, S0.i_2.e);
            k0.d_2.T(Composition$handle, BlockContainer, S0.i_2.d);
            S0.h_2 f$2 = S0.i_2.f;
            // The compound key hash is written again when BlockContainer.O is set or when the
            // remembered value no longer equals it, so an unchanged hash is not rewritten.
            if (BlockContainer.O || !Intrinsics.areEqual(BlockContainer.rememberedValue(), compoundKeyHash)) {
                ComposeOutlines.updateCompositeKeyHash(compoundKeyHash, BlockContainer, compoundKeyHash, f$2);
            }
            ComposeOutlines.materializeAndStartGroup(0, materializer, new x0_2(BlockContainer), BlockContainer, 2058660585);
            AtomTextKt.AtomText(androidx.compose.foundation.layout.c_2.q(c0_2.a.b(Modifier, 1.0F, true)), this.blueprint.getTitleAppearance(), this.blueprint.getTitleText(), BlockContainer, 0, 0);
            BlockContainer.U(443975202);
            // The gap and button are left out only when the button hides both its text and its
            // icon. With the text hidden but an icon shown, for example, both are still placed.
            if (!this.blueprint.getButtonAppearance().getTextHidden() || !this.blueprint.getButtonAppearance().getIconHidden()) {
                // The gap width is the blueprint's gap converted to a Compose Dp. The button after
                // it gets a LinkActionClickHandler of kind 1 when its action has one and null
                // otherwise, so a button without an action is still shown.
                B7.a(BlockContainer, androidx.compose.foundation.layout.c_2.n(Modifier, Dp.getComposeDp_D9Ej5fM(this.blueprint.getGap_La96OBg())));
                // The button's minimum height follows the value held in State
                AtomButtonKt.AtomButton(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.t(Modifier), 0.0F, ((l1.e_2) State.getValue()).S, 1)), this.blueprint.getButtonAppearance(), this.blueprint.getButtonText(), this.blueprint.getButtonIcon(), this.blueprint.getButtonAction().getHasAction() ? new LinkActionClickHandler(this.atomInterface, this.blueprint, 1) : null, BlockContainer, 4096, 0);
            }
            ComposeOutlines.endGroups(BlockContainer, false, false, true, false);
            BlockContainer.q(false);
        }
        return Unit.INSTANCE;
    }
}
