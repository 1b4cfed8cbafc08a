/*
 * Wraps one target object and a kind code, and implements many callback interfaces by casting
 * target to the type each callback needs and forwarding the call to it. The constructors and
 * static factories choose the kind and build or store the target, so a caller may only use the
 * methods that match the kind it created; any other method fails with ClassCastException at its
 * cast. Apart from the kind-only constructor, only onResponse and onFailure read kind: 24 means
 * the target is a ResponseFuture, and any other value means a ResumableContinuation.
 * LibraryVersionSet reads the HashSet target of the default kind under that set's own lock.
 */
package app.libversion;

import app.audio.AudioRenderer;
import app.audio.EventDispatcher;
import app.audio.EventTask;
import app.audio.PlatformApi;

import app.measurement.ConsentCodes;
import app.measurement.ConsentStatus;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementState;
import app.measurement.NetworkUploader;
import app.measurement.UploadCallback;

import control.Cancelable;

import modules.FragmentModule;
import modules.ModuleSession;

import calls.CancelableCall;

import holders.SessionHolder;

import coroutines.AwaitingContinuation;
import coroutines.ResumableContinuation;
import coroutines.TaskDeferred;
import coroutines.TaskDeferredImpl;

import viewcompat.Api30InsetsController;
import viewcompat.ContentInfoBuilder;
import viewcompat.ContentInfoPayload;
import viewcompat.LegacyInsetsController;

import accessibility.AccessibilityCommand;

import extractor.AppComponent;

import tasks.CompletionListener;
import tasks.TaskHandle;

import animation.AnimationStates;
import animation.DecaySpec;

import gestures.InvalidationTrackerHolder;
import gestures.ScrollingScope;

import fling.FlingAnimations;
import fling.FlingBehavior;
import fling.FlingContinuation;
import fling.FlingListener;
import fling.FlingResult;

import transport.ComponentFactory;
import transport.ServiceModule;
import transport.TransportService;

import providers.ComponentProvider;

import id3.Id3Decoder;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;
import http.HttpStatusException;
import http.ResponseFuture;

import keyboard.KeyboardController;

import collection.GrowableArray;

import state.StateExtras;

import futures.CompleterResolver;
import futures.ResultCompleter;

import util.SizePacking;
import util.StateChecks;

import inject.InstanceProvider;
import inject.PrimitiveHolder;

import results.ResultFactory;

import media.ByteReader;
import media.MediaLog;

import metadata.ParsedMetadata;

import ranges.StepRange;

import geometry.Offsets;
import geometry.Sizes;

import drawing.CanvasTransform;

import chain.ChainedFuture;

import filters.FramePredicate;

import config.TuningParameters;

import errors.ErrorLogger;

import adapter.MultiAdapter;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.J1_2;

import app.tasks2.EmojiMetadataHolder;

import java.io.EOFException;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class DelegatingHolder implements UploadCallback, CompleterResolver, FragmentModule, Cancelable, ContentInfoBuilder, CompletionListener, AccessibilityCommand, FlingBehavior, InstanceProvider, HttpCallback, ListUpdateCallback {

    /**
     * Chooses the type stored in target. After construction it is read only by onResponse and
     * onFailure, to choose between a future (24) and a continuation.
     */
    public final int kind;

    /**
     * Holds the delegate for whichever interface this kind serves. Every method casts it, so a
     * mismatched kind throws ClassCastException at the cast.
     */
    public Object target;

    /**
     * Shared static reference; volatile so a write from one thread is seen by reads on other
     * threads.
     */
    public static volatile DelegatingHolder instance;

    public DelegatingHolder(int num, Object val) {
        this.kind = num;
        this.target = val;
    }

    /**
     * Leaves target null, which isNull reports as true.
     */
    public DelegatingHolder(int i, boolean b) {
        this.kind = i;
    }

    /**
     * Stores the uploader under kind 4 for onUploadComplete; the owner string is not kept.
     */
    public DelegatingHolder(NetworkUploader uploader, String owner)
    {
        this.kind = 4;
        this.target = uploader;
    }

    public DelegatingHolder(int kind)
    {
        this.kind = kind;
        // The ByteReader gets 10 bytes, exactly the header size that parseId3Metadata peeks. Kind
        // 21 starts a 16-slot array of tracker holders for cancelRequests and resumeAll. Every
        // other kind gets an empty HashSet.
        switch (kind)
        {
            case 5:
                target = new TuningParameters(5, 1.0f, false, 0);
                break;
            case 15:
                target = new ByteReader(10);
                break;
            case 21:
                target = new GrowableArray(new InvalidationTrackerHolder[16]);
                break;
            default:
                target = new HashSet();
                break;
        }
    }

    public DelegatingHolder(Window window, View view)
    {
        this.kind = 13;
        KeyboardController viewRelatedUtil = new KeyboardController(view);

        // API 30 and later uses the Api30 controller and earlier releases use the legacy one; both
        // share the KeyboardController built on the view.
        if (Build.VERSION.SDK_INT >= 30)
        {
            this.target = new Api30InsetsController(window, viewRelatedUtil);
        } else {
            this.target = new LegacyInsetsController(window, viewRelatedUtil);
        }
    }

    public DelegatingHolder(ClipData clip, int priority)
    {
        this.kind = 12;
        this.target = PlatformApi.newBuilder(clip, priority);
    }

    /**
     * Only a string of exactly one character is looked up through ConsentCodes; null, "" or "ab"
     * all give UNINITIALIZED. The result is wrapped as kind 2.
     */
    public static DelegatingHolder ofSingleChar(String str)
    {
        ConsentStatus valueResolved;
        if (!TextUtils.isEmpty(str) && str.length() <= 1) {
            valueResolved = ConsentCodes.fromCode(str.charAt(0));
        } else {
            valueResolved = ConsentStatus.UNINITIALIZED;
        }

        return new DelegatingHolder(2, valueResolved);
    }

    /**
     * Fails on the first element by passing the iterator to ErrorLogger.unexpectedElement and
     * throwing what it returns. An empty list returns normally.
     */
    public static void ensureEmpty(List list)
    {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw ErrorLogger.unexpectedElement(iterator);
        }
    }

    public static DelegatingHolder ofCollectionInfo(int rows, int cols, int selectionMode, boolean hierarchical)
    {
        // The parameters are reordered here because CollectionInfo.obtain takes hierarchical
        // before selectionMode.
        return new DelegatingHolder(14, AccessibilityNodeInfo.CollectionInfo.obtain(rows, cols, hierarchical, selectionMode));
    }

    @Override
    public Object flingAnimate(ScrollingScope scope, Float velocityX, Float velocityY, FlingListener decay, FlingContinuation continuation)
    {
        // The first velocity goes straight to animateDecay and the second seeds an animation
        // state. Target must be the DecaySpec.
        Object result = FlingAnimations.animateDecay(scope, velocityX.floatValue(), AnimationStates.create(28, 0.0f, velocityY.floatValue()), (DecaySpec) this.target, decay, continuation);
        // The suspension marker is returned unchanged so the coroutine machinery suspends; any
        // other value is cast to FlingResult.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return (FlingResult) result;
    }

    /**
     * Each ListUpdateCallback event is forwarded to the matching notify call on the adapter in
     * target; onMoved, onInserted and onRemoved work the same way.
     */
    @Override
    public void onChanged(int start, int count, Object payload)
    {
        ((RecyclerView.Adapter) this.target).notifyItemRangeChanged(start, count, payload);
    }

    /**
     * Returns true only when the state has no name and its logger, once checked as initialized,
     * accepts level 3. A named state returns false without touching the logger.
     */
    public boolean hasPendingState()
    {
        MeasurementState self = (MeasurementState) this.target;

        if (TextUtils.isEmpty(self.name)) {
            MeasurementLogger state = self.logger;
            MeasurementState.checkInitialized(state);
            if (state.isLoggable(3)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setExtras(Bundle bundle) {
        // setExtras, setLinkUri, setCapabilities and build all expect the ContentInfo.Builder
        // created by the ClipData constructor.
        PlatformApi.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void onSuccess(Object result) {
        ((ModuleSession) (((SessionHolder) this.target).session)).controller.refresh();
    }

    @Override
    public boolean perform(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;

        // The index one before the passed pager's current item goes to the held pager's d method,
        // but only when that pager's m0 flag is set. The action reports success either way.
        int currentItem = viewPager2.getCurrentItem();
        ViewPager2 viewPager2B = (ViewPager2) ((EmojiMetadataHolder) this.target).viewPager;

        if (viewPager2B.m0) {
            viewPager2B.d(currentItem - 1, true);
        }

        return true;
    }

    @Override
    public void onComplete(TaskHandle task) {
        TaskDeferred self = (TaskDeferredImpl) this.target;
        self.completeWith(task);
    }

    @Override
    public ContentInfoPayload build() {
        // Wraps the platform ContentInfo built from the builder in a MultiAdapter, inside the
        // payload type callers expect.
        return new ContentInfoPayload(new MultiAdapter(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void onUploadComplete(String label, int status, IOException error, byte[] body, Map headers) {
        ((NetworkUploader) this.target).onResult(true, status, error, body);
    }

    @Override
    public Object get() {
        Object shared = TransportService.shared;
        ServiceModule it = (ServiceModule) this.target;
        // Each call builds a new TransportService from the module's four providers, two factories
        // and holder, so instances are not reused.
        return new TransportService((ComponentProvider) it.firstProvider, (ComponentProvider) it.secondProvider, (ComponentProvider) it.thirdProvider, (ComponentProvider) it.fourthProvider, (ComponentFactory) it.firstFactory, (ComponentFactory) it.secondFactory, (PrimitiveHolder) it.holder);
    }

    @Override
    public void setLinkUri(Uri uri)
    {
        PlatformApi.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    /**
     * Cancels every waiting continuation with the given cause, then requires the array to be
     * empty.
     */
    public void cancelRequests(CancellationException cause)
    {
        GrowableArray self = (GrowableArray) target;

        int count = self.size;
        // The continuations are copied into a separate array first, so the cancel loop runs over a
        // fixed snapshot even if cancelling changes the array.
        AwaitingContinuation[] continuations = new AwaitingContinuation[count];
        for (int index = 0; index < count; index++) {
            continuations[index] = ((InvalidationTrackerHolder) self.content[index]).continuation;
        }

        for (int index = 0; index < count; index++) {
            continuations[index].cancel(cause);
        }

        // An entry left after cancelling means a request was not removed, and this is reported as
        // an IllegalStateException.
        if (!self.isEmpty()) {
            throw new IllegalStateException("uncancelled requests present");
        }
    }

    @Override
    public void setCapabilities(int capabilities) // flags
    {
        PlatformApi.setFlags((ContentInfo.Builder) this.target, capabilities);
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response)
    {
        // Kind 24 completes a ResponseFuture and any other kind resumes a continuation. In both
        // paths a non-success status becomes an HttpStatusException that carries the response, in
        // place of the body.
        switch (kind) {
        case 24: {
            boolean success = response.rawResponse.isSuccessful();
            ResponseFuture completableFutureUndefined = (ResponseFuture) this.target;
            if (success) {
                completableFutureUndefined.complete(response.body);
            } else {
                completableFutureUndefined.completeExceptionally(new HttpStatusException(response));
            }

            break;
        }
        default: {
            boolean success = response.rawResponse.isSuccessful();
            ResumableContinuation continuation = (ResumableContinuation) this.target;
            if (success) {
                // A successful body is passed as the raw value, which is the Kotlin Result
                // convention for success.
                continuation.resumeWith(response.body);
            } else {
                continuation.resumeWith(ResultFactory.failure(new HttpStatusException(response)));
            }

            break;
        }
        }
    }

    @Override
    public void onMoved(int from, int to) {
        ((RecyclerView.Adapter) this.target).notifyItemMoved(from, to);
    }

    public void adjustSize(float deltaX, float deltaY, float width, float height) {
        J1_2 self = (J1_2) this.target;
        CanvasTransform currentMatrixTransformed = self.p();

        // The new width is the current width minus (width + deltaX); a width of 100 with width 20
        // and deltaX 10 gives 70. The size is stored and the transform shifted only when both
        // results are non-negative, so a rejected call changes nothing.
        long newSizePacked = SizePacking.pack(
            (Sizes.width(self.q()) - (width + deltaX)),
            (Sizes.height(self.q()) - (height + deltaY))
        );

        if ((Sizes.width(newSizePacked) >= 0.0f && Sizes.height(newSizePacked) >= 0.0f)) {
            self.x(newSizePacked);
            currentMatrixTransformed.translate(deltaX, deltaY);

            return;
        }

        throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
    }

    @Override
    public Object attachCompleter(ResultCompleter completer) {
        ChainedFuture self = (ChainedFuture) this.target;
        // A completer can be attached only once; a second call fails this check because completer
        // is already set. The method returns a label that names the chain.
        StateChecks.checkState("The result can only set once!", self.completer == null);
        self.completer = completer;

        return "FutureChain[" + self + "]";
    }

    public boolean isNull()
    {
        // A target that is neither null nor StateExtras throws ClassCastException here instead of
        // returning false.
        if ((StateExtras) this.target == null) {
            return true;
        }

        return false;
    }

    @Override
    public void cancel() {
        ((CancelableCall) this.target).cancel();
    }

    @Override
    public void onFailure(HttpCall call, Throwable throwable)
    {
        // Same dispatch as onResponse: kind 24 fails the future directly, and other kinds resume
        // the continuation with the throwable wrapped as a Result failure.
        switch (kind) {
        case 24: {
            ResponseFuture completableFutureUndefined = (ResponseFuture) this.target;
            completableFutureUndefined.completeExceptionally(throwable);

            break;
        }
        default: {
            Result.Failure resultFailure = ResultFactory.failure(throwable);
            ResumableContinuation continuation = (ResumableContinuation) this.target;

            continuation.resumeWith(resultFailure);
            break;
        }
        }
    }

    @Override
    public void onInserted(int start, int count) {
        ((RecyclerView.Adapter) this.target).notifyItemRangeInserted(start, count);
    }

    /**
     * Logs the error, then posts an EventTask carrying the dispatcher, the error and code 3 to the
     * dispatcher's handler. With no handler the error is only logged.
     */
    public void onAudioError(Exception e)
    {
        MediaLog.error("Audio sink error", e);
        AudioRenderer self = (AudioRenderer) this.target;
        EventDispatcher target = self.eventDispatcher;
        Handler handler = target.handler;
        if (handler != null) {
            handler.post(new EventTask(target, e, 3));
        }
    }

    /**
     * Walks every consecutive ID3 tag at the start of the input but decodes only the first.
     * Returns null when no tag is found.
     */
    public ParsedMetadata parseId3Metadata(AppComponent input, FramePredicate framePredicate) throws IOException
    {
        ByteReader target = (ByteReader) this.target;
        int tagLength = 0;
        ParsedMetadata metadata = null;
        while (true) {
            try {
                // Reaching end of stream while peeking the 10-byte header ends the scan, the same
                // as a missing marker.
                input.peekFully(target.data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            // Rewinds the reader because the header was just written into its buffer from index 0.
            target.setPosition(0);

            // 4801587 is the "ID3" tag marker
            if (target.readUnsignedInt24() != 4801587) {
                break;
            }

            // Skips the three header bytes that lie between the marker and the size field.
            target.skipBytes(3);
            // The size uses 7 bits per byte: bytes 00 00 02 01 give 2*128+1 = 257, so with the
            // 10-byte header the tag spans 267 bytes.
            int tagSize = target.readSynchSafeInt();
            int fullTagLength = tagSize + 10;

            // Only the first tag is decoded. Its header is copied from the reader and its body is
            // peeked after it; later tags are skipped by advancing the peek position.
            if (metadata == null) {
                byte[] id3Data = new byte[fullTagLength];
                System.arraycopy(target.data, 0, id3Data, 0, 10);
                input.peekFully(id3Data, 10, tagSize, false);
                metadata = new Id3Decoder(framePredicate).decode(fullTagLength, id3Data);
            } else {
                input.advancePeekPosition(tagSize, false);
            }

            tagLength += fullTagLength;
        }

        // Resetting the peek position and advancing by the summed length leaves the input peeking
        // just past all tags; tags of 267 and 110 bytes leave it at 377.
        input.peekPosition = 0;
        input.advancePeekPosition(tagLength, false);
        return metadata;
    }

    @Override
    public void onRemoved(int start, int count) {
        ((RecyclerView.Adapter) this.target).notifyItemRangeRemoved(start, count);
    }

    public void resumeAll()
    {
        int lastIndex;

        GrowableArray self = (GrowableArray) this.target;

        // The range runs from 0 to size-1, so an empty array gives -1 and the loop is skipped.
        // Otherwise each entry is resumed with Unit in index order.
        if (0 <= (lastIndex = new StepRange(0, self.size - 1, 1).last)) {
            int index = 0;

            while (true) {
                ((InvalidationTrackerHolder) self.content[index]).continuation.resumeWith(Unit.INSTANCE);

                if (index == lastIndex) {
                    break;
                }

                index += 1;
            }
        }

        // Entries are cleared after resuming, and this also runs on an empty array.
        self.clear();
    }

    /**
     * Scales by lastX and lastY around the pivot in startOffset by moving the origin to the pivot,
     * scaling, then moving back. With pivot x 50 and scale 2, a point at x 60 is 10 from the
     * pivot, becomes 20, and lands at 70.
     */
    public void translateBy(float lastX, float lastY, long startOffset)
    {
        J1_2 self = (J1_2) this.target;

        CanvasTransform currentMatrixTransformed = self.p();
        currentMatrixTransformed.translate(Offsets.x(startOffset), Offsets.y(startOffset));
        currentMatrixTransformed.scale(lastX, lastY);
        currentMatrixTransformed.translate(-Offsets.x(startOffset), -Offsets.y(startOffset));
    }

    /**
     * Shifts the current transform by the given amounts and leaves the size unchanged.
     */
    public void moveBy(float lastX, float lastY)
    {
        J1_2 self = (J1_2) this.target;
        CanvasTransform currentMatrixTransformed = self.p();

        currentMatrixTransformed.translate(lastX, lastY);
    }
}
