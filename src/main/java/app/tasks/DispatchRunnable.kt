/*
 * Runs one of many unrelated deferred tasks from a single Runnable, choosing the task by the
 * integer kind and casting the shared target to whatever type that task needs. The tasks include
 * loading an emoji font and reporting it to a callback, ending a surface's use, moving a lifecycle
 * to pause and stop, restoring focus in a form, and persisting a string queue. The largest task
 * compares the current semantics nodes with the previous snapshot, sends accessibility and
 * content-capture events for each change, and then stores the new snapshot. The object holds no
 * state of its own beyond kind and target, so the caller must pair each kind with a target of the
 * matching type. A mismatch surfaces as a ClassCastException when run is called, not when the
 * object is built.
 */
package app.tasks

import B.A_2
import B.C_2
import T0.w0_2
import T0.x0_2
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Trace
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.contentcapture.ContentCaptureSession
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import com.journeyapps.barcodescanner.BarcodeView
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.harvest.HarvestTimer
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel
import li.yapp.sdk.features.shop.presentation.view.dialog.ShopListFragmentDialog
import q6.S4_2
import q6.i5_2
import r6.E2_2
import r6.E4_2
import y2.x_2

/**
 * kind decides which branch of run executes, and target is cast inside that branch. Any kind
 * outside 0 to 28 falls to the final branch, which expects a Bitmap.
 */
class DispatchRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    /**
     * Builds a kind-1 task whose target is the C_2, which is the type branch 1 casts to.
     */
    constructor(target: C_2, name: String) : this(1, target)

    /**
     * Does no work unless the loader still has a callback in h. Otherwise it fetches fonts through
     * c(), builds a typeface, a font buffer and metadata, and wraps them in an f8.s_2. The result
     * goes to the callback's b, and any Throwable goes to the callback's a. Both the success path
     * and the failure path end with loader.b().
     */
    private fun loadEmojiFont() {
        val loader = target as b2.n_2
        val loadLock = loader.d
        // h is read under the loader's lock d, so a callback cleared on another thread is seen
        // here and the fetch is skipped.
        synchronized(loadLock) {
            if (loader.h == null) {
                return
            }
        }
        try {
            val fontsResult = loader.c()
            val resultCode = fontsResult.e
            if (resultCode == 2) {
                synchronized(loadLock) {
                }
            }
            // Any non-zero result code, including 2, ends here and is routed to the failure
            // callback by the catch below. For example, code 1 produces "fetchFonts result is not
            // OK. (1)".
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val traceName = "EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface"
            // Trace sections must be closed on the thread that opened them, in reverse order. The
            // two finally blocks close the inner section and then the outer one even when an
            // exception leaves the try.
            val holder = try {
                Trace.beginSection(traceName)
                val context = loader.a
                val typeface = F1.f_2.a(context, arrayOf(fontsResult), 0)
                val fontBuffer = S4_2.c(loader.a, fontsResult.a)
                // Both the typeface and the mapped font data are required. If either is null, the
                // RuntimeException is caught below and delivered to the callback's a.
                if (fontBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                val traceName2 = "EmojiCompat.MetadataRepo.create"
                try {
                    Trace.beginSection(traceName2)
                    val metadata = E2_2.a(fontBuffer)
                    // The try expression evaluates to this f8.s_2, so holder carries the typeface
                    // together with its metadata.
                    f8.s_2(typeface, metadata)
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock because it may have been cleared during
            // the fetch. When it is null, the finished result is simply dropped.
            synchronized(loadLock) {
                val loadCallback = loader.h
                if (loadCallback != null) {
                    loadCallback.b(holder)
                }
            }

            loader.b()
        } catch (throwable: Throwable) {
            synchronized(loadLock) {
                val loadCallback = loader.h
                if (loadCallback != null) {
                    loadCallback.a(throwable)
                }
            }

            loader.b()
        }
    }

    /**
     * Each branch casts target to a different type. Only the cast in the chosen branch is ever
     * evaluated.
     */
    override fun run() {
        when (kind) {
            0 -> {
                with(target as t.j) {
                    // u(false) is called only when p0 equals 2. Any other state leaves the target
                    // untouched.
                    if (c.p0 == 2) {
                        c.u(false)
                    }
                }
            }
            1 -> {
                // get() on e blocks until that future completes. Only then is the shared counter j
                // decremented and e() called. Any exception along the way is rethrown as an
                // IllegalArgumentException that carries the original as its cause.
                with(target as C_2) {
                    try {
                        e.get()
                        C_2.j.decrementAndGet()
                        C_2.i.get()
                        e()
                    } catch (e: Exception) {
                        toString()
                        i5_2.b("DeferrableSurface")
                        // The message is built under lock a so that the closed flag c and the use
                        // count b are read together.
                        synchronized(a) {
                            throw IllegalArgumentException(String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                this,
                                c,
                                b
                            ), e)
                        }
                    }
                }
            }
            // Passing true allows the task to be interrupted if it is already running.
            2 -> (target as E.j<*>).cancel(true)
            3 -> (target as A6.a_2).V()
            4 -> {
                val loader = target as D5.n_2
                // The loader is wrapped in an A_2 of kind 4 and handed to f on the loader's d,
                // which decides when it runs.
                val task = A_2(4, loader)
                (loader.d as E5.k_2).f(task)
            }
            5 -> {
                with(target as E2.g_2) {
                    // While l is false, each run lowers k by one. When k reaches exactly 0, a() is
                    // called. When k drops below 0, an IllegalStateException is stored in m
                    // instead of being thrown. For example, k=1 becomes 0 and calls a(), while k=0
                    // becomes -1 and sets m. The nested lock on a is reentrant, so it does not
                    // block.
                    synchronized(a) {
                        if (!l) {
                            k--
                            if (k <= 0) {
                                if (k < 0) {
                                    val exception = IllegalStateException()
                                    synchronized(a) {
                                        m = exception
                                    }
                                } else {
                                    a()
                                }
                            }
                        }
                    }
                }
            }
            6 -> with (target as YLPhotoFrameFragment) {
                // The preview size is stored sensor-first, so the two sides are swapped in
                // portrait. A 1920x1080 preview gives 1920:1080 in landscape and 1080:1920 in
                // portrait. binding!! throws if the view has already been destroyed.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding!!.cameraPreview.setAspectRatio(
                        previewSize.width, previewSize.height
                    )
                } else {
                    binding!!.cameraPreview.setAspectRatio(
                        previewSize.height, previewSize.width
                    )
                }
            }
            // Turns clickability back on once the delayed task runs.
            7 -> with (target as YLPhotoFrameViewModel) { clickable = true }
            8 -> with (target as K.t_2) {
                // g is nulled after b() is called, so running this task again does nothing.
                g?.b()
                g = null
            }
            9 -> with (target as N2.l_2) {
                // Listeners are notified only when a surface exists. Iterating a
                // CopyOnWriteArrayList walks a snapshot, so listeners that change the list during
                // the loop cause no ConcurrentModificationException. Both objects are released
                // before their fields are nulled.
                val surface = c0
                if (surface != null) {
                    for (listener in S as CopyOnWriteArrayList<x_2>) listener.S.S(null)
                }
                b0?.release()
                surface?.release()
                b0 = null
                c0 = null
            }
            10 -> with (target as Form2InputPageFragment) {
                // The item is chosen in this order: the one matching viewModel.focusComponent,
                // then the one at focusIndex, then the first editable item. Only the first two
                // choices set isFOCUSENABLE, so a deferred scroll and focus happens only for an
                // explicit focus request.
                var isFOCUSENABLE = false

                var item = inputItems.firstOrNull {
                    it.target == viewModel.focusComponent
                }
                if (item != null) isFOCUSENABLE = true
                if (item == null) {
                    item = focusIndex
                        .takeIf { it != -1 }
                        ?.let { inputItems[it] }
                    if (item != null) isFOCUSENABLE = true
                }
                if (item == null) {
                    item = inputItems
                        .filter { !it.readonly }
                        .getOrNull(0)
                }
                item?.let {
                    val action = Bd.j(7, it, this)
                    // The position comes from adapterItems, not inputItems. If the last visible
                    // position is 5, an item at position 3 is acted on now, while one at 9 is
                    // posted only when focus was requested. Without a GridLayoutManager the limit
                    // is 0.
                    val position = adapterItems.indexOf(it)
                    if (position <= ((recyclerView?.layoutManager as? GridLayoutManager)?.findLastVisibleItemPosition() ?: 0)) {
                        action(position)
                    } else {
                        if (isFOCUSENABLE) {
                            val runnable = Gd.d_2(action, position, 2)
                            recyclerView?.post(Od.d_2(this, runnable, position))
                        }
                    }
                }
                // The index is cleared so the next run does not reuse a stale request.
                focusIndex = -1
            }
            // Moves focus to the EditText once the posted task runs.
            11 -> with (target as EditText) { requestFocus() }
            12 -> with (target as T0.u_2) {
                // The stored event must still be a hover-exit. Otherwise error() throws an
                // IllegalStateException, and b1!! throws if no event is stored. Only after this
                // check is the event passed to y.
                h1 = false
                val event = b1!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    error("The ACTION_HOVER_EXIT event was not cleared.")
                }
                y(event)
            }
            13 -> {
                val helper = target as T0.H_2
                // V.o(true) runs before any nodes are read, and the two conditional syncs run only
                // when r() is true or a capture session q0 exists.
                helper.V.o(true)
                if (helper.r()) {
                    helper.z(helper.V.semanticsOwner.a(), helper.C0_3)
                }
                if (helper.q0 != null) {
                    helper.A(helper.V.semanticsOwner.a(), helper.C0_3)
                }
                val currentSemanticsNodes = helper.l()
                val oldNodeIds = helper.F0
                // The old scroll scopes are copied before F0 is cleared, so a scope can still be
                // found by id while F0 is rebuilt for this pass.
                val oldSemanticsNodesCopy = ArrayList<w0_2>(oldNodeIds)
                oldNodeIds.clear()
                val previousNodes = helper.B0
                val iterator = currentSemanticsNodes.keys.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val id = (iterator.next() as Number).toInt()
                    val oldNode = previousNodes[id] as T0.C_2?
                    val currentNode = (currentSemanticsNodes[id] as x0_2?)?.a
                        ?: throw IllegalStateException("no value for specified key")
                    val currentSemanticsConfiguration = currentNode.d
                    val semanticsOwnerId = currentNode.g
                    val currentNodeProperties = currentSemanticsConfiguration.S
                    // A node with no previous snapshot only pushes the first text value of t to
                    // content capture. No accessibility event is sent for it.
                    if (oldNode == null) {
                        for (entry in currentSemanticsConfiguration) {
                            if (entry.key == X0.s_2.t) {
                                val result = currentNodeProperties[X0.s_2.t] as List<*>?
                                val change = (result?.firstOrNull() as Z0.c_2?).toString()
                                val captureSession = helper.q0
                                if (captureSession != null) {
                                    val parentSession = captureSession.T as ContentCaptureSession
                                    val captureId = V0.b_2.a(parentSession, V0.d_2.a(captureSession.U as View), semanticsOwnerId)
                                        ?: throw IllegalStateException("Invalid content capture ID")
                                    V0.b_2.e(parentSession, captureId, change)
                                }
                            }
                        }
                        continue
                    }
                    // isFullReported records whether this node needs one generic content-change
                    // event, type 2048 with flag 0, after its entries have been checked.
                    var isFullReported = false
                    val unmergedConfig = oldNode.b
                    for (entry in currentSemanticsConfiguration) {
                        var isNewScope = false
                        // For the scroll-range keys o and p, the old scope with this id is reused
                        // or a new one is created, and either way it is added to F0. A new scope
                        // is processed even when its value is unchanged.
                        if (entry.key == X0.s_2.o || entry.key == X0.s_2.p) {
                            var scope = T0.I_2.f(id, oldSemanticsNodesCopy)
                            if (scope == null) {
                                scope = w0_2(id, oldNodeIds)
                                isNewScope = true
                            }
                            oldNodeIds.add(scope)
                        }
                        val oldProperties = unmergedConfig.S
                        // An entry whose value equals the old value for the same key is skipped,
                        // unless it just created a scroll scope.
                        if (!isNewScope && entry.value == oldProperties[entry.key]) {
                            continue
                        }
                        val key = entry.key
                        if (key == X0.s_2.t) {
                            val before = (oldProperties[X0.s_2.t] as List<*>?)?.firstOrNull() as Z0.c_2?
                            val after = (currentNodeProperties[X0.s_2.t] as List<*>?)?.firstOrNull() as Z0.c_2?
                            if (before != after) {
                                val change = after.toString()
                                val captureSession = helper.q0
                                if (captureSession != null) {
                                    val parentSession = captureSession.T as ContentCaptureSession
                                    val captureId = V0.b_2.a(parentSession, V0.d_2.a(captureSession.U as View), semanticsOwnerId)
                                        ?: throw IllegalStateException("Invalid content capture ID")
                                    V0.b_2.e(parentSession, captureId, change)
                                }
                            }
                        } else if (key == X0.s_2.d) {
                            // The new pane title is sent only when the old configuration already
                            // had a title, meaning the title changed rather than appeared.
                            val beforePaneTitle = entry.value as String
                            if (oldProperties.containsKey(X0.s_2.d)) {
                                helper.E(id, 8, beforePaneTitle)
                            }
                        } else if (key == X0.s_2.b || key == X0.s_2.z) {
                            T0.H_2.D(helper, helper.y(id), 2048, 64, 8)
                            T0.H_2.D(helper, helper.y(id), 2048, 0, 8)
                        } else if (key == X0.s_2.c) {
                            T0.H_2.D(helper, helper.y(id), 2048, 64, 8)
                            T0.H_2.D(helper, helper.y(id), 2048, 0, 8)
                        } else if (key == X0.s_2.y) {
                            // If the live-region value r passes the h_2.a check with 4 and y is
                            // true, one type-4 event is sent with descriptions a and text t, each
                            // joined by commas. If y is false, a content change is sent instead.
                            // Without a qualifying live region, two content changes are sent.
                            val liveRegion = currentNode.h().S[X0.s_2.r] as X0.h_2?
                            if (liveRegion != null && X0.h_2.a(liveRegion.a, 4)) {
                                if (currentNode.h().S[X0.s_2.y] == true) {
                                    val event = helper.g(helper.y(id), 4)
                                    val node = X0.p_2(currentNode.a, true, currentNode.c, currentSemanticsConfiguration)
                                    val beforeDescriptions = node.h().S[X0.s_2.a] as List<String>?
                                    val contentDescription = if (beforeDescriptions != null) E4_2.a(",", beforeDescriptions) else null
                                    val afterDescriptions = node.h().S[X0.s_2.t] as List<String>?
                                    val afterDescription = if (afterDescriptions != null) E4_2.a(",", afterDescriptions) else null
                                    if (contentDescription != null) {
                                        event.contentDescription = contentDescription
                                    }
                                    if (afterDescription != null) {
                                        event.text.add(afterDescription)
                                    }
                                    helper.B(event)
                                } else {
                                    T0.H_2.D(helper, helper.y(id), 2048, 0, 8)
                                }
                            } else {
                                T0.H_2.D(helper, helper.y(id), 2048, 64, 8)
                                T0.H_2.D(helper, helper.y(id), 2048, 0, 8)
                            }
                        } else if (key == X0.s_2.a) {
                            // A content-description change is reported through C with the new list
                            // of descriptions.
                            val beforeScrollAxis = entry.value as List<String>
                            helper.C(helper.y(id), 2048, 4, beforeScrollAxis)
                        } else if (key == X0.s_2.w) {
                            // Only nodes with j.h get a detailed text-change event. Every other
                            // node gets a single content change with flag 2.
                            if (currentNodeProperties.containsKey(X0.j.h)) {
                                val beforeText: CharSequence = oldProperties[X0.s_2.w] as Z0.c_2? ?: ""
                                val afterText: CharSequence = currentNodeProperties[X0.s_2.w] as Z0.c_2? ?: ""
                                val trimmedText = T0.H_2.K(afterText)
                                val oldFinal = beforeText.length
                                val newFinal = afterText.length
                                val minText = minOf(oldFinal, newFinal)
                                // The common prefix and suffix isolate the edited span. From
                                // "hello" to "help!", the prefix is 3 and the suffix is 0, so 2
                                // characters are removed and 2 are added starting at index 3. The
                                // suffix is capped at minText minus prefix so it never overlaps
                                // the prefix.
                                var prefix = 0
                                while (prefix < minText && beforeText[prefix] == afterText[prefix]) {
                                    prefix++
                                }
                                var suffix = 0
                                while (suffix < minText - prefix && beforeText[oldFinal - 1 - suffix] == afterText[newFinal - 1 - suffix]) {
                                    suffix++
                                }
                                val removedLength = oldFinal - suffix - prefix
                                val addedLength = newFinal - suffix - prefix
                                val oldTextNode = oldNode.a
                                // If A appeared or disappeared between the old and current node, h
                                // builds a different event covering the whole new length in place
                                // of the text-change event.
                                val isPropertyAdded = oldTextNode.d.S.containsKey(X0.j.h) &&
                                    !oldTextNode.h().S.containsKey(X0.s_2.A) &&
                                    currentNode.h().S.containsKey(X0.s_2.A)
                                val isPropertyRemoved = oldTextNode.d.S.containsKey(X0.j.h) &&
                                    oldTextNode.h().S.containsKey(X0.s_2.A) &&
                                    !currentNode.h().S.containsKey(X0.s_2.A)
                                val event: AccessibilityEvent
                                if (!isPropertyAdded && !isPropertyRemoved) {
                                    event = helper.g(helper.y(id), 16)
                                    event.fromIndex = prefix
                                    event.removedCount = removedLength
                                    event.addedCount = addedLength
                                    event.beforeText = beforeText
                                    event.text.add(trimmedText)
                                } else {
                                    event = helper.h(helper.y(id), 0, 0, newFinal, trimmedText)
                                }
                                // Setting the class name to EditText makes services treat this
                                // event as coming from editable text.
                                event.className = "android.widget.EditText"
                                helper.B(event)
                                // The same event object is sent a second time, now carrying the
                                // unpacked selection. A packed value of 0x0000000300000007 gives
                                // fromIndex 3 and toIndex 7.
                                if (isPropertyAdded || isPropertyRemoved) {
                                    // packed range: start in the high 32 bits, end in the low 32 bits
                                    val selection = (currentSemanticsConfiguration.j(X0.s_2.x) as Z0.r_2).a
                                    event.fromIndex = (selection shr 32).toInt()
                                    event.toIndex = (selection and 0xffffffffL).toInt()
                                    helper.B(event)
                                }
                            } else {
                                T0.H_2.D(helper, helper.y(id), 2048, 2, 8)
                            }
                        } else if (key == X0.s_2.x) {
                            // A selection change sends one event built by h with the unpacked
                            // start and end, the text length and the trimmed text. F is then
                            // called for the owner id.
                            val afterTextSelectionRangeInfo = currentNodeProperties[X0.s_2.w] as Z0.c_2?
                            val text2 = afterTextSelectionRangeInfo?.S
                                ?: ""
                            val oldTextSelectionRange =
                                currentSemanticsConfiguration.j(X0.s_2.x) as Z0.r_2
                            val virtualViewId = helper.y(id)
                            val selectionRange = oldTextSelectionRange.a
                            helper.B(
                                helper.h(
                                    virtualViewId,
                                    (selectionRange shr 32).toInt(),
                                    (selectionRange and 0xffffffffL).toInt(),
                                    text2.length,
                                    T0.H_2.K(text2)
                                )
                            )
                            helper.F(semanticsOwnerId)
                        } else if (key == X0.s_2.o || key == X0.s_2.p) {
                            // The scope is always in F0 at this point, because this same loop
                            // added it for key o or p, so the !! holds. Its ranges are refreshed,
                            // and the scope is observed through snapshotObserver only while it is
                            // registered in its own T.
                            helper.u(currentNode.c)
                            val scrollScope = T0.I_2.f(id, oldNodeIds)!!
                            scrollScope.W = currentNodeProperties[X0.s_2.o] as X0.i_2?
                            scrollScope.X = currentNodeProperties[X0.s_2.p] as X0.i_2?
                            if (scrollScope.T.contains(scrollScope)) {
                                helper.V.snapshotObserver.a(scrollScope, helper.G0, A0.b_2(8, scrollScope, helper))
                            }
                        } else if (key == X0.s_2.k) {
                            // When k is true, a type-8 event goes to the owner id. A content
                            // change for the owner id follows either way.
                            val value1 = entry.value as Boolean
                            if (value1) {
                                helper.B(helper.g(helper.y(semanticsOwnerId), 8))
                            }
                            T0.H_2.D(helper, helper.y(semanticsOwnerId), 2048, 0, 8)
                        } else {
                            if (key == X0.j.t) {
                                // When the old list of actions is missing, the node is fully
                                // reported only if the new list is non-empty.
                                val newActions = currentSemanticsConfiguration.j(X0.j.t) as List<*>
                                val oldActions = oldProperties[X0.j.t] as List<*>?
                                if (oldActions == null) {
                                    if (newActions.isNotEmpty()) {
                                        isFullReported = true
                                    }
                                    continue
                                }
                                val newLabels = LinkedHashSet<Any?>()
                                // non-empty action lists fail the element cast
                                if (newActions.size > 0) {
                                    newActions[0]!!
                                    throw ClassCastException()
                                }
                                val oldLabels = LinkedHashSet<Any?>()
                                if (oldActions.size > 0) {
                                    oldActions[0]!!
                                    throw ClassCastException()
                                }
                                if (newLabels.containsAll(oldLabels) && oldLabels.containsAll(newLabels)) {
                                    isFullReported = false
                                    continue
                                }
                            } else if (entry.value is X0.a_2<*>) {
                                val action = entry.value as X0.a_2<*>
                                val oldValue = oldProperties[entry.key]
                                val isSameAction = if (action !== oldValue) {
                                    if (oldValue is X0.a_2<*>) {
                                        if (action.a == oldValue.a) {
                                            val oldFunction = oldValue.b
                                            val newFunction = action.b
                                            (newFunction != null || oldFunction == null) &&
                                                (newFunction == null || oldFunction != null)
                                        } else {
                                            false
                                        }
                                    } else {
                                        false
                                    }
                                } else {
                                    true
                                }
                                if (isSameAction) {
                                    isFullReported = false
                                    continue
                                }
                            }
                            isFullReported = true
                        }
                    }
                    // When no changed entry asked for a report, any key that is in the old
                    // configuration but missing from the current node still triggers one.
                    if (!isFullReported) {
                        for (entry in unmergedConfig) {
                            if (!currentNode.h().S.containsKey(entry.key)) {
                                isFullReported = true
                                break
                            }
                        }
                    }
                    if (isFullReported) {
                        T0.H_2.D(helper, helper.y(id), 2048, 0, 8)
                    }
                }
                // v0 holds the ids whose pane title has been announced. An id whose current node
                // is gone, or no longer has a title, gets E(id, 32, old title) and is queued for
                // removal.
                val tempDeletedIds = P.g_2(0)
                val prevHiddenMap = helper.v0
                val acceptedAddedIdsIterator = P.b_2(prevHiddenMap)
                while (acceptedAddedIdsIterator.hasNext()) {
                    val oldId = (acceptedAddedIdsIterator.next() as Number).toInt()
                    val oldDeletedNode = (helper.l()[oldId] as x0_2?)?.a
                    if (oldDeletedNode != null) {
                        if (oldDeletedNode.h().S.containsKey(X0.s_2.d)) {
                            continue
                        }
                    }
                    tempDeletedIds.add(oldId)
                    val oldEntry = previousNodes[oldId] as T0.C_2?
                    val oldDescription2 = if (oldEntry != null) {
                        oldEntry.b.S[X0.s_2.d] as String?
                    } else {
                        null
                    }
                    helper.E(oldId, 32, oldDescription2)
                }
                // The ids are removed only after iteration has finished, so v0 is not changed
                // while it is being iterated.
                val deletedCount = tempDeletedIds.U
                var i = 0
                while (i < deletedCount) {
                    prevHiddenMap.remove(tempDeletedIds.T[i])
                    i++
                }
                // B0 is rebuilt from the current nodes. A titled node whose id is newly added to
                // v0 gets E(id, 16, title). add returns false for ids already tracked, so an
                // appearance is not announced twice.
                previousNodes.clear()
                for (item in helper.l().entries) {
                    val node = (item.value as x0_2).a
                    if (node.h().S.containsKey(X0.s_2.d) && prevHiddenMap.add(item.key)) {
                        helper.E((item.key as Number).toInt(), 16, node.d.j(X0.s_2.d) as String)
                    }
                    previousNodes[item.key] = T0.C_2(node, helper.l())
                }
                // The root snapshot is refreshed and D0 is cleared, so the next pass compares
                // against this state.
                helper.C0_3 = T0.C_2(helper.V.semanticsOwner.a(), helper.l())
                helper.D0 = false
            }
            14 -> with (target as androidx.lifecycle.j0_2) {
                // If T is 0, U is set and ON_PAUSE is dispatched. Then, if S is 0 and U is set,
                // ON_STOP follows and V is set. With T=0 and S=0, both events fire in that order.
                // With T=1, S=0 and U already set, only ON_STOP fires.
                if (T == 0) {
                    U = true
                    X.f(androidx.lifecycle.A_2.ON_PAUSE)
                }
                if (S == 0 && U) {
                    X.f(androidx.lifecycle.A_2.ON_STOP)
                    V = true
                }
            }

            15 -> loadEmojiFont()

            16 -> with (target as c.j) {
                // The runnable is copied to a local, run once and cleared, so running this task
                // again does nothing.
                val localRunnable = T
                if (localRunnable != null) {
                    localRunnable.run()
                    T = null
                }
            }
            17 -> c.n_2.a(target as c.n_2)
            18 -> NewRelic.a(target as String)
            19 -> HarvestTimer.a(target as HarvestTimer)
            20 -> with (target as B0.c_2) {
                // The lock on the queue W makes concurrent writers wait until the snapshot is
                // saved. Every entry is followed by the separator V, including the last, so "a"
                // and "b" with "," are saved as "a,b,". commit() writes synchronously on the
                // calling thread.
                synchronized(W as ArrayDeque<*>) {
                    val editor = (T as SharedPreferences).edit()
                    val strBuilder = StringBuilder()
                    for (entry in W as ArrayDeque<String>) {
                        strBuilder.append(entry)
                        strBuilder.append(V as String)
                    }
                    editor.putString(U as String, strBuilder.toString()).commit()
                }
            }
            21 -> {
                with(target as app.tasks2.E_2) {
                    // Logs that the service ran too long, then calls b.d(null) to finish the
                    // pending work.
                    LogInstrumentation.w("FirebaseMessaging", "Service took too long to process intent: " + a.action + " finishing.")
                    b.d(null)
                }
            }
            22 -> (target as ShopListFragmentDialog).dismiss()
            // Casts the target to A_2 and calls J().
            23 -> (target as y2.n_2 as y2.A_2).J()
            24 -> i9.e_2.a((target as androidx.room.r_2).S as BarcodeView)
            25 -> j0.r_2.a(target as j0.r_2)
            // Clears the flag b on the inner object before calling its a().
            26 -> with ((target as j9.a_2).a) { b = false; a() }
            27 -> YLAuthActivity.GLSupport.setSurfaceTexture(target as SurfaceTexture)
            // A new SurfaceTexture wraps a fresh GL texture id. When a player exists, a Surface
            // over that texture is handed to the player, followed by P(true). The player's P value
            // is read, and then the texture and that value are queued on the GL view's thread as
            // an f8.k_2 of kind 4. With no player, the format is null but the texture is still
            // queued.
            28 -> with (SurfaceTexture(YLAuthActivity.GLSupport.createVideoTextureId())) {
                val activity = (target as YLAuthActivity)
                activity.player?.let {
                    val newSurface = Surface(this)
                    val exoPlayer = it as y2.A_2
                    exoPlayer.Z()
                    exoPlayer.L()
                    exoPlayer.S(newSurface)
                    exoPlayer.H(-1, -1)
                }
                activity.player?.let {
                    (it as y2.A_2).P(true)
                }
                val videoFormat = activity.player?.let {
                    val exoPlayer = it as y2.A_2
                    exoPlayer.Z()
                    exoPlayer.P
                }
                activity.binding.multimedia.queueEvent(f8.k_2(4, this, videoFormat))
            }
            else -> YLAuthActivity.GLSupport.setImage(target as Bitmap)
        }
    }
}
