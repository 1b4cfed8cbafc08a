/*
 * Runs one of about twenty unrelated background jobs on whatever thread executes it, choosing the
 * job by taskId and reading its inputs from three untyped slots that the constructors fill. Each
 * case of run() casts owner, extra and subject to the types it expects, so a task must be built
 * with objects matching its id or run() fails with a ClassCastException. The jobs cover storing
 * default event parameters in SQLite, routing analytics events through an optional rewriting
 * evaluator, a blocking HTTP fetch whose outcome goes to a result sink, remote service calls, work
 * scheduling and resource file reads and writes. Any id without its own case, such as the 21 set
 * by the LocaleResolver constructor, runs the locale request branch.
 */
package app.measurement;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.internal.clearcut.ViewStates;
import com.google.android.gms.internal.measurement.EesConfig;
import com.google.android.gms.internal.measurement.EesEvent;
import com.google.android.gms.internal.measurement.EesException;
import com.google.android.gms.internal.measurement.EventBundleProto;
import com.google.android.gms.internal.measurement.EventBundleProtoBuilder;
import com.google.android.gms.internal.measurement.EventEvaluator;
import com.google.android.gms.internal.measurement.HttpLock;
import com.google.android.gms.internal.measurement.InstanceIdCallback;
import com.google.android.gms.internal.measurement.ParamProto;
import com.google.android.gms.internal.measurement.ParamProtoBuilder;
import com.google.ar.core.InstallActivity;
import com.google.ar.core.InstallServiceConnection;
import com.google.ar.core.InstallStatusCallback;
import com.google.ar.core.dependencies.InstallServiceStub;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import support.LocaleRequest;
import support.Tasks;

import vision.ImageConstructionType;
import vision.LocaleCollection;
import vision.LocaleCollectionIterator;
import vision.LocaleFormat;
import vision.LocaleInfo;
import vision.LocaleResolver;
import vision.LocaleSet;

import app.audio.AudioSource;
import app.subtitle.SubtitleState;
import app.work.Logger2;

import analytics.service.Container;
import analytics.service.ContainerCallback;
import analytics.service.RemoteServiceClient;
import analytics.service.ValueUtils;

import callbacks.ResultCallable;
import callbacks.ResultCallback;
import checks.Preconditions;
import compat.ConfigurationCompat;
import compat.LocaleListCompat;
import compat.LocaleListWrapper;
import constraints.TrackerState;
import dispatch.DispatchTask;
import fragments.FragmentRecord;
import fragments.FragmentStateHolder;
import futures.FutureResult;
import holders.PrimitiveHolder;
import install.InstallCallback;
import jobs.JobHost;
import keys.KeysetHandleData;
import messaging.DirectExecutor;
import messaging.IntentEvent;
import messaging.MessageRequest;
import messaging.MessageRouter;
import model.WorkSpec;
import storage.TypedValue2;
import strings.TextMatcher;
import tasks.Task;
import tasks.TaskListener;
import text.LanguageTags;
import utils.ComponentToggler;
import utils.ResultListener;
import work.WorkManagerImpl;
import work.WorkProcessor;
import work.WorkerWrapper;

/**
 * A single object carries both the job id and its arguments, so one instance can be handed to an
 * executor or Handler as a plain Runnable; run() does all its work in one call.
 */
public final class BackgroundTask2 implements Runnable {
    /**
     * Fixed at construction and read only by the switch in run(); ids 0 to 20 have their own cases
     * and every other value goes to the default case.
     */
    public final int taskId;
    /**
     * The meaning of owner, extra and subject depends on taskId: owner holds a NetworkClient for
     * id 5 but a Bundle for id 7, so check the matching case before reusing a slot.
     */
    public Object owner;
    public Object extra;
    public Object subject;

    /**
     * Leaves all three slots null; because every case of run() reads at least one slot, the public
     * fields must be assigned before run() is called.
     */
    public BackgroundTask2(int taskId) {
        this.taskId = taskId;
    }

    /**
     * The string key is stored in extra, while owner and subject are stored under the same names
     * they are passed as.
     */
    public BackgroundTask2(int taskId, Object owner, Object subject, String key) {
        this.taskId = taskId;
        this.owner = owner;
        this.extra = key;
        this.subject = subject;
    }

    /**
     * Takes the same slots as the constructor above, with the id last and the Object parameters in
     * subject, extra, owner order.
     */
    public BackgroundTask2(Object subject, Object extra, Object owner, int taskId) {
        this.taskId = taskId;
        this.extra = extra;
        this.owner = owner;
        this.subject = subject;
    }

    /**
     * The boolean is never stored; it only gives this overload a different signature from the one
     * above.
     */
    public BackgroundTask2(Object owner, Object subject, Object extra, int taskId, boolean flag) {
        this.taskId = taskId;
        this.subject = subject;
        this.extra = extra;
        this.owner = owner;
    }

    /**
     * Id 21 has no case label, so run() takes the default branch, which expects this exact layout:
     * resolver in subject, holder data in owner, request key in extra.
     */
    public BackgroundTask2(LocaleResolver localeResolver, KeysetHandleData keysetHandleData, String key) {
        this.taskId = 21;
        this.subject = localeResolver;
        this.owner = keysetHandleData;
        this.extra = key;
    }

    /**
     * Id 2 hands the event in owner and the string in extra to measurement.handleEvent after the
     * started check.
     */
    public BackgroundTask2(FunctionImpl functionImpl2, Event event, String str) {
        this.taskId = 2;
        this.owner = event;
        this.extra = str;
        this.subject = functionImpl2;
    }

    /**
     * Preconditions rejects an empty str before any field is set; the URL and listener are kept
     * for the HTTP request in case 5.
     */
    public BackgroundTask2(NetworkClient networkClient, String str, URL url, ResultListener resultListener) {
        this.taskId = 5;
        this.owner = networkClient;
        Preconditions.checkNotEmpty(str);
        this.subject = url;
        this.extra = resultListener;
    }

    /**
     * Id 7 sends the Bundle in owner to the remote analytics service as default event parameters
     * for the app in subject.
     */
    public BackgroundTask2(AnalyticsContext analyticsContext, AppInfo appInfo, Bundle bundle) {
        this.taskId = 7;
        this.subject = appInfo;
        this.owner = bundle;
        this.extra = analyticsContext;
    }

    /**
     * Writes the bytes in subject to the file the store in owner maps the resource id in extra to;
     * this is the write half of the pair whose read half is case 19.
     */
    private void saveResourceToDisk() {
        byte[] bytes = (byte[]) this.subject;
        TypedValue2 store = (TypedValue2) this.owner;
        String resourceId = (String) this.extra;
        File file = store.getResourceFile(resourceId);
        FileOutputStream stream;
        try {
            stream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            // Returning here means nothing was written and no stream needs closing.
            ValueUtils.logError("Error opening resource file for writing");
            return;
        }

        try {
            stream.write(bytes);
        } catch (IOException e) {
            ValueUtils.logError("Error writing resource to disk. Removing resource from disk");
            // Deletes the partly written file so a later read through case 19 does not load
            // truncated data.
            file.delete();
        } finally {
            // Closing in finally releases the file handle on both the success path and the write
            // error path.
            try {
                stream.close();
                ValueUtils.logVerbose("Resource " + resourceId + " saved on Disk.");
            } catch (IOException e) {
                ValueUtils.logError("Error closing stream for writing resource to disk");
            }
        }
    }

    /**
     * Wraps one HTTP outcome in a MapValue tagged with this task and submits it to the network
     * client's result sink; case 5 calls it exactly once on each way out of its request, with body
     * null whenever an exception occurred.
     */
    public void reportResult(int responseCode, IOException exception, byte[] data, Map map) {
        ResultSink resultSink = ((NetworkClient) this.owner).getResultSink();
        MapValue result = new MapValue(0);
        result.task = this;
        result.responseCode = responseCode;
        result.exception = exception;
        result.body = data;
        resultSink.submit(result);
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                // Id 0 validates the Bundle in owner, serializes the parameters that survive into
                // a proto and writes it to the default_event_params table under the app id in
                // extra.
                AppComponent component = ((FunctionImpl) this.subject).measurement.component;
                AppMeasurement.checkNotNull(component);
                component.init();
                component.ensureStarted();
                String appId = (String) this.extra;
                Preconditions.checkNotEmpty(appId);
                Preconditions.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                Bundle params = (Bundle) this.owner;
                AppServices services = (AppServices) component.services;
                EventParams eventParams;
                // A null or empty bundle still produces EventParams over a new empty Bundle, so an
                // empty parameter set is serialized and written.
                if (params != null && !params.isEmpty()) {
                    // Works on a copy so that dropping invalid entries never changes the caller's
                    // bundle.
                    Bundle copy = new Bundle(params);
                    Iterator<String> iterator = copy.keySet().iterator();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        // Null names are logged and removed through the iterator rather than the
                        // bundle, which lets the walk over the key set continue.
                        if (name == null) {
                            AppLogger logger = services.logger;
                            AppServices.ensureInitialized(logger);
                            logger.errors.log("Param name can't be null");
                            iterator.remove();
                            continue;
                        }
                        ParamValidator validator = services.paramValidator;
                        AppServices.ensureNotNull(validator);
                        // normalizeValue signals a rejected value by returning null; such params
                        // are logged with their formatted name and dropped, while accepted values
                        // are written back under the same key, which replaces the entry without
                        // adding or removing keys.
                        Object value = validator.normalizeValue(copy.get(name), name);
                        if (value == null) {
                            AppLogger logger = services.logger;
                            AppServices.ensureInitialized(logger);
                            String displayName = services.formatter.formatParamName(name);
                            logger.alerts.logValue(displayName, "Param value can't be null");
                            iterator.remove();
                            continue;
                        }
                        ParamValidator putValidator = services.paramValidator;
                        AppServices.ensureNotNull(putValidator);
                        putValidator.putValue(copy, name, value);
                    }
                    eventParams = new EventParams(copy);
                } else {
                    Bundle empty = new Bundle();
                    eventParams = new EventParams(empty);
                }
                EventProcessor processor = component.getEventProcessor();
                // copyOnWrite runs before the static setter writes straight into builder.instance,
                // as the protobuf lite builder pattern requires; the timestamp is always 0 here.
                EventBundleProtoBuilder builder = EventBundleProto.newBuilder();
                builder.copyOnWrite();
                EventBundleProto.setTimestamp(0L, (EventBundleProto) builder.instance);
                BaseBundle bundle = eventParams.bundle;
                // Each surviving param becomes one ParamProto whose value type is chosen by
                // processor.setParamValue.
                for (String name : bundle.keySet()) {
                    ParamProtoBuilder paramBuilder = ParamProto.newBuilder();
                    paramBuilder.setName(name);
                    Object value = bundle.get(name);
                    // Cannot fail here, because values that normalized to null were removed above.
                    Preconditions.checkNotNull(value);
                    processor.setParamValue(paramBuilder, value);
                    builder.addParam(paramBuilder);
                }
                byte[] data = ((EventBundleProto) builder.build()).toByteArray();
                AppLogger logger = component.getLogger();
                String displayId = services.formatter.formatAppId(appId);
                // Only the size of the serialized blob is logged, never its contents; three params
                // might log something like appId and a size of a few dozen bytes.
                Integer size = data.length;
                logger.info.logValues("Saving default event parameters, appId, data size", displayId, size);
                // The 5 passed below is SQLiteDatabase.CONFLICT_REPLACE, so a row that breaks a
                // uniqueness constraint is replaced instead of the insert failing.
                ContentValues values = new ContentValues();
                values.put("app_id", appId);
                values.put("parameters", data);
                try {
                    SQLiteDatabase database = component.getDatabase();
                    if ((database == null
                            ? database.insertWithOnConflict("default_event_params", null, values, 5)
                            : SQLiteInstrumentation.insertWithOnConflict(database, "default_event_params", null,
                            values, 5)) == -1L) {
                        // insertWithOnConflict reports failure by returning -1 rather than
                        // throwing, so that case is logged here with the app id passed through
                        // safeId.
                        component.getLogger().errors.logValue(AppLogger.safeId(appId),
                                "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException e) {
                    // A database error is logged and swallowed, so a failed save never escapes
                    // run().
                    AppLogger errorLogger = component.getLogger();
                    LoggableId id = AppLogger.safeId(appId);
                    errorLogger.errors.logValues("Error storing default event parameters. appId", id, e);
                }
                return;
            }
            case 1: {
                // Id 1 sets the conditional property in extra when its current value is non-null
                // and clears it when the value is null, both for the AppInfo in owner.
                FunctionImpl functionImpl = (FunctionImpl) this.subject;
                functionImpl.measurement.checkStarted();
                ConditionalProperty property = (ConditionalProperty) this.extra;
                Object value = property.value.get();
                AppInfo appInfo = (AppInfo) this.owner;
                if (value == null) {
                    functionImpl.measurement.clearConditionalPropertyInternal(property, appInfo);
                } else {
                    functionImpl.measurement.setConditionalPropertyInternal(property, appInfo);
                }
                return;
            }
            case 2: {
                FunctionImpl functionImpl = (FunctionImpl) this.subject;
                functionImpl.measurement.checkStarted();
                functionImpl.measurement.handleEvent((Event) this.owner, (String) this.extra);
                return;
            }
            case 3: {
                FunctionImpl functionImpl = (FunctionImpl) this.subject;
                // getClass throws a NullPointerException on a null reference, so this acts as a
                // null check on subject.
                functionImpl.getClass();
                Event event = (Event) this.extra;
                // A _cmp event whose _cis source is one of the two referrer values is logged as
                // filtered and renamed to _cmpx, keeping its params, origin and timestamp; any
                // other _cis value, or an empty bundle, leaves the event unchanged.
                boolean isCampaign = "_cmp".equals(event.name);
                AppMeasurement measurement = functionImpl.measurement;
                if (isCampaign) {
                    EventParams params = event.params;
                    if (params != null) {
                        BaseBundle bundle = params.bundle;
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                AppLogger logger = measurement.getLogger();
                                String description = event.toString();
                                logger.filtered.logValue(description, "Event has been filtered ");
                                String origin = event.origin;
                                long timestamp = event.timestamp;
                                EventParams oldParams = event.params;
                                event = new Event("_cmpx", oldParams, origin, timestamp);
                            }
                        }
                    }
                }
                String eventName = event.name;
                ConfigStore config = measurement.config;
                EventProcessor processor = measurement.processor;
                AppMeasurement.checkNotNull(config);
                AppInfo appInfo = (AppInfo) this.owner;
                String packageName = appInfo.packageName;
                // The evaluator is tried only when the package name is non-empty and has a
                // non-empty config; in all other cases the event goes straight to processEvent at
                // the end of the case.
                if (!TextUtils.isEmpty(packageName)) {
                    EesConfig eesConfig = (EesConfig) config.configs.get(packageName);
                    if (eesConfig != null && eesConfig.size() != 0) {
                        EventLogger info = measurement.getLogger().info;
                        String configPackage = appInfo.packageName;
                        info.logValue(configPackage, "EES config found for");
                        ConfigStore runtimeConfig = measurement.config;
                        AppMeasurement.checkNotNull(runtimeConfig);
                        EventEvaluator evaluator = null;
                        if (!TextUtils.isEmpty(configPackage)) {
                            evaluator = (EventEvaluator) runtimeConfig.runtimes.get(configPackage);
                        }
                        // A config without a loaded runtime is logged and the original event is
                        // processed unchanged.
                        if (evaluator == null) {
                            measurement.getLogger().info.logValue(configPackage, "EES not loaded for");
                            functionImpl.processEvent(event, appInfo);
                            return;
                        }
                        boolean applied = false;
                        try {
                            AppMeasurement.checkNotNull(processor);
                            HashMap map = EventProcessor.toMap(event.params.toBundle(), true);
                            // The name is mapped through the source and target tables; when
                            // translate returns null the raw event name is evaluated instead.
                            String translated = EventNames.translate(eventName, EventNames.SOURCE_NAMES,
                                    EventNames.TARGET_NAMES);
                            String evaluatedName = translated == null ? eventName : translated;
                            applied = evaluator.evaluate(new EesEvent(evaluatedName, event.timestamp, map));
                        } catch (EesException e) {
                            AppLogger logger = measurement.getLogger();
                            String appId = appInfo.appId;
                            logger.errors.logValues("EES error. appId, eventName", appId, eventName);
                        }
                        if (!applied) {
                            measurement.getLogger().info.logValue(eventName, "EES was not applied to event");
                            functionImpl.processEvent(event, appInfo);
                            return;
                        }
                        // The evaluator state keeps the original and current event; if they
                        // differ, only the edited version is processed and the original is
                        // dropped.
                        TypedValue2 state = evaluator.state;
                        boolean unchanged = ((EesEvent) state.current).equals((EesEvent) state.original);
                        TypedValue2 resultState = evaluator.state;
                        if (!unchanged) {
                            measurement.getLogger().info.logValue(eventName, "EES edited event");
                            AppMeasurement.checkNotNull(processor);
                            functionImpl.processEvent(EventProcessor.toEvent((EesEvent) resultState.current), appInfo);
                        } else {
                            functionImpl.processEvent(event, appInfo);
                        }
                        // Events the evaluator created are processed after the main event, in list
                        // order, with the same AppInfo.
                        if (!((ArrayList) evaluator.state.created).isEmpty()) {
                            for (EesEvent created : (ArrayList<EesEvent>) resultState.created) {
                                AppLogger logger = measurement.getLogger();
                                String createdName = created.name;
                                logger.info.logValue(createdName, "EES logging created event");
                                AppMeasurement.checkNotNull(processor);
                                functionImpl.processEvent(EventProcessor.toEvent(created), appInfo);
                            }
                        }
                        return;
                    }
                }
                functionImpl.processEvent(event, appInfo);
                return;
            }
            case 4: {
                // Id 4 mirrors case 1 for pending events: a null value clears the pending event,
                // any other value sets it.
                FunctionImpl functionImpl = (FunctionImpl) this.subject;
                functionImpl.measurement.checkStarted();
                PendingEvent pendingEvent = (PendingEvent) this.extra;
                Object value = pendingEvent.get();
                AppInfo appInfo = (AppInfo) this.owner;
                if (value == null) {
                    functionImpl.measurement.clearPendingEvent(pendingEvent.event, appInfo);
                } else {
                    functionImpl.measurement.setPendingEvent(pendingEvent, appInfo);
                }
                return;
            }
            case 5: {
                // Id 5 performs a blocking request to the URL in subject and, on each way out of
                // the try, reports the result once through reportResult.
                ResultSink resultSink = ((AppServices) ((NetworkClient) this.owner).services).resultSink;
                AppServices.ensureInitialized(resultSink);
                resultSink.open();
                int responseCode = 0;
                HttpURLConnection connection = null;
                Map<String, List<String>> headers = null;
                byte[] body;
                try {
                    URL url = (URL) this.subject;
                    synchronized (HttpLock.class) {}
                    URLConnection urlConnection = URLConnectionInstrumentation.openConnection(url.openConnection());
                    // Other URL schemes can yield a non-HTTP connection; turning that into an
                    // IOException sends it down the same failure path as network errors.
                    if (!(urlConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;
                    httpConnection.setDefaultUseCaches(false);
                    // Connect timeout is 60 s and read timeout 61 s, and redirects are not
                    // followed, so a 3xx response reaches the sink with its own code.
                    httpConnection.setConnectTimeout(60000);
                    httpConnection.setReadTimeout(61000);
                    httpConnection.setInstanceFollowRedirects(false);
                    httpConnection.setDoInput(true);
                    connection = httpConnection;
                    // getResponseCode sends the request; if it throws, responseCode is still 0
                    // when reportResult runs.
                    responseCode = connection.getResponseCode();
                    headers = connection.getHeaderFields();
                    body = NetworkClient.readBody(connection);
                } catch (IOException e) {
                    // connection is assigned only after the cast succeeds, so it is null for
                    // failures that happen earlier and only an opened connection is disconnected.
                    if (connection != null) {
                        connection.disconnect();
                    }
                    reportResult(responseCode, e, null, headers);
                    return;
                } catch (Throwable e) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    reportResult(responseCode, null, null, headers);
                    throw e;
                }
                connection.disconnect();
                reportResult(responseCode, null, body, headers);
                return;
            }
            case 6: {
                // Id 6 fetches the app instance id only when analytics storage consent is granted;
                // with consent denied it clears both the in-memory id and the stored one.
                AppInfo appInfo = (AppInfo) this.subject;
                InstanceIdCallback callback = (InstanceIdCallback) this.extra;
                AnalyticsContext analyticsContext = (AnalyticsContext) this.owner;
                String instanceId = null;
                try {
                    if (analyticsContext.getState().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        RemoteAnalytics service = analyticsContext.analyticsService;
                        // This early return still runs the finally block, so the callback receives
                        // null.
                        if (service == null) {
                            analyticsContext.getLogger().errors.log("Failed to get app instance id");
                            return;
                        }
                        instanceId = service.fetchInstanceId(appInfo);
                        // A null id from the service is neither set nor stored, but queued events
                        // are flushed in either case.
                        if (instanceId != null) {
                            analyticsContext.getAppInstanceState().setAppInstanceId(instanceId);
                            analyticsContext.getState().storage.store(instanceId);
                        }
                        analyticsContext.flushEvents();
                    } else {
                        analyticsContext.getLogger().warnings
                                .log("Analytics storage consent denied; will not get app instance id");
                        analyticsContext.getAppInstanceState().setAppInstanceId(null);
                        analyticsContext.getState().storage.store(null);
                    }
                } catch (RemoteException e) {
                    analyticsContext.getLogger().errors.logValue(e, "Failed to get app instance id");
                } finally {
                    // Runs on every exit, including the RemoteException path, so the callback
                    // always gets exactly one completion carrying the fetched id or null.
                    analyticsContext.getDispatcher().complete(instanceId, callback);
                }
                return;
            }
            case 7: {
                // Id 7 logs an error instead of calling when no service is bound; a
                // RemoteException from the call is logged, not rethrown.
                AppInfo appInfo = (AppInfo) this.subject;
                AnalyticsContext analyticsContext = (AnalyticsContext) this.extra;
                RemoteAnalytics service = analyticsContext.analyticsService;
                if (service == null) {
                    analyticsContext.getLogger().errors.log("Failed to send default event parameters to service");
                } else {
                    try {
                        service.sendDefaultParams(appInfo, (Bundle) this.owner);
                    } catch (RemoteException e) {
                        analyticsContext.getLogger().errors.logValue(e,
                                "Failed to send default event parameters to service");
                    }
                }
                return;
            }
            case 8: {
                // Id 8 logs that the last upload request was handled and reports the job
                // parameters in owner as finished to the job service.
                JobHost jobHost = (JobHost) this.subject;
                jobHost.getClass();
                ((AppLogger) this.extra).info.log("AppMeasurementJobService processed last upload request.");
                ((JobRunner) (Service) jobHost.service).jobFinished((JobParameters) this.owner);
                return;
            }
            case 9: {
                // Id 9 runs the callable in subject and posts its result to the Handler in owner
                // as a DispatchTask with id 12; if call throws, result stays null and null is
                // posted.
                Object result = null;
                try {
                    result = ((ResultCallable) this.subject).call();
                } catch (Exception e) {
                }
                ResultCallback resultCallback = (ResultCallback) this.extra;
                DispatchTask task = new DispatchTask(12, resultCallback, result);
                ((Handler) this.owner).post(task);
                return;
            }
            case 10: {
                // Id 10 sends a message-handled request for the intent's message id, or produces
                // an already-completed task when the intent carries no id.
                IntentEvent intentEvent = (IntentEvent) this.extra;
                Intent intent = intentEvent.intent;
                String messageId = intent.getStringExtra("google.message_id");
                Task task;
                // google.message_id is preferred and message_id is the fallback; if both are
                // missing or empty the task completes at once with a null result.
                if (TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId)) {
                    task = Tasks.forResult(null);
                } else {
                    Bundle bundle = new Bundle();
                    Intent messageIntent = intentEvent.intent;
                    String messageIdExtra = messageIntent.getStringExtra("google.message_id");
                    bundle.putString("google.message_id",
                            messageIdExtra == null ? messageIntent.getStringExtra("message_id") : messageIdExtra);
                    Intent productIntent = intentEvent.intent;
                    Integer productId = null;
                    // The hasExtra check tells a product id of 0 apart from an absent one, because
                    // getIntExtra would also return the default 0.
                    if (productIntent.hasExtra("google.product_id")) {
                        productId = productIntent.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId);
                    }
                    bundle.putBoolean("supports_message_handled", true);
                    MessageRouter router = MessageRouter.getInstance((Context) this.subject);
                    int requestId;
                    // nextId is read and incremented under the router's lock, so concurrent
                    // requests get distinct ids.
                    synchronized (router) {
                        requestId = router.nextId++;
                    }
                    task = router.enqueue(new MessageRequest(requestId, 2, bundle, 0));
                }
                DirectExecutor executor = DirectExecutor.INSTANCE;
                CountDownLatch latch = (CountDownLatch) this.owner;
                task.addListener(executor, new TaskListener(latch));
                return;
            }
            case 11: {
                // Id 11 waits on the future in owner and passes its Boolean to the processor with
                // the id in extra; if the wait is interrupted or the future failed, true is passed
                // instead.
                boolean result = true;
                try {
                    result = (Boolean) ((FutureResult) this.owner).get();
                } catch (InterruptedException | ExecutionException e) {
                }
                ((WorkProcessor) this.subject).process((String) this.extra, result);
                return;
            }
            case 12: {
                // Id 12 waits for the future in subject, then starts the worker and completes the
                // future in extra with its start result, also kept in workerResult; any failure,
                // including one from the first future, becomes an exception on extra.
                FutureResult future = (FutureResult) this.extra;
                WorkerWrapper workerWrapper = (WorkerWrapper) this.owner;
                try {
                    ((FutureResult) this.subject).get();
                    Logger2 logger = Logger2.get();
                    int tag = WorkerWrapper.TAG;
                    String workSpecId = workerWrapper.workSpec.id;
                    logger.flush();
                    future.set(workerWrapper.workerResult = workerWrapper.worker.startWork());
                } catch (Throwable e) {
                    future.setException(e);
                }
                return;
            }
            case 13: {
                // Id 13 enables or disables four constraint proxy receivers from the intent's
                // boolean extras, each treated as false when absent.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.owner;
                Context context = (Context) this.extra;
                Intent intent = (Intent) this.subject;
                try {
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    Logger2 logger = Logger2.get();
                    int tag = ConstraintProxyUpdateReceiver.TAG;
                    logger.flush();
                    ComponentToggler.setEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLow);
                    ComponentToggler.setEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryCharging);
                    ComponentToggler.setEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLow);
                    ComponentToggler.setEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkState);
                } finally {
                    // Finishing in finally releases the broadcast's pending result even if a
                    // component toggle throws.
                    pendingResult.finish();
                }
                return;
            }
            case 14: {
                // Id 14 loads the work spec for the id in extra; only one that exists and passes
                // isValid is recorded and announced.
                WorkSpec workSpec = ((WorkDatabase) this.subject).workSpecDao().getWorkSpec((String) this.extra);
                if (workSpec != null && workSpec.isValid()) {
                    Object lock = ((TrackerState) this.owner).lock;
                    // The map update, the add to enqueued and the listener call share one lock, so
                    // other code holding the same lock sees the map and collection change
                    // together.
                    synchronized (lock) {
                        ((TrackerState) this.owner).workSpecs.put((String) this.extra, workSpec);
                        ((TrackerState) this.owner).enqueued.add(workSpec);
                        TrackerState trackerState = (TrackerState) this.owner;
                        trackerState.listener.notifyChanged(trackerState.enqueued);
                    }
                }
                return;
            }
            case 15: {
                // Id 15 asks the bound install service to install the package and posts a 3 second
                // timeout; the status callback and the timeout share the finished flag.
                InstallServiceConnection serviceConnection = (InstallServiceConnection) this.owner;
                InstallCallback installCallback = (InstallCallback) this.extra;
                InstallActivity activity = (InstallActivity) this.subject;
                try {
                    AtomicBoolean finished = new AtomicBoolean(false);
                    InstallServiceStub service = serviceConnection.service;
                    String packageName = activity.getApplicationInfo().packageName;
                    Bundle bundle = new Bundle();
                    bundle.putCharSequence("package.name", "com.google.ar.core");
                    service.requestInstall(packageName, Collections.singletonList(bundle), new Bundle(),
                            new InstallStatusCallback(this, installCallback, activity, finished));
                    // new Handler() binds to the calling thread's Looper, so this case must run on
                    // a thread that has one.
                    new Handler().postDelayed(new InstallTimeout(this, installCallback, activity, finished), 3000L);
                } catch (RemoteException e) {
                    // If the remote call throws, the fullscreen install flow is launched instead
                    // of the service request.
                    LogInstrumentation.w("ARCore-InstallService", "requestInstall threw, launching fullscreen.",
                            e);
                    InstallServiceConnection.launchFullscreenInstall(activity, installCallback);
                }
                return;
            }
            case 16: {
                // Id 16 starts the work id in extra on the manager's processor, passing owner
                // along.
                WorkProcessor processor = ((WorkManagerImpl) this.subject).processor;
                String workId = (String) this.extra;
                processor.start((AudioSource) this.owner, workId);
                return;
            }
            case 17: {
                // Id 17 applies the final view state only if the record is still in the list,
                // removing it first, so running the task twice applies the state once.
                ArrayList list = (ArrayList) this.subject;
                FragmentRecord fragmentRecord = (FragmentRecord) this.extra;
                if (list.contains(fragmentRecord)) {
                    list.remove(fragmentRecord);
                    ((FragmentStateHolder) this.owner).getClass();
                    ViewStates.apply(fragmentRecord.fragment.view, fragmentRecord.finalState);
                }
                return;
            }
            case 18: {
                // Id 18 loads a container; loadState 1 means no load has begun, and the case moves
                // it to 2 before calling the service, so a second run reports the unexpected state
                // instead of loading again.
                String containerId = (String) this.extra;
                ValueUtils.logVerbose("Starting to load container " + containerId + ".");
                Container container = (Container) this.owner;
                if (container.loadState != 1) {
                    ValueUtils.reportWarningCrash(container.context,
                            "Unexpected state - container loading already initiated.");
                } else {
                    container.loadState = 2;
                    String key = (String) this.subject;
                    ContainerCallback callback = new ContainerCallback(container);
                    RemoteServiceClient remoteClient = container.remoteClient;
                    // When the client is not connected, or the remote call throws, the local
                    // callback is invoked with false so the container sees a failed load instead
                    // of waiting.
                    if (remoteClient.isConnected()) {
                        try {
                            remoteClient.service.loadContainer(containerId, key, null, callback);
                        } catch (RemoteException e) {
                            ValueUtils.logWarningWithError("Error calling service to load container", e);
                            try {
                                callback.onResult(containerId, false);
                            } catch (RemoteException callbackError) {
                                ValueUtils.logErrorWithThrowable(
                                        "Error - local callback should not throw RemoteException", callbackError);
                            }
                        }
                    } else {
                        try {
                            callback.onResult(containerId, false);
                        } catch (RemoteException e) {
                            ValueUtils.logErrorWithThrowable("Error - local callback should not throw RemoteException",
                                    e);
                        }
                    }
                }
                return;
            }
            case 19: {
                // Id 19 reads the saved resource file and passes its bytes to the subtitle state;
                // for a resource id abc a missing file logs Saved resource not found: resource_abc
                // and calls onFailed(0, 1).
                String resourceId = (String) this.extra;
                SubtitleState subtitleState = (SubtitleState) this.subject;
                TypedValue2 store = (TypedValue2) this.owner;
                store.getClass();
                ValueUtils.logVerbose("Starting to load a saved resource file from Disk.");
                try {
                    File file = store.getResourceFile(resourceId);
                    subtitleState.onData(TypedValue2.readBytes(new FileInputStream(file)));
                } catch (FileNotFoundException e) {
                    ValueUtils.logError("Saved resource not found: ".concat("resource_".concat(String.valueOf(resourceId))));
                    subtitleState.onFailed(0, 1);
                }
                return;
            }
            case 20:
                // Id 20 writes the bytes in subject to the same file that case 19 reads, through
                // saveResourceToDisk.
                this.saveResourceToDisk();
                return;
            default: {
                // The default case, reached by id 21, fills a LocaleRequest from the resolver and
                // the holder data, stores it on the holder data and passes that to the resolver's
                // listener.
                LocaleResolver localeResolver = (LocaleResolver) this.subject;
                KeysetHandleData keysetHandleData = (KeysetHandleData) this.owner;
                ImageConstructionType type = ImageConstructionType.INPUT_IMAGE_CONSTRUCTION;
                String str = (String) this.extra;
                PrimitiveHolder primitiveHolder = (PrimitiveHolder) keysetHandleData.holder;
                primitiveHolder.type = type;
                LocaleInfo localeInfo = (LocaleInfo) primitiveHolder.localeInfo;
                String region;
                // The region falls back to NA when there is no locale info or its region is null
                // or empty.
                if (localeInfo != null) {
                    int marker = LocaleFormat.marker;
                    region = localeInfo.region;
                    if (region == null || region.isEmpty()) {
                        region = "NA";
                    }
                } else {
                    region = "NA";
                }
                LocaleRequest localeRequest = new LocaleRequest();
                localeRequest.language = localeResolver.language;
                localeRequest.country = localeResolver.country;
                LocaleSet localeSet;
                // The system locale set is built under the class lock only while cachedLocales is
                // null; later calls reuse the cached set.
                synchronized (LocaleResolver.class) {
                    localeSet = LocaleResolver.cachedLocales;
                    if (localeSet == null) {
                        LocaleList localeList = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                        LocaleListCompat localeListCompat = new LocaleListCompat(new LocaleListWrapper(localeList));
                        Object[] languageTags = new Object[4];
                        int count = 0;
                        int index = 0;
                        while (index < localeListCompat.size()) {
                            Locale locale = localeListCompat.impl.localeList.get(index);
                            TextMatcher matcher = LanguageTags.MATCHER;
                            String languageTag = locale.toLanguageTag();
                            // getClass throws on a null tag, so a locale without a language tag
                            // fails here instead of storing null.
                            languageTag.getClass();
                            int newCount = count + 1;
                            int length = languageTags.length;
                            // Grow the array by about half when it is full.
                            if (length < newCount) {
                                // For example, 4 full slots and a fifth tag give 4 + 2 + 1 = 7
                                // slots; if that is still below newCount, twice
                                // highestOneBit(count) is used, and a negative length from int
                                // overflow becomes Integer.MAX_VALUE.
                                int newLength = length + (length >> 1) + 1;
                                if (newLength < newCount) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    newLength = highestOneBit + highestOneBit;
                                }
                                if (newLength < 0) {
                                    newLength = Integer.MAX_VALUE;
                                }
                                languageTags = Arrays.copyOf(languageTags, newLength);
                            }
                            languageTags[count] = languageTag;
                            index++;
                            count = newCount;
                        }
                        LocaleCollectionIterator emptyIterator = LocaleCollection.EMPTY_ITERATOR;
                        // No system locales yields the shared EMPTY set instead of a new one.
                        localeSet = count == 0 ? LocaleSet.EMPTY : new LocaleSet(count, languageTags);
                        LocaleResolver.cachedLocales = localeSet;
                    }
                }
                localeRequest.localeSet = localeSet;
                localeRequest.resolved = Boolean.TRUE;
                localeRequest.region = region;
                localeRequest.requestKey = str;
                // An override, when present, wins over the fallback supplier for the formatted
                // locale.
                localeRequest.formattedLocale = localeResolver.override.isPresent()
                        ? (String) localeResolver.override.get()
                        : localeResolver.fallbackSupplier.get();
                localeRequest.maxAttempts = 10;
                localeRequest.timeout = localeResolver.timeoutMs;
                // The result is stored on the holder data before the listener is called, so the
                // listener reads it from keysetHandleData.
                keysetHandleData.result = localeRequest;
                localeResolver.listener.resolve(keysetHandleData);
                return;
            }
        }
    }
}
