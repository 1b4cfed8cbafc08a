/*
 * Sends the tracking calls for opening one coupon's detail screen from a single coroutine body.
 * invoke builds a fresh copy through create, which carries over the app id, coupon id and
 * activity. It then runs invokeSuspend on that copy with Unit. Nothing in the body suspends, so
 * the work finishes in that one run and returns Unit.
 */
package app.analytics;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsScreen;

public final class CouponScreenTracking extends SuspendLambda implements Function2 {
    public final String $appId;
    public final String $couponId;
    public final Activity $activity;

    public CouponScreenTracking(String appId, String couponId, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.$appId = appId;
        this.$couponId = couponId;
        this.$activity = activity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CouponScreenTracking) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation arg2) {
        return new CouponScreenTracking(this.$appId, this.$couponId, this.$activity, arg2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons v1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value handed in is a failure result; when the call comes through invoke
        // the value is Unit, so the calls below run.
        ResultKt.throwOnFailure(result);
        AnalyticsManager manager = AnalyticsManager.INSTANCE;
        AnalyticsManager.access$sendScreenTrackingForYappli(manager, this.$appId, this.$couponId);
        AnalyticsScreen screen = AnalyticsScreen.COUPON_DETAIL_BASIC;
        AnalyticsManager.access$sendScreenTrackingForStandardServices(manager, this.$activity, screen, null, this.$couponId);
        // The trailing number is the default-argument mask that the $default helper reads to
        // choose which arguments get their declared defaults instead of the values passed.
        AnalyticsManager.trackScreenOnActivity$default(manager, this.$activity, screen, this.$appId, null, 8);
        AnalyticsManager.trackEventType(this.$appId, this.$couponId, ga.w_2.S);
        AnalyticsManager.trackCouponView$default(manager, this.$couponId, null, null, 12);
        return Unit.INSTANCE;
    }
}
