/*
 * Holds three lambda bodies that share one three-argument signature, chosen by variant. Variant 0
 * takes an animated float and draws the book page slider. Variant 1 draws an atom video or its
 * placeholder, depending on whether a player is held in state. Any other variant lays out a padded
 * row with an optional icon box, followed by caller-supplied content. Each body first tests its
 * changed flags against a mask and, on a match with z() true, only calls O(); which fields are
 * read, and as which type, depends on variant.
 */
package app.ebook.reader;

import app.anim.I0_2;

import lambdas.ModifierConfigLambda;
import lambdas.ScrollStateEffect;
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoPlaceHolderKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerStateKt;
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderKt;

public final class ReaderComposableLambda implements sa.o_2 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Holds the page state for variant 0, the player state for variant 1, and an optional icon
     * color otherwise.
     */
    public final Object third;

    /**
     * variant is taken as given, so this constructor can select any of the three bodies.
     */
    public ReaderComposableLambda(Object first, fa.c_2 second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes variant 1 and stores mediator as second and playerState as third, matching the casts
     * in the video body.
     */
    public ReaderComposableLambda(VideoItemAViewBlueprint blueprint, k0.X_2 playerState, VideoPlayerMediator mediator) {
        variant = 1;
        first = blueprint;
        third = playerState;
        second = mediator;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (variant) {
            case 0:
                {
                    float animatedValue = ((Number) o).floatValue();
                    k0.m_2 composer = (k0.m_2) o1;
                    int changed = ((Number) o2).intValue();
                    k0.q_2 skipComposer;
                    // When bits 1 to 3 of changed are clear, 4 or 2 is added depending on
                    // c(animatedValue). Worked: changed 0 becomes 4 or 2, neither gives 18 after &
                    // 0x5b, so the slider is drawn; changed 18 keeps its value, 18 & 0x5b is 18,
                    // and z() decides.
                    if ((((changed & 0xe) == 0 ? changed | (((k0.q_2) composer).c(animatedValue) ? 4 : 2) : changed) & 0x5b)
                            == 18 && (skipComposer = (k0.q_2) composer).z()) {
                        skipComposer.O();
                    } else {
                        x0.l_2 modifier = x0.l_2.S;
                        float startPadding;
                        // Both padding variables get 16 through the chained assignment.
                        float endPadding = startPadding = 16;
                        x0.o_2 sliderModifier = A8.c_2.a(androidx.compose.foundation.layout.a_2.n(modifier, startPadding, 4,
                                endPadding, 0.0F, 8), animatedValue);
                        k0.X_2 pageState = (k0.X_2) third;
                        BookReaderPageState bookReaderPageState = BookReaderKt._access$BookReader$lambda$6(pageState);
                        // pageCount comes from first, so first must be BookPagesData for this
                        // variant.
                        int pageCount = ((BookPagesData) first).getPageCount();
                        k0.q_2 composerImpl = (k0.q_2) composer;
                        composerImpl.U(1864930295);
                        sa.k_2 callback = (sa.k_2) second;
                        // A new StateForwardingCallback is built only when f(callback) is true or
                        // J() returns k0.l_2.a, and is then stored with e0; otherwise the object
                        // J() returned is reused.
                        boolean callbackChanged = composerImpl.f(callback);
                        Object remembered = composerImpl.J();
                        if (callbackChanged || remembered == k0.l_2.a) {
                            remembered = new StateForwardingCallback(callback, pageState, 2);
                            composerImpl.e0(remembered);
                        }
                        sa.k_2 onValueChange = (sa.k_2) remembered;
                        composerImpl.q(false);
                        // The slider receives the BookReaderPageState read from pageState, the
                        // page count and the callback chosen above, with changed 0.
                        BookReaderContainerKt.BookSlider(sliderModifier, bookReaderPageState, pageCount, onValueChange,
                                composerImpl, 0);
                    }
                    return fa.q_2.a;
                }
            case 1:
                {
                    X.u_2 scope = (X.u_2) o;
                    k0.m_2 composer = (k0.m_2) o1;
                    int changed = ((Number) o2).intValue();
                    ta.l_2.e(scope, "$this$AtomContainer");
                    k0.q_2 skipComposer;
                    // The mask 0x51 with result 16 lets changed values such as 16 or 18 reach the
                    // z() test, while 17 or 0 always draw.
                    if ((changed & 0x51) == 16 && (skipComposer = (k0.q_2) composer).z()) {
                        skipComposer.O();
                    } else {
                        k0.X_2 playerState = (k0.X_2) third;
                        // The player is read from playerState twice, once for S and again for the
                        // null test; the second read decides the branch.
                        y2.n_2 player = VideoItemAKt._access$VideoItemA$lambda$1(playerState);
                        k0.q_2 composerImpl = (k0.q_2) composer;
                        composerImpl.S(-861946906, player);
                        y2.n_2 currentPlayer = VideoItemAKt._access$VideoItemA$lambda$1(playerState);
                        x0.l_2 modifier = x0.l_2.S;
                        VideoItemAViewBlueprint videoItemAViewBlueprint = (VideoItemAViewBlueprint) first;
                        if (currentPlayer != null) {
                            composerImpl.U(-950463601);
                            VideoPlayerMediator videoPlayerMediator;
                            // Builds a full-width modifier with the blueprint's width ratio,
                            // wrapped by onActiveChanged with a BranchedInvoker built from the
                            // mediator, blueprint and player; the mediator is also kept for the
                            // scroll effect below.
                            AtomVideoKt.AtomVideo(VideoItemAKt._access$onActiveChanged(androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.c(modifier,
                                    1.0F), videoItemAViewBlueprint.getAppearance().getVideoAspectRatio().getWidthRatio()),
                                    new BranchedInvoker(videoPlayerMediator = (VideoPlayerMediator) second, videoItemAViewBlueprint,
                                            currentPlayer, 8)), currentPlayer,
                                    videoItemAViewBlueprint.getAppearance().getPlaceholder(),
                                    videoItemAViewBlueprint.getPlaceholderImageUri(), composerImpl, 4160);
                            // The scroll-in-progress flag from the local atom container state
                            // becomes the first argument of k0.d_2.f and is also handed to
                            // ScrollStateEffect along with the mediator.
                            boolean isScrollInProgress = ((AtomScrollableContainerState) composerImpl.k(AtomScrollableContainerStateKt.getLocalAtomScrollableContainerState()))
                                    .isScrollInProgress();
                            k0.d_2.f(isScrollInProgress, composerImpl,
                                    new ScrollStateEffect(videoPlayerMediator, isScrollInProgress, null));
                            composerImpl.q(false);
                        } else {
                            // Without a player, the placeholder gets a modifier chain built the
                            // same way as in the video branch.
                            composerImpl.U(-949278254);
                            AtomVideoPlaceHolderKt.AtomVideoPlaceHolder(androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.c(modifier,
                                    1.0F), videoItemAViewBlueprint.getAppearance().getVideoAspectRatio().getWidthRatio()),
                                    videoItemAViewBlueprint.getAppearance().getPlaceholder(),
                                    videoItemAViewBlueprint.getPlaceholderImageUri(), false, composerImpl, 512, 8);
                            composerImpl.q(false);
                        }
                        // Each branch closes its own U(...) with q(false); this last q(false)
                        // follows the S(...) call made before the branch.
                        composerImpl.q(false);
                    }
                    return fa.q_2.a;
                }
            default:
                {
                    X.b0_2 buttonScope = (X.b0_2) o;
                    k0.m_2 composer = (k0.m_2) o1;
                    int changed = ((Number) o2).intValue();
                    // The same 0x51 mask and value 16 as in the video body decide whether only O()
                    // runs.
                    ta.l_2.e(buttonScope, "$this$OutlinedButton");
                    k0.q_2 skipComposer;
                    if ((changed & 0x51) == 16 && (skipComposer = (k0.q_2) composer).z()) {
                        skipComposer.O();
                    } else {
                        x0.l_2 modifier = x0.l_2.S;
                        // 24 is passed twice to n, with 0 in the other two float slots.
                        float horizontalPadding = 24;
                        x0.o_2 rowModifier = androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0.0F,
                                horizontalPadding, 0.0F, 10);
                        x0.f_2 verticalAlignment = x0.a_2.c0;
                        X.f_2 horizontalArrangement = X.l_2.e;
                        k0.q_2 composerImpl = (k0.q_2) composer;
                        composerImpl.V(693286680);
                        Q0.M_2 rowMeasurePolicy = X.a0_2.a(horizontalArrangement, verticalAlignment, composerImpl);
                        composerImpl.V(-1323940314);
                        int rowKeyHash = composerImpl.P_3;
                        k0.h0_2 rowLocalMap = composerImpl.m();
                        S0.j.F.getClass();
                        S0.n_2 nodeFactory = S0.i_2.b;
                        s0.a_2 rowContent = Q0.e0_2.j(rowModifier);
                        composerImpl.Y();
                        // O decides between l(nodeFactory) and h0(); the same test repeats for the
                        // icon box below.
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.h0();
                        }
                        S0.h_2 setMeasurePolicy = S0.i_2.e;
                        k0.d_2.T(rowMeasurePolicy, composerImpl, setMeasurePolicy);
                        S0.h_2 setLocalMap = S0.i_2.d;
                        k0.d_2.T(rowLocalMap, composerImpl, setLocalMap);
                        S0.h_2 setKeyHash = S0.i_2.f;
                        // R.a_2.m is called when O is true or when J() does not equal rowKeyHash,
                        // so an unchanged hash skips the call.
                        if (composerImpl.O || !ta.l_2.a(composerImpl.J(), rowKeyHash)) {
                            R.a_2.m(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                        }
                        R.a_2.n(0, rowContent, new k0.x0_2(composerImpl), composerImpl, 2058660585);
                        X.c0_2 rowScope = X.c0_2.a;
                        composerImpl.U(318506213);
                        G0.b_2 icon = (G0.b_2) first;
                        // The icon box is built only when first is non-null; a null icon leaves
                        // just the content in the row.
                        if (icon != null) {
                            x0.o_2 iconModifier = androidx.compose.foundation.layout.a_2.n(modifier, 0.0F, 0.0F, 8, 0.0F, 11);
                            composerImpl.U(318511161);
                            // ModifierConfigLambda(11) is created only when J() returns k0.l_2.a
                            // and is then stored with e0; it depends on no argument.
                            Object remembered = composerImpl.J();
                            if (remembered == k0.l_2.a) {
                                remembered = new ModifierConfigLambda(11);
                                composerImpl.e0(remembered);
                            }
                            sa.k_2 properties = (sa.k_2) remembered;
                            composerImpl.q(false);
                            x0.o_2 boxModifier = X0.m_2.a(iconModifier, false, properties);
                            composerImpl.V(733328855);
                            Q0.M_2 boxMeasurePolicy = X.q_2.c(x0.a_2.S, false, composerImpl);
                            composerImpl.V(-1323940314);
                            int boxKeyHash = composerImpl.P_3;
                            k0.h0_2 boxLocalMap = composerImpl.m();
                            s0.a_2 boxContent = Q0.e0_2.j(boxModifier);
                            composerImpl.Y();
                            if (composerImpl.O) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.h0();
                            }
                            k0.d_2.T(boxMeasurePolicy, composerImpl, setMeasurePolicy);
                            k0.d_2.T(boxLocalMap, composerImpl, setLocalMap);
                            if (composerImpl.O || !ta.l_2.a(composerImpl.J(), boxKeyHash)) {
                                R.a_2.m(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
                            }
                            R.a_2.n(0, boxContent, new k0.x0_2(composerImpl), composerImpl, 2058660585);
                            D0.p_2 iconColor = (D0.p_2) third;
                            // The tint is the a field of third when third is non-null and falls
                            // back to D0.p_2.m otherwise.
                            I0_2.a(icon, null, null, iconColor != null ? iconColor.a : D0.p_2.m, composerImpl, 56, 4);
                            R.a_2.q(composerImpl, false, true, false, false);
                        }
                        composerImpl.q(false);
                        // The content from second runs after the optional icon, inside the row,
                        // with rowScope and changed flags of 6.
                        Integer contentChanged = 6;
                        ((s0.a_2) second).invoke(rowScope, composerImpl, contentChanged);
                        R.a_2.q(composerImpl, false, true, false, false);
                    }
                    return fa.q_2.a;
                }
        }
    }
}
