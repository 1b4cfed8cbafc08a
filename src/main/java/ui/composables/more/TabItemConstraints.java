/*
 * Constraint block for a constrainAs call. It links three of the scope's anchors to anchors of the
 * parent reference held in scope.c, with no margin on the two f0_2.c links. INSTANCE is the single
 * shared object.
 */
package ui.composables.more;

import q6.e0_2;
import q6.f0_2;

public final class TabItemConstraints implements sa.k_2 {
    public static final TabItemConstraints INSTANCE = new TabItemConstraints();

    @Override
    public final Object invoke(Object obj) {
        r1.f_2 scope = (r1.f_2) obj;
        ta.l_2.e(scope, "$this$constrainAs");
        r1.g_2 parent = scope.c;
        r1.i_2 parentAnchor = parent.g;
        e0_2.a(scope.i, parentAnchor, 7, 4);
        r1.j firstAnchor = parent.b;
        f0_2.c(scope.d, firstAnchor, 0.0f, 6);
        r1.j secondAnchor = parent.e;
        f0_2.c(scope.g, secondAnchor, 0.0f, 6);
        return fa.q_2.a;
    }
}
