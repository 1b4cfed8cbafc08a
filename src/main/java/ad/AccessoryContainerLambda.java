/*
 * Adapts one content lambda into the three-argument slot form that the inner and outer accessory
 * containers take, checking its receiver under the name "$this$InnerAccessoryContainer" or
 * "$this$OuterAccessoryContainer". kind chooses only which name is used. Every branch does the
 * same work: it casts the scope to u_2, unboxes the changed flags, and then either calls
 * composerImpl.O() or invokes content with the composer and 0. The four wrapper classes in this
 * package create it with kinds 0 to 3, one kind each.
 */
package ad;

import X.u_2;

public final class AccessoryContainerLambda implements sa.o_2 {
    /**
     * Each branch invokes this with the composer and 0 rather than the incoming flags.
     */
    public final sa.n_2 content;
    // 0 and 2 wrap inner accessory content, 1 and 3 outer accessory content.
    public final int kind;

    public AccessoryContainerLambda(int kind, sa.n_2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object rawScope, Object rawComposer, Object rawChanged) {
        // Only 0, 1 and 2 have their own cases; any other kind, such as 3, takes the default
        // branch, which does the same as kind 1.
        switch (this.kind) {
            case 0: {
                // The scope is cast to u_2 and passed to the name check, but it is not otherwise
                // read.
                u_2 scope = (u_2) rawScope;
                k0.m_2 composer = (k0.m_2) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                ta.l_2.e(scope, "$this$InnerAccessoryContainer");
                k0.q_2 composerImpl;
                // Skip when nothing changed and the composer is skipping.
                if ((changed & 81) == 16 && (composerImpl = (k0.q_2) composer).z()) {
                    composerImpl.O();
                } else {
                    this.content.invoke(composer, 0);
                }
                return fa.q_2.a;
            }
            case 1: {
                u_2 scope = (u_2) rawScope;
                k0.m_2 composer = (k0.m_2) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                ta.l_2.e(scope, "$this$OuterAccessoryContainer");
                k0.q_2 composerImpl;
                if ((changed & 81) == 16 && (composerImpl = (k0.q_2) composer).z()) {
                    composerImpl.O();
                } else {
                    this.content.invoke(composer, 0);
                }
                return fa.q_2.a;
            }
            // Case 2 repeats case 0 exactly; VerticalInnerAccessoriesContent uses kind 2, while
            // InnerAccessoriesLambda uses kind 0.
            case 2: {
                u_2 scope = (u_2) rawScope;
                k0.m_2 composer = (k0.m_2) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                ta.l_2.e(scope, "$this$InnerAccessoryContainer");
                k0.q_2 composerImpl;
                if ((changed & 81) == 16 && (composerImpl = (k0.q_2) composer).z()) {
                    composerImpl.O();
                } else {
                    this.content.invoke(composer, 0);
                }
                return fa.q_2.a;
            }
            // The default branch repeats case 1 and serves kind 3 from
            // VerticalOuterAccessoriesLambda.
            default: {
                u_2 scope = (u_2) rawScope;
                k0.m_2 composer = (k0.m_2) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                ta.l_2.e(scope, "$this$OuterAccessoryContainer");
                k0.q_2 composerImpl;
                if ((changed & 81) == 16 && (composerImpl = (k0.q_2) composer).z()) {
                    composerImpl.O();
                } else {
                    this.content.invoke(composer, 0);
                }
                return fa.q_2.a;
            }
        }
    }
}
