/*
 * Wraps vertical item content with outer accessories; it matches OuterAccessoriesLambda except for
 * its group keys and its use of AccessoryContainerLambda kind 3, which takes that class's default
 * branch. If the list has entries, it goes to OuterAccessoryContainer with a modifier built here.
 * If the list is empty, the content is invoked directly.
 */
package ad;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.view.composable.item.components.OuterAccessoryContainerKt;

public final class VerticalOuterAccessoriesLambda implements sa.n_2 {
    public final List accessories;
    public final sa.n_2 content;

    public VerticalOuterAccessoriesLambda(sa.n_2 content, List accessories) {
        this.accessories = accessories;
        this.content = content;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        k0.m_2 composer = (k0.m_2) rawComposer;
        if ((((Number) rawChanged).intValue() & 11) != 2 || !((k0.q_2) composer).z()) {
            List list = this.accessories;
            if (!list.isEmpty()) {
                k0.q_2 composerImpl = (k0.q_2) composer;
                composerImpl.U(-1391677327);
                // As in OuterAccessoriesLambda, the modifier is built from x0.l_2.S through c_2.c
                // with 1.0f and then c_2.q, not taken from the caller.
                OuterAccessoryContainerKt.OuterAccessoryContainer(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(x0.l_2.S, 1.0f)), list, s0.b_2.c(956585029, new AccessoryContainerLambda(3, this.content), composerImpl), composerImpl, 454);
                composerImpl.q(false);
            } else {
                k0.q_2 composerImpl = (k0.q_2) composer;
                composerImpl.U(-1391412680);
                // The empty-list branch passes 0 as the changed value, the same value
                // AccessoryContainerLambda passes, so the content gets the same flags on either
                // path.
                this.content.invoke(composerImpl, 0);
                composerImpl.q(false);
            }
        } else {
            ((k0.q_2) composer).O();
        }
        return fa.q_2.a;
    }
}
