package li.yapp.sdk.core.presentation.view;

import java.util.List;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;

/**
 * Pairs the latest tab items with the design settings and redraws the tab bar.
 */
public final class TabBarDrawContinuation extends la.i_2 implements sa.o_2 {
    public List tabItems;
    public ApplicationDesignSettings designSettings;
    public final YLMainActivity activity;

    public TabBarDrawContinuation(YLMainActivity yLMainActivity, ja.d_2 continuation) {
        super(3, continuation);
        this.activity = yLMainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        ApplicationDesignSettings applicationDesignSettings = (ApplicationDesignSettings) obj2;
        ja.d_2 continuation = (ja.d_2) obj3;
        // A new instance is made for each pair of values, so nothing set in one call is seen in
        // another.
        TabBarDrawContinuation lambda = new TabBarDrawContinuation(this.activity, continuation);
        lambda.tabItems = list;
        lambda.designSettings = applicationDesignSettings;
        fa.q_2 unit = fa.q_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ka.a_2 coroutineSuspended = ka.a_2.COROUTINE_SUSPENDED;
        r6.w3_2.b(obj);
        List list = (List) this.tabItems;
        ApplicationDesignSettings applicationDesignSettings = this.designSettings;
        YLMainActivity yLMainActivity = this.activity;
        YLTabBar yLTabBar = yLMainActivity.tabBar;
        // With no tab bar, the values are dropped and nothing is drawn. Tab selections go to
        // YLMainActivityCallback id 2.
        if (yLTabBar != null) {
            yLTabBar.draw(list, applicationDesignSettings.getTabBar(), new YLMainActivityCallback(yLMainActivity, 2));
        }
        return fa.q_2.a;
    }
}
