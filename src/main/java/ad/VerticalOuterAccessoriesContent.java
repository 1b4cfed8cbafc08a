/*
 * Lays out a vertical item, with outer accessories around it when the accessory list has entries.
 * In the branch that does not skip, it first builds one body lambda from an ItemLayoutLambda that
 * carries the image position, the disclosure appearance and the two content slots. It then either
 * wraps the body in an AtomComposeLambda and passes it to OuterAccessoryContainer with the
 * accessory list, or invokes the body directly.
 */
package ad;

import java.util.List;

import app.ebook.reader.AtomComposeLambda;
import composelambdas.ItemLayoutLambda;
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.OuterAccessoryContainerKt;

public final class VerticalOuterAccessoriesContent implements sa.n_2 {
    public final s0.a_2 leadingContent;
    public final VerticalItemImagePosition position;
    public final DisclosureIndicatorAppearance appearance;
    public final s0.a_2 trailingContent;
    public final List accessories;
    public final x0.o_2 modifier;

    public VerticalOuterAccessoriesContent(List accessories, x0.o_2 modifier, VerticalItemImagePosition verticalItemImagePosition, DisclosureIndicatorAppearance disclosureIndicatorAppearance, s0.a_2 leadingContent, s0.a_2 trailingContent) {
        this.accessories = accessories;
        this.modifier = modifier;
        this.position = verticalItemImagePosition;
        this.appearance = disclosureIndicatorAppearance;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        k0.m_2 composer = (k0.m_2) rawComposer;
        if ((((Number) rawChanged).intValue() & 11) != 2 || !((k0.q_2) composer).z()) {
            // The body is built before the list check so that both branches use the same lambda.
            s0.a_2 body = s0.b_2.c(1580172305, new ItemLayoutLambda(this.position, this.appearance, this.leadingContent, this.trailingContent, 2), composer);
            List list = this.accessories;
            if (!list.isEmpty()) {
                k0.q_2 composerImpl = (k0.q_2) composer;
                composerImpl.U(-1390847302);
                // Unlike the other outer wrappers, this one passes its own modifier to the
                // container instead of building one, and passes 448 as the last argument.
                OuterAccessoryContainerKt.OuterAccessoryContainer(this.modifier, list, s0.b_2.c(576787687, new AtomComposeLambda(15, body), composerImpl), composerImpl, 448);
                composerImpl.q(false);
            } else {
                k0.q_2 composerImpl = (k0.q_2) composer;
                composerImpl.U(-1390529645);
                // The body is called with three arguments: in this branch the modifier goes
                // straight to the body, whereas in the other branch the container receives it; 48
                // is passed as the flags.
                body.invoke(this.modifier, composerImpl, Integer.valueOf(48));
                composerImpl.q(false);
            }
        } else {
            ((k0.q_2) composer).O();
        }
        return fa.q_2.a;
    }
}
