/*
 * Lays out the NoLogin item of a point card as a column inside an AtomContainer: image, message,
 * then two buttons, always in that order. The image and both buttons also receive the captured
 * AtomInterface, while the message gets only its own blueprint. When the changed flags show
 * nothing changed and the composer is skipping, the whole body is skipped.
 */
package app.pointcard.compose;

import Q0.MeasurePolicy;
import Q0.e0_2;

import S0.ComposeUiNode;
import S0.i_2;
import S0.n_2;

import X.u_2;
import X.x_2;

import fa.Unit;

import k0.Composer;
import k0.ComposerImpl;
import k0.d_2;
import k0.h0_2;
import k0.x0_2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import sa.Function3;

import ta.Intrinsics;

import x0.Modifier;

public final class NoLoginContent implements Function3 {

    public final AtomInterface atomInterface;
    /**
     * Supplies the image, the message and both buttons; the field is final, so every call reads
     * the same blueprint.
     */
    public final PointCardBlockViewBlueprint.Item.NoLogin login;

    public NoLoginContent(PointCardBlockViewBlueprint.Item.NoLogin login, AtomInterface atomInterface) {
        this.login = login;
        this.atomInterface = atomInterface;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        u_2 scope = (u_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.e(scope, "$this$AtomContainer");
        // Skip the content when nothing changed and the composer is skipping
        if ((intValue & 81) != 16 || !((ComposerImpl) composer).z()) {
            Modifier modifier = androidx.compose.foundation.layout.c_2.q(x0.l_2.S);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.V(-483455358);
            // Column measure policy built from X.l_2.c and x0.a_2.e0; BarcodeItemContent passes
            // the same first argument with x0.a_2.f0 instead.
            MeasurePolicy measurePolicy = x_2.a(X.l_2.c, x0.a_2.e0, composerImpl);
            composerImpl.V(-1323940314);
            int compoundKeyHash = composerImpl.P_3;
            h0_2 localMap = composerImpl.m();
            ComposeUiNode.F.getClass();
            n_2 constructor = i_2.b;
            s0.a_2 content = e0_2.j(modifier);
            // Emit the layout node, creating it while inserting or reusing it otherwise
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.l(constructor);
            } else {
                composerImpl.h0();
            }
            d_2.T(measurePolicy, composerImpl, i_2.e);
            d_2.T(localMap, composerImpl, i_2.d);
            S0.h_2 setCompositeKeyHash = i_2.f;
            // The key hash is stored only on insertion or when the slot's stored value differs
            // from compoundKeyHash.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.J(), Integer.valueOf(compoundKeyHash))) {
                R.a_2.m(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash);
            }
            R.a_2.n(0, content, new x0_2(composerImpl), composerImpl, 2058660585);
            PointCardBlockViewBlueprint.Item.NoLogin.Image image = this.login.getImage();
            AtomInterface atomInterface = this.atomInterface;
            // The image call is the only one here passed flags 8; the message and both buttons get
            // 0.
            PointCardNoLoginKt.NoLoginImage(image, atomInterface, composerImpl, 8);
            PointCardNoLoginKt.NoLoginMessage(this.login.getMessage(), composerImpl, 0);
            // Both buttons are always emitted with the same AtomInterface, button1 before button2.
            PointCardNoLoginKt.NoLoginButton(this.login.getButton1(), this.atomInterface, composerImpl, 0);
            PointCardNoLoginKt.NoLoginButton(this.login.getButton2(), this.atomInterface, composerImpl, 0);
            composerImpl.q(false);
            composerImpl.q(true);
            composerImpl.q(false);
            composerImpl.q(false);
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.a;
    }
}
