/*
 * Three-argument suspend lambda that redraws YLMainActivity's tab bar from a list of tab items and
 * the design settings. invoke copies the two arguments into a new instance bound to the given
 * continuation and runs invokeSuspend on it at once. invokeSuspend passes the list, the tab-bar
 * part of the settings and a YLMainActivityCallback with id 2, which forwards a selected index to
 * the view model.
 */
package li.yapp.sdk.core.presentation.view;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;

public final class TabBarDrawContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the new instance before invokeSuspend reads them; the instance invoke is
     * called on never sets its own.
     */
    public List tabItems;
    public ApplicationDesignSettings designSettings;
    public final YLMainActivity activity;

    public TabBarDrawContinuation(YLMainActivity yLMainActivity, Continuation continuation) {
        super(3, continuation);
        this.activity = yLMainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        ApplicationDesignSettings applicationDesignSettings = (ApplicationDesignSettings) obj2;
        Continuation continuation = (Continuation) obj3;
        TabBarDrawContinuation lambda = new TabBarDrawContinuation(this.activity, continuation);
        lambda.tabItems = list;
        lambda.designSettings = applicationDesignSettings;
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is called directly with Unit and has no suspension point, so the body runs
        // to the end on the calling thread.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.tabItems;
        ApplicationDesignSettings applicationDesignSettings = this.designSettings;
        YLMainActivity yLMainActivity = this.activity;
        YLTabBar yLTabBar = yLMainActivity.tabBar;
        // A null tab bar skips drawing, and the lambda still completes with Unit.
        if (yLTabBar != null) {
            yLTabBar.draw(list, applicationDesignSettings.getTabBar(), new YLMainActivityCallback(yLMainActivity, 2));
        }
        return Unit.INSTANCE;
    }
}
