/*
 * Builds the modifier that clips block and item content. It keeps a bounds state across calls and
 * fills it from a positioning callback. It then draws through ClipDrawLambda, which gets the clip
 * containers, the provider and those same bounds.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space;

import C0.d_2;

import drawlambdas.ClipDrawLambda;

import app.anim.U_2;

import java.util.List;

import k0.P_2;
import k0.X_2;
import k0.m_2;
import k0.q_2;

import app.atom.ui.StateSetterLambda;

import sa.k_2;
import sa.o_2;

/**
 * Modifier factory for a composed modifier: remembers the layout bounds of the node
 * in a state and draws its content through a lambda over the clip containers.
 */
public final class ClipContainersModifier implements o_2 {
    /**
     * Passed on unchanged to ClipDrawLambda; the list order is whatever AtomSpaceItemProvider
     * built.
     */
    public final List clipContainers;
    public final AtomSpaceItemProvider itemProvider;

    public ClipContainersModifier(List clipContainers, AtomSpaceItemProvider itemProvider) {
        this.clipContainers = clipContainers;
        this.itemProvider = itemProvider;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        x0.o_2 modifier = (x0.o_2) modifierArg;
        q_2 composerImpl = (q_2) (m_2) composerArg;
        composerImpl.U(-2064166101);
        composerImpl.U(1062321769);
        Object boundsSlot = composerImpl.J();
        P_2 empty = k0.l_2.a;
        // A new bounds state is made from d_2.e and stored only while the slot still equals the
        // empty marker, so later calls reuse the same state.
        if (boundsSlot == empty) {
            boundsSlot = k0.d_2.M(d_2.e, P_2.X);
            composerImpl.e0(boundsSlot);
        }
        X_2 bounds = (X_2) boundsSlot;
        Object positionedSlot = U_2.f(1062323607, composerImpl, false);
        if (positionedSlot == empty) {
            // The callback that writes into bounds is cached the same way, so it is not rebuilt on
            // every call.
            positionedSlot = new StateSetterLambda(bounds, 6);
            composerImpl.e0(positionedSlot);
        }
        k_2 onPositioned = (k_2) positionedSlot;
        composerImpl.q(false);
        // The positioning callback is applied before the draw lambda, and the draw lambda reads
        // the bounds that callback writes.
        x0.o_2 result = androidx.compose.ui.draw.a_2.b(androidx.compose.ui.layout.a_2.e(modifier, onPositioned),
                new ClipDrawLambda(clipContainers, itemProvider, bounds, 9));
        composerImpl.q(false);
        return result;
    }
}
