/*
 * Runs one of sixteen composable bodies, chosen by the integer variant fixed at construction, and
 * each body reads the single captured object cast to the type it expects. Variants 2 to 13 fill an
 * atom container with an empty item, title text, a video player, or one of the horizontal and
 * vertical item layouts built from a view blueprint. Variant 1 renders a blueprint through a
 * builder looked up on an AtomFragment, and variant 0 passes the captured P1_2 to i0.e0_2.h.
 * Variant 14 and the default branch wrap captured content. Every branch first checks the changed
 * flags and z(), calls O() instead of drawing when that check matches, and returns fa.q_2.a.
 */
package app.ebook.reader;

import app.anim.P1_2;

import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItemKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.ComposableSingletons$TextItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.ComposableSingletons$VerticalItemDKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.ComposableSingletons$VerticalItemEKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayoutKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayoutKt;
import app.atom.compose.AtomComposeScreen;
import app.atom.compose.BlueprintEffect;
import app.atom.item.HorizontalItemAContent;
import app.atom.item.HorizontalItemBContent;
import app.atom.item.HorizontalItemCContent;
import app.atom.item.VerticalItemAContent;
import app.atom.item.VerticalItemBContent;
import app.atom.item.VerticalItemCContent;

/**
 * The constructor pairs a variant with a captured object. A captured object of the wrong type for
 * its variant only fails, as a ClassCastException, when invoke runs that branch.
 */
public final class AtomComposeLambda implements sa.o_2 {

    /**
     * Selects the branch in invoke. Any value outside 0 to 14, negative ones included, reaches the
     * default branch.
     */
    public final int variant;
    /**
     * The expected type depends on the variant: P1_2 for 0, AtomFragment for 1, String for 2,
     * TitleBlockViewBlueprint for 3, y2.n_2 for 4, the matching item blueprint for 5 to 13, sa.o_2
     * for 14 and s0.a_2 for any other value.
     */
    public final Object captured;

    public AtomComposeLambda(int variant, Object captured) {
        this.variant = variant;
        this.captured = captured;
    }

    /**
     * The receiver is the item or scope, composerObj is cast to k0.m_2 and k0.q_2, and changedObj
     * carries the changed flags as a Number. All three are cast separately in each branch.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        int intValue;
        Object value = this.captured;
        switch (this.variant) {
            case 0:
                P1_2 item = (P1_2) receiver;
                k0.m_2 composer = (k0.m_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                ta.l_2.e(item, "it");
                // The body runs unless the flags masked with 81 equal exactly 16 and z() is true.
                // For example, changed 16 gives 16 and leaves the choice to z(), while changed 17
                // gives 17 and always draws. Only the captured value, not the receiver, reaches
                // i0.e0_2.h.
                if ((changed & 81) != 16 || !((k0.q_2) composer).z()) {
                    i0.e0_2.h((P1_2) value, null, null, composer, 6);
                } else {
                    ((k0.q_2) composer).O();
                }
                // Every branch returns this same fa.q_2.a, whether it drew or called O().
                return fa.q_2.a;
            case 1:
                ViewBlueprint viewBlueprint = (ViewBlueprint) receiver;
                k0.m_2 composer2 = (k0.m_2) composerObj;
                int changed2 = ((Number) changedObj).intValue();
                // This check also takes the receiver into account. When the flags masked with 14
                // are zero, 4 or 2 is ORed in depending on f(viewBlueprint), and O() is taken only
                // when the result masked with 91 equals 18 and z() is true. For example, changed 0
                // with f true gives 4, and 4 & 91 = 4, so the body runs. Changed 18 stays 18
                // because 18 & 14 = 2, and the choice then rests on z().
                if ((((changed2 & 14) == 0 ? changed2 | (((k0.q_2) composer2).f(viewBlueprint) ? 4 : 2) : changed2) & 91) == 18 && ((k0.q_2) composer2).z()) {
                    ((k0.q_2) composer2).O();
                } else {
                    AtomFragment atomFragment = (AtomFragment) value;
                    // The BlueprintEffect built from the blueprint and the fragment goes to
                    // k0.d_2.f before the null check, so this step happens even for a null
                    // blueprint.
                    k0.d_2.f(viewBlueprint, composer2, new BlueprintEffect(viewBlueprint, atomFragment, null));
                    if (viewBlueprint != null) {
                        // Builders are looked up by the blueprint's runtime class, so only an
                        // exact class match finds an entry. The provider's get() then supplies the
                        // ComposableBuilder.
                        ba.a_2 dependencyProvider = (ba.a_2) atomFragment.getBuilders().get(viewBlueprint.getClass());
                        ComposableBuilder composableBuilder = dependencyProvider != null ? (ComposableBuilder) dependencyProvider.get() : null;
                        k0.q_2 composerImpl2 = (k0.q_2) composer2;
                        // U(554299067) and the q(false) below run as a pair around the optional
                        // Content call, whether or not a builder was found.
                        composerImpl2.U(554299067);
                        if (composableBuilder != null) {
                            // A blueprint class with no builder entry renders nothing between the
                            // pair. The fragment's view model is passed both whole and as its
                            // screen state.
                            composableBuilder.Content(viewBlueprint, androidx.compose.foundation.layout.c_2.c, atomFragment.getViewModel(), atomFragment.getViewModel().getScreenState(), composer2, 4656);
                        }
                        composerImpl2.q(false);
                    }
                }
                return fa.q_2.a;
            case 2:
                X.u_2 scope = (X.u_2) receiver;
                k0.m_2 composer3 = (k0.m_2) composerObj;
                int changed3 = ((Number) changedObj).intValue();
                ta.l_2.e(scope, "$this$AtomContainer");
                if ((changed3 & 81) != 16 || !((k0.q_2) composer3).z()) {
                    // Draws a full-width EmptyItem, with fraction 1.0f, labelled by the captured
                    // String.
                    EmptyItemKt.EmptyItem(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f), (String) value, composer3, 6);
                } else {
                    ((k0.q_2) composer3).O();
                }
                return fa.q_2.a;
            case 3:
                X.u_2 scope2 = (X.u_2) receiver;
                k0.m_2 composer4 = (k0.m_2) composerObj;
                intValue = ((Number) changedObj).intValue();
                ta.l_2.e(scope2, "$this$AtomContainer");
                if ((intValue & 81) != 16 || !((k0.q_2) composer4).z()) {
                    // The title keeps the blueprint's own text appearance. Its modifier is c_2.c
                    // at 1.0f wrapped by c_2.q, the same chain the item layouts below use.
                    AtomTextKt.AtomText(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f)), ((TitleBlockViewBlueprint) value).getTextAppearance(), ((TitleBlockViewBlueprint) value).getText(), composer4, 6, 0);
                } else {
                    ((k0.q_2) composer4).O();
                }
                return fa.q_2.a;
            case 4:
                X.u_2 scope3 = (X.u_2) receiver;
                k0.m_2 composer5 = (k0.m_2) composerObj;
                int changed4 = ((Number) changedObj).intValue();
                // Uses the same receiver-aware flag check as variant 1, because this branch passes
                // the scope on through scope3.b to build the player's modifier.
                if ((((changed4 & 14) == 0 ? changed4 | (((k0.q_2) composer5).f(scope3) ? 4 : 2) : changed4) & 91) == 18 && ((k0.q_2) composer5).z()) {
                    ((k0.q_2) composer5).O();
                } else {
                    // The captured y2.n_2 goes straight to AtomVideoPlayer with flags 64.
                    AtomVideoKt.AtomVideoPlayer(scope3.b(x0.l_2.S), (y2.n_2) value, composer5, 64);
                }
                return fa.q_2.a;
            case 5:
                X.u_2 scope4 = (X.u_2) receiver;
                k0.m_2 composer6 = (k0.m_2) composerObj;
                int changed5 = ((Number) changedObj).intValue();
                ta.l_2.e(scope4, "$this$AtomContainer");
                if ((changed5 & 81) != 16 || !((k0.q_2) composer6).z()) {
                    // For horizontal item A, the image slot and the text slot are separate
                    // HorizontalItemAContent lambdas with indexes 0 and 1, each wrapped by
                    // s0.b_2.c under its own fixed key. Image width, image position, disclosure
                    // indicator and all three accessory lists come from the blueprint.
                    HorizontalItemContentLayoutKt.HorizontalItemContentLayout(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f)), ((HorizontalItemAViewBlueprint) value).getImageAppearance().getWidth(), ((HorizontalItemAViewBlueprint) value).getImageViewPosition(), ((HorizontalItemAViewBlueprint) value).getDisclosureIndicator(), s0.b_2.c(-108510362, new HorizontalItemAContent((HorizontalItemAViewBlueprint) value, 0), composer6), s0.b_2.c(-675422395, new HorizontalItemAContent((HorizontalItemAViewBlueprint) value, 1), composer6), ((HorizontalItemAViewBlueprint) value).getContentsAccessories(), ((HorizontalItemAViewBlueprint) value).getImageAccessories(), ((HorizontalItemAViewBlueprint) value).getTextAccessories(), composer6, 153317382);
                } else {
                    ((k0.q_2) composer6).O();
                }
                return fa.q_2.a;
            case 6:
                X.u_2 scope5 = (X.u_2) receiver;
                k0.m_2 composer7 = (k0.m_2) composerObj;
                int changed6 = ((Number) changedObj).intValue();
                ta.l_2.e(scope5, "$this$AtomContainer");
                if ((changed6 & 81) != 16 || !((k0.q_2) composer7).z()) {
                    // Item B makes the same layout call as item A. Only the blueprint type, the
                    // content class and the s0.b_2.c keys differ.
                    HorizontalItemContentLayoutKt.HorizontalItemContentLayout(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f)), ((HorizontalItemBViewBlueprint) value).getImageAppearance().getWidth(), ((HorizontalItemBViewBlueprint) value).getImageViewPosition(), ((HorizontalItemBViewBlueprint) value).getDisclosureIndicator(), s0.b_2.c(1621437157, new HorizontalItemBContent((HorizontalItemBViewBlueprint) value, 0), composer7), s0.b_2.c(1054525124, new HorizontalItemBContent((HorizontalItemBViewBlueprint) value, 1), composer7), ((HorizontalItemBViewBlueprint) value).getContentsAccessories(), ((HorizontalItemBViewBlueprint) value).getImageAccessories(), ((HorizontalItemBViewBlueprint) value).getTextAccessories(), composer7, 153317382);
                } else {
                    ((k0.q_2) composer7).O();
                }
                return fa.q_2.a;
            case 7:
                X.u_2 scope6 = (X.u_2) receiver;
                k0.m_2 composer8 = (k0.m_2) composerObj;
                int changed7 = ((Number) changedObj).intValue();
                ta.l_2.e(scope6, "$this$AtomContainer");
                if ((changed7 & 81) != 16 || !((k0.q_2) composer8).z()) {
                    // Item C follows the pattern of items A and B, with HorizontalItemCContent
                    // slots 0 and 1.
                    HorizontalItemContentLayoutKt.HorizontalItemContentLayout(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f)), ((HorizontalItemCViewBlueprint) value).getImageAppearance().getWidth(), ((HorizontalItemCViewBlueprint) value).getImageViewPosition(), ((HorizontalItemCViewBlueprint) value).getDisclosureIndicator(), s0.b_2.c(-943582620, new HorizontalItemCContent((HorizontalItemCViewBlueprint) value, 0), composer8), s0.b_2.c(-1510494653, new HorizontalItemCContent((HorizontalItemCViewBlueprint) value, 1), composer8), ((HorizontalItemCViewBlueprint) value).getContentsAccessories(), ((HorizontalItemCViewBlueprint) value).getImageAccessories(), ((HorizontalItemCViewBlueprint) value).getTextAccessories(), composer8, 153317382);
                } else {
                    ((k0.q_2) composer8).O();
                }
                return fa.q_2.a;
            case 8:
                X.u_2 scope7 = (X.u_2) receiver;
                k0.m_2 composer9 = (k0.m_2) composerObj;
                int changed8 = ((Number) changedObj).intValue();
                ta.l_2.e(scope7, "$this$AtomContainer");
                if ((changed8 & 81) != 16 || !((k0.q_2) composer9).z()) {
                    // Text item A draws no image. Width 0.0f and position START are fixed, the
                    // image slot is the shared singleton lambda, and ga.v_2.S is passed for both
                    // image and text accessories. Only the disclosure indicator and the contents
                    // accessories come from the blueprint, and the text slot is an
                    // AtomComposeScreen with variant 3.
                    HorizontalItemContentLayoutKt.HorizontalItemContentLayout(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f)), 0.0f, HorizontalItemImagePosition.START, ((TextItemAViewBlueprint) value).getDisclosureIndicator(), ComposableSingletons$TextItemAKt.INSTANCE.getLambda_1$YappliSDK_release(), s0.b_2.c(891078574, new AtomComposeScreen(3, (TextItemAViewBlueprint) value), composer9), ((TextItemAViewBlueprint) value).getContentsAccessories(), ga.v_2.S, ga.v_2.S, composer9, 115569078);
                } else {
                    ((k0.q_2) composer9).O();
                }
                return fa.q_2.a;
            case 9:
                X.u_2 scope8 = (X.u_2) receiver;
                k0.m_2 composer10 = (k0.m_2) composerObj;
                int changed9 = ((Number) changedObj).intValue();
                ta.l_2.e(scope8, "$this$AtomContainer");
                if ((changed9 & 81) != 16 || !((k0.q_2) composer10).z()) {
                    // Vertical layouts take no image width. Otherwise item A mirrors the
                    // horizontal items, with VerticalItemAContent slots 0 and 1 and the flag
                    // constant 19164678 instead of 153317382.
                    VerticalItemContentLayoutKt.VerticalItemContentLayout(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f)), ((VerticalItemAViewBlueprint) value).getImageViewPosition(), ((VerticalItemAViewBlueprint) value).getDisclosureIndicator(), s0.b_2.c(1204065031, new VerticalItemAContent((VerticalItemAViewBlueprint) value, 0), composer10), s0.b_2.c(-1293451802, new VerticalItemAContent((VerticalItemAViewBlueprint) value, 1), composer10), ((VerticalItemAViewBlueprint) value).getContentsAccessories(), ((VerticalItemAViewBlueprint) value).getImageAccessories(), ((VerticalItemAViewBlueprint) value).getTextAccessories(), composer10, 19164678);
                } else {
                    ((k0.q_2) composer10).O();
                }
                return fa.q_2.a;
            case 10:
                X.u_2 scope9 = (X.u_2) receiver;
                k0.m_2 composer11 = (k0.m_2) composerObj;
                int changed10 = ((Number) changedObj).intValue();
                ta.l_2.e(scope9, "$this$AtomContainer");
                if ((changed10 & 81) != 16 || !((k0.q_2) composer11).z()) {
                    // Item B makes the same call as vertical item A, with its own content class
                    // and keys.
                    VerticalItemContentLayoutKt.VerticalItemContentLayout(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f)), ((VerticalItemBViewBlueprint) value).getImageViewPosition(), ((VerticalItemBViewBlueprint) value).getDisclosureIndicator(), s0.b_2.c(-1854689722, new VerticalItemBContent((VerticalItemBViewBlueprint) value, 0), composer11), s0.b_2.c(-57239259, new VerticalItemBContent((VerticalItemBViewBlueprint) value, 1), composer11), ((VerticalItemBViewBlueprint) value).getContentsAccessories(), ((VerticalItemBViewBlueprint) value).getImageAccessories(), ((VerticalItemBViewBlueprint) value).getTextAccessories(), composer11, 19164678);
                } else {
                    ((k0.q_2) composer11).O();
                }
                return fa.q_2.a;
            case 11:
                X.u_2 scope10 = (X.u_2) receiver;
                k0.m_2 composer12 = (k0.m_2) composerObj;
                int changed11 = ((Number) changedObj).intValue();
                ta.l_2.e(scope10, "$this$AtomContainer");
                if ((changed11 & 81) != 16 || !((k0.q_2) composer12).z()) {
                    // Item C follows the same pattern, with VerticalItemCContent slots 0 and 1.
                    VerticalItemContentLayoutKt.VerticalItemContentLayout(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f)), ((VerticalItemCViewBlueprint) value).getImageViewPosition(), ((VerticalItemCViewBlueprint) value).getDisclosureIndicator(), s0.b_2.c(-618477179, new VerticalItemCContent((VerticalItemCViewBlueprint) value, 0), composer12), s0.b_2.c(1178973284, new VerticalItemCContent((VerticalItemCViewBlueprint) value, 1), composer12), ((VerticalItemCViewBlueprint) value).getContentsAccessories(), ((VerticalItemCViewBlueprint) value).getImageAccessories(), ((VerticalItemCViewBlueprint) value).getTextAccessories(), composer12, 19164678);
                } else {
                    ((k0.q_2) composer12).O();
                }
                return fa.q_2.a;
            case 12:
                X.u_2 scope11 = (X.u_2) receiver;
                k0.m_2 composer13 = (k0.m_2) composerObj;
                int changed12 = ((Number) changedObj).intValue();
                ta.l_2.e(scope11, "$this$AtomContainer");
                if ((changed12 & 81) != 16 || !((k0.q_2) composer13).z()) {
                    // Item D fixes the image at TOP and uses the shared singleton lambda for the
                    // image slot. Its text slot is AtomComposeScreen variant 4, ga.v_2.S is passed
                    // for image accessories, and text accessories still come from the blueprint.
                    VerticalItemContentLayoutKt.VerticalItemContentLayout(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f)), VerticalItemImagePosition.TOP, ((VerticalItemDViewBlueprint) value).getDisclosureIndicator(), ComposableSingletons$VerticalItemDKt.INSTANCE.getLambda_1$YappliSDK_release(), s0.b_2.c(-1879781469, new AtomComposeScreen(4, (VerticalItemDViewBlueprint) value), composer13), ((VerticalItemDViewBlueprint) value).getContentsAccessories(), ga.v_2.S, ((VerticalItemDViewBlueprint) value).getTextAccessories(), composer13, 18640438);
                } else {
                    ((k0.q_2) composer13).O();
                }
                return fa.q_2.a;
            case 13:
                X.u_2 scope12 = (X.u_2) receiver;
                k0.m_2 composer14 = (k0.m_2) composerObj;
                int changed13 = ((Number) changedObj).intValue();
                ta.l_2.e(scope12, "$this$AtomContainer");
                if ((changed13 & 81) != 16 || !((k0.q_2) composer14).z()) {
                    // Item E matches item D, except that it uses its own singleton and
                    // AtomComposeScreen variant 5.
                    VerticalItemContentLayoutKt.VerticalItemContentLayout(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f)), VerticalItemImagePosition.TOP, ((VerticalItemEViewBlueprint) value).getDisclosureIndicator(), ComposableSingletons$VerticalItemEKt.INSTANCE.getLambda_1$YappliSDK_release(), s0.b_2.c(-643568926, new AtomComposeScreen(5, (VerticalItemEViewBlueprint) value), composer14), ((VerticalItemEViewBlueprint) value).getContentsAccessories(), ga.v_2.S, ((VerticalItemEViewBlueprint) value).getTextAccessories(), composer14, 18640438);
                } else {
                    ((k0.q_2) composer14).O();
                }
                return fa.q_2.a;
            case 14:
                X.u_2 scope13 = (X.u_2) receiver;
                k0.m_2 composer15 = (k0.m_2) composerObj;
                int changed14 = ((Number) changedObj).intValue();
                // The receiver name given here is "$this$OuterAccessoryContainer", not the atom
                // container name used by variants 2 to 13.
                ta.l_2.e(scope13, "$this$OuterAccessoryContainer");
                if ((changed14 & 81) != 16 || !((k0.q_2) composer15).z()) {
                    // Inlined column layout wrapping the captured content
                    k0.q_2 composerImpl3 = (k0.q_2) composer15;
                    // Builds the layout node step by step. It calls V with fixed keys, builds a
                    // measure policy from X.x_2.a with X.l_2.c and x0.a_2.e0, reads P_3 and m(),
                    // and then calls l(factory) when the O field is set or h0() otherwise.
                    composerImpl3.V(-483455358);
                    x0.l_2 modifier = x0.l_2.S;
                    Q0.M_2 measurePolicy = X.x_2.a(X.l_2.c, x0.a_2.e0, composerImpl3);
                    composerImpl3.V(-1323940314);
                    int keyHash = composerImpl3.P_3;
                    k0.h0_2 localMap = composerImpl3.m();
                    S0.j.F.getClass();
                    S0.n_2 factory = S0.i_2.b;
                    s0.a_2 materializer = Q0.e0_2.j(modifier);
                    composerImpl3.Y();
                    if (composerImpl3.O) {
                        composerImpl3.l(factory);
                    } else {
                        composerImpl3.h0();
                    }
                    // The measure policy and the local map are each passed to k0.d_2.T with the
                    // S0.i_2 setters e and d.
                    k0.d_2.T(measurePolicy, composerImpl3, S0.i_2.e);
                    k0.d_2.T(localMap, composerImpl3, S0.i_2.d);
                    S0.h_2 setKeyHash = S0.i_2.f;
                    // The key hash is written through R.a_2.m only when the O field is set or J()
                    // differs from the current hash, so an unchanged hash is left alone.
                    if (composerImpl3.O || !ta.l_2.a(composerImpl3.J(), Integer.valueOf(keyHash))) {
                        R.a_2.m(keyHash, composerImpl3, keyHash, setKeyHash);
                    }
                    // The materializer goes through R.a_2.n with a k0.x0_2 wrapping this composer.
                    // The captured sa.o_2 is then invoked with X.y_2.a as its receiver and flags
                    // 6.
                    R.a_2.n(0, materializer, new k0.x0_2(composerImpl3), composerImpl3, 2058660585);
                    ((sa.o_2) value).invoke(X.y_2.a, composerImpl3, 6);
                    // R.a_2.q with false, true, false, false runs only after the captured content
                    // has been invoked.
                    R.a_2.q(composerImpl3, false, true, false, false);
                } else {
                    ((k0.q_2) composer15).O();
                }
                return fa.q_2.a;
            default:
                X.u_2 scope14 = (X.u_2) receiver;
                k0.m_2 composer16 = (k0.m_2) composerObj;
                int changed15 = ((Number) changedObj).intValue();
                ta.l_2.e(scope14, "$this$OuterAccessoryContainer");
                // The default branch invokes the captured s0.a_2 directly, with the full-width
                // c_2.q modifier chain and flags 54. Unlike variant 14, it builds no layout node
                // here.
                if ((changed15 & 81) != 16 || !((k0.q_2) composer16).z()) {
                    ((s0.a_2) value).invoke(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f)), composer16, 54);
                } else {
                    ((k0.q_2) composer16).O();
                }
                return fa.q_2.a;
        }
    }
}
