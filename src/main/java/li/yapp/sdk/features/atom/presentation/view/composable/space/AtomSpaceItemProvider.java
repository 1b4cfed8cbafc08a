/*
 * Supplies the entries of a space's lazily composed list, where each index maps to an item whose
 * blueprint decides how it is drawn. Vertical groups and grid blocks are drawn as a container with
 * their own background, border, margin and elevation. Their own rounded clip container is placed
 * ahead of the clip containers the item inherits. Other groups, blocks and items go to the
 * matching factory, with a modifier that carries the callback. Block and item content also gets a
 * ClipContainersModifier that holds the inherited containers and this provider.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space;

import C0.d_2;

import a0.w_2;

import callbacks.Callback;

import ga.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

import k0.m_2;
import k0.q_2;

import l1.j;

import lambdas.ItemLambda;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.core.domain.util.DpKt;
import li.yapp.sdk.core.domain.util.RectDp;
import li.yapp.sdk.features.atom.domain.entity.appearance.Border;
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainerKt;

import q6.S4_2;

import sa.p_2;

import shapes.CornerRadius;

import ta.l_2;

import x0.o_2;

public final class AtomSpaceItemProvider implements w_2 {
    /**
     * Each entry is an AtomSpaceItemProvider$Item looked up by position. d casts it, so any other
     * element type fails with a ClassCastException.
     */
    public final List items;
    /**
     * Its R method is applied to every Dp value this class turns into a float, both corner radii
     * and insets.
     */
    public final l1.b_2 density;
    /**
     * Each of the three factories receives the blueprint, a modifier and the composer, with 0 as
     * the last argument. Plain groups, blocks and items each go to their own factory.
     */
    public final p_2 groupFactory;
    public final p_2 blockFactory;
    public final p_2 itemFactory;
    /**
     * Passed with the blueprint into the ItemLambda on the modifier of plain groups, blocks and
     * items. The container branches for vertical groups and grid blocks never use it.
     */
    public final Callback callback;

    public final WeakHashMap containerCache;

    public AtomSpaceItemProvider(List items, l1.b_2 density, p_2 groupFactory, p_2 blockFactory, p_2 itemFactory, Callback callback) {
        super();
        this.items = items;
        this.density = density;
        this.groupFactory = groupFactory;
        this.blockFactory = blockFactory;
        this.itemFactory = itemFactory;
        this.callback = callback;
        this.containerCache = new WeakHashMap<>();
    }

    /** Shrinks the layout bounds on each side by the margin plus the border width, in pixels. */
    public final d_2 calculateInnerRect(j layoutBounds, RectDp margin, Border border) {
        // Left and top add the inset to a and b, and right and bottom subtract it from c and d.
        // For example, if density.R maps a 10 dp margin plus a 2 dp border to 24, a left edge at 0
        // moves to 24 and a right edge at 300 moves to 276.
        l1.b_2 density = this.density;
        float left = density.R(Dp.getComposeDp_D9Ej5fM(Dp.plus_j6x2Ah0(margin.getLeft_La96OBg(),
                border.getWidth().getLeft_La96OBg()))) + layoutBounds.a;
        float top = density.R(Dp.getComposeDp_D9Ej5fM(Dp.plus_j6x2Ah0(margin.getTop_La96OBg(),
                border.getWidth().getTop_La96OBg()))) + layoutBounds.b;
        float right = layoutBounds.c - density.R(Dp.getComposeDp_D9Ej5fM(Dp.plus_j6x2Ah0(margin.getRight_La96OBg(),
                border.getWidth().getRight_La96OBg())));
        float bottom = layoutBounds.d - density.R(Dp.getComposeDp_D9Ej5fM(Dp.plus_j6x2Ah0(margin.getBottom_La96OBg(),
                border.getWidth().getBottom_La96OBg())));
        // Nothing clamps the result, so insets wider than the bounds leave right smaller than
        // left.
        return new d_2(left, top, right, bottom);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void d(int needle, Object ignoredKey, m_2 composer, int ignored) {
        l_2.e(ignoredKey, "key");
        q_2 composerImpl = (q_2) composer;
        // This U call pairs with the final q(false). Each branch below opens and closes its own
        // pair inside it, and a new branch must do the same to keep them matched.
        composerImpl.U(1841573425);
        AtomSpaceItemProvider$Item item = (AtomSpaceItemProvider$Item) this.items.get(needle);
        ViewBlueprint blueprint = item.getBlueprint();
        x0.l_2 companion = x0.l_2.S;
        l1.b_2 density = this.density;

        // Vertical groups and grid blocks are tested before the general group and block cases, so
        // a blueprint matching both takes the container path.
        if (blueprint instanceof VerticalGroupViewBlueprint) {
            composerImpl.U(-1583776477);
            o_2 modifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(companion, 1.0F), 1.0F);
            VerticalGroupViewBlueprint groupBlueprint = (VerticalGroupViewBlueprint) blueprint;
            // The radius from density.R goes into a Container for this blueprint. n_2.O joins that
            // Container with the item's inherited clip containers, putting this one first, so
            // inherited [A, B] becomes [this, A, B].
            float cornerRadius = density.R(Dp.getComposeDp_D9Ej5fM(groupBlueprint.getCornerRadius_La96OBg()));
            ArrayList containers = n_2.O((Collection) ga.o_2.f(new AtomSpaceItemProvider$Item.Container(blueprint, new CornerRadius(cornerRadius))),
                    (Iterable) item.getClipContainers());
            // Drawn with the blueprint's background, border, margin and elevation, top alignment,
            // an empty RectDp and 0 dp. The content is a fixed lambda from
            // ComposableSingletons$MainSpaceKt.
            AtomContainerKt.AtomContainer_7gO6vI0(S4_2.a(modifier, new ClipContainersModifier(containers, this)), null, groupBlueprint.getBackground(),
                    VerticalAlignment.Top, groupBlueprint.getBorder(), groupBlueprint.getMargin(), RectDp.Companion.getEMPTY(),
                    DpKt.getDp(0), groupBlueprint.getElevation_La96OBg(), null, null,
                    ComposableSingletons$MainSpaceKt.INSTANCE.getLambda_1$YappliSDK_release(), composerImpl, 1575936, 48, 1538);
            composerImpl.q(false);
        } else if (blueprint instanceof GridBlockViewBlueprint) {
            composerImpl.U(-1582600337);
            o_2 modifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(companion, 1.0F), 1.0F);
            GridBlockViewBlueprint gridBlueprint = (GridBlockViewBlueprint) blueprint;
            // Same steps as the vertical-group branch; only the blueprint type and the content
            // lambda, getLambda_2, differ.
            float cornerRadius = density.R(Dp.getComposeDp_D9Ej5fM(gridBlueprint.getCornerRadius_La96OBg()));
            ArrayList containers = n_2.O((Collection) ga.o_2.f(new AtomSpaceItemProvider$Item.Container(blueprint, new CornerRadius(cornerRadius))),
                    (Iterable) item.getClipContainers());
            AtomContainerKt.AtomContainer_7gO6vI0(S4_2.a(modifier, new ClipContainersModifier(containers, this)), null, gridBlueprint.getBackground(),
                    VerticalAlignment.Top, gridBlueprint.getBorder(), gridBlueprint.getMargin(), RectDp.Companion.getEMPTY(),
                    DpKt.getDp(0), gridBlueprint.getElevation_La96OBg(), null, null,
                    ComposableSingletons$MainSpaceKt.INSTANCE.getLambda_2$YappliSDK_release(), composerImpl, 1575936, 48, 1538);
            composerImpl.q(false);
        } else {
            Callback callback = this.callback;
            if (blueprint instanceof GroupViewBlueprint) {
                composerImpl.U(-1297941629);
                // Plain groups get the callback lambda but no ClipContainersModifier, unlike
                // blocks and items below.
                o_2 modifier = S4_2.a(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(companion,
                        1.0F)), new ItemLambda(1, callback, blueprint));
                this.groupFactory.invoke(blueprint, modifier, composerImpl, 0);
                composerImpl.q(false);
            } else if (blueprint instanceof BlockViewBlueprint) {
                composerImpl.U(-1297932878);
                o_2 modifier = S4_2.a(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(companion,
                        1.0F)), new ItemLambda(1, callback, blueprint));
                List<AtomSpaceItemProvider$Item.Container> clipContainers = item.getClipContainers();
                // Blocks clip only to the containers they inherit and add no container of their
                // own.
                o_2 clippedModifier = S4_2.a(modifier, new ClipContainersModifier(clipContainers, this));
                this.blockFactory.invoke(blueprint, clippedModifier, composerImpl, 0);
                composerImpl.q(false);
            } else if (blueprint instanceof ItemViewBlueprint) {
                composerImpl.U(-1297922734);
                o_2 modifier = S4_2.a(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(companion,
                        1.0F)), new ItemLambda(1, callback, blueprint));
                List<AtomSpaceItemProvider$Item.Container> clipContainers = item.getClipContainers();
                // Items follow the same path as blocks and differ only in the factory they are
                // handed to.
                o_2 clippedModifier = S4_2.a(modifier, new ClipContainersModifier(clipContainers, this));
                this.itemFactory.invoke(blueprint, clippedModifier, composerImpl, 0);
                composerImpl.q(false);
            } else {
                // Any other blueprint opens and closes an empty pair and renders nothing, yet it
                // still counts in getItemCount.
                composerImpl.U(-1580632581);
                composerImpl.q(false);
            }
        }
        composerImpl.q(false);
    }
}
