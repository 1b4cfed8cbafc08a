/*
 * Stateless content lambda that draws a white loading indicator of custom size 36 through the
 * shared INSTANCE. Only the Composer (the second argument) is read; the first and third arguments
 * are ignored.
 */
package app.atom.composable;

import graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize;

import runtime.Composer;

public final class LoadingIndicatorContent implements Function3 {
    /**
     * Holds no state, so this one shared instance serves every call.
     */
    public static final LoadingIndicatorContent INSTANCE = new LoadingIndicatorContent();

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        LoadingIndicatorKt.LoadingIndicator_cf5BqRc(null, null, Color.WHITE, new LoadingIndicatorSize.Custom(36, null), composer,
                384, 3);
        return Unit.INSTANCE;
    }
}
