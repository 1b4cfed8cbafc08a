/*
 * Runs one task body picked by the integer S and casts T to the type that body works on, so a
 * mismatched pair of S and T fails with ClassCastException at run time. Most bodies are single
 * calls. The longer ones read invalidated ids from a modification log, run a delegate worker once
 * its constraints are met, rebuild a panel menu, check the analytics setup, poll the advertising
 * id and time out container loads. Some bodies feed each other: body 16 posts a new instance with
 * S = 15 that wraps this instance, body 12 resubmits itself off the main thread, and body 0 relies
 * on a() for its query. An instance keeps no state beyond S and T.
 */
package androidx.room

import adid.AdvertisingIdClient
import adid.AdvertisingIdInfo
import analytics.AnalyticsExecutor
import analytics.AnalyticsRuntime
import analytics.CampaignFlag
import android.database.sqlite.SQLiteException
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.work.impl.workers.ConstraintTrackingWorker
import appbar.PanelState
import builders.IdSet
import collections.EmptySetHolder
import collections.SetUtil
import com.bumptech.glide.t_2
import com.google.android.gms.internal.measurement.J1_2
import com.xwray.groupie.c_2
import common.Preconditions
import constraints.WorkConstraintsTracker
import dbhelper.DatabaseOpenHelper
import fragment.DialogFragment
import fragment.DispatchUtil
import fragment.FragmentHost
import fragment.FragmentStateHolder
import fragment.FutureListener
import fragment.ViewTransitionHolder
import app.ui.format.ItemHolder
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import menu.MenuBuilder
import playservices.PlayServicesUnavailableException
import tracking.AdvertisingIdPoller
import analytics.service.AnalyticsContext
import analytics.service.AnalyticsServiceClient
import analytics.service.AnalyticsTracker
import analytics.service.Container
import analytics.service.ContainerHolder
import analytics.service.ContainerLoadTask
import analytics.service.DelayedPostScheduler
import analytics.service.DispatchCallback
import analytics.service.ServiceConnectionHolder
import analytics.service.TagManagerBackend
import analytics.service.ValueUtils
import util.CloseUtil
import view.PulseView
import widget.StateView
import app.work.FailureResult
import app.work.Logger2
import app.work.RetryResult
import workimpl.WorkManagerImpl
import wrappers.ContextManager

// Runs one of several small tasks, chosen by S, on the object T.
class l_2(@JvmField val S: Int, @JvmField val T: Any) : Runnable {
    /**
     * Every value of S without its own branch, negative ones included, reaches the final Toolbar
     * branch.
     */
    override fun run() {
        when (S) {
            0 -> {
                val p = T as m_2
                    // The close lock is held while the ids are read. The finally below releases it
                    // on every exit, including the early returns inside the try.
                    val lock = p.a.closeLock
                    lock.lock()
                    val ids: Set<Int> = try {
                        // Both conditions must pass: p.a() must return true, and f must be
                        // switched atomically from true to false. So when several runs find f
                        // true, only one goes on until f is set true again.
                        if (!p.a() || !p.f.compareAndSet(true, false)) {
                            return
                        }
                        // Returns without reading while inTransaction() reports an open
                        // transaction.
                        if (p.a.inTransaction()) {
                            return
                        }
                        val sqdb = (p.a.openHelper as DatabaseOpenHelper).writableDatabase
                        sqdb.beginTransaction()
                        // The query and the statement in a() run inside one transaction. It is
                        // marked successful only after a() returns, so if a() throws,
                        // endTransaction rolls back.
                        try {
                            val invalidated = a()
                            sqdb.setTransactionSuccessful()
                            invalidated
                        } finally {
                            sqdb.endTransaction()
                        }
                    } catch (e: IllegalStateException) {
                        // Either exception type yields the empty set, so no observer is called for
                        // this run.
                        EmptySetHolder.INSTANCE
                    } catch (e: SQLiteException) {
                        EmptySetHolder.INSTANCE
                    } finally {
                        lock.unlock()
                    }
                    // Observers are notified only after the lock has been released, and with an
                    // empty set none are called.
                    if (ids.isNotEmpty()) {
                        val observers = p.k
                        // The observer map is iterated while holding its monitor, so other code
                        // that changes it under the same monitor cannot do so mid-loop.
                        synchronized(observers) {
                            val it = observers.iterator()
                            while (it.hasNext()) {
                                // Each entry's value is cast to j and handed the same id set
                                // through its a method.
                                val entry = it.next()
                                ((entry as Map.Entry<*, *>).value as j).a(ids)
                            }
                        }
                    }
            }
            1 -> {
                val p = T as t_2
                p.U.m(p)
            }
            2 -> {
                ((T as c_2).T as ItemHolder).setState(3)
            }
            3 -> {
                val p = T as ViewTransitionHolder
                // The view's transition on the container is ended before the callback runs.
                p.container.endViewTransition(p.view)
                p.transitionCallback.onTransitionEnd()
            }
            4 -> {
                DispatchUtil.dispatch(4, T as ArrayList<*>)
            }
            5 -> {
                val p = T as DialogFragment
                p.dismissListener.onDismiss(p.dialog)
            }
            6 -> {
                (T as FragmentStateHolder).update()
            }
            7 -> {
                (T as FragmentHost).updateState(true)
            }
            8 -> {
                // Fades the view out over 500 ms counted from startTime. At 250 ms elapsed the
                // interpolator gets 1 - 250/500 = 0.5; once 500 ms or more have passed, alpha is
                // set to 0 and the view stops.
                val now = AnimationUtils.currentAnimationTimeMillis()
                val p = T as PulseView
                val diff = now - p.startTime
                if (diff >= 500) {
                    p.alpha = 0.0f
                    p.invalidate()
                    p.stop()
                } else {
                    p.alpha = p.interpolator.getInterpolation(1.0f - (diff.toFloat() / 500))
                    p.invalidate()
                    // Each frame reposts frameRunnable 16 ms later, so the fade goes on until the
                    // branch above stops it.
                    p.postDelayed(p.frameRunnable, 16)
                }
            }
            9 -> {
                val p = T as ConstraintTrackingWorker
                // The delegate class name is read from the input data under a fixed key. The safe
                // cast gives null when the value is missing or not a String, and a missing or
                // empty name produces a failure result.
                val className = p.inputData.a["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"] as? String?
                if (TextUtils.isEmpty(className)) {
                    Logger2.get().error()
                    val failure = FailureResult()
                    p.a0.j(failure)
                } else {
                    // The non-null assertion holds because isEmpty returned false. The result is
                    // kept in b0, and a null there also ends in a failure result.
                    p.b0 = p.workerFactory.b(p.applicationContext, className!!, p.X)
                    if (p.b0 == null) {
                       Logger2.get().debug()
                        val failure = FailureResult()
                        p.a0.j(failure)
                    } else {
                        val workManagerImpl = WorkManagerImpl.getInstance(p.applicationContext)
                        // The work spec is looked up by this worker's id, and without one the work
                        // fails.
                        val workSpec = workManagerImpl.workDatabase.workSpecDao().getWorkSpec(p.id.toString())
                        if (workSpec == null) {
                            val failure = FailureResult()
                            p.a0.j(failure)
                        } else {
                            // The tracker is built for this single spec and checked once for this
                            // id. Unmet constraints produce a retry result rather than a failure.
                            val tracker = WorkConstraintsTracker(p.applicationContext, p.taskExecutor, p)
                            tracker.replaceAll(Collections.singletonList(workSpec))
                            if (!tracker.areAllConstraintsMet(p.id.toString())) {
                               Logger2.get().debug()
                                val m = RetryResult()
                                p.a0.j(m)
                            } else {
                               Logger2.get().debug()
                                try {
                                    // The listener on the delegate's future runs on the background
                                    // executor. An exception thrown while starting the delegate is
                                    // caught below.
                                    val future = p.b0.startWork()
                                    future.addListener(FutureListener(2, p, future), p.backgroundExecutor)
                                } catch (e: Throwable) {
                                    Logger2.get().debugError(e)
                                    val lock = p.Y
                                    // Under lock Y, the flag Z decides the outcome: true gives a
                                    // retry result and false gives a failure.
                                    synchronized(lock) {
                                        if (p.Z) {
                                            Logger2.get().debug()
                                            val b = RetryResult()
                                            p.a0.j(b)
                                        } else {
                                            val failure = FailureResult()
                                            p.a0.j(failure)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            10 -> {
                val p = T as PanelState
                val wrapper = p.windowCallback
                val menu = p.initMenu()
                var builder: MenuBuilder? = null
                // Only a MenuBuilder can pause item-change dispatch. For any other Menu type,
                // builder stays null and both safe calls do nothing.
                if (menu is MenuBuilder) {
                    builder = (menu as MenuBuilder?)!!
                }
                builder?.stopDispatchingItemsChanged()
                // The finally resumes dispatch even if a callback throws, so the menu is never
                // left paused.
                try {
                    menu.clear()
                    // The menu is cleared again when the callback declines either to create or to
                    // prepare panel 0, so it ends up empty rather than half built.
                    if (!wrapper.onCreatePanelMenu(0, menu) || !wrapper.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    builder?.startDispatchingItemsChanged()
                }
            }
            11 -> {
                val p = T as AnalyticsTracker
                p.checkInitialized()
                val context = p.payload as AnalyticsContext
                AnalyticsRuntime.checkMainThread()
                val ctx = context.appContext
                Preconditions.checkNotNull(ctx)
                // Once a result is cached in ValueUtils.analyticsReceiverEnabled, later runs reuse
                // it instead of querying again. The campaign receiver below is cached the same way
                // in CampaignFlag.
                val enabled = ValueUtils.analyticsReceiverEnabled ?: ValueUtils.isReceiverEnabled(ctx, "com.google.android.gms.analytics.AnalyticsReceiver", false).also {
                    ValueUtils.analyticsReceiverEnabled = it
                }
                if (!enabled) {
                    p.logWarning("AnalyticsReceiver is not registered or is disabled. Register the receiver for reliable dispatching on non-Google Play devices. See http://goo.gl/8Rd3yj for instructions.")
                } else if (!ValueUtils.isAnalyticsServiceEnabled(ctx)) {
                    p.logError("AnalyticsService is not registered or is disabled. Analytics service at risk of not starting. See http://goo.gl/8Rd3yj for instructions.")
                }
                val cached = CampaignFlag.receiverEnabled
                val enabled2 = cached ?: ValueUtils.isReceiverEnabled(ctx, "com.google.android.gms.analytics.CampaignTrackingReceiver", true).also {
                    CampaignFlag.receiverEnabled = it
                }
                if (!enabled2) {
                    p.logWarning("CampaignTrackingReceiver is not registered, not exported or is disabled. Installation campaign tracking is not possible. See http://goo.gl/8Rd3yj for instructions.")
                }
                p.getMonitor().refresh()
                val permission = ContextManager.get(context.appContext).context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                // A result of 0 is PackageManager.PERMISSION_GRANTED.
                val hasAccessNetworkStatePermission = permission == 0
                val client = p.serviceClient
                // A missing permission disables the tracker, disconnects the service client and
                // flushes pending work. Execution then continues, so the remaining checks and log
                // lines still run.
                if (!hasAccessNetworkStatePermission) {
                    p.logError("Missing required android.permission.ACCESS_NETWORK_STATE. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions")
                    p.checkInitialized()
                    AnalyticsRuntime.checkMainThread()
                    p.disabled = true
                    client.disconnect()
                    p.flushPending()
                }
                val permission2 = ContextManager.get(context.appContext).context.checkCallingOrSelfPermission("android.permission.INTERNET")
                val hasInternetPermission: Boolean = permission2 == 0
                if (!hasInternetPermission) {
                    p.logError("Missing required android.permission.INTERNET. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions")
                    p.checkInitialized()
                    AnalyticsRuntime.checkMainThread()
                    p.disabled = true
                    client.disconnect()
                    p.flushPending()
                }
                if (ValueUtils.isAnalyticsServiceEnabled(ctx)) {
                    p.logInfo("AnalyticsService registered in the app manifest and enabled")
                } else {
                    p.logWarning("AnalyticsService not registered in the app manifest. Hits might not be delivered reliably. See http://goo.gl/8Rd3yj for instructions.")
                }
                // Dispatch starts only when the tracker is still enabled and the hit store holds
                // at least one hit. A count of 0 skips it.
                if (!p.disabled && !p.hitStore.getHitCount().let { count -> count == 0L }) {
                    p.startDispatching()
                }
                p.flushPending()
            }
            12 -> {
                // On the main thread nothing else runs here. The same Runnable is resubmitted to
                // the runtime's executor and this call returns; the code below runs when the
                // executor invokes it.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    val p = T as DelayedPostScheduler
                    val runtime = p.analyticsContext.runtime
                    Preconditions.checkNotNull(runtime)
                    (runtime.executor as AnalyticsExecutor).submit(this)
                    return
                }
                val p = T as DelayedPostScheduler
                // A nonzero lastScheduledTime marks a pending schedule. It is reset to 0 before
                // the task runs, so a run with no pending schedule does nothing.
                val success = p.lastScheduledTime != 0L
                p.lastScheduledTime = 0L
                if (success) {
                    when (p.taskType) {
                        0 -> {
                            val p = p.owner as AnalyticsTracker
                            p.runOnTask(c_2(10, p), p.taskCallback)
                        }
                        1 -> {
                            val p = p.owner as AnalyticsTracker
                            try {
                                p.hitStore.deleteStaleHits()
                                p.flushPending()
                            } catch (e: SQLiteException) {
                                p.logErrorWithError("Failed to delete stale hits", e)
                            }
                            val sch = p.cleanupScheduler
                            // The cleanup is scheduled again 86400000 ms (24 hours) later, even
                            // when the deletion failed and was only logged.
                            sch.schedule(86400000L)
                        }
                        else -> {
                            AnalyticsRuntime.checkMainThread()
                            val p = p.owner as AnalyticsServiceClient
                            // Any other task type disconnects the service client, but only while
                            // it is still connected.
                            if (!p.isConnected()) {
                                return
                            }
                            p.logInfo("Inactivity, disconnecting from device AnalyticsService")
                            p.disconnect()
                        }
                    }
                }
            }
            13 -> {
                val p = T as AdvertisingIdPoller
                // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND. The loop below never exits,
                // so this body keeps its thread for good.
                android.os.Process.setThreadPriority(10)
                while (true) {
                    var info: AdvertisingIdInfo? = null
                    // When polling is off, info stays null and the pass only notifies and waits.
                    if (p.pollingEnabled) {
                        val source = p.source
                        try {
                            info = AdvertisingIdClient.getAdvertisingIdInfo((source.S as AdvertisingIdPoller).context)
                        } catch (e: IllegalStateException) {
                            ValueUtils.logWarningWithError("IllegalStateException getting Advertising Id Info", e)
                        } catch (e: IOException) {
                            ValueUtils.logWarningWithError("IOException getting Ad Id Info", e)
                        } catch (e: PlayServicesUnavailableException) {
                            (source.S as AdvertisingIdPoller).pollingEnabled = false
                            // Play services being unavailable turns polling off for all later
                            // passes. The other failures are logged and tried again on the next
                            // pass.
                            ValueUtils.logWarningWithError("GooglePlayServicesNotAvailableException getting Advertising Id Info", e)
                        } catch (e: Exception) {
                            ValueUtils.logWarningWithError("Unknown exception. Could not get the Advertising Id Info.", e)
                        }
                    }
                    if (info != null) {
                        // Only a successful fetch replaces adIdInfo and lastRefreshTime; after a
                        // failed one the previous values stay.
                        p.adIdInfo = info
                        p.lastRefreshTime = System.currentTimeMillis()
                        ValueUtils.logInfo("Obtained fresh AdvertisingId info from GmsCore.")
                    }
                    // Threads waiting on p's monitor are woken after each pass, whether or not a
                    // new value was obtained.
                    synchronized(p) {
                        (p as java.lang.Object).notifyAll()
                    }
                    try {
                        // The thread waits on waitLock for up to 900000 ms (15 minutes) or until
                        // it is notified. An interrupt is logged and the loop keeps going.
                        val lock = p.waitLock
                        synchronized(lock) {
                            (p.waitLock as java.lang.Object).wait(900000L)
                        }
                    } catch (ex: InterruptedException) {
                        ValueUtils.logInfo("sleep interrupted in AdvertiserDataPoller thread; continuing")
                    }
                }
            }
            14 -> {
                val p = T as DispatchCallback
                // scheduled is cleared before runDispatch is called, so it is already false during
                // the dispatch.
                p.scheduled = false
                p.dispatcher.runDispatch()
            }
            15 -> {
                val p = T as l_2
                // Here T is the instance posted by body 16, so the Container is found in that
                // instance's own T.
                val container = p.T as Container
                when (container.state) {
                    // Only states 1 and 2 time out; any other state leaves the container
                    // untouched.
                    1, 2 -> {
                        container.state = 4
                        ValueUtils.logError("Container load timed out after 5000ms.")
                        // After the state becomes 4, queued tasks are removed one by one and
                        // handed to the container's executor until pendingTasks is empty.
                        while (true) {
                            val c = p.T as Container
                            if (c.pendingTasks.isEmpty()) {
                                break
                            }
                            c.executor.execute(c.pendingTasks.remove() as Runnable)
                        }
                    }
                    else -> {}
                }
            }
            16 -> {
                val p = T as Container
                // This instance is passed, not the Container, which is why body 15 reaches the
                // Container through p.T.
                p.executor.execute(l_2(15, this))
            }
            17 -> {
                ValueUtils.logVerbose("App's UI deactivated. Dispatching hits.")
                val client = (T as ServiceConnectionHolder).backend.remoteClient
                // Dispatch is requested only while the remote client is bound. A RemoteException
                // is logged and not rethrown.
                if (client.isBound()) {
                    try {
                        client.client.dispatchPending()
                    } catch (e: RemoteException) {
                        ValueUtils.logWarningWithError("Error calling service to dispatch pending events", e)
                    }
                }
            }
            18 -> {
                val p = T as TagManagerBackend
                // With no loaded containers it logs and returns. Otherwise each holder gets its
                // own ContainerLoadTask(holder, 0) on that holder's executor.
                if (p.containers.isEmpty()) {
                    ValueUtils.logWarning("TagManagerBackend dispatch called without loaded container.")
                    return
                }
                val all = p.containers.values as Collection<ContainerHolder>
                all.iterator().forEach {
                    val task = ContainerLoadTask(it, 0)
                    it.executor.execute(task)
                }
            }
            19 -> {
                val p = T as StateView
                // drawableStateChanged runs after the background drawable is cleared, so the
                // refresh sees the null drawable.
                p.backgroundDrawable = null
                p.drawableStateChanged()
            }
            else -> {
                (T as Toolbar).v()
            }
        }
    }

    /**
     * Collects the first column of every row in room_table_modification_log whose invalidated flag
     * is 1 and returns them as a built set. The cursor is closed on both paths: on error
     * closeFinally gets the throwable before it is rethrown, and otherwise it gets null.
     */
    fun a(): IdSet {
        val p = T as m_2
        val invalidatedIds = IdSet()

        val cursor = p.a.query(J1_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"))
        try {
            while (cursor.moveToNext()) {
                invalidatedIds += cursor.getInt(0)
            }
        } catch (throwable: Throwable) {
            try {
                throw throwable
            } finally {
                CloseUtil.closeFinally(cursor, throwable)
            }
        }
        CloseUtil.closeFinally(cursor, null)
        val ids = SetUtil.build(invalidatedIds)
        // The invalidated flags are reset only when at least one id was found; an empty result
        // leaves the statement untouched.
        if (!ids.backingMap.isEmpty()) {
            // A null h makes checkNotNull throw IllegalStateException. Body 0 catches that, turns
            // it into an empty result and lets the transaction roll back.
            checkNotNull(p.h)
            val statement = requireNotNull(p.h)
            statement.executeUpdateDelete()
        }
        return ids
    }
}
