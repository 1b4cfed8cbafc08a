/*
 * Keeps at most one pending post of its task on a main-looper handler that all instances share.
 */
package analytics.service;

import android.os.Handler;

import androidx.room.l_2;

import checks.Preconditions;

public final class DelayedPostScheduler {
    public final AnalyticsContext analyticsContext;
    public final int dispatchInterval;
    public final l_2 postTask;
    public volatile long lastScheduledTime;
    public final AppComponent owner;
    public static volatile com.google.android.gms.internal.measurement.Q_2 handler;

    public DelayedPostScheduler(AppComponent owner, AnalyticsContext analyticsContext, int dispatchInterval) {
        this.dispatchInterval = dispatchInterval;
        this.owner = owner;
        Preconditions.checkNotNull(analyticsContext);
        this.analyticsContext = analyticsContext;
        this.postTask = new l_2(12, this);
    }

    /**
     * Clearing lastScheduledTime and removing the pending task come first, so a negative delay,
     * e.g. schedule(-1), only cancels and leaves lastScheduledTime at 0.
     */
    public final void schedule(long delay) {
        this.lastScheduledTime = 0L;
        this.getHandler().removeCallbacks(this.postTask);
        if (delay < 0L) {
            return;
        }
        this.analyticsContext.clock.getClass();
        this.lastScheduledTime = System.currentTimeMillis();
        // postDelayed returns false when the looper is exiting; the task is then not queued and
        // only a warning is logged, while lastScheduledTime stays set.
        if (!this.getHandler().postDelayed(this.postTask, delay)) {
            AnalyticsLogger logger = this.analyticsContext.logger;
            AnalyticsContext.checkInitialized(logger);
            logger.logWarning("Failed to schedule delayed post. time", delay);
        }
    }

    /**
     * Double-checked lazy creation: the volatile field is read without the lock first, and the
     * class lock ensures only one handler is built.
     */
    public final Handler getHandler() {
        if (DelayedPostScheduler.handler != null) {
            return DelayedPostScheduler.handler;
        }
        synchronized (DelayedPostScheduler.class) {
            if (DelayedPostScheduler.handler == null) {
                DelayedPostScheduler.handler = new com.google.android.gms.internal.measurement.Q_2(this.analyticsContext.applicationContext.getMainLooper(), 4, false);
            }
            return DelayedPostScheduler.handler;
        }
    }
}
