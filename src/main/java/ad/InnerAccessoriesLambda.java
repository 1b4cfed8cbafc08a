/*
 * Wraps item content with inner accessories when there are any. Unless the changed flags and
 * composer.z() lead to composerImpl.O(), one of two things happens. If the list has entries, it
 * passes the accessory list and the content, wrapped as AccessoryContainerLambda kind 0, to
 * InnerAccessoryContainer. If the list is empty, it invokes the content directly.
 */
package ad;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.view.composable.item.components.InnerAccessoryContainerKt;

public final class InnerAccessoriesLambda implements sa.n_2 {
    public final List accessories;
    public final sa.n_2 content;

    /**
     * Arguments arrive as content and then accessories, the reverse of the field order.
     */
    public InnerAccessoriesLambda(sa.n_2 content, List accessories) {
        this.accessories = accessories;
        this.content = content;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        k0.m_2 composer = (k0.m_2) rawComposer;
        if ((((Number) rawChanged).intValue() & 11) != 2 || !((k0.q_2) composer).z()) {
            List list = this.accessories;
            // Each branch opens with composerImpl.U using its own key and closes with q(false), so
            // the two branches never share a key.
            if (!list.isEmpty()) {
                k0.q_2 composerImpl = (k0.q_2) composer;
                composerImpl.U(1693518285);
                InnerAccessoryContainerKt.InnerAccessoryContainer(list, s0.b_2.c(1176539389, new AccessoryContainerLambda(0, this.content), composerImpl), composerImpl, 56);
                composerImpl.q(false);
            } else {
                k0.q_2 composerImpl = (k0.q_2) composer;
                composerImpl.U(1693646501);
                this.content.invoke(composerImpl, 0);
                composerImpl.q(false);
            }
        } else {
            ((k0.q_2) composer).O();
        }
        return fa.q_2.a;
    }
}
