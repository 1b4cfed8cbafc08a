/*
 * Supplies two fixed composable bodies for the legal screen and picks one by classId. Instance 0
 * draws a loading screen of the navigation-bar type. Instance 1 wraps the first lambda held by
 * ComposableSingletons$YLLegalFragmentKt in YappliTheme. Both take a composer and an integer, and
 * both return Unit.
 */
package app.legal;

import k0.Composer;
import k0.ComposerImpl;

import fa.Unit;

import li.yapp.sdk.core.presentation.view.composable.LoadingScreenKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;
import li.yapp.sdk.features.legal.presentation.ComposableSingletons$YLLegalFragmentKt;

import sa.Function2;

public final class LegalComposableLambda implements Function2 {
    public static final LegalComposableLambda INSTANCE = new LegalComposableLambda(0);
    public static final LegalComposableLambda THEMED_INSTANCE = new LegalComposableLambda(1);
    /**
     * Chooses the branch in invoke: 0 gives the loading screen, and any other value falls through
     * to the themed branch.
     */
    public final int classId;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl;
        switch (this.classId) {
            case 0:
                k0.Composer composer = (k0.Composer) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).z()) {
                    composerImpl.O();
                } else {
                    LoadingScreenKt.LoadingScreen(LoadingScreenType.ScreenWithNavigationBar, composer, 6);
                }
                return Unit.INSTANCE;
            default:
                k0.Composer composer2 = (k0.Composer) obj;
                // Uses the same skip test as case 0. The themed call passes null as its first
                // argument and the singleton lambda as its content.
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer2).z()) {
                    composerImpl.O();
                } else {
                    YappliThemeKt.YappliTheme(null, ComposableSingletons$YLLegalFragmentKt.INSTANCE.getLambda_1$YappliSDK_release(), composer2, 48, 1);
                }
                return Unit.INSTANCE;
        }
    }

    public LegalComposableLambda(int classId) {
        this.classId = classId;
    }
}
