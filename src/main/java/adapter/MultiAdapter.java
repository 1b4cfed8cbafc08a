/*
 * Gathers many unrelated callback and adapter roles into one class: a numeric kind names the role
 * and target holds the single delegate that role works on. Each role's methods cast target to the
 * type they expect and then forward to it or compute from it. Apart from the int-only constructor,
 * kind is read only by logEvent and toString. Every other method relies on the instance having
 * been built with a delegate of the type it casts to.
 */
package adapter;

import app.tasks.DisplayTarget;
import app.tasks.ObserverAdapter;
import app.tasks.ObserverSwapTask;
import app.tasks.PreviewTask;
import app.tasks.QuirkRegistry;

import playback.Configuration;
import playback.SessionReference;

import app.measurement.BackgroundTask;
import app.measurement.EventLogger;
import app.measurement.MeasurementContext;
import app.measurement.MeasurementEventListener;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementService;

import mediasource.ChildPeriod;
import mediasource.MergedPeriod;

import reflection.DeclarationContainer;
import reflection.FunctionRef;
import reflection.MutablePropertyRef0;
import reflection.MutablePropertyRef1;
import reflection.MutablePropertyRef2;
import reflection.PropertyRef0;
import reflection.PropertyRef1;
import reflection.PropertyRef2;
import reflection.ReflectionError;

import tracks.LoadCallback;
import tracks.LoadableSource;
import tracks.TrackGroupList;

import descriptors.DeclarationHandler;
import descriptors.DeclarationVisitor;
import descriptors.FunctionDecl;

import declarations.AnnotationDecl;
import declarations.ClassLiteralDecl;
import declarations.ConstructorDecl;
import declarations.ConstructorParameterDecl;
import declarations.PropertyDecl;
import declarations.TypeArgumentDecl;
import declarations.TypeArguments;
import declarations.TypeDecl;
import declarations.TypeParameterDecl;
import declarations.ValueArgumentDecl;
import declarations.ValueParameterDecl;
import declarations.VersionDecl;

import display.DisplaySource;

import content.ContentInfoHolder;

import animation.AnimationConfig;
import animation.AnimationProgress;
import animation.AnimationStates;
import animation.SpringConfig;

import scrolling.ScrollDefaults;
import scrolling.ScrollHandle;
import scrolling.ScrollSpec;

import encoding.EncodeOptions;
import encoding.FileEncoder;

import gestures.ApproachResult;
import gestures.ApproachStrategy;
import gestures.FlingAnimations;
import gestures.ResumeHandle;
import gestures.StepCallback;

import packages.PackagePart;

import http.CallConverter;
import http.CallFuture;
import http.EditTextHelper;
import http.HttpCall;
import http.HttpResponse;
import http.PendingCall;
import http.ResponseListener;

import callbacks.CompletionCallback;

import config.MapSource;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewBoundsCheck;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import activityresult.ActivityOutcome;
import activityresult.ResultCallback;

import core.ResultFailure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import util.FatalErrors;
import util.Logs;
import util.MainExecutors;
import util.Settings;
import util.ViewModelProviderHelper;

import media.FormatInfo;
import media.TrackSet;

import plugins.ErrorPlugins;
import plugins.ResultSupport;

import camera.SurfaceRequestHandler;
import camera.SurfaceTask;
import camera.TransformInfo;

import app.rx.adapter.AppHelpers;
import camerainternal.CameraHandle;
import concurrent.PendingResult;
import contexts.MainThread;
import continuations.ResumableTask;
import coroutines.SuspendMarker;
import errors.CombinedException;
import events.EventSink;
import functions.ValueMapper;
import futures.AsyncTransform;
import futures.ImmediateFutures;
import hooks.CallbackHook;
import keys.KeysetHandleData;
import loaders.ContextLoader;
import packageinfo.PackageInfoSource;
import pools.BufferPool;
import preview.PreviewHost;
import preview.PreviewRenderer;
import preview.RenderMode;
import preview.StreamStateObserver;
import preview.SurfaceRenderer;
import preview.TextureRenderer;
import quirks.CropQuirk;
import quirks.QuirkLookup;
import quirks.StretchQuirk;
import runnables.DeferredTask;
import rx.StreamObserver;
import streams.ByteReader;
import streams.EndOfDataException;
import subscriptions.SubscriptionHandle;
import surface.SurfaceOrder;
import wrappers.ContextManager;

public class MultiAdapter implements LoadCallback, DeclarationVisitor, AsyncTransform, MeasurementEventListener, SurfaceRequestHandler, DisplaySource, ContentInfoHolder, ResultCallback, CallbackHook, ScrollSpec, ApproachStrategy, CallConverter, ResponseListener, StreamObserver, DeclarationHandler, FileEncoder, ViewBoundsCheck.Callback, ByteReader {
   // Selects which of the merged roles this instance serves; target holds the matching delegate.
   public final int kind;
   /**
    * Stays null when the int-only constructor gets kind 8. It is public and not final, so it can
    * be swapped after construction.
    */
   public Object target;

   /**
    * Accepts any kind and delegate without checks. The pair must match, because the methods cast
    * target without looking at kind.
    */
   public MultiAdapter(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The container becomes the owner of every FunctionRef and PropertyRef built by createFunction
    * and createProperty.
    */
   public MultiAdapter(DeclarationContainer container) {
      this.kind = 6;
      this.target = container;
   }

   public MultiAdapter(MapSource source) {
      this.kind = 27;
      // The entries are copied into a new HashMap and then wrapped read-only. Later changes to
      // source.entries are therefore not seen, and the stored map rejects writes.
      this.target = Collections.unmodifiableMap(new HashMap<>(source.entries));
   }

   public MultiAdapter(MeasurementService service) {
      this.kind = 2;
      // Keeps the service's host MeasurementContext rather than the service itself;
      // supportsInstallReferrer casts target to that type.
      this.target = service.host;
   }

   public MultiAdapter(PackagePart packageFragment) {
      this.kind = 23;
      this.target = packageFragment;
   }

   public MultiAdapter(Context context) {
      this.kind = 21;
      // Wraps the context in a ContextLoader built with 0 as its second argument, instead of
      // storing the context itself.
      ContextLoader loader = new ContextLoader(context, 0);
      this.target = loader;
   }

   public MultiAdapter(int kind) {
      this.kind = kind;
      // Kind 8 leaves target null, kind 17 shares the single ScrollDefaults.DEFAULT_SPEC object,
      // and every other kind gets its own new Object.
      switch (kind) {
         case 8:
            return;
         case 17:
            this.target = ScrollDefaults.DEFAULT_SPEC;
            return;
         default:
            this.target = new Object();
            return;
      }
   }

   public MultiAdapter(EditText text) {
      this.kind = 28;
      // The EditText is held only inside a new EditTextHelper.
      this.target = new EditTextHelper(text);
   }

   public MultiAdapter(ContentInfo info) {
      this.kind = 11;
      // Fails with NullPointerException on a null info before anything is stored.
      info.getClass();
      this.target = info;
   }

   public static Configuration create(Settings settings) {
      new KeysetHandleData(21);
      settings.getClass();
      new HashMap<>();
      throw null;
   }

   /**
    * Velocity sets the direction and offset sets only the distance: the fling aims at
    * signum(velocity) times the absolute offset. Progress is created from 0 and the velocity. For
    * offset -40 and velocity 300 the goal is 40, and for velocity 0 it is 0. Target must be an
    * AnimationConfig. A suspension marker is passed back unchanged; any other result is cast to
    * ApproachResult.
    */
   @Override
   public Object animateApproach(ScrollHandle scope, Float offset, Float velocity, StepCallback onStep, ResumeHandle continuation) {
      float offsetValue = offset.floatValue();
      float velocityValue = velocity.floatValue();
      AnimationProgress progress = AnimationStates.create(28, 0.0F, velocityValue);
      float distance = Math.abs(offsetValue);
      Object result = FlingAnimations.animate(scope, Math.signum(velocityValue) * distance, offsetValue, progress, (AnimationConfig) this.target, onStep, continuation);
      return result != SuspendMarker.COROUTINE_SUSPENDED ? (ApproachResult) result : result;
   }

   /**
    * Consumes exactly one byte, so the result lies in 0..255. End of stream raises
    * EndOfDataException instead of returning -1.
    */
   @Override
   public short readShort() throws IOException {
      int intValue;
      intValue = ((InputStream) this.target).read();
      if (intValue == -1) {
         throw new EndOfDataException();
      }
      return (short) intValue;
   }

   /**
    * Hands the target WindowManager's default display to displayTarget.
    */
   @Override
   public void setDisplay(DisplayTarget displayTarget) {
      displayTarget.update(((WindowManager) target).getDefaultDisplay());
   }

   /**
    * Target must be a SpringConfig itself; any other AnimationConfig makes the cast fail.
    */
   @Override
   public AnimationConfig getAnimationSpec() {
      return (SpringConfig) this.target;
   }

   /**
    * Annotations, type parameters, constructors, type declarations, type arguments, constructor
    * parameters, versions and projections all yield null here, and data is ignored.
    */
   @Override
   public Object visitAnnotation(AnnotationDecl annotationDescriptor, Object data) {
      return null;
   }

   /**
    * Returns the future right after enqueueing, before any response arrives. Completion is
    * reported through the CompletionCallback that wraps the same future.
    */
   @Override
   public Object adaptCall(PendingCall call) {
      CallFuture future = new CallFuture(call);
      call.enqueue(new CompletionCallback(24, future));
      return future;
   }

   /**
    * Holds nothing to free, so it does nothing.
    */
   @Override
   public void release() {
   }

   @Override
   public Object createProperty(PropertyDecl descriptor, Object data) {
      // Counts the non-null receivers, so receiverCount is 0, 1 or 2, and mutability plus that
      // count picks one of six reference classes. A mutable property with only an extension
      // receiver gets a MutablePropertyRef1; an immutable one with both receivers gets a
      // PropertyRef2.
      int receiverCount = (descriptor.dispatchReceiver != null ? 1 : 0) + (descriptor.extensionReceiver != null ? 1 : 0);
      boolean mutable = descriptor.mutable;
      DeclarationContainer container = (DeclarationContainer) this.target;
      if (mutable) {
         if (receiverCount == 0) {
            return new MutablePropertyRef0(container, descriptor);
         }
         if (receiverCount == 1) {
            return new MutablePropertyRef1(container, descriptor);
         }
         if (receiverCount == 2) {
            return new MutablePropertyRef2(container, descriptor);
         }
      } else {
         if (receiverCount == 0) {
            return new PropertyRef0(container, descriptor);
         }
         if (receiverCount == 1) {
            return new PropertyRef1(container, descriptor);
         }
         if (receiverCount == 2) {
            return new PropertyRef2(container, descriptor);
         }
      }
      throw new ReflectionError("Unsupported property: " + descriptor);
   }

   /**
    * Reads straight from the wrapped ContentInfo, as getClip and getSource do.
    */
   @Override
   public int getFlags() {
      return ((ContentInfo) this.target).getFlags();
   }

   /**
    * Fills buffer from index 0 until length bytes arrive or the stream ends, and returns how many
    * were read, which can be fewer than length. With length 10 and 4 bytes left it returns 4. With
    * length 0 it returns 0 without reading. Only a stream already at its end while length is
    * positive raises EndOfDataException.
    */
   @Override
   public int readFully(int length, byte[] buffer) throws IOException {
      int offset = 0;
      int count = 0;
      while (offset < length && (count = ((InputStream) this.target).read(buffer, offset, length - offset)) != -1) {
         offset += count;
      }
      // An offset of 0 together with count -1 means the very first read hit the end; any other
      // state has a result to return.
      if (offset != 0 || count != -1) {
         return offset;
      }
      throw new EndOfDataException();
   }

   @Override
   public ContentInfo getContentInfo() {
      return (ContentInfo) this.target;
   }

   @Override
   public Object visitTypeParameter(TypeParameterDecl typeParameterDescriptor, Object data) {
      return null;
   }

   /**
    * Child access and the edge methods below all measure through the target
    * RecyclerView.LayoutManager.
    */
   @Override
   public View getChildAt(int index) {
      return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
   }

   @Override
   public Object visitConstructor(ConstructorDecl constructorDescriptor, Object data) {
      return null;
   }

   /**
    * Gives the child's outer right edge, the decorated right plus the right margin, so 200 with a
    * margin of 8 gives 208.
    */
   @Override
   public int getChildEnd(View view) {
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
      return ((RecyclerView.LayoutManager) this.target).getDecoratedRight(view) + layoutParams.rightMargin;
   }

   /**
    * Value parameters, class literals and value arguments are all handed to createFunction, so
    * each becomes a FunctionRef on the same container.
    */
   @Override
   public Object visitValueParameter(ValueParameterDecl valueParameterDescriptor, Object data) {
      return this.createFunction(valueParameterDescriptor, data);
   }

   @Override
   public Object visitTypeDeclaration(TypeDecl typeDescriptor, Object data) {
      return null;
   }

   /**
    * Builds a new FunctionRef on every call. Nothing is cached, so two calls for one descriptor
    * give distinct objects.
    */
   @Override
   public Object createFunction(FunctionDecl descriptor, Object data) {
      DeclarationContainer container = (DeclarationContainer) this.target;
      return new FunctionRef(container, descriptor);
   }

   /**
    * Every format maps to the shared SessionReference.EMPTY. The only other effect is a
    * NullPointerException when format or its mimeType is null.
    */
   public SessionReference resolve(FormatInfo format) {
      format.mimeType.getClass();
      format.mimeType.getClass();
      return SessionReference.EMPTY;
   }

   /**
    * Acts as a countdown over the children: each call lowers pendingChildren, and only a call that
    * leaves it at 0 or below merges the tracks. With 3 pending children, the first two calls
    * return early and the third builds the list and calls onPrepared. A later call drives the
    * count negative, then rebuilds and notifies again.
    */
   public void updateDescriptors() {
      MergedPeriod mergedPeriod = (MergedPeriod) this.target;
      int pending = mergedPeriod.pendingChildren - 1;
      mergedPeriod.pendingChildren = pending;
      if (pending > 0) {
         return;
      }
      ChildPeriod[] children = mergedPeriod.children;
      int length = children.length;
      int totalDescriptors = 0;
      // The first pass only sizes the array, by summing every child's track count; ensurePrepared
      // runs before each access to tracks.
      for (int index = 0; index < length; ++index) {
         children[index].ensurePrepared();
         totalDescriptors += children[index].tracks.length;
      }
      TrackSet[] totalDescriptorsArray = new TrackSet[totalDescriptors];
      int position = 0;
      // The second pass copies tracks in child order, so child 0's tracks come first and position
      // ends equal to totalDescriptors.
      for (ChildPeriod child : children) {
         child.ensurePrepared();
         int trackCount = child.tracks.length;
         for (int trackIndex = 0; trackIndex < trackCount; ++trackIndex) {
            child.ensurePrepared();
            totalDescriptorsArray[position] = child.tracks.get(trackIndex);
            ++position;
         }
      }
      mergedPeriod.trackGroups = new TrackGroupList(totalDescriptorsArray);
      // The callback is told only after trackGroups is set, so it sees the merged list.
      mergedPeriod.callback.onPrepared(mergedPeriod);
   }

   /**
    * TextUtils.isEmpty treats null and "" alike. Kind 3 expects an EventLogger: an empty appId
    * logs an "_err" event with the given params, with eventName unused, and any other appId
    * throws. Every other kind expects a MeasurementService: an empty appId only logs an error
    * naming eventName when a host exists. A real appId is posted to the service's scheduler as a
    * BackgroundTask carrying this adapter and the arguments.
    */
   public void logEvent(String appId, String eventName, Bundle params) {
      switch (this.kind) {
         case 3:
            if (TextUtils.isEmpty(appId)) {
               EventLogger logger = (EventLogger) this.target;
               MeasurementContext measurement = (MeasurementContext) logger.owner;
               // The clock is only checked for null; the timestamp comes from
               // System.currentTimeMillis.
               measurement.clock.getClass();
               long currentTimeMillis = System.currentTimeMillis();
               logger.logEventInternal("auto", "_err", params, true, true, currentTimeMillis);
               return;
            }
            ((MeasurementContext) ((EventLogger) this.target).owner).getClass();
            throw new IllegalStateException("Unexpected call on client side");
         default:
            if (TextUtils.isEmpty(appId)) {
               MeasurementContext host = ((MeasurementService) this.target).host;
               if (host != null) {
                  MeasurementLog log = host.log;
                  MeasurementContext.checkInitialized(log);
                  log.error.logWith(eventName, "AppId not known when logging event");
                  return;
               }
               return;
            }
            MeasurementService service = (MeasurementService) this.target;
            service.getScheduler().post(new BackgroundTask(this, appId, eventName, params, 5));
            return;
      }
   }

   /**
    * Target must be a MeasurementContext. Returns true only when the package info for the fixed
    * package name reports a versionCode of at least 80837300. A missing package info source, or
    * any exception during the lookup, logs a warning and gives false.
    */
   public boolean supportsInstallReferrer() {
      MeasurementContext measurement = (MeasurementContext) this.target;
      try {
         PackageInfoSource packageInfoSource = ContextManager.packageManagerFor(measurement.appContext);
         if (packageInfoSource == null) {
            MeasurementLog log = measurement.log;
            MeasurementContext.checkInitialized(log);
            log.warning.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
            return false;
         }
         return packageInfoSource.getPackageInfo(128, "com.android.vending").versionCode >= 80837300;
      } catch (Exception e) {
         MeasurementLog log = measurement.log;
         MeasurementContext.checkInitialized(log);
         log.warning.logWith(e, "Failed to retrieve Play Store version for Install Referrer");
         return false;
      }
   }

   /**
    * onComplete and onSubscribe pass straight through to the target StreamObserver.
    */
   @Override
   public void onComplete() {
      ((StreamObserver) target).onComplete();
   }

   /**
    * The mapper runs synchronously on the calling thread, and its value is wrapped by
    * ImmediateFutures.of. An exception from the mapper leaves apply itself instead of reaching the
    * future.
    */
   @Override
   public PendingResult apply(Object input) {
      return ImmediateFutures.of(((ValueMapper) target).apply(input));
   }

   /**
    * A null response raises NullPointerException. A non-null response is not passed on; the
    * observer receives a new AppHelpers(0) instead.
    */
   @Override
   public void onSuccess(Object value) {
      if ((HttpResponse) value == null) {
         throw new NullPointerException("response == null");
      }
      AppHelpers result = new AppHelpers(0);
      ((StreamObserver) this.target).onSuccess(result);
   }

   @Override
   public void onSubscribe(SubscriptionHandle subscription) {
      ((StreamObserver) this.target).onSubscribe(subscription);
   }

   @Override
   public ClipData getClip() {
      return ((ContentInfo) this.target).getClip();
   }

   @Override
   public Object visitTypeArgument(TypeArgumentDecl typeArgumentDescriptor, Object data) {
      return null;
   }

   @Override
   public Object visitConstructorParameter(ConstructorParameterDecl constructorParameterDescriptor, Object data) {
      return null;
   }

   /**
    * Copies the whole input stream into file through a buffer requested at 65536 bytes from the
    * target BufferPool. Returns true only if every write and the close succeed. An IOException is
    * logged when the tag is loggable at level 3 and yields false; other exceptions propagate. The
    * buffer always goes back to the pool, and the input stream is left open for the caller.
    */
   @Override
   public boolean encode(Object data, File file, EncodeOptions options) {
      InputStream inputStream = (InputStream) data;
      BufferPool bufferPool = (BufferPool) this.target;
      byte[] buffer = (byte[]) bufferPool.get(65536, byte[].class);
      boolean success = false;
      OutputStream outputStream = null;
      try {
         outputStream = new FileOutputStream(file);
         while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
               break;
            }
            outputStream.write(buffer, 0, read);
         }
         outputStream.close();
         success = true;
      } catch (IOException e) {
         if (Log.isLoggable("StreamEncoder", 3)) {
            LogInstrumentation.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         // After success the stream is already closed, and closing a FileOutputStream again has no
         // effect; this close matters when the copy failed midway.
         if (outputStream != null) {
            try {
               outputStream.close();
            } catch (IOException ignored) {
            }
         }
         bufferPool.put(buffer);
      }
      return success;
   }

   @Override
   public Object visitClassLiteral(ClassLiteralDecl classLiteralDescriptor, Object data) {
      return this.createFunction(classLiteralDescriptor, data);
   }

   @Override
   public int getSource() {
      return ((ContentInfo) this.target).getSource();
   }

   @Override
   public Object visitVersion(VersionDecl versionDescriptor, Object data) {
      return null;
   }

   /**
    * The response is handed to the suspended task as is, with no check of its status; thrown
    * failures travel through onFailure instead.
    */
   @Override
   public void onResponse(HttpCall call, HttpResponse response) {
      ((ResumableTask) this.target).resumeWith(response);
   }

   /**
    * RemoteException is rethrown unchecked as IllegalStateException, so callers of notifyEvent
    * need not catch it.
    */
   @Override
   public void notifyEvent(long timestamp, Bundle bundle, String origin, String name) {
      try {
         ((EventSink) this.target).onEvent(timestamp, bundle, origin, name);
      } catch (RemoteException e) {
         throw new IllegalStateException(e);
      }
   }

   /**
    * Takes the response code from the result intent through p_2.b. When the receiver in o0 is set,
    * it gets that code with the intent's extras, or null when there is no intent. A message is
    * logged when resultCode is not -1 or the response code is not 0, and the activity is finished
    * in every case.
    */
   @Override
   public void onActivityResult(Object result) {
      ActivityOutcome outcome = (ActivityOutcome) result;
      final ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
      proxyBillingActivityV2.getClass();
      Intent intent = outcome.data;
      int responseCode = p_2.b(intent, "ProxyBillingActivityV2").a;

      ResultReceiver resultReceiver = proxyBillingActivityV2.o0;

      if (resultReceiver != null) {
         Bundle bundle = intent == null ? null : intent.getExtras();
         resultReceiver.send(responseCode, bundle);
      }
      final int resultCode = outcome.resultCode;

      if (resultCode != -1 || responseCode != 0) {
         StringBuilder sb = new StringBuilder();
         sb.append("Alternative billing only dialog finished with resultCode ");
         sb.append(resultCode);
         sb.append(" and billing's responseCode: ");
         sb.append(responseCode);
         p_2.e("ProxyBillingActivityV2", sb.toString());
      }
      proxyBillingActivityV2.finish();
   }

   /**
    * Returns 0 when the span from offset to offset plus size lies inside 0..containerSize, or
    * covers it on both sides. Otherwise it returns whichever of the offset and trailingEdge minus
    * containerSize is smaller in size, with ties going to the trailing one. Offset 450, size 100
    * and container 500 give 50; offset -30 with size 100 gives -30.
    */
   @Override
   public float computeScrollDistance(float offset, float size, float containerSize) {
      float trailingEdge = size + offset;
      if (offset >= 0.0F && trailingEdge <= containerSize || offset < 0.0F && trailingEdge > containerSize) {
         offset = 0.0F;
      } else {
         float leadingDistance = Math.abs(offset);
         float trailingDistance = trailingEdge - containerSize;
         if (!(leadingDistance < Math.abs(trailingDistance))) {
            offset = trailingDistance;
         }
      }
      return offset;
   }

   @Override
   public Object visitValueArgument(ValueArgumentDecl valueArgumentDescriptor, Object data) {
      return this.createFunction(valueArgumentDescriptor, data);
   }

   /**
    * A null error is caught by the same handler and sent to observer.onError as a
    * NullPointerException. A non-null error is not forwarded: the observer gets onSuccess(new
    * AppHelpers(0)) and then onComplete. If onSuccess throws, that failure goes to onError and
    * onComplete is skipped. If onError throws too, FatalErrors.throwIfFatal sees it first, and
    * then both are reported as one CombinedException to ErrorPlugins.onError.
    */
   @Override
   public void onError(Throwable error) {
      StreamObserver observer = (StreamObserver) this.target;
      try {
         if (error == null) {
            throw new NullPointerException("error == null");
         }
         observer.onSuccess(new AppHelpers(0));
      } catch (Throwable failure) {
         try {
            observer.onError(failure);
         } catch (Throwable fatal) {
            FatalErrors.throwIfFatal(fatal);
            ErrorPlugins.onError(new CombinedException(failure, fatal));
         }
         return;
      }
      observer.onComplete();
   }

   /**
    * Mirrors getChildEnd with the decorated left minus the left margin, so 40 with a margin of 8
    * gives 32.
    */
   @Override
   public int getChildStart(View view) {
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
      return ((RecyclerView.LayoutManager) this.target).getDecoratedLeft(view) - layoutParams.leftMargin;
   }

   /**
    * Reads big-endian, with the first byte as the high one, so bytes 0x12 then 0x34 give 0x1234.
    * Each byte lies in 0..255, so the result lies in 0..65535, and end of data raises
    * EndOfDataException from readShort.
    */
   @Override
   public int readUnsignedShort() throws IOException {
      int high = readShort();
      return readShort() | (high << 8);
   }

   /**
    * The throwable is wrapped by ResultSupport.failure, so the suspended task resumes with a
    * failure rather than a value.
    */
   @Override
   public void onFailure(HttpCall call, Throwable t) {
      ResultFailure failure = ResultSupport.failure(t);
      ((ResumableTask) this.target).resumeWith(failure);
   }

   @Override
   public Type getResponseType() {
      return (Type) this.target;
   }

   /**
    * The update reason is ignored; the merged period itself is reported to its callback.
    */
   @Override
   public void dispatchUpdate(LoadableSource updateReason) {
      MergedPeriod mergedPeriod = (MergedPeriod) this.target;
      mergedPeriod.callback.dispatchUpdate(mergedPeriod);
   }

   /**
    * Kind 11 prints the wrapped ContentInfo. Kind 23 prints the package part followed by the key
    * set of the map read through ViewModelProviderHelper.getValue. Other kinds use
    * Object.toString.
    */
   @Override
   public String toString() {
      switch (this.kind) {
         case 11:
            return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";

         case 23:
            PackagePart packagePart = (PackagePart) this.target;
            return packagePart + ": " + ((Map) ViewModelProviderHelper.getValue(packagePart.membersDelegate, PackagePart.PROPERTIES[0])).keySet();
         default:
            return super.toString();
      }

   }

   @Override
   public Object visitProjection(TypeArguments typeProjectionDescriptor, Object data) {
      return null;
   }

   @Override
   public int getParentStart() {
      return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
   }

   /**
    * Does its work only on the main thread; from any other thread it reposts a DeferredTask with
    * this adapter and the request to the host's main-thread executor and returns. On the main
    * thread it registers a transform listener, then picks and installs a renderer. It then swaps
    * in a new stream state observer and finally asks the renderer to serve the request.
    */
   @Override
   public void bindPreview(SurfaceOrder request) {
      if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
         Logs.log(3, "PreviewView");
         CameraHandle camera = (CameraHandle) request.camera;
         PreviewHost host = (PreviewHost) this.target;
         host.cameraInfo = camera.info;
         Executor mainThreadExecutor = MainThread.executorFor(host.getContext());
         PreviewTask transformListener = new PreviewTask(this, camera, request, 6);
         TransformInfo transformInfo;
         // The listener and its executor are set under request.lock in the same block that reads
         // transformInfo. If an info is already present, it is posted to the listener at once
         // below.
         synchronized (request.lock) {
            request.listener = transformListener;
            request.listenerExecutor = mainThreadExecutor;
            transformInfo = (TransformInfo) request.transformInfo;
         }
         if (transformInfo != null) {
            mainThreadExecutor.execute(new SurfaceTask(transformListener, transformInfo, 1));
         }
         final PreviewHost previewHost = (PreviewHost) this.target;
         final RenderMode renderMode = previewHost.mode;
         Integer hardwareLevel = (Integer) ((CameraHandle) request.camera).info.characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
         hardwareLevel.getClass();
         // legacyDevice is true exactly when the hardware level is 2. hardwareLevel.getClass()
         // makes a missing characteristic fail with NullPointerException.
         final boolean legacyDevice = (hardwareLevel.intValue() == 2 ? "androidx.camera.camera2.legacy" : "androidx.camera.camera2")
               .equals("androidx.camera.camera2.legacy");
         QuirkRegistry quirks = QuirkLookup.ALL;
         boolean hasSurfaceQuirk = quirks.get(StretchQuirk.class) != null || quirks.get(CropQuirk.class) != null;
         PreviewRenderer renderer = null;
         // Only a plain, non-legacy setup may render through a SurfaceView; everything else uses a TextureView.
         if (!request.rgba8888Required && !legacyDevice && !hasSurfaceQuirk) {
            final int ordinal = renderMode.ordinal();

            // In that setup, mode ordinal 0 picks a SurfaceRenderer and ordinal 1 leaves renderer
            // null so the texture path below is taken. Any other ordinal throws
            // IllegalArgumentException.
            if (ordinal == 0) {
               final PreviewHost surfaceHost = (PreviewHost) this.target;

               renderer = new SurfaceRenderer(surfaceHost, surfaceHost.frame);

            } else if (ordinal != 1) {
               String modeText = String.valueOf(renderMode);
               final StringBuilder sb = new StringBuilder();
               sb.append("Invalid implementation mode: ");
               sb.append(modeText);
               throw new IllegalArgumentException(sb.toString());
            }
         }
         if (renderer == null) {
            final PreviewHost textureHost = (PreviewHost) this.target;

            final TextureRenderer textureRenderer = new TextureRenderer(textureHost, textureHost.frame);

            // The new texture renderer starts unreleased, with an empty AtomicReference for its
            // pending task.
            textureRenderer.released = false;
            textureRenderer.pendingTask = new AtomicReference<>();

            renderer = textureRenderer;
         }
         previewHost.implementation = renderer;
         final PreviewHost observerHost = (PreviewHost) this.target;
         // The observer is built only after implementation is set, because it takes the chosen
         // renderer.
         final StreamStateObserver previewStreamStateObserver = new StreamStateObserver(camera.info, observerHost.streamState, observerHost.implementation);
         ((PreviewHost) this.target).activeObserver.set(previewStreamStateObserver);
         final J1_2 stateRegistry = camera.stateRegistry;
         final Executor mainThreadExecutor2 = MainThread.executorFor(((PreviewHost) this.target).getContext());
         // Under the map's lock, an adapter already registered for this observer key is
         // deactivated and the new one replaces it. An ObserverSwapTask holding both is then
         // posted to the main executor.
         synchronized ((HashMap) stateRegistry.U) {
            final ObserverAdapter previousAdapter = (ObserverAdapter) ((HashMap) stateRegistry.U).get(previewStreamStateObserver);
            if (previousAdapter != null) {
               previousAdapter.active.set(false);
            }
            final ObserverAdapter observerAdapter = new ObserverAdapter(mainThreadExecutor2, previewStreamStateObserver);
            ((HashMap) stateRegistry.U).put(previewStreamStateObserver, observerAdapter);
            MainExecutors.main().execute(new ObserverSwapTask(stateRegistry, previousAdapter, observerAdapter, 1));
         }
         ((PreviewHost) this.target).implementation.onSurfaceRequested(request, new PreviewTask(this, previewStreamStateObserver, camera, 7));
         ((PreviewHost) this.target).getClass();
         return;
      }

      MainThread.executorFor(((PreviewHost) this.target).getContext()).execute(new DeferredTask(10, this, request));
   }

   /**
    * A negative count skips nothing. When InputStream.skip makes no progress, a single read tells
    * end of stream, which stops the loop, from a stalled skip, where one byte is consumed. With
    * count 10, skips of 4 and 0, then a successful read and a skip of 5, it returns 10. An end
    * reached early returns the bytes skipped so far.
    */
   @Override
   public long skip(long count) throws IOException {
      if (count < 0) {
         return 0L;
      }
      long remaining = count;
      while (true) {
         if (remaining <= 0) {
            break;
         }
         InputStream inputStream = (InputStream) this.target;
         long skipped = inputStream.skip(remaining);
         if (skipped > 0) {
            remaining -= skipped;
         } else if (inputStream.read() == -1) {
            break;
         } else {
            --remaining;
         }
      }
      return count - remaining;
   }

   /**
    * The usable end is the width minus the right padding, so a width of 1080 with padding 16 gives
    * 1064; getParentStart is the left padding.
    */
   @Override
   public int getParentEnd() {
      RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
      return layoutManager.getWidth() - layoutManager.getPaddingRight();
   }
}
