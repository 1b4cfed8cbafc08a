/*
 * Composable content for the tab bar. Unless the composer skips it, it converts the configured
 * background color, reads the current tab index state owned by YLTabBar, wraps the selection
 * handler and draws StateFullTabBar with the tab items and animation type. Because the index state
 * comes from YLTabBar itself, the composed bar and the view share the same selected index.
 */
package li.yapp.sdk.core.presentation.view;

import java.util.ArrayList;

import graphics.StyleFlags;

import lambdas.IndexedLambda;

import lang.Unit;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.IndexState;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.domain.entity.TabBarAnimationType;
import li.yapp.sdk.core.presentation.view.composable.TabBarKt;

import functions.Consumer1;
import functions.Function2;

public final class TabBarComposableContent implements Function2 {

    public final ArrayList tabItems;

    public final ApplicationDesignSettings.TabBar tabBar;

    public final TabBarAnimationType animationType;

    public final YLTabBar ylTabBar;

    /**
     * Passed on only inside the selection handler built in invoke, together with ylTabBar.
     */
    public final Consumer1 tabCallback;

    public TabBarComposableContent(ArrayList arrayList, ApplicationDesignSettings.TabBar tabBar, TabBarAnimationType tabBarAnimationType, YLTabBar yLTabBar, Consumer1 consumer1) {
        this.tabItems = arrayList;
        this.tabBar = tabBar;
        this.animationType = tabBarAnimationType;
        this.ylTabBar = yLTabBar;
        this.tabCallback = consumer1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip the content when the composer reports it can be skipped.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Converts the settings color into the long color value that StateFullTabBar takes.
        long backgroundColor = StyleFlags.colorOf(this.tabBar.getBackgroundColor());
        // Reads YLTabBar's private index state through its accessor, so the selection stays owned
        // by the view.
        IndexState currentTabIndex = YLTabBar.access$getCurrentTabIndex$p(this.ylTabBar);
        // Combines the tab bar view and tabCallback into the handler invoked when a tab is
        // selected.
        IndexedLambda onTabSelected = new IndexedLambda(20, this.ylTabBar, this.tabCallback);
        TabBarKt.StateFullTabBar_sW7UJKQ(this.tabItems, backgroundColor, this.animationType, currentTabIndex, onTabSelected, composer, 8);
        return Unit.INSTANCE;
    }
}
