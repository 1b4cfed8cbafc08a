/*
 * Builds the constraint block for an item's content when the item has outer accessories; it is
 * called with a receiver checked under the name "$this$constrainAs". First it ties the scope's f,
 * i, e and h fields to the d, g, c and f fields of scope.c, and then it calls scope.b. After that
 * it walks the accessory list and ties one of those same four fields to a field of the reference
 * set at the same index. The accessories list and referenceSets are read in parallel by index, so
 * both must be given in the same order.
 */
package ad;

import androidx.room.r_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance;
import li.yapp.sdk.features.atom.domain.entity.element.Accessory;

import q6.e0_2;
import q6.f0_2;

public final class AccessoriesConstraints implements sa.k_2 {
    /**
     * Each element is cast to Accessory and its position to AccessoryAppearance.Position.Outer, so
     * an element whose position is not Outer throws ClassCastException.
     */
    public final List accessories;
    /**
     * Indexed by the same position as accessories; if it has fewer entries than accessories,
     * get(i) throws IndexOutOfBoundsException.
     */
    public final ArrayList referenceSets;

    public AccessoriesConstraints(List accessories, ArrayList referenceSets) {
        this.accessories = accessories;
        this.referenceSets = referenceSets;
    }

    @Override
    public final Object invoke(Object rawScope) {
        r1.f_2 scope = (r1.f_2) rawScope;
        ta.l_2.e(scope, "$this$constrainAs");
        e0_2.a(scope.f, scope.c.d, 0.0f, 6);
        e0_2.a(scope.i, scope.c.g, 0.0f, 6);
        f0_2.c(scope.e, scope.c.c, 0.0f, 6);
        f0_2.c(scope.h, scope.c.f, 0.0f, 6);
        scope.b(new r_2(r1.q_2.U));
        // Pull the content away from each outer accessory on the side it occupies.
        Iterator it = this.accessories.iterator();
        int i = 0;
        while (it.hasNext()) {
            Accessory accessory = (Accessory) it.next();
            int next = i + 1;
            // i starts at 0 and grows by one per element, so this branch is reached only after the
            // counter wraps past Integer.MAX_VALUE; it then ends with a NullPointerException from
            // throw null.
            if (i < 0) {
                ga.o_2.k();
                throw null;
            }
            int ordinal = ((AccessoryAppearance.Position.Outer) accessory.getAppearance().getPosition()).ordinal();
            // The ordinals form four groups of three, and each group picks one scope field: 0–2
            // tie f to the reference set's g, 3–5 tie h to c, 6–8 tie i to d, and 9–11 tie e to f.
            // For example, accessories [A at ordinal 4, B at ordinal 9] give f0_2.c(scope.h,
            // referenceSets[0].c) and then f0_2.c(scope.e, referenceSets[1].f).
            if (ordinal == 0) {
                e0_2.a(scope.f, ((r1.g_2) this.referenceSets.get(i)).g, 0.0f, 6);
            } else if (ordinal == 1) {
                e0_2.a(scope.f, ((r1.g_2) this.referenceSets.get(i)).g, 0.0f, 6);
            } else if (ordinal == 2) {
                e0_2.a(scope.f, ((r1.g_2) this.referenceSets.get(i)).g, 0.0f, 6);
            } else if (ordinal == 3) {
                f0_2.c(scope.h, ((r1.g_2) this.referenceSets.get(i)).c, 0.0f, 6);
            } else if (ordinal == 4) {
                f0_2.c(scope.h, ((r1.g_2) this.referenceSets.get(i)).c, 0.0f, 6);
            } else if (ordinal == 5) {
                f0_2.c(scope.h, ((r1.g_2) this.referenceSets.get(i)).c, 0.0f, 6);
            } else if (ordinal == 6) {
                e0_2.a(scope.i, ((r1.g_2) this.referenceSets.get(i)).d, 0.0f, 6);
            } else if (ordinal == 7) {
                e0_2.a(scope.i, ((r1.g_2) this.referenceSets.get(i)).d, 0.0f, 6);
            } else if (ordinal == 8) {
                e0_2.a(scope.i, ((r1.g_2) this.referenceSets.get(i)).d, 0.0f, 6);
            } else if (ordinal == 9) {
                f0_2.c(scope.e, ((r1.g_2) this.referenceSets.get(i)).f, 0.0f, 6);
            } else if (ordinal == 10) {
                f0_2.c(scope.e, ((r1.g_2) this.referenceSets.get(i)).f, 0.0f, 6);
            } else if (ordinal == 11) {
                f0_2.c(scope.e, ((r1.g_2) this.referenceSets.get(i)).f, 0.0f, 6);
            } else {
                // An ordinal above 11 stops the block with G3.c_2, after the earlier accessories
                // in the list have already been applied.
                throw new G3.c_2(15);
            }
            i = next;
        }
        // Each completed path returns the same fa.q_2.a value; an empty accessory list leaves only
        // the four base ties and the scope.b call.
        return fa.q_2.a;
    }
}
