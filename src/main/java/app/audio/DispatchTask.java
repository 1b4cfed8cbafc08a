/*
 * Packs many unrelated deferred actions into one Runnable. type picks the action in run, and
 * target and argument are cast there to the types that case expects, so a mismatch fails with
 * ClassCastException when the task runs. The actions include player events posted by
 * EventDispatcher, AudioTrack release, camera preview and surface requests, progressive source
 * preparation, executor helpers, and several app screens. The second constructor always builds a
 * type 14 task.
 */
package app.audio;

import app.tasks.StateUpdate;

import app.source.ProgressivePeriod;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.b0_2;
import androidx.recyclerview.widget.w0_2;
import androidx.viewpager2.widget.ViewPager2;

import app.anim.Concat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.J1_2;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.presentation.view.customview.YLTrimmingImageView;
import li.yapp.sdk.databinding.FragmentPhotoFrameBinding;
import li.yapp.sdk.databinding.FragmentShopMapBinding;
import li.yapp.sdk.features.telretor.view.YLBioViewHolder$setupCarouselView$1$1;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;

import app.support.SharedExecutors;
import app.support.CameraLog;

import app.media.VideoDimensions;

import app.events.ListenerEvent;

// Runs one of several deferred actions; the type selects which one.
public final class DispatchTask implements Runnable {
    /**
     * Values 0 to 28 have their own case, and any other value falls to the default marker-click
     * branch.
     */
    public final int type;
    /**
     * Its runtime type must match the cast in the chosen case. In some cases (26) it is the input
     * and argument is the object acted on.
     */
    public final Object target;
    public final Object argument;

    public DispatchTask(int type, Object target, Object argument){
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
    /**
     * Builds a task that stores the format on the player and sends an analytics event. reuseInfo
     * is accepted but not kept.
     */
    public DispatchTask(EventDispatcher eventDispatcher, app.media.TrackFormat trackFormat, app.player.DecoderReuseInfo reuseInfo) {
        this.type = 14;
        this.target = eventDispatcher;
        this.argument = trackFormat;
    }

    @Override
    public final void run() {
        int index = 0;
        switch (this.type) {
            case 0:
                // The empty synchronized block on the stats acquires and releases their lock,
                // which gives visibility of writes made under that lock. Analytics event 1013 is
                // then sent at the reading period's event time.
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                app.player.DecoderStats decoderStats = (app.player.DecoderStats) this.argument;
                eventDispatcher.getClass();
                synchronized (decoderStats) {
                }
                int sdkInt = app.util.Platform.sdkInt;
                app.player.PlayerListener playerListener = eventDispatcher.owner;
                app.player.PlayerCore player = playerListener.player;
                app.analytics.AnalyticsDispatcher analytics = player.analyticsCollector;
                app.analytics.AnalyticsEventTime eventTime = analytics.eventTimeFor((app.source.MediaPeriodKey) analytics.periodTracker.readingPeriod);
                analytics.sendEvent(eventTime, 1013, new ListenerEvent(26));
                return;
            case 1:
                // Flushes and releases the track. The finally block runs even when flush or
                // release throws. It signals the waiter and decrements the shared pending count
                // under releaseLock, and at zero the release executor is shut down and set to
                // null.
                AudioTrack audioTrack = (AudioTrack) this.target;
                app.sync.ReleaseSignal releaseSignal = (app.sync.ReleaseSignal) this.argument;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    releaseSignal.signal();
                    synchronized (AudioTrackSink.releaseLock) {
                        int pendingReleases = AudioTrackSink.pendingReleaseCount - 1;
                        AudioTrackSink.pendingReleaseCount = pendingReleases;
                        if (pendingReleases == 0) {
                            AudioTrackSink.releaseExecutor.shutdown();
                            AudioTrackSink.releaseExecutor = null;
                        }
                    }
                }
            case 2:
                // If the combined future has not finished, the completer fails with a
                // TimeoutException and the list future is cancelled with interruption. A finished
                // future is left alone.
                app.futures.ListFuture listFuture = (app.futures.ListFuture) this.target;
                if (!listFuture.combined.isDone()) {
                    TimeoutException timeoutException = new TimeoutException("Cannot complete surfaceList within 5000");
                    ((app.concurrent.FutureCompleter) this.argument).fail(timeoutException);
                    listFuture.cancel(true);
                    return;
                }
                return;
            case 3:
                ((b0_2) ((J1_2) this.target).T).j((app.tasks.ObserverEntry) this.argument);
                return;
            case 4:
                // State changes are passed on only while the entry is active; an inactive entry
                // drops them.
                app.tasks.ObserverEntry observerEntry = (app.tasks.ObserverEntry) this.target;
                if (observerEntry.active.get()) {
                    StateUpdate stateUpdate = (StateUpdate) this.argument;
                    stateUpdate.getClass();
                    app.preview.StreamStateObserver streamObserver = observerEntry.observer;
                    streamObserver.getClass();
                    app.tasks.CameraStatus cameraStatus = stateUpdate.state;
                    // Closing and released states reset the preview to IDLE. If monitoring, they
                    // cancel the flow future without interruption and clear it, so a later open
                    // can start a new chain.
                    if (cameraStatus == app.tasks.CameraStatus.CLOSING || cameraStatus == app.tasks.CameraStatus.CLOSED || cameraStatus == app.tasks.CameraStatus.RELEASING || cameraStatus == app.tasks.CameraStatus.RELEASED) {
                        streamObserver.updateState(app.preview.PreviewStreamState.IDLE);
                        if (streamObserver.monitoring) {
                            streamObserver.monitoring = false;
                            app.futures.ChainedFuture runningFuture = streamObserver.flowFuture;
                            if (runningFuture != null) {
                                runningFuture.cancel(false);
                                streamObserver.flowFuture = null;
                            }
                        }
                        return;
                    } else if ((cameraStatus == app.tasks.CameraStatus.OPENING || cameraStatus == app.tasks.CameraStatus.OPEN || cameraStatus == app.tasks.CameraStatus.PENDING_OPEN) && !streamObserver.monitoring) {
                        streamObserver.updateState(app.preview.PreviewStreamState.IDLE);
                        ArrayList arrayList = new ArrayList();
                        app.camera.CameraDetails cameraDetails = (app.camera.CameraDetails) streamObserver.cameraInfo;
                        app.futures.ChainedFuture startFuture = app.futures.ChainedFuture.from(com.bumptech.glide.f_2.b(new app.tasks.DeferredAction(streamObserver, cameraDetails, arrayList)));
                        app.preview.ObserverStep firstStep = new app.preview.ObserverStep(streamObserver);
                        app.executors.TaskExecutor firstExecutor = SharedExecutors.executor();
                        startFuture.getClass();
                        app.futures.TransformedFuture firstFuture = app.futures.FutureOps.transform(startFuture, firstStep, firstExecutor);
                        app.preview.ObserverStep secondStep = new app.preview.ObserverStep(streamObserver);
                        app.executors.TaskExecutor secondExecutor = SharedExecutors.executor();
                        app.futures.ChainedFuture flowFuture = app.futures.FutureOps.transform(firstFuture, new adapter.MultiAdapter(7, secondStep), secondExecutor);
                        streamObserver.flowFuture = flowFuture;
                        StreamFlowCallback flowCallback = new StreamFlowCallback(streamObserver, arrayList, cameraDetails, false);
                        app.executors.TaskExecutor callbackExecutor = SharedExecutors.executor();
                        flowFuture.whenDone(new app.futures.FutureCallbackRunner(0, flowFuture, flowCallback), callbackExecutor);
                        streamObserver.monitoring = true;
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 5:
                // pending is cleared before load runs, so any value load sets is not overwritten
                // afterwards.
                app.loader.UriLoader uriLoader = (app.loader.UriLoader) this.target;
                uriLoader.pending = false;
                uriLoader.load((Uri) this.argument);
                return;
            // jobFinished with false signals that the job needs no reschedule.
            case 6:
                int schedulerState = JobInfoSchedulerService.S;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
            case 7:
                ((app.fonts.FontCallback) this.target).onFontLoaded((Typeface) this.argument);
                return;
            case 8:
                // Each binding access goes through checkNotNull, so a destroyed view throws here.
                // The trimming preview gets the picture preview's width for both dimensions before
                // the bitmap is shown, and the view model's mode is changed with false.
                YLPhotoFrameFragment yLPhotoFrameFragment = (YLPhotoFrameFragment) this.target;
                FragmentPhotoFrameBinding fragmentPhotoFrameBinding = yLPhotoFrameFragment.binding;
                Intrinsics.checkNotNull(fragmentPhotoFrameBinding);
                YLTrimmingImageView yLTrimmingImageView = fragmentPhotoFrameBinding.trimmingPreview;
                FragmentPhotoFrameBinding fragmentPhotoFrameBinding2 = yLPhotoFrameFragment.binding;
                Intrinsics.checkNotNull(fragmentPhotoFrameBinding2);
                int width = fragmentPhotoFrameBinding2.picturePreview.getWidth();
                FragmentPhotoFrameBinding fragmentPhotoFrameBinding3 = yLPhotoFrameFragment.binding;
                Intrinsics.checkNotNull(fragmentPhotoFrameBinding3);
                yLTrimmingImageView.setSize(width, fragmentPhotoFrameBinding3.picturePreview.getWidth());
                FragmentPhotoFrameBinding fragmentPhotoFrameBinding4 = yLPhotoFrameFragment.binding;
                Intrinsics.checkNotNull(fragmentPhotoFrameBinding4);
                fragmentPhotoFrameBinding4.trimmingPreview.setImageBitmap((Bitmap) this.argument);
                yLPhotoFrameFragment.getViewModel().changeMode(false);
                return;
            case 9:
                // When headers exist, the stored seek map is an unseekable index with unset
                // duration. The duration and seekable flag still come from the given index. Live
                // means the length is unknown and the index has no duration, giving dataType 7;
                // otherwise dataType is 1. finishPrepare runs only while prepared is false.
                ProgressivePeriod progressivePeriod = (ProgressivePeriod) this.target;
                app.metadata.StreamHeaders streamHeaders = progressivePeriod.headers;
                app.extractor.SeekIndex seekIndex = (app.extractor.SeekIndex) this.argument;
                progressivePeriod.seekMap = streamHeaders == null ? seekIndex : new app.extractor.UnseekableIndex(-9223372036854775807L);
                progressivePeriod.durationUs = seekIndex.getDurationUs();
                boolean live = false;
                if (!progressivePeriod.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L) {
                    live = true;
                }
                progressivePeriod.live = live;
                progressivePeriod.dataType = live ? 7 : 1;
                progressivePeriod.listener.onSourceInfoRefreshed(progressivePeriod.durationUs, seekIndex.isSeekable(), progressivePeriod.live);
                if (!progressivePeriod.prepared) {
                    progressivePeriod.finishPrepare();
                    return;
                }
                return;
            // Forwards the request to the preview view's surface provider.
            case 10:
                ((app.preview.CameraPreviewView) ((adapter.MultiAdapter) this.target).target).surfaceProvider.onSurfaceRequested((app.surface.PendingSurfaceRequest) this.argument);
                return;
            case 11:
                // A previous request is failed with PlaybackException so its waiter is not left
                // pending. Then the new request and its resolution are stored and surfaceProvided
                // is reset. If tryToComplete cannot finish now, the holder is fixed to the
                // requested size.
                app.preview.SurfaceRequestCallback requestCallback = ((app.preview.SurfaceViewPreview) this.target).requestCallback;
                app.surface.PendingSurfaceRequest previousRequest = requestCallback.surfaceRequest;
                if (previousRequest != null) {
                    Objects.toString(previousRequest);
                    CameraLog.log(3, "SurfaceViewImpl");
                    app.surface.PendingSurfaceRequest currentRequest = requestCallback.surfaceRequest;
                    currentRequest.getClass();
                    PlaybackException playbackException = new PlaybackException("Surface request will not complete.");
                    app.concurrent.FutureCompleter requestCompleter = (app.concurrent.FutureCompleter) currentRequest.completer;
                    requestCompleter.fail(playbackException);
                }
                app.surface.PendingSurfaceRequest newRequest = (app.surface.PendingSurfaceRequest) this.argument;
                requestCallback.surfaceRequest = newRequest;
                Size size = (Size) newRequest.resolution;
                requestCallback.targetSize = size;
                requestCallback.surfaceProvided = false;
                if (requestCallback.tryToComplete()) {
                    return;
                }
                CameraLog.log(3, "SurfaceViewImpl");
                requestCallback.owner.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                return;
            case 12:
                // The stored request is cleared only when it is the same object as the one passed,
                // so a newer request survives. The release action runs at most once because it is
                // nulled after invoking.
                app.preview.TextureViewPreview texturePreview = (app.preview.TextureViewPreview) this.target;
                app.surface.PendingSurfaceRequest textureRequest = texturePreview.surfaceRequest;
                if (textureRequest != null && textureRequest == ((app.surface.PendingSurfaceRequest) this.argument)) {
                    texturePreview.surfaceRequest = null;
                    texturePreview.pendingSurface = null;
                }
                app.tasks.DeferredAction releaseAction = texturePreview.releaseAction;
                if (releaseAction != null) {
                    releaseAction.invoke();
                    texturePreview.releaseAction = null;
                    return;
                }
                return;
            case 13:
                // Stores the new video size on the player, then sends listener event 25 carrying
                // it.
                EventDispatcher eventDispatcher2 = (EventDispatcher) this.target;
                eventDispatcher2.getClass();
                int sdkInt2 = app.util.Platform.sdkInt;
                app.player.PlayerCore player2 = eventDispatcher2.owner.player;
                VideoDimensions videoDimensions = (VideoDimensions) this.argument;
                player2.videoSize = videoDimensions;
                app.player.VideoSizeEvent videoSizeEvent = new app.player.VideoSizeEvent(videoDimensions);
                player2.listeners.sendEvent(25, videoSizeEvent);
                return;
            case 14:
                // The format is stored on the player before analytics event 1017 is sent.
                EventDispatcher eventDispatcher3 = (EventDispatcher) this.target;
                eventDispatcher3.getClass();
                int sdkInt3 = app.util.Platform.sdkInt;
                app.player.PlayerListener playerListener2 = eventDispatcher3.owner;
                app.media.TrackFormat trackFormat = (app.media.TrackFormat) this.argument;
                app.player.PlayerCore player3 = playerListener2.player;
                player3.audioFormat = trackFormat;
                app.analytics.AnalyticsDispatcher analytics2 = player3.analyticsCollector;
                analytics2.sendEvent(analytics2.readingEventTime(), 1017, new ListenerEvent(29));
                return;
            case 15:
                // Uses the same lock handoff as case 0. It sends DecoderDisabledEvent 1020 with
                // the stats, then clears the player's audio format.
                EventDispatcher eventDispatcher4 = (EventDispatcher) this.target;
                app.player.DecoderStats decoderStats2 = (app.player.DecoderStats) this.argument;
                eventDispatcher4.getClass();
                synchronized (decoderStats2) {
                }
                int sdkInt4 = app.util.Platform.sdkInt;
                app.player.PlayerCore player4 = eventDispatcher4.owner.player;
                app.analytics.AnalyticsDispatcher analytics3 = player4.analyticsCollector;
                app.analytics.AnalyticsEventTime eventTime2 = analytics3.eventTimeFor((app.source.MediaPeriodKey) analytics3.periodTracker.readingPeriod);
                analytics3.sendEvent(eventTime2, 1020, new app.analytics.DecoderDisabledEvent(eventTime2, decoderStats2));
                player4.audioFormat = null;
                return;
            case 16:
                // Installs a new texture and a Surface wrapping it, and points each listener's
                // player at the new surface. Only after that are the old texture and surface
                // released, so no player is switched after its surface is gone.
                app.video.GlSurfaceHost surfaceHost = (app.video.GlSurfaceHost) this.target;
                SurfaceTexture surfaceTexture = surfaceHost.surfaceTexture;
                Surface surface = surfaceHost.surface;
                SurfaceTexture surfaceTexture2 = (SurfaceTexture) this.argument;
                Surface surface2 = new Surface(surfaceTexture2);
                surfaceHost.surfaceTexture = surfaceTexture2;
                surfaceHost.surface = surface2;
                Iterator it = ((CopyOnWriteArrayList) surfaceHost.listeners).iterator();
                while (it.hasNext()) {
                    ((app.player.PlayerListener) it.next()).player.setVideoOutput(surface2);
                }
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                return;
            case 17:
                provideOnce();
                return;
            case 18:
                deliverResult();
                return;
            case 19:
                YLPointCardFragment.Companion companion = YLPointCardFragment.Companion;
                // Jumps without animation to a cycle start near the middle: half the item count
                // minus its remainder by the image count. For 1000 items and 3 images this is 500
                // - 2 = 498, a multiple of 3.
                YLPointCardFragment.BackgroundImageAdapter backgroundImageAdapter = (YLPointCardFragment.BackgroundImageAdapter) this.target;
                ((ViewPager2) this.argument).c((backgroundImageAdapter.getItemCount() / 2) - ((backgroundImageAdapter.getItemCount() / 2) % backgroundImageAdapter.getImages().size()), false);
                return;
            case 20:
                // Priority and, when present, StrictMode policy are applied to the running thread
                // before the wrapped runnable, so both hold while it runs.
                app.threads.ThreadSettings threadSettings = (app.threads.ThreadSettings) this.target;
                Process.setThreadPriority(threadSettings.priority);
                StrictMode.ThreadPolicy threadPolicy = threadSettings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            case 21:
                // Completes the result with the callable's value, or fails it with any Exception
                // thrown. Errors are not caught.
                Callable callable = (Callable) this.target;
                app.threads.SettableResult settableResult = (app.threads.SettableResult) ((app.callbacks.TaskHandle) this.argument).result;
                try {
                    settableResult.complete(callable.call());
                    return;
                } catch (Exception exception) {
                    settableResult.fail(exception);
                    return;
                }
            case 22:
                app.accessibility.AccessibilityUpdates.apply((app.accessibility.AccessibilityDelegate) this.target, (LongSparseArray) this.argument);
                return;
            case 23:
                YLBioViewHolder$setupCarouselView$1$1 layoutManager = (YLBioViewHolder$setupCarouselView$1$1) this.target;
                w0_2 recycler = (w0_2) this.argument;
                layoutManager.removeAndRecycleAllViews(recycler);
                recycler.b();
                layoutManager.recycled = true;
                return;
            case 24:
                // Either pass is skipped when its field is -1. index starts at 0 from the top of
                // run and is used only in this loop.
                androidx.constraintlayout.motion.widget.H_2 transition = (androidx.constraintlayout.motion.widget.H_2) this.target;
                View[] viewArr = (View[]) this.argument;
                if (transition.p != -1) {
                    for (View view : viewArr) {
                        view.setTag(transition.p, Long.valueOf(System.nanoTime()));
                    }
                }
                if (transition.q != -1) {
                    int length = viewArr.length;
                    while (index < length) {
                        viewArr[index].setTag(transition.q, null);
                        index++;
                    }
                    return;
                }
                return;
            case 25:
                // a() is called only after a successful offer. A full queue throws
                // IllegalStateException, so the runnable is not silently dropped.
                androidx.lifecycle.m_2 dispatchQueue = (androidx.lifecycle.m_2) this.target;
                Intrinsics.checkNotNullParameter(dispatchQueue, "this$0");
                Runnable runnable = (Runnable) this.argument;
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                if (dispatchQueue.d.offer(runnable)) {
                    dispatchQueue.a();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables");
            case 26:
                // The executor's a() is called in finally, so it runs even when the command
                // throws.
                Runnable runnable2 = (Runnable) this.target;
                Intrinsics.checkNotNullParameter(runnable2, "$command");
                androidx.room.A_2 transactionExecutor = (androidx.room.A_2) this.argument;
                Intrinsics.checkNotNullParameter(transactionExecutor, "this$0");
                try {
                    runnable2.run();
                    return;
                } finally {
                    transactionExecutor.a();
                }
            case 27:
                app.back.BackDispatcher._access$addObserverForBackInvoker((app.back.BackDispatcher) this.target, (app.back.BackInvokerHost) this.argument);
                return;
            case 28:
                // Sends the map fragment the section cells for the tapped cell together with that
                // cell's section index.
                YLShopFragment yLShopFragment = (YLShopFragment) this.target;
                YLShopMapFragment yLShopMapFragment = yLShopFragment.shopMapFragment;
                YLShopViewModel shopViewModel = yLShopFragment.getViewModel();
                YLShopListCell yLShopListCell = (YLShopListCell) this.argument;
                yLShopMapFragment.setSectionCells(shopViewModel.getSectionCells(yLShopListCell), yLShopListCell.getSectionIndex());
                return;
            default:
                YLShopMapFragment.Companion companion2 = YLShopMapFragment.Companion;
                app.maps.MapMarker marker = (app.maps.MapMarker) this.argument;
                // Marker click handling. In Map mode, when the list is not already on the tapped
                // index, it moves there and may send a pin event. Other modes, or a list already
                // on that index, only hide the parent's loading indicator.
                YLShopMapFragment yLShopMapFragment2 = (YLShopMapFragment) this.target;
                yLShopMapFragment2.getClass();
                Object markerTag;
                try {
                    // reads the marker's tag through its remote delegate
                    com.google.android.gms.internal.measurement.E_2 markerDelegate = (app.maps.MarkerDelegate) marker.delegate;
                    // The reply parcel yields a strong binder that is wrapped into a handle, and
                    // the parcel is recycled before the tag is unwrapped. A RemoteException is
                    // rethrown as RemoteCallException.
                    Parcel parcel = markerDelegate.S(30, markerDelegate.T());
                    app.dynamic.ObjectHandle objectHandle = app.dynamic.ObjectWrappers.asHandle(parcel.readStrongBinder());
                    parcel.recycle();
                    markerTag = app.dynamic.ObjectWrappers.unwrap(objectHandle);
                } catch (RemoteException remoteException) {
                    throw new app.errors.RemoteCallException(remoteException, 24);
                }
                // The tag must print as an integer, or parseInt throws NumberFormatException; a
                // null tag becomes "null" and fails the same way.
                int parseInt = Integer.parseInt(String.valueOf(markerTag));
                String str = YLShopMapFragment.TAG;
                LogInstrumentation.d(str, Concat.withInt(parseInt, "[onMarkerClick] tag="));
                if (yLShopMapFragment2.getTransitionType() == YLShopFragment.MapTransitionType.Map) {
                    FragmentShopMapBinding fragmentShopMapBinding = yLShopMapFragment2.binding;
                    // A null binding throws inside throwUninitializedPropertyAccessException; the
                    // following throw null is never reached.
                    if (fragmentShopMapBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (fragmentShopMapBinding.shopList.getCurrentItem() != parseInt) {
                        FragmentShopMapBinding fragmentShopMapBinding2 = yLShopMapFragment2.binding;
                        if (fragmentShopMapBinding2 != null) {
                            fragmentShopMapBinding2.shopList.setCurrentItem(parseInt);
                            // Only non-negative indices look up a cell. The event is sent only
                            // when the cell exists and the parent is a YLShopFragment. Category
                            // and label are null when the cell has no analytics event.
                            if (parseInt > -1) {
                                YLShopDetailData cell = yLShopMapFragment2.getShopListAdapter().getCell(parseInt);
                                if (cell != null) {
                                    LogInstrumentation.v(str, "[sendEventForShopMapPin] cell=" + cell);
                                    Fragment parentFragment = yLShopMapFragment2.getParentFragment();
                                    YLShopFragment yLShopFragment2 = null;
                                    if (parentFragment instanceof YLShopFragment) {
                                        yLShopFragment2 = (YLShopFragment) parentFragment;
                                    }
                                    if (yLShopFragment2 != null) {
                                        YLAnalyticsEvent analyticsEvent = cell.getAnalyticsEvent();
                                        String categoryName = analyticsEvent != null ? analyticsEvent.getCategory() : null;
                                        YLAnalyticsEvent analyticsEvent2 = cell.getAnalyticsEvent();
                                        yLShopFragment2.sendEventForShopMapPin(categoryName, analyticsEvent2 != null ? analyticsEvent2.getLabel() : null);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // Reached when the mode is not Map or the list already shows the tapped index.
                LogInstrumentation.v(YLShopMapFragment.TAG, "[hideLoading]");
                Fragment parentFragment2 = yLShopMapFragment2.getParentFragment();
                YLShopFragment yLShopFragment4 = null;
                if (parentFragment2 instanceof YLShopFragment) {
                    yLShopFragment4 = (YLShopFragment) parentFragment2;
                }
                if (yLShopFragment4 != null) {
                    yLShopFragment4.hideLoading();
                    return;
                }
                return;
        }
    }

    /**
     * A provider may be set only once. The EMPTY check runs outside the lock, then the handler and
     * delegate are swapped together under it, and the taken handler gets the new provider.
     */
    private final void provideOnce() {
        app.inject.DeferredProvider deferredProvider = (app.inject.DeferredProvider) this.target;
        app.provider.ValueProvider valueProvider = (app.provider.ValueProvider) this.argument;
        if (deferredProvider.delegate != app.inject.DeferredProvider.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        app.deferred.DeferredHandler pendingHandler;
        synchronized (deferredProvider) {
            pendingHandler = deferredProvider.pendingHandler;
            deferredProvider.pendingHandler = null;
            deferredProvider.delegate = valueProvider;
        }
        // handle is called after the lock is released, so the handler runs without holding the
        // provider's monitor.
        pendingHandler.handle(valueProvider);
    }

    /**
     * Under the set's lock, a provider that arrives before values exists is queued in
     * pendingProviders. After that, its value is fetched with get immediately and added, while the
     * lock is still held.
     */
    private final void deliverResult() {
        app.inject.ProviderSet providerSet = (app.inject.ProviderSet) this.target;
        app.provider.ValueProvider valueProvider = (app.provider.ValueProvider) this.argument;
        synchronized (providerSet) {
            if (providerSet.values == null) {
                providerSet.pendingProviders.add(valueProvider);
            } else {
                providerSet.values.add(valueProvider.get());
            }
        }
    }
}
