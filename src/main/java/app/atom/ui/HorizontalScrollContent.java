/*
 * Composable body for a horizontal scroll block: unless the call can be skipped, it builds a
 * modifier chain from the size state and the content's top and bottom padding, attaches a cached
 * positioning callback that writes bounds into layoutState, and passes a cached kind 0
 * ComposeActionLambda that lists the items to H7_2.b along with the scope. Both callbacks live in
 * composer slots; the positioning one is made once, while the list one is rebuilt when content,
 * blueprint or itemContent changes.
 */
package app.atom.ui;

import k0.P_2;
import k0.Q0_2;
import k0.X_2;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;

import q6.H7_2;

public final class HorizontalScrollContent implements sa.n_2 {
    public final HorizontalScrollBlockViewBlueprint.Content content;
    public final Y.z_2 scope;
    public final HorizontalScrollBlockViewBlueprint blueprint;
    public final sa.p_2 itemContent;
    public final Q0_2 sizeState;
    public final X_2 layoutState;
    public final X_2 extraState;

    public HorizontalScrollContent(HorizontalScrollBlockViewBlueprint.Content content, Y.z_2 scope, HorizontalScrollBlockViewBlueprint blueprint, sa.p_2 itemContent, Q0_2 sizeState, X_2 layoutState, X_2 extraState) {
        this.content = content;
        this.scope = scope;
        this.blueprint = blueprint;
        this.itemContent = itemContent;
        this.sizeState = sizeState;
        this.layoutState = layoutState;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.m_2 composer = (k0.m_2) obj;
        k0.q_2 skippingComposer;
        // Skips only when the masked flag bits equal 2 and the composer allows it: flags 2 give 2
        // & 11 = 2 and may skip, while flags 3 give 3 and always recompose.
        if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (k0.q_2) composer).z()) {
            skippingComposer.O();
        } else {
            X_2 layoutState = this.layoutState;
            x0.o_2 fillModifier = A8.c_2.a(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f), HorizontalScrollKt._access$InnerHorizontalScroll$lambda$7(this.sizeState));
            HorizontalScrollBlockViewBlueprint.Content content = this.content;
            x0.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.n(fillModifier, 0.0f, Dp.getComposeDp_D9Ej5fM(content.getPadding().getTop_La96OBg()), 0.0f, Dp.getComposeDp_D9Ej5fM(content.getPadding().getBottom_La96OBg()), 5);
            k0.q_2 composerImpl = (k0.q_2) composer;
            composerImpl.U(-2140221414);
            Object cachedPositionCallback = composerImpl.J();
            P_2 empty = k0.l_2.a;
            // Created only while the slot is empty, so every later pass reuses the first callback
            // and the layoutState it captured.
            if (cachedPositionCallback == empty) {
                cachedPositionCallback = new StateSetterLambda(layoutState, 0);
                composerImpl.e0(cachedPositionCallback);
            }
            composerImpl.q(false);
            x0.o_2 positionedModifier = androidx.compose.ui.layout.a_2.d(paddedModifier, (sa.k_2) cachedPositionCallback);
            composerImpl.U(-2140216607);
            boolean contentChanged = composerImpl.f(content);
            HorizontalScrollBlockViewBlueprint blueprint = this.blueprint;
            // The non-short-circuit | runs all three change checks on every pass, so the composer
            // sees the same sequence of calls each time.
            boolean blueprintChanged = contentChanged | composerImpl.f(blueprint);
            sa.p_2 itemContentFunction = this.itemContent;
            boolean anyChanged = blueprintChanged | composerImpl.f(itemContentFunction);
            Object cachedListContent = composerImpl.J();
            if (anyChanged || cachedListContent == empty) {
                cachedListContent = new ComposeActionLambda(content, blueprint, itemContentFunction, this.extraState, 0);
                composerImpl.e0(cachedListContent);
            }
            composerImpl.q(false);
            H7_2.b(positionedModifier, this.scope, null, false, null, null, null, false, (sa.k_2) cachedListContent, composerImpl, 0, 252);
        }
        return fa.q_2.a;
    }
}
