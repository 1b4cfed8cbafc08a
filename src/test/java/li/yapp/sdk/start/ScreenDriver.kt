package li.yapp.sdk.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.startup.InitializationProvider
import com.google.mlkit.common.internal.MlKitInitProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import java.io.File
import li.yapp.sdk.YLSplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Runs the app in Robolectric the way a user would: starts the launcher activity (with a link as
 * its data, if one is given), follows the activities it opens, reads the visible texts of the top
 * screen (views and Compose), taps a text, and saves a picture of the screen.
 */
class ScreenDriver(private val pictures: File) {
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private var shots = 0
    private val webPages = WebPages()

    /** The activity on top: the last started one that is not finishing. */
    val top: Activity?
        get() = controllers.map { it.get() }.lastOrNull { !it.isFinishing }

    /**
     * Starts the launcher activity (with a link as its data and [extras], as a tapped push
     * notification gives them), then waits until the screen settles, or with [follow] false only
     * until it asks for the next activity (which [settle] then starts).
     */
    fun launch(link: String?, follow: Boolean = true, extras: Map<String, String> = emptyMap()) {
        val intent = Intent(Intent.ACTION_MAIN)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        if (!link.isNullOrEmpty()) {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(link)
        }
        online()
        startProviders()
        ServerImages.register(RuntimeEnvironment.getApplication())
        start(YLSplashActivity::class.java, intent)
        if (follow) {
            settle()
            return
        }
        val app = RuntimeEnvironment.getApplication()
        val end = System.currentTimeMillis() + 15_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            pump()
            Thread.sleep(50)
        }
    }

    /**
     * Creates and shows an activity. Meanwhile frames wait for the looper's clock ([pump]), as
     * setup() runs the looper until idle, which an endless animation (a loading indicator) never is.
     */
    private fun start(cls: Class<out Activity>, intent: Intent) {
        ShadowChoreographer.setPaused(true)
        try {
            controllers += Robolectric.buildActivity(cls, intent).setup()
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /**
     * Runs the main looper's due tasks (at most a bounded number, as endless animations keep
     * posting more), then lets 50 ms of the looper's clock pass, as they pass while the driver waits.
     */
    private fun pump() {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        while (!looper.isIdle && tasks++ < 1_000) looper.runOneTask()
        ShadowSystemClock.advanceBy(Duration.ofMillis(50))
    }

    /**
     * Creates the app's start-up providers as Android does before the app runs (Robolectric creates
     * manifest providers only when asked for): androidx-startup's starts ProcessLifecycleOwner, whose
     * foreground events the app observes; ML Kit's starts the context its barcode scanner needs.
     */
    private fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "li.yapp.sdk.androidx-startup")
        // ML Kit's context is static and outlives the app of an earlier test of the same class.
        try {
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "li.yapp.sdk.mlkitinitprovider")
        } catch (e: IllegalStateException) {
            // Already started.
        }
    }

    /** The device's GPS has a fix at [latitude], [longitude], and the app may read it. */
    fun locate(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    /** The device has an internet connection, as the app checks before it trusts fresh data. */
    private fun online() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Runs the main looper while the app works in the background, starting each activity it
     * opens, until nothing changes for a while or [timeoutMs] passes.
     */
    fun settle(timeoutMs: Long = 15_000) {
        val app = RuntimeEnvironment.getApplication()
        val end = System.currentTimeMillis() + timeoutMs
        var lastTexts: List<String>? = null
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            pump()
            returnResults()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                val name = next.component?.className
                if (name != null) {
                    @Suppress("UNCHECKED_CAST")
                    val cls = Class.forName(name) as Class<Activity>
                    start(cls, next)
                }
                quietSince = System.currentTimeMillis()
                continue
            }
            val texts = texts()
            if (texts != lastTexts) {
                lastTexts = texts
                quietSince = System.currentTimeMillis()
            } else if (texts.isNotEmpty() && System.currentTimeMillis() - quietSince > 1_500) {
                // A screen without texts (the splash while it activates) is not a settled one.
                return
            }
            Thread.sleep(50)
        }
    }

    /** The finished activities whose result went back already. */
    private val returned = mutableSetOf<Activity>()

    /**
     * Hands the result of each activity that finished to the one below it, as the system would
     * when that one started it for a result (a login page ending with RESULT_OK).
     */
    private fun returnResults() {
        val activities = controllers.map { it.get() }
        activities.forEachIndexed { index, done ->
            if (!done.isFinishing || !returned.add(done)) return@forEachIndexed
            val caller = activities.take(index).lastOrNull { !it.isFinishing } ?: return@forEachIndexed
            // Throws when the caller did not start it for a result: then there is none to give.
            runCatching { shadowOf(caller).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
        }
    }

    /**
     * The windows shown over the top activity's: its own, then its dialogs, bottom sheets and
     * popups, bottom first.
     */
    private fun windows(): List<View> {
        val decor = top?.window?.decorView ?: return emptyList()
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
        val index = views.indexOf(decor)
        return if (index < 0) listOf(decor) else views.drop(index).filter { it.isShown }
    }

    /** The visible texts of the top screen and the windows over it, in drawing order. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        for (root in windows()) collect(root) { view, node ->
            when {
                node != null -> node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                view is WebView -> out += webPages.texts(view)
                view is TextView && view.text.isNotEmpty() -> out += view.text.toString()
            }
            false
        }
        return out.filter { it.isNotBlank() }
    }

    /** The addresses of the pages in the shown web views, whose scripts Robolectric does not run. */
    fun pageUrls(): List<String> {
        val out = mutableListOf<String>()
        for (root in windows()) collect(root) { view, node ->
            if (node == null && view is WebView) shadowOf(view).lastLoadedUrl?.let { out += it }
            false
        }
        return out
    }

    /**
     * Taps the first visible element showing [text] (or an icon described so), topmost window
     * first, or the last one with [last]; false when there is none.
     */
    fun tap(text: String, last: Boolean = false): Boolean {
        val targets = mutableListOf<() -> Boolean>()
        windows().asReversed().forEach { root -> collect(root) { view, node ->
            when {
                node != null && (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                    node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) ->
                    targets += { clickNode(node) || touchNode(view, node) }
                node == null && view is TextView && view.text.toString() == text -> targets += { clickView(view) }
                node == null && view !is TextView && view.contentDescription?.toString() == text -> targets += { clickView(view) }
                node == null && view is WebView -> targets += { webPages.tap(view, text) }
            }
            false
        } }
        val tapped = (if (last) targets.asReversed() else targets).any { it() }
        settle()
        return tapped
    }

    /**
     * Types [value] into the first visible empty text field whose hint is [hint], or into the first
     * field without a hint after the text [hint] (its label); false when there is none.
     */
    fun type(hint: String, value: String): Boolean {
        var label: String? = null
        val typed = windows().asReversed().any { root -> collect(root) { view, node ->
            if (node == null && view is TextView && view !is EditText) label = view.text.toString()
            if (node == null && view is EditText && (view.text.isEmpty() && view.hint?.toString() == hint || view.hint == null && label == hint)) {
                view.requestFocus()
                view.setText(value)
                true
            } else {
                false
            }
        } }
        settle()
        return typed
    }

    /** Saves a PNG of the top screen as NN-<activity>.png and returns its file. */
    fun picture(): File? {
        val activity = top ?: return null
        val view = activity.window.decorView
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Cross-fades start when first drawn: draw once, let them run (500 ms), then draw again.
        view.draw(Canvas(bitmap))
        repeat(10) { pump() }
        bitmap.eraseColor(0)
        view.draw(Canvas(bitmap))
        pictures.mkdirs()
        val file = File(pictures, "%02d-%s.png".format(++shots, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun close() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Compose's main dispatcher waits for the message it posted to run its queue: it runs here,
        // before Robolectric empties the looper for the next test, whose Compose screens need it.
        repeat(10) { pump() }
    }

    /**
     * Visits the shown views and, inside Compose views, their semantics nodes, until [visit]
     * returns true.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun collect(view: View, visit: (View, SemanticsNode?) -> Boolean): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is ViewRootForTest) {
            // Compose lays out changed content when it draws, which Robolectric never does.
            view.measureAndLayoutForTest()
            // Then the views that the Compose content hosts (AndroidView), below.
            if (visitNode(view.semanticsOwner.unmergedRootSemanticsNode) { visit(view, it) }) return true
        } else if (visit(view, null)) {
            return true
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (collect(view.getChildAt(i), visit)) return true
            }
        }
        return false
    }

    private fun visitNode(node: SemanticsNode, visit: (SemanticsNode) -> Boolean): Boolean {
        if (visit(node)) return true
        return node.children.any { visitNode(it, visit) }
    }

    private fun clickNode(node: SemanticsNode): Boolean {
        var current: SemanticsNode? = node
        while (current != null) {
            current.config.getOrNull(SemanticsActions.OnClick)?.action?.let { return it() }
            current = current.parent
        }
        return false
    }

    /**
     * Touches the middle of [node] (down, then up) when it lies on [root]'s screen: for elements
     * that take taps through a gesture detector rather than a click action (a reader's page).
     */
    private fun touchNode(root: View, node: SemanticsNode): Boolean {
        val center = node.boundsInRoot.center
        if (center.x !in 0f..root.width.toFloat() || center.y !in 0f..root.height.toFloat()) return false
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, center.x, center.y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        return true
    }

    private fun clickView(view: View): Boolean {
        var current: View? = view
        while (current != null) {
            if (current.isClickable) return current.performClick()
            val parent = current.parent as? View
            // A row of a list view: the list hears the tap as an item click.
            if (parent is AdapterView<*> && parent.onItemClickListener != null) {
                val position = parent.getPositionForView(current)
                return parent.performItemClick(current, position, parent.getItemIdAtPosition(position))
            }
            current = parent
        }
        return false
    }
}
