/*
 * Forwards its scope and composer to the captured content function, unless the masked change bits
 * equal 18 and the composer's z() returns true, in which case O() is called instead and content is
 * not run.
 */
package app.navigation.ui;

import k0.q_2;

import sa.o_2;

public final class ComposableSlot implements o_2 {
    public final s0.a_2 $content;
    public final int $$changed;

    public ComposableSlot(s0.a_2 content, int changed) {
        $content = content;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {
        k0.m_2 composer = (k0.m_2) composerValue;
        int changed = ((Number) changedValue).intValue();
        // If bits 1 to 3 are clear they are filled from f(scope): 4 when it returns true, else 2.
        if ((changed & 0xe) == 0) {
            changed |= ((q_2) composer).f(scope) ? 4 : 2;
        }
        q_2 skipping;
        if ((changed & 0x5b) == 18 && (skipping = (q_2) composer).z()) {
            skipping.O();
        } else {
            // Precedence gives (changed & 0xe) | (($$changed >> 3) & 8); e.g. changed 4 and
            // $$changed 64 give 4 | 8 = 12.
            Integer contentChanged = changed & 0xe | $$changed >> 3 & 8;
            $content.invoke(scope, composer, contentChanged);
        }
        return fa.q_2.a;
    }
}
