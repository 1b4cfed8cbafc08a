/*
 * Runs one of twelve unrelated jobs, chosen in run() by taskId, on whichever thread executes it.
 * Each constructor places its arguments into four untyped payload slots, and the matching case
 * casts them back, so a slot must hold exactly the type its case expects. Cases 0, 1 and 4 check
 * the app service and queue further work on it; case 0 queues a case-3 BackgroundTask. Case 2
 * fills an AtomicReference under its monitor and notifies. The remaining cases record work
 * progress inside a Room transaction, close menus, load bytes from an asset or the network into a
 * SubtitleState callback, or build a RequestData and send it.
 */
package app.measurement;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.RemoteException;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.ar.core.InstallActivity;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import support.ConfigProvider;
import support.RequestData;
import support.ResourceInfo;
import support.ResourceRequest;

/** Runnable whose work is chosen by {@link #taskId}. */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(). Any id other than 0 to 10 takes the default branch, including
     * the 11 set by the ConfigProvider constructor.
     */
    public final int taskId;
    /**
     * The payload slots hold different types for each taskId. run() casts them without checking,
     * so an argument placed in the wrong slot fails with a ClassCastException only when the task
     * runs.
     */
    public final Object payloadB;
    public final Object payloadA;
    public final Object payloadC;
    public final Object payloadD;

    /**
     * Builds the case-6 job. isLaunched is the once-only flag shared with whoever else sets it,
     * and the activity and callback are used only if this job wins that flag.
     */
    public BackgroundTask(BackgroundTask2 task, install.InstallCallback callback, InstallActivity context, AtomicBoolean isLaunched) {
        this.taskId = 6;
        this.payloadC = isLaunched;
        this.payloadB = context;
        this.payloadD = callback;
        this.payloadA = task;
    }

    /**
     * Generic constructor in which the caller picks taskId. The parameter order is d, c, b, a, so
     * each argument must line up with the slot the chosen case reads.
     */
    public BackgroundTask(Object d, Object c, Object b, Object a, int id) {
        this.taskId = id;
        this.payloadC = c;
        this.payloadB = b;
        this.payloadA = a;
        this.payloadD = d;
    }

    /**
     * Same as the generic constructor, but with the two String arguments going to payloadA (a) and
     * payloadB (b).
     */
    public BackgroundTask(Object d, Object c, String a, String b, int id) {
        this.taskId = id;
        this.payloadC = c;
        this.payloadA = a;
        this.payloadB = b;
        this.payloadD = d;
    }

    /**
     * A variant in which a goes to payloadA, c to payloadC and b to payloadB. Any caller mixing up
     * the two Strings swaps their roles silently.
     */
    public BackgroundTask(Object d, String a, String c, Object b, int id) {
        this.taskId = id;
        this.payloadA = a;
        this.payloadC = c;
        this.payloadB = b;
        this.payloadD = d;
    }

    /**
     * taskId 11 matches no case label, so run() takes the default path that fills a RequestData
     * and hands the result to the provider's sender.
     */
    public BackgroundTask(ConfigProvider provider, LoadResult result, ResourceRequest request, String message) {
        this.taskId = 11;
        this.payloadC = provider;
        this.payloadB = result;
        this.payloadD = request;
        this.payloadA = message;
    }

    /**
     * Builds the case-3 task that case 0 queues. The service sits in payloadD so that case 3 can
     * both call it and log failures through it.
     */
    public BackgroundTask(AppService service, EventParams event, String message, com.google.android.gms.internal.measurement.W_2 callback) {
        this.taskId = 3;
        this.payloadB = event;
        this.payloadA = message;
        this.payloadC = callback;
        this.payloadD = service;
    }

    /**
     * Builds the case-10 network loader. The context is checked here because case 10 dereferences
     * it at once for the permission checks.
     */
    public BackgroundTask(Context context, androidx.recyclerview.widget.l0_2 wrapper, app.subtitle.SubtitleState state) {
        this.taskId = 10;
        urls.UrlResolver resolver = new urls.UrlResolver(28);
        common.Preconditions.checkNotNull(context);
        this.payloadC = context;
        this.payloadB = state;
        this.payloadA = wrapper;
        this.payloadD = resolver;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                // Before reading the bundler, the app service must be on its worker thread and
                // initialized.
                AppService service = ((AppMeasurementDynamiteService)this.payloadD).a.appService();
                service.checkWorkerThread();
                service.checkInitialized();
                BundleSender sender = service.bundleSender();
                Object context = sender.runtime;
                // A nonzero availability result stops bundling. The callback is still answered,
                // with a zero-length byte array instead of bundled data.
                if (availability.ServiceAvailability.INSTANCE.check(((MeasurementRuntime)context).appContext, 12451000) != 0) {
                    service.logs().warning.log("Not bundling data. Service unavailable or out of date");
                    service.bundleSender().deliverBytes((com.google.android.gms.internal.measurement.W_2)this.payloadC, new byte[0]);
                    return;
                }
                EventParams event = (EventParams)this.payloadB;
                String origin = (String)this.payloadA;
                // When the service is available, the bundling runs later on the service as a
                // case-3 task carrying the same event, origin and callback.
                service.runOnService(new BackgroundTask(service, event, origin, (com.google.android.gms.internal.measurement.W_2)this.payloadC));
                return;
            }
            case 1: {
                // Uses the same checks as case 0, then takes app metadata with the argument false.
                // It then queues a ServiceTask that receives the shared AtomicReference along with
                // the origin and event strings.
                AppService service2 = ((MeasurementRuntime)((EventComponent)this.payloadD).runtime).appService();
                service2.checkWorkerThread();
                service2.checkInitialized();
                AppMetadata jobData = service2.appMetadata(false);
                AtomicReference responseRef = (AtomicReference)this.payloadC;
                String origin = (String)this.payloadA;
                String event = (String)this.payloadB;
                service2.runOnService(new ServiceTask(service2, responseRef, origin, event, jobData, 0));
                return;
            }
            case 2: {
                // The AtomicReference serves as both the result slot and the monitor. Setting it
                // and calling notify in finally while holding the lock wakes a thread waiting on
                // that same object, whether the call succeeded or failed.
                AtomicReference lock = (AtomicReference)this.payloadC;
                synchronized (lock) {
                    try {
                        AppService service3 = (AppService)this.payloadD;
                        RemoteService service4 = service3.remoteService;
                        // If no remote service is bound, an error is logged and the reference
                        // keeps its previous value, but the finally block still notifies.
                        if (service4 == null) {
                            service3.logs().error.log("Failed to get trigger URIs; not connected to service");
                        } else {
                            AppMetadata info = (AppMetadata)this.payloadB;
                            Bundle bundle = (Bundle)this.payloadA;
                            AtomicReference res = (AtomicReference)this.payloadC;
                            res.set(service4.getTriggerUris(info, bundle));
                            ((AppService)this.payloadD).onServiceUsed();
                        }
                    }
                    catch (RemoteException e) {
                        ((AppService)this.payloadD).logs().error.logWith(e, "Failed to get trigger URIs; remote exception");
                    }
                    finally {
                        ((AtomicReference)this.payloadC).notify();
                    }
                }
                return;
            }
            case 3: {
                com.google.android.gms.internal.measurement.W_2 callback = (com.google.android.gms.internal.measurement.W_2)this.payloadC;
                // result stays null unless bundleEvent returns normally. The finally block passes
                // it to the callback on every path, so a missing service or a RemoteException
                // delivers null.
                byte[] result = null;
                AppService service5 = (AppService)this.payloadD;
                try {
                    RemoteService service6 = service5.remoteService;
                    if (service6 == null) {
                        service5.logs().error.log("Discarding data. Failed to send event to service to bundle");
                    } else {
                        result = service6.bundleEvent((EventParams)this.payloadB, (String)this.payloadA);
                        service5.onServiceUsed();
                    }
                }
                catch (RemoteException e) {
                    service5.logs().error.logWith(e, "Failed to send event to the service to bundle");
                }
                finally {
                    service5.bundleSender().deliverBytes(callback, result);
                }
                return;
            }
            case 4: {
                // Mirrors case 1 but queues a ServiceTask that carries the action, package name,
                // metadata and callback instead of a response reference.
                AppService appService = ((AppMeasurementDynamiteService)this.payloadD).a.appService();
                appService.checkWorkerThread();
                appService.checkInitialized();
                AppMetadata appInfo = appService.appMetadata(false);
                String packageName = (String)this.payloadB;
                com.google.android.gms.internal.measurement.W_2 callback2 = (com.google.android.gms.internal.measurement.W_2)this.payloadC;
                String action = (String)this.payloadA;
                appService.runOnService(new ServiceTask(appService, action, packageName, appInfo, callback2));
                return;
            }
            case 5: {
                // Builds an event named by payloadC with origin "auto", stamped with
                // System.currentTimeMillis(), and dispatches it with payloadA as the second
                // argument to sendEvent.
                adapter.MultiAdapter adapter = (adapter.MultiAdapter)this.payloadD;
                EventFactory factory = ((EventDispatcher)adapter.target).eventFactory();
                EventDispatcher dispatcher = (EventDispatcher)adapter.target;
                ((time.WallClock)dispatcher.clock()).getClass();
                long currentTimeMillis = System.currentTimeMillis();
                EventParams params = factory.createEvent((String)this.payloadC, (Bundle)this.payloadB, "auto", currentTimeMillis, false);
                common.Preconditions.checkNotNull(params);
                dispatcher.sendEvent(params, (String)this.payloadA);
                return;
            }
            case 6: {
                // getAndSet(true) makes this job act at most once per flag. If some other path
                // already set the flag, it returns silently. Otherwise it claims the flag, logs
                // the timeout and starts the fullscreen flow.
                if (((AtomicBoolean)this.payloadC).getAndSet(true)) return;
                LogInstrumentation.w("ARCore-InstallService", "requestInstall timed out, launching fullscreen.");
                Object svc = ((BackgroundTask2)this.payloadA).owner;
                com.google.ar.core.G_2.e((InstallActivity)this.payloadB, (install.InstallCallback)this.payloadD);
                return;
            }
            case 7: {
                // Records a worker's progress. The work id is the UUID's string form and keys the
                // spec lookup, and the outer transaction wraps both that lookup and the nested
                // progress insert.
                futures.CompletionHandle operation = (futures.CompletionHandle)this.payloadA;
                UUID id = (UUID)this.payloadC;
                String workId = id.toString();
                app.work.Logger2 logger = app.work.Logger2.get();
                int logTag = updates.WorkerHolder.logTag;
                id.toString();
                workers.WorkerInfo info = (workers.WorkerInfo)this.payloadB;
                Objects.toString(info);
                logger.debug();
                Object workerHolder = this.payloadD;
                androidx.room.RoomDatabase db = ((updates.WorkerHolder)workerHolder).database;
                WorkDatabase originalDB = ((updates.WorkerHolder)workerHolder).database;
                // db and originalDB read the same field, so the transaction begun here is the one
                // ended in the finally below.
                db.beginTransaction();
                try {
                    model.WorkSpec workSpec = originalDB.workSpecDao().getWorkSpec(workId);
                    // With no spec for this id, the IllegalStateException below is caught locally,
                    // logged and passed to operation.fail, and the transaction is not marked
                    // successful.
                    if (workSpec != null) {
                        // Progress is stored only when the spec's state equals 2. Any other state
                        // just logs a warning, and the operation still completes normally.
                        if (workSpec.state == 2) {
                            model.WorkProgress progress = new model.WorkProgress(workId, info);
                            dao.WorkProgressStore progressStore = originalDB.workProgressDao();
                            androidx.room.RoomDatabase progressDb = (WorkDatabase_Impl)progressStore.database;
                            progressDb.assertNotSuspendingTransaction();
                            // The insert runs in its own transaction on the progress DAO's
                            // database. That transaction is committed only if insert returns, and
                            // it is always ended in finally.
                            progressDb.beginTransaction();
                            try {
                                ((insertion.EntityInserter)progressStore.insertionAdapter).insert(progress);
                                progressDb.setTransactionSuccessful();
                            } finally {
                                progressDb.endTransaction();
                            }
                        } else {
                            app.work.Logger2.get().warning();
                        }
                        // complete is called before the outer transaction is marked successful. An
                        // exception at any earlier step skips both and goes to the fail path
                        // instead.
                        operation.complete(null);
                        originalDB.setTransactionSuccessful();
                        return;
                    }
                    throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                catch (Throwable throwable) {
                    Throwable[] throwArr = {throwable};
                    app.work.Logger2 errorLogger = app.work.Logger2.get();
                    int errorTag = updates.WorkerHolder.logTag;
                    errorLogger.error(throwArr);
                    operation.fail(throwable);
                }
                finally {
                    // Runs on every exit, including the return after success, so the outer
                    // transaction never stays open.
                    originalDB.endTransaction();
                }
                return;
            }
            case 8: {
                menu.MenuInfo subMenuPopup = (menu.MenuInfo)this.payloadC;
                // When a submenu popup is present, closeImmediately is raised only around its
                // close(false) and then cleared, so the flag affects just that close.
                if (this.payloadC != null) {
                    androidx.room.r_2 parentView = (androidx.room.r_2)this.payloadD;
                    ((menu.MenuPopup)parentView.S).closeImmediately = true;
                    subMenuPopup.menu.close(false);
                    ((menu.MenuPopup)parentView.S).closeImmediately = false;
                }
                menu.MenuEntry item = (menu.MenuEntry)this.payloadB;
                // Only an enabled item with a submenu has its action performed, with flags
                // argument 4. Any other item does nothing here.
                if (item.isEnabled()) {
                    if (item.hasSubMenu()) {
                        menu.MenuBuilder builder = (menu.MenuBuilder)this.payloadA;
                        builder.performItemAction(item, null, 4);
                    }
                }
                return;
            }
            case 9: {
                loaders.TypedValue2 context2 = (loaders.TypedValue2)this.payloadD;
                analytics.service.ValueUtils.logVerbose("Starting to load a default asset file from Disk.");
                String asset = (String)this.payloadC;
                app.subtitle.SubtitleState callback3 = (app.subtitle.SubtitleState)this.payloadB;
                // A null asset name, a null stream or an IOException all end in onFailed(0, 2).
                // Only a complete read passes bytes to onData.
                if (asset != null) {
                    try {
                        InputStream stream = ((holders.ContextHolder)context2.contextHolder).context.getAssets().open(asset);
                        if (stream != null) {
                            callback3.onData(loaders.TypedValue2.readStream(stream));
                        } else {
                            callback3.onFailed(0, 2);
                        }
                    }
                    catch (IOException e) {
                        // payloadA appears only in this error message, to identify the load that
                        // failed.
                        analytics.service.ValueUtils.logError("Default asset file not found. " + (String)this.payloadA + ". Filename: " + asset);
                        callback3.onFailed(0, 2);
                    }
                } else {
                    analytics.service.ValueUtils.logVerbose("Default asset file is not specified. Not proceeding with the loading");
                    callback3.onFailed(0, 2);
                }
                return;
            }
            case 10: {
                Context context3 = (Context)this.payloadC;
                // checkPermission returns 0, which is PERMISSION_GRANTED, when the package holds
                // the permission.
                boolean hasInternet = (context3.getPackageManager().checkPermission("android.permission.INTERNET", context3.getPackageName())) == 0;
                app.subtitle.SubtitleState callback4 = (app.subtitle.SubtitleState)this.payloadB;
                // Each failed check here (a missing permission, no active network, or a network
                // that is not connected) only logs. Control then falls through to the shared
                // onFailed(0, 0) at the end.
                if (!hasInternet) {
                    analytics.service.ValueUtils.logError("Missing android.permission.INTERNET. Please add the following declaration to your AndroidManifest.xml: <uses-permission android:name=\"android.permission.INTERNET\" />");
                } else {
                    boolean hasNetworkState = (context3.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE", context3.getPackageName())) == 0;
                    if (!hasNetworkState) {
                        analytics.service.ValueUtils.logError("Missing android.permission.ACCESS_NETWORK_STATE. Please add the following declaration to your AndroidManifest.xml: <uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\" />");
                    } else {
                        NetworkInfo networkInfo = ((ConnectivityManager)context3.getSystemService("connectivity")).getActiveNetworkInfo();
                        if (networkInfo != null) {
                            boolean connected = networkInfo.isConnected();
                            if (connected) {
                                analytics.service.ValueUtils.logVerbose("Starting to load resource from Network.");
                                network.EvalContext connection = new network.EvalContext(27, false);
                                connection.value = null;
                                try {
                                    // The enclosing finally closes the connection on every exit
                                    // from this block, including the early returns in the catch
                                    // clauses below.
                                    String resolveUrl = urls.UrlResolver.resolveUrl((resources.ResourceSource)((androidx.recyclerview.widget.l0_2)this.payloadA).S);
                                    analytics.service.ValueUtils.logVerbose("Loading resource from " + resolveUrl);
                                    InputStream stream = null;
                                    try {
                                        // Open failures map to distinct codes:
                                        // FileNotFoundException gives onFailed(2, 0),
                                        // LoadException gives (3, 0), and any other IOException
                                        // gives (1, 0).
                                        stream = connection.open(resolveUrl);
                                    } catch (FileNotFoundException e) {
                                        analytics.service.ValueUtils.logError("NetworkLoader: No data was retrieved from the given url: " + resolveUrl);
                                        callback4.onFailed(2, 0);
                                        return;
                                    } catch (tagging.LoadException le) {
                                        analytics.service.ValueUtils.logError("NetworkLoader: Error when loading resource for url: " + resolveUrl);
                                        callback4.onFailed(3, 0);
                                        return;
                                    } catch (IOException e) {
                                        analytics.service.ValueUtils.logException("NetworkLoader: Error when loading resource from url: " + resolveUrl + " " + e.getMessage(), e);
                                        callback4.onFailed(1, 0);
                                        return;
                                    }
                                    try {
                                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                                        byte[] buffer = new byte[1024];
                                        // Copies the stream in chunks of up to 1024 bytes until
                                        // read returns -1. For example, a 2500-byte body could
                                        // arrive as reads of 1024, 1024 and 452 bytes, followed by
                                        // -1.
                                        while (true) {
                                            int read = stream.read(buffer, 0, buffer.length);
                                            if (read == -1) break;

                                            out.write(buffer, 0, read);
                                        }
                                        callback4.onData(out.toByteArray());
                                    } catch (IOException e) {
                                        analytics.service.ValueUtils.logException("NetworkLoader: Error when parsing downloaded resources from url: " + resolveUrl + " " + e.getMessage(), e);
                                        // A read failure after a successful open is reported with
                                        // the same code as FileNotFoundException, (2, 0).
                                        callback4.onFailed(2, 0);
                                    }
                                    // Returning here skips the shared onFailed(0, 0), while the
                                    // finally still closes the connection.
                                    return;
                                }
                                finally {
                                    connection.close();
                                }
                            } else {
                                analytics.service.ValueUtils.logWarning("No network connectivity - Offline");
                            }
                        } else {
                            analytics.service.ValueUtils.logWarning("No network connectivity - Offline");
                        }
                    }
                }
                // Reached only when a permission or connectivity check failed, because every path
                // past a successful connectivity check returns inside the try.
                callback4.onFailed(0, 0);
                return;
            }
            default: {
                ConfigProvider provider = (ConfigProvider)this.payloadC;
                LoadResult result2 = (LoadResult)this.payloadB;
                ResourceRequest request2 = (ResourceRequest)this.payloadD;
                String action2 = (String)this.payloadA;
                // A null provider stops the task before result2 is touched, so no request is
                // attached and nothing is sent.
                if (provider == null) throw null;

                state.FieldHolder fields = (state.FieldHolder)result2.fields;
                fields.request = request2;
                String header = null;
                ResourceInfo info2 = (ResourceInfo)fields.info;
                // header takes the resource tag only when it is non-empty. A null info, null tag
                // or empty tag leaves it null, and it then becomes "NA".
                if (info2 != null) {
                    String tag = info2.tag;
                    if (tag != null && !tag.isEmpty()) {
                        header = info2.tag;
                        common.Preconditions.checkNotNull(header);
                    }
                }
                if (header == null) header = "NA";

                RequestData data = new RequestData();
                data.name = provider.name;
                data.version = provider.version;
                support.LocaleSet locales;
                // The language list is built once and shared by all providers
                synchronized (ConfigProvider.class) {
                    locales = ConfigProvider.languages;
                    // Because the check and the assignment happen under the ConfigProvider.class
                    // lock, concurrent first callers build the list once. Later calls reuse the
                    // stored set without reading the system configuration again.
                    if (locales == null) {
                        android.content.res.Configuration config = Resources.getSystem().getConfiguration();
                        LocaleList list = localization.LocaleHelper.getLocales(config);
                        localization.LocaleWrapper wrapper = new localization.LocaleWrapper(new localization.LocaleAdapter(list));
                        lists.LocaleSetBuilder builder = new lists.LocaleSetBuilder();
                        // Adds each system locale's BCP 47 tag in the system's preference order,
                        // for example en-US and then de-DE.
                        for (int i = 0; i < wrapper.size(); i++) {
                            Locale locale = wrapper.adapter.list.get(i);
                            options.OptionSet defaultOptions = defaults.DefaultOptions.VALUE;
                            builder.add(locale.toLanguageTag());
                        }
                        locales = builder.build();
                        ConfigProvider.languages = locales;
                    }
                }
                data.languages = locales;
                data.enabled = Boolean.TRUE;
                data.tag = header;
                data.label = action2;
                // instanceId prefers the id source's value when it has one, and otherwise uses the
                // fallback's get().
                data.instanceId = provider.idSource.hasValue() ? (String)provider.idSource.getValue() : provider.idFallback.get();
                data.code = 10;
                long timestamp = provider.timestamp;
                data.timestamp = timestamp;
                // The RequestData must be attached before send, because the sender receives only
                // the result object.
                result2.data = data;
                provider.sender.send(result2);
                return;
            }
        }
    }
}
