/*
 * Builds the constraint block for one outer accessory from its position and the reference set of
 * the content beside it. The position ordinal picks one branch. Each branch first ties one scope
 * field to the same scope.c field that AccessoriesConstraints uses as a base tie (f to d, h to f,
 * i to g, e to c), then ties other fields to fields of referenceSet. Both classes group the
 * ordinals in the same threes (0–2, 3–5, 6–8, 9–11), so an accessory and the content pulled away
 * from it agree on the side.
 */
package ad;

import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance;
import li.yapp.sdk.features.atom.domain.entity.element.Accessory;

import q6.e0_2;
import q6.f0_2;

public final class AccessoryConstraints implements sa.k_2 {
    public final Accessory accessory;
    /**
     * Only one reference set is held here, the one passed in for this accessory, unlike the
     * indexed list in AccessoriesConstraints.
     */
    public final r1.g_2 referenceSet;

    public AccessoryConstraints(Accessory accessory, r1.g_2 referenceSet) {
        this.accessory = accessory;
        this.referenceSet = referenceSet;
    }

    @Override
    public final Object invoke(Object rawScope) {
        r1.f_2 scope = (r1.f_2) rawScope;
        ta.l_2.e(scope, "$this$constrainAs");
        // The cast needs an Outer position; any other position throws ClassCastException before
        // any tie is made.
        int ordinal = ((AccessoryAppearance.Position.Outer) this.accessory.getAppearance().getPosition()).ordinal();
        // Each outer position anchors the accessory to the parent on one side and to the content reference on the others.
        if (ordinal == 0) {
            e0_2.a(scope.f, scope.c.d, 0.0f, 6);
            f0_2.c(scope.e, this.referenceSet.c, 0.0f, 6);
            e0_2.a(scope.i, this.referenceSet.d, 0.0f, 6);
        } else if (ordinal == 1) {
            e0_2.a(scope.f, scope.c.d, 0.0f, 6);
            f0_2.c(scope.e, this.referenceSet.c, 0.0f, 6);
            f0_2.c(scope.h, this.referenceSet.f, 0.0f, 6);
            e0_2.a(scope.i, this.referenceSet.d, 0.0f, 6);
        } else if (ordinal == 2) {
            e0_2.a(scope.f, scope.c.d, 0.0f, 6);
            f0_2.c(scope.h, this.referenceSet.f, 0.0f, 6);
            e0_2.a(scope.i, this.referenceSet.d, 0.0f, 6);
        } else if (ordinal == 3) {
            f0_2.c(scope.h, scope.c.f, 0.0f, 6);
            f0_2.c(scope.e, this.referenceSet.f, 0.0f, 6);
            e0_2.a(scope.f, this.referenceSet.d, 0.0f, 6);
        } else if (ordinal == 4) {
            f0_2.c(scope.h, scope.c.f, 0.0f, 6);
            f0_2.c(scope.e, this.referenceSet.f, 0.0f, 6);
            e0_2.a(scope.f, this.referenceSet.d, 0.0f, 6);
            e0_2.a(scope.i, this.referenceSet.g, 0.0f, 6);
        } else if (ordinal == 5) {
            f0_2.c(scope.h, scope.c.f, 0.0f, 6);
            f0_2.c(scope.e, this.referenceSet.f, 0.0f, 6);
            e0_2.a(scope.i, this.referenceSet.g, 0.0f, 6);
        } else if (ordinal == 6) {
            e0_2.a(scope.i, scope.c.g, 0.0f, 6);
            f0_2.c(scope.h, this.referenceSet.f, 0.0f, 6);
            e0_2.a(scope.f, this.referenceSet.g, 0.0f, 6);
        } else if (ordinal == 7) {
            e0_2.a(scope.i, scope.c.g, 0.0f, 6);
            f0_2.c(scope.e, this.referenceSet.c, 0.0f, 6);
            f0_2.c(scope.h, this.referenceSet.f, 0.0f, 6);
            e0_2.a(scope.f, this.referenceSet.g, 0.0f, 6);
        } else if (ordinal == 8) {
            e0_2.a(scope.i, scope.c.g, 0.0f, 6);
            f0_2.c(scope.e, this.referenceSet.c, 0.0f, 6);
            e0_2.a(scope.f, this.referenceSet.g, 0.0f, 6);
        } else if (ordinal == 9) {
            f0_2.c(scope.e, scope.c.c, 0.0f, 6);
            f0_2.c(scope.h, this.referenceSet.c, 0.0f, 6);
            e0_2.a(scope.i, this.referenceSet.g, 0.0f, 6);
        } else if (ordinal == 10) {
            f0_2.c(scope.e, scope.c.c, 0.0f, 6);
            f0_2.c(scope.h, this.referenceSet.c, 0.0f, 6);
            e0_2.a(scope.f, this.referenceSet.d, 0.0f, 6);
            e0_2.a(scope.i, this.referenceSet.g, 0.0f, 6);
        } else if (ordinal == 11) {
            f0_2.c(scope.e, scope.c.c, 0.0f, 6);
            f0_2.c(scope.h, this.referenceSet.c, 0.0f, 6);
            e0_2.a(scope.f, this.referenceSet.d, 0.0f, 6);
        } else {
            // An ordinal above 11 throws G3.c_2 before anything is tied in this block.
            throw new G3.c_2(15);
        }
        return fa.q_2.a;
    }
}
