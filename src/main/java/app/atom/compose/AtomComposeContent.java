/*
 * Acts as a two-argument function whose branch is fixed by the id given at construction, with
 * first and second holding that branch's inputs. Ids 0 and 2 and the default branch take a
 * Composer plus a Number of change flags and return Unit. Id 0 passes a transition, and content
 * built from an AtomFragment, to y6_2.a; id 2 draws a small text button; the default hands both
 * fields to e0_2.f. Id 1 instead returns a Boolean that compares its two arguments with the stored
 * pair.
 */
package app.atom.compose;

import D0.p_2;

import S.X_2;
import S.a0_2;
import S.y_2;

import app.ebook.coroutine.DispatchFunction;
import app.ebook.reader.ActionFunctionReference;
import app.ebook.reader.AtomComposeLambda;

import fa.Unit;

import app.anim.K_2;
import app.anim.e0_2;

import k0.Composer;
import k0.ComposerImpl;
import k0.l_2;

import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;

import q6.y6_2;

import sa.Function1;
import sa.Function2;

import ta.Intrinsics;

import x0.Modifier;

public final class AtomComposeContent implements Function2 {
    /**
     * Selects the branch in invoke, and any value other than 0, 1 or 2 takes the default branch.
     * first and second are cast separately in each branch (id 2 expects a String and a
     * YLAuthFragment, for example), so a mismatched pair fails with ClassCastException only when
     * invoke runs.
     */
    public final int id;
    public final Object first;
    public final Object second;

    public AtomComposeContent(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (id) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    // Skips the group when nothing changed
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        // Taken when the flags masked with 0xb equal 2 and z() returns true. Flags
                        // 6 give 6 & 0xb = 2 and can take this path, while flags 3 give 3 and
                        // always go to the else branch.
                        current.O();
                    } else {
                        a0_2 animationSpec = S.e_2.n(200, 0, y_2.b, 2);
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.U(1132152071);
                        Object remembered = impl.J();
                        // When J() yields the l_2.a sentinel, a new DispatchFunction(6) is created
                        // and handed to e0. Otherwise the object J() returned is reused as the
                        // content key, so the key function is not rebuilt on every pass.
                        if (remembered == l_2.a) {
                            remembered = new DispatchFunction(6);
                            impl.e0(remembered);
                        }
                        Function1 contentKey = (Function1) remembered;
                        impl.q(false);
                        // The content lambda draws with the fragment held in second, while first
                        // must be the X_2 transition passed on the next line.
                        s0.a_2 content = s0.b_2.c(1605715708, new AtomComposeLambda(1, (AtomFragment) second), impl);
                        // Cross-fades the content of the given transition
                        y6_2.a((X_2) first, null, animationSpec, contentKey, content, impl, 27648, 1);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Ia.k_2 to = (Ia.k_2) p1;
                    Ia.k_2 from = (Ia.k_2) p2;
                    // Uses null-safe equality on both sides. The result is true only when p1
                    // equals first and p2 equals second, so swapping the arguments gives false
                    // unless first and second are themselves equal.
                    return Intrinsics.areEqual(to, (Ia.b_2) first) && Intrinsics.areEqual(from, (Ia.b_2) second);
                }
            case 2:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        Modifier modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.c(x0.l_2.S,
                                1.0F), 0.0F, 16, 0.0F, 0.0F, 13);
                        long colorValue = p_2.g;
                        p_2 color = new p_2(colorValue);
                        e1.l_2 fontWeight = e1.l_2.U;
                        // The action is bound to the view model fetched from the fragment in
                        // second, and it is fetched again each time this branch composes instead
                        // of skipping.
                        ActionFunctionReference onForgetClick = new ActionFunctionReference(0, ((YLAuthFragment) second).getViewModel(),
                                YLAuthViewModel.class, "onForgetClick", "onForgetClick()V", 0, 8);
                        BasicTextButtonKt.SmallTextButton_QG9pRTs(modifier, (String) first, color, false, null, null, null, null,
                                0.0F, 0L, fontWeight, onForgetClick, composer, 390, 6, 1016);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl current;
                    if ((((Number) p2).intValue() & 0xb) == 2 && (current = (ComposerImpl) composer).z()) {
                        current.O();
                    } else {
                        // second must be a Function2 and first a K_2; both are passed on to e0_2.f
                        // without being called here.
                        e0_2.f((K_2) first, null, null, (Function2) second, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
