/*
 * Draws the stored string as text inside a composition. The code is identical for kind 0 and every
 * other kind, so kind changes nothing. When the changed flags masked with 11 equal 2 and the
 * composer is skipping, it calls skipToGroupEnd instead of drawing.
 */
package ui.textbutton;

import androidx.compose.runtime.Composer;

import app.anim.f2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabel implements Function2 {
    public final int kind;
    public final String text;

    public TextLabel(String str, int kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Example: changed 2 or 6 both give 2 after masking, so a skipping composer skips.
                // Changed 3 gives 3 and always redraws.
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                    f2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The same rule and the same f2_2.b call as kind 0, so a change made to one branch
                // must be copied to the other to keep them alike.
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    f2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0,
                            0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
