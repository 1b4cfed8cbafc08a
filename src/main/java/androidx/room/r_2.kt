/*
 * Adapts one stored object, the constructor field S, to many callback and factory interfaces: each
 * method casts that field to the type it needs and works on it, so an instance serves only the
 * methods whose cast matches what it was built with. Most methods are short forwards to barcode,
 * zoom, menu-hover, camera-image, painter or evaluator objects. The longest path serves an image
 * memory cache. v builds a CacheKey from keyers, request parameters and transformations. s looks
 * the key up in strong and then weak storage and checks the hit against the requested size. w
 * wraps a hit as a SuccessResult.
 */
package androidx.room

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.util.Range

import camera.ZoomControl

import com.google.gson.internal.ObjectConstructor

import components.Container

import config.Document
import config.Header
import config.Provider

import decode.DecodeUtils

import deferred.PendingOperation

import descriptors.PackageFragmentProvider
import descriptors.PackageFragments

import deserialization.ClassData
import deserialization.ClassDataFinder

import emoji.EmojiLoader

import emojistate.InitCallback

import evaluation.CustomEvaluator
import evaluation.EvaluatorProxy
import evaluation.Logs

import functions.Block

import helpers.Utilities

import image.ImageProxy
import image.ProcessingReader

import imaging.ImageAvailableListener
import imaging.ImageReader
import imaging.InterceptorChain

import immutable.ImmutableBoolean

import intrinsics.BlockImpl

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.TimeUnit

import keys.Keyer

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import lifecycle.DeferredHelper

import listeners.Listener

import loader.EventListener
import loader.ImageLoaderImpl

import memory.CacheKey
import memory.CacheValue
import memory.MemoryStore
import memory.WeakEntry

import menus.CascadingPopup
import menus.MenuEntry
import menus.MenuModel
import menus.ShownMenu

import migration.Migration

import names.ClassId

import packages.DeserializedFragment

import painter.ImagePainter
import painter.LoadingState

import request.ImageRequest
import request.Options
import request.Parameters
import request.SuccessResult

import requests.RequestSettings

import scanning.BarcodeSource

import size.Pixels
import size.Scale
import size.Size

import source.DataSource

import state.Policies
import state.ReadState
import state.States

import support.BarcodeParcel
import support.LogHelper

import target.Target

import tasks.DeferredTask

import transform.Transformation

import tuples.Pair

import util.Bitmaps
import util.Requests

import widget.ItemCallback
import widget.ItemHoverListener

/**
 * S is the only state, and no method checks its type: calling a method whose cast does not fit the
 * stored object throws ClassCastException.
 */
class r_2(@JvmField var S: Any? = null) : com.bumptech.glide.b_2,
    ObjectConstructor<Any>,
    Listener,
    ItemCallback,
    Target,
    ItemHoverListener,
    CustomEvaluator,
    ZoomControl,
    ClassDataFinder,
    BarcodeSource,
    ImageAvailableListener {

    /**
     * The block is cast at once, so any Block that is not a BlockImpl fails here rather than
     * later.
     */
    constructor(block: Block) : this(S = block as BlockImpl)

    /**
     * Files migrations in a two-level map: outer key is the start version, inner TreeMap key is
     * the end version, so end versions iterate in ascending order. For example, 1→3 then 1→2 gives
     * {1: {2: m12, 3: m13}}, and a second 1→2 replaces m12.
     */
    fun q(vararg migrations: Migration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            val endVersion = migration.endVersion
            @Suppress("UNCHECKED_CAST")
            val targetMap = (S as LinkedHashMap<Int, MutableMap<Int, Migration>>)
            // The inner TreeMap is created only the first time a start version is seen.
            val migrationsWithInnerKey =
                targetMap.getOrPut(startVersion) { TreeMap() }
            if (migrationsWithInnerKey.containsKey(endVersion)) {
                // Both descriptions are built but not used any further.
                Objects.toString(migrationsWithInnerKey[endVersion])
                migration.toString()
            }
            migrationsWithInnerKey[endVersion] = migration
        }
    }

    companion object {
        /**
         * Turns a memory-cache hit into a success result: the bitmap is wrapped in a
         * BitmapDrawable using the request context's resources. A missing or wrongly typed extra
         * gives a null disk key and a sampled flag of false.
         */
        @JvmStatic
        fun w(
            chain: InterceptorChain?,
            request: ImageRequest,
            key: CacheKey,
            value: CacheValue
        ): SuccessResult {
            val drawable = BitmapDrawable(request.context.resources, value.bitmap)
            val diskCacheKey = value.extras["coil#disk_cache_key"] as? String
            val isSampled = value.extras["coil#is_sampled"] as? Boolean ?: false
            // Read only so that the class is initialized.
            Bitmaps.VALID_CONFIGS
            // A null chain counts as no cached placeholder.
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return SuccessResult(
                drawable,
                request,
                DataSource.MEMORY_CACHE,
                key,
                diskCacheKey,
                isSampled,
                isPlaceholderCached
            )
        }
    }

    /**
     * Installs the delegate before replaying the queued operations in insertion order, so any
     * operation that reads it finds it set.
     */
    fun A(created: Utilities) {
        val helper = S as DeferredHelper
        helper.delegate = created
        for (operation in helper.pendingOperations as LinkedList<*>) {
            (operation as PendingOperation).run()
        }
        (helper.pendingOperations as LinkedList<*>).clear()
        helper.savedState = null
    }

    override fun addRequestOption(builder: com.google.gson.internal.e_2) {
        // Every capture request gets a zoom ratio of exactly 1.
        builder.F(CaptureRequest.CONTROL_ZOOM_RATIO, 1f)
    }

    override fun onCaptureResult(result: TotalCaptureResult) {

    }

    /**
     * Builds an empty EnumSet for the first type argument of the stored Type. For example,
     * EnumSet<TimeUnit> yields EnumSet.noneOf(TimeUnit.class). A raw type, or an argument that is
     * a wildcard or type variable rather than a Class, throws with code 12.
     */
    override fun construct(): Any {
        val type = S as Type
        if (type !is ParameterizedType) {
            throw com.google.gson.m_2("Invalid EnumSet type: $type", 12)
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw com.google.gson.m_2("Invalid EnumSet type: $type", 12)
        }
        // The cast only satisfies the compiler; the set is made for the runtime element class.
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<TimeUnit>)
    }

    override fun findClassData(classId: ClassId): ClassData? {
        // Searches the package's fragments, keeps only deserialized ones, and returns the first
        // non-null result of their own finders, or null when none has the class.
        return PackageFragments.packageFragments(S as PackageFragmentProvider, classId.packageFqName)
            .filterIsInstance<DeserializedFragment>()
            .firstNotNullOfOrNull { it.classDataFinder.findClassData(classId) }
    }

    override fun e(): RequestSettings {
        // A null field yields a freshly built default each call, not a shared instance.
        return S as RequestSettings? ?: RequestSettings()
    }

    override fun getBoundingBox(): Rect? {
        val cornerPoints = (S as BarcodeParcel).cornerPoints
        // Folds from an inverted rectangle (left and top at Int.MAX_VALUE, right and bottom at
        // Int.MIN_VALUE) so the first point sets all four edges. For example, points (2,5) and
        // (8,1) give left 2, top 1, right 8, bottom 5. An empty array leaves the inverted
        // rectangle; null corners give null.
        return cornerPoints?.fold(Rect(Int.MAX_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MIN_VALUE)) { r, p ->
            r.apply {
                left = min(left, p.x)
                right = max(right, p.x)
                top = min(top, p.y)
                bottom = max(bottom, p.y)
            }
        }
    }

    override fun getCornerPoints(): Array<Point>? {
        return (S as BarcodeParcel).cornerPoints
    }

    override fun getFormat(): Int {
        return (S as BarcodeParcel).format
    }

    override fun getRawValue(): String? {
        return (S as BarcodeParcel).rawValue
    }

    override fun getValueType(): Int {
        return (S as BarcodeParcel).valueType
    }

    override fun getMinZoom(): Float {
        @Suppress("UNCHECKED_CAST")
        return (S as Range<Float>).lower
    }

    override fun getMaxZoom(): Float {
        @Suppress("UNCHECKED_CAST")
        return (S as Range<Float>).upper
    }

    /**
     * Cancels every pending hover task, then finds which shown menu holds the hovered menu; if
     * none does, nothing is scheduled. Otherwise the task gets the next shown menu, or null when
     * the match is last. For example, with three shown menus and a match at index 1, next is index
     * 2.
     */
    override fun onItemHoverEnter(menu: MenuModel, item: MenuEntry) {
        val popup = S as CascadingPopup
        val handler: Handler = popup.hoverHandler
        // A null token removes all callbacks and messages on the handler, not just those for this
        // menu.
        handler.removeCallbacksAndMessages(null)
        val list: ArrayList<*> = popup.showingMenus
        val size = list.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (list[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next = if (index < list.size) list[index] as ShownMenu else null
        val task = DeferredTask(this, next, item, menu, 8)
        // The task runs 200 ms after now on the uptime clock, which does not advance in deep
        // sleep.
        val uptimeMillis = SystemClock.uptimeMillis() + 200L
        // Posting with the menu as token lets onItemHoverExit cancel just this menu's task.
        popup.hoverHandler.postAtTime(task, menu, uptimeMillis)
    }

    override fun onError(drawable: Drawable?) {}
    override fun onSuccess(drawable: Drawable?) {}
    /**
     * A null placeholder drawable gives a loading state with no painter.
     */
    override fun onStart(drawable: Drawable?) {
        val imagePainter = S as ImagePainter
        val painter = if (drawable != null) imagePainter.toPainter(drawable) else null
        imagePainter.updateState(LoadingState(painter))
    }

    override fun onItemHoverExit(menu: MenuModel, item: MenuEntry) {
        (S as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun resetZoom() {}

    /**
     * Only RemoteException is caught, logged and turned into null; any other exception from the
     * service reaches the caller.
     */
    override fun evaluate(s: String, map: HashMap<*, *>): Any? {
        try {
            return (S as EvaluatorProxy).service.evaluate(s, map)
        } catch (ex: RemoteException) {
            Logs.log("Error calling customEvaluator proxy:" + ex.message)
        }
        return null
    }

    /**
     * The work runs under the processor's lock, so it cannot interleave with other code holding
     * that lock. A closed processor acquires no image, and an IllegalStateException from acquire
     * is logged and ends the call.
     */
    override fun onImageAvailable(reader: ImageReader) {
        val processor = S as ProcessingReader
        synchronized(processor.lock) {
            if (processor.closed) return
            val image: ImageProxy
            try {
                image = reader.acquireNextImage() ?: return
            } catch (e: IllegalStateException) {
                LogHelper.error("ProcessingImageReader")
                return
            }
            val tagBundle = image.getImageInfo().getTagBundle()
            // An image whose capture id tag is not among the expected ids is closed here because
            // nothing else keeps it; a matching image passes to the bundle, which then owns
            // closing it.
            val captureId = tagBundle.tags[processor.tagKey] as Int?
            if (!processor.captureIds.contains(captureId)) {
                LogHelper.log(5, "ProcessingImageReader")
                image.close()
            } else {
                processor.bundle.addImage(image)
            }
        }
    }

    fun y() {
        (S as Container).content.dispatch()
    }

    /**
     * An explicit memory cache key on the request wins outright. Otherwise keyers are tried in
     * list order; the first whose registered class is assignable from the data's class (subclasses
     * match) and that returns non-null gives the base key. If none does, null means no memory
     * caching.
     */
    fun v(request: ImageRequest, data: Any, options: Options, listener: EventListener): CacheKey? {
        request.memoryCacheKey?.let { return it }

        // Resolve the cache key using keyers.
        val keyers = (S as ImageLoaderImpl).components.keyers
        var cacheKey: String? = null
        for (index in 0 until keyers.size) {
            val pair = keyers[index] as Pair
            val keyer = pair.first as Keyer
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                cacheKey = keyer.key(data, options)
                if (cacheKey != null) {
                    break
                }
            }
        }
        if (cacheKey == null) {
            return null
        }

        val parameters = request.parameters.map
        val extras: Map<String, String>
        if (parameters.isEmpty()) {
            extras = emptyMap()
        } else {
            val parameterKeys = LinkedHashMap<String, String>()
            // Each parameter with a memory cache key adds it under the parameter's name.
            for ((key, entry) in parameters) {
                (entry as Parameters.Entry).memoryCacheKey?.let { parameterKeys[key] = it }
            }
            extras = parameterKeys
        }

        val transformations = request.transformations
        // With no transformations and no parameter keys, the key is just the base string.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return CacheKey(cacheKey)
        }

        // Compute the additional extras cache keys.
        val extraCacheKeys = extras.toMutableMap()
        // Include the transformation keys and the size if there are transformations.
        if (transformations.isNotEmpty()) {
            // Each transformation's key is stored by position, so order matters. For example, two
            // transformations add coil#transformation_0 and coil#transformation_1, plus the size.
            for ((index, transformation) in transformations.withIndex()) {
                extraCacheKeys["coil#transformation_$index"] = (transformation as Transformation).cacheKey
            }
            // The size is added only when there are transformations; isCacheValueValid reads it
            // back and then requires an exact size match.
            extraCacheKeys["coil#transformation_size"] = options.size.toString()
        }

        return CacheKey(cacheKey, extraCacheKeys)
    }

    /**
     * When getLoadState returns 1 a constant true is returned. Otherwise a mutable false state is
     * handed to an init callback registered with the loader.
     */
    fun t(): ReadState {
        val emojiLoader = EmojiLoader.get()
        val state: ReadState
        if (emojiLoader.getLoadState() == 1) {
            state = ImmutableBoolean(true)
        } else {
            val loaded = States.mutableStateOf(false, Policies.STRUCTURAL)
            emojiLoader.registerInitCallback(InitCallback(loaded, this))
            state = loaded
        }
        return state
    }

    /**
     * Returns null at once when memory-cache reads are disabled. The strong cache is checked
     * first. Only on a miss is the weak cache scanned under its lock for the first entry whose
     * bitmap is still reachable. Any hit must still pass isCacheValueValid.
     */
    fun s(
        request: ImageRequest,
        key: CacheKey,
        size: Size,
        scale: Scale
    ): CacheValue? {
        if (!request.memoryCachePolicy.readEnabled) return null

        val cache = (S as ImageLoaderImpl).memoryCacheLazy.value as MemoryStore?
        var cached: CacheValue? = null
        if (cache != null) {
            cached = cache.strongCache.get(key)
            if (cached == null) {
                val weakCache = cache.weakCache
                synchronized(weakCache) {
                    val entries = (weakCache.references as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                    if (entries != null) {
                        val count = entries.size
                        for (index in 0 until count) {
                            val entry = entries[index] as WeakEntry
                            val bitmap = entry.bitmapReference.get() as Bitmap?
                            val candidate = if (bitmap != null) CacheValue(bitmap, entry.extras) else null
                            if (candidate != null) {
                                cached = candidate
                                break
                            }
                        }
                        // Post-increment compares the old count, so cleanUp runs on lookups where
                        // the counter was already 10 or more. Only lookups that found an entry
                        // list count.
                        if (weakCache.operationsSinceCleanUp++ >= 10) {
                            weakCache.cleanUp()
                        }
                    }
                }
            }
        }
        val found = cached
        if (found != null && isCacheValueValid(request, key, found, size, scale)) {
            return found
        }
        return null
    }

    /** Ensure the cached image satisfies the image request's requirements. */
    private fun isCacheValueValid(
        request: ImageRequest,
        key: CacheKey,
        value: CacheValue,
        size: Size,
        scale: Scale
    ): Boolean {
        // Check if the bitmap is valid for the request.
        if (!Utilities.isValidConfig(
                request,
                value.bitmap.config ?: Bitmap.Config.ARGB_8888)) {
            // A bitmap with no config is judged as ARGB_8888.
            return false
        }
        val isSampled = value.extras["coil#is_sampled"] as? Boolean ?: false
        // Size.ORIGINAL accepts only bitmaps that were not sampled down.
        if (size == Size.ORIGINAL) return !isSampled

        val dstSize = key.extras["coil#transformation_size"] as String?
        if (dstSize != null) return dstSize == size.toString()

        val srcWidth = value.bitmap.getWidth()
        val srcHeight = value.bitmap.getHeight()
        // A non-pixel dimension becomes Int.MAX_VALUE, which the exact branch treats as
        // unconstrained.
        val dstWidth = size.width
            .let { if (it is Pixels) it.px else Int.MAX_VALUE }
        val dstHeight = size.height
            .let { if (it is Pixels) it.px else Int.MAX_VALUE }
        val multiplier = DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
        val allowInexactSize = Requests.allowInexactSize(request)
        if (allowInexactSize) {
            // Never scale above the cached size when comparing.
            val m = if (multiplier > 1.0) 1.0 else multiplier
            // Passes if either axis lands within one pixel. For example, a 1000×500 bitmap with
            // multiplier 0.4 and a 400-wide target gives |400 − 400| = 0.
            if (abs(dstWidth - srcWidth * m) <= 1.0 || abs(dstHeight - m * srcHeight) <= 1.0) {
                return true
            }
        } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - srcWidth) <= 1) &&
            (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - srcHeight) <= 1)) {
            // The cached value matches the requested dimensions within one pixel.
            return true
        }
        // Otherwise it rejects when exact size is required and the multiplier is not 1, or when
        // upscaling (multiplier above 1) a sampled bitmap. For example, inexact sizing with
        // multiplier 0.5 is accepted.
        return !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
    }

}
