/*
 * Wraps vertical item content with inner accessories; it matches InnerAccessoriesLambda except for
 * its group keys and its use of AccessoryContainerLambda kind 2. If the list is empty, the content
 * is invoked directly with the composer and 0. Otherwise the list and the wrapped content go to
 * InnerAccessoryContainer.
 */
package ad;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.view.composable.item.components.InnerAccessoryContainerKt;

public final class VerticalInnerAccessoriesContent implements sa.n_2 {
    public final List accessories;
    public final sa.n_2 content;

    /**
     * Arguments arrive content first, the reverse of the field order.
     */
    public VerticalInnerAccessoriesContent(sa.n_2 content, List accessories) {
        this.accessories = accessories;
        this.content = content;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        k0.m_2 composer = (k0.m_2) rawComposer;
        // The content is reached only when this condition holds; otherwise the only call made is
        // composerImpl.O().
        if ((((Number) rawChanged).intValue() & 11) != 2 || !((k0.q_2) composer).z()) {
            List list = this.accessories;
            if (!list.isEmpty()) {
                k0.q_2 composerImpl = (k0.q_2) composer;
                composerImpl.U(-1391948577);
                InnerAccessoryContainerKt.InnerAccessoryContainer(list, s0.b_2.c(660302943, new AccessoryContainerLambda(2, this.content), composerImpl), composerImpl, 56);
                composerImpl.q(false);
            } else {
                k0.q_2 composerImpl = (k0.q_2) composer;
                composerImpl.U(-1391820361);
                this.content.invoke(composerImpl, 0);
                composerImpl.q(false);
            }
        } else {
            ((k0.q_2) composer).O();
        }
        return fa.q_2.a;
    }
}
