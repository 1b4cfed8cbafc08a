/*
 * Composable content of YLMainActivity, with the id choosing the layer. Id 2 wraps id 1 in
 * YappliTheme. Id 1 collects the navigation bar title, the left and right buttons, the home-tab
 * flag and the back-callback availability as state, then draws NavigationBar. It wires button
 * clicks to YLMainActivityCallback id 1 and the back action to YLMainNavigationAction id 2. Id 0
 * shows ErrorScreenContent inside its own theme. Each branch calls skipToGroupEnd instead of its
 * body when the flags allow it and the composer is skipping.
 */
package li.yapp.sdk.core.presentation.view;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.extension.ComponentActivityBackPressedExtKt;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;

public final class YLMainComposeContent implements Function2 {
    public final YLMainActivity activity;
    /**
     * 0 is the error screen, 1 the navigation bar, and any other value the themed navigation bar.
     */
    public final int id;

    public YLMainComposeContent(YLMainActivity yLMainActivity, int i) {
        this.id = i;
        this.activity = yLMainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        YLMainActivity yLMainActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Example: 2 & 11 = 2 and 6 & 11 = 2 allow skipping when getSkipping() is true,
                // while 4 & 11 = 0 and 3 & 11 = 3 always run the body.
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The fixed key keeps one remembered lambda for this call site across
                    // recompositions.
                    YappliThemeKt.YappliTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(2069155105, true, (Function2<Composer, Integer, Unit>) (errorComposer, changed) -> {
                        ErrorScreenContentKt.ErrorScreenContent(yLMainActivity, errorComposer, 0);
                        return Unit.INSTANCE;
                    }, composer, 54), composer, 48, 1);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // Each value is read as State, so a new emission from any of the five flows
                    // recomposes this block and redraws the bar.
                    State title = SnapshotStateKt.collectAsState(yLMainActivity.getViewModel().getNavigationBarTitle(), null, composer2, 8, 1);
                    State leftButtons = SnapshotStateKt.collectAsState(yLMainActivity.getViewModel().getNavigationBarLeftButtons(), null, composer2, 8, 1);
                    State rightButtons = SnapshotStateKt.collectAsState(yLMainActivity.getViewModel().getNavigationBarRightButtons(), null, composer2, 8, 1);
                    State tabBarSelectionIsHome = SnapshotStateKt.collectAsState(yLMainActivity.getViewModel().getTabBarSelectionIsHome(), null, composer2, 8, 1);
                    State hasEnabledCallbacks = SnapshotStateKt.collectAsState(ComponentActivityBackPressedExtKt.getObservableBackPressedDispatcher(yLMainActivity).getHasEnabledCallbacks(), null, composer2, 8, 1);
                    // The casts expect the flows to emit a String, two lists and two Booleans. The
                    // Booleans are passed boxed, so a null value reaches NavigationBar as it is.
                    NavigationBarKt.NavigationBar((String) title.getValue(), (List) leftButtons.getValue(), (List) rightButtons.getValue(), (Boolean) tabBarSelectionIsHome.getValue(), (Boolean) hasEnabledCallbacks.getValue(), new YLMainActivityCallback(yLMainActivity, 1), new YLMainNavigationAction(yLMainActivity, 2), composer2, 576);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    // Id 2 builds id 1 inside the theme, while id 0 carries its own theme wrapper
                    // instead.
                    YappliThemeKt.YappliTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(273687754, true, new YLMainComposeContent(yLMainActivity, 1), composer3, 54), composer3, 48, 1);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return unit;
        }
    }
}
