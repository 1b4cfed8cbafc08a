/*
 * Slot content for SubcomposeAsyncImage that picks what to draw from a state read from the scope.
 * One state draws nothing; another shows AtomNoImage or a B7.a call, chosen by a Boolean from the
 * composition; another draws through p_2.g; another shows AtomNoImage with a content description.
 * Any other state throws.
 */
package app.pointcard.compose;

import C.n_2;

import D0.A_2;

import T0.o0_2;

import fa.Unit;

import app.anim.U_2;

import imageloader.i_2;
import imageloader.p_2;
import imageloader.y_2;

import k0.Composer;
import k0.ComposerImpl;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomNoImageKt;

import q6.B7;

import sa.Function3;

import ta.Intrinsics;

import x0.Modifier;

public final class NoLoginImageContent implements Function3 {

    public final PointCardBlockViewBlueprint.Item.NoLogin.Image image;

    public NoLoginImageContent(PointCardBlockViewBlueprint.Item.NoLogin.Image image) {
        this.image = image;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y_2 subcomposeAsyncImageScope = (y_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.e(subcomposeAsyncImageScope, "$this$SubcomposeAsyncImage");
        // While the low bits (mask 14) are zero, the composer is asked whether the scope changed:
        // 4 means changed, 2 unchanged. E.g. 16 with an unchanged scope becomes 18, and 18 & 91 =
        // 18 lets the body skip.
        if ((intValue & 14) == 0) {
            intValue |= ((ComposerImpl) composer).f(subcomposeAsyncImageScope) ? 4 : 2;
        }
        // Skip the content when nothing changed and the composer is skipping
        if ((intValue & 91) != 18 || !((ComposerImpl) composer).z()) {
            x0.l_2 companion = x0.l_2.S;
            // Built once and shared by every drawing branch; elevation and corner radius both pass
            // through Dp.getComposeDp.
            Modifier modifier = n_2.h(companion, Dp.getComposeDp_D9Ej5fM(this.image.getAppearance().getElevation_La96OBg()), e0.e_2.a(Dp.getComposeDp_D9Ej5fM(this.image.getAppearance().getCornerRadius_La96OBg())), true, 0L, 0L, 24);
            i_2 state = subcomposeAsyncImageScope.b.g();
            // This state draws nothing.
            if (Intrinsics.areEqual(state, j4.e_2.a)) {
                ((ComposerImpl) composer).U(765159128);
                ((ComposerImpl) composer).q(false);
            } else {
                if (state instanceof j4.g_2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.U(-2049789896);
                    // The Boolean chooses between AtomNoImage without a content description and
                    // B7.a with full-width fraction 1.0f and the aspect ratio's width ratio.
                    if (((Boolean) composerImpl.k(o0_2.a)).booleanValue()) {
                        composerImpl.U(-2049745721);
                        AtomNoImageKt.AtomNoImage_sW7UJKQ(modifier, A_2.b(this.image.getAppearance().getNoImageBackgroundColor()), this.image.getAspectRatio(), null, composerImpl, 3072, 0);
                        composerImpl.q(false);
                    } else {
                        composerImpl.U(-2049356082);
                        B7.a(composerImpl, androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), this.image.getAspectRatio().getWidthRatio()));
                        composerImpl.q(false);
                    }
                    composerImpl.q(false);
                } else if (state instanceof j4.h_2) {
                    ((ComposerImpl) composer).U(765186770);
                    // Only the scope's bits (mask 14) are passed on, e.g. 18 & 14 = 2.
                    p_2.g(subcomposeAsyncImageScope, modifier, null, null, null, null, 0.0f, null, false, (ComposerImpl) composer, intValue & 14, 254);
                    ((ComposerImpl) composer).q(false);
                } else {
                    if (!(state instanceof j4.f_2)) {
                        // Any state outside the four handled types ends in the exception from
                        // U_2.c.
                        throw U_2.c(765158248, (ComposerImpl) composer, false);
                    }
                    ((ComposerImpl) composer).U(765192365);
                    // Unlike the other AtomNoImage call, this one passes the image data's content
                    // description and flags 0.
                    AtomNoImageKt.AtomNoImage_sW7UJKQ(modifier, A_2.b(this.image.getAppearance().getNoImageBackgroundColor()), this.image.getAspectRatio(), this.image.getData().getContentDescription(), composer, 0, 0);
                    ((ComposerImpl) composer).q(false);
                }
            }
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.a;
    }
}
