/*
 * A singleton three-argument composable body that draws the platform's OK string as text. It
 * ignores its receiver and reads the changed flags from the third argument. It then either renders
 * through f2_2.b, with only the text and composer set and every other argument zero, null or
 * false, or skips the group.
 */
package ui.textbutton;

import androidx.compose.runtime.Composer;

import app.anim.f2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import q6.s7_2;

public final class TextButtonContent implements Function3 {
    public static final TextButtonContent INSTANCE = new TextButtonContent();

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Skip recomposition when nothing changed
        if ((intValue & 81) != 16 || !composer.getSkipping()) {
            f2_2.b(s7_2.a(composer, android.R.string.ok), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
