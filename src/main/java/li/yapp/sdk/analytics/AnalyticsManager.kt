package li.yapp.sdk.analytics

import li.yapp.sdk.model.gson.YLAnalyticsEvent
import android.app.Activity
import android.content.Context
import android.net.Uri

import app.analytics.sendReadStepsEvent
import app.analytics.sendScreenTracking as sendYappliScreenTracking

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.util.Date

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import li.yapp.sdk.analytics.constants.AnalyticsAction
import li.yapp.sdk.analytics.constants.AnalyticsCategory
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.support.YLAppsFlyer
import li.yapp.sdk.support.YLBraze

/**
 * Sends the app's screen views and events to every analytics service: the Yappli Data Hub,
 * Firebase Analytics and the bundled marketing SDKs.
 *
 * The application assigns [firebaseAnalyticsProxy] and [yappliDataHubProxy] when it starts; a
 * proxy left null is skipped. Every call returns at once: the sending runs in the background,
 * one task at a time in call order, so the Data Hub's previous-screen chain follows the order of
 * the screens.
 */
@Instrumented
object AnalyticsManager {
    private const val TAG = "AnalyticsManager"

    var firebaseAnalyticsProxy: FirebaseAnalyticsProxy? = null
    var yappliDataHubProxy: YappliDataHubProxy? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var tasks: Channel<suspend () -> Unit>? = null
    private var worker: Job? = null

    /**
     * Queues [task]; the worker that runs the queue is started on the first call after start or
     * [dispose]. A failing task is logged and the queue goes on.
     */
    private fun enqueue(task: suspend () -> Unit) {
        synchronized(this) {
            val queue = tasks ?: Channel<suspend () -> Unit>(Channel.UNLIMITED).also { queue ->
                tasks = queue
                worker = scope.launch {
                    for (next in queue) {
                        try {
                            next()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            LogInstrumentation.e(TAG, "[enqueue] failed to send analytics", e)
                        }
                    }
                }
            }
            queue.trySend(task)
        }
    }

    /**
     * Drops the queued tasks and the proxies. A later call starts a new queue, but sends nothing to
     * the Data Hub or Firebase until the proxies are assigned again.
     */
    @JvmStatic
    fun dispose() {
        synchronized(this) {
            tasks?.close()
            tasks = null
            worker?.cancel()
            worker = null
        }
        firebaseAnalyticsProxy = null
        yappliDataHubProxy = null
    }

    //------------------------------------------------------------------------------------------
    // Screen tracking
    //------------------------------------------------------------------------------------------

    /**
     * The screen name id is [id], or [AnalyticsScreen.cms] when there is none; the screen name is
     * [name], or the screen name id when [name] is empty.
     */
    private fun sendScreenTracking(context: Context, screen: AnalyticsScreen, name: String?, id: String?) {
        val screenNameId = id?.takeIf { it.isNotEmpty() } ?: screen.cms
        val screenName = name?.takeIf { it.isNotEmpty() } ?: screenNameId
        val appContext = context.applicationContext
        // Two tasks, so a failure in the Data Hub does not keep the other services from sending.
        enqueue {
            sendScreenTrackingForYappli(name, screenNameId)
        }
        enqueue {
            sendScreenTrackingForStandardServices(appContext, screen, screenName, screenNameId)
        }
    }

    private suspend fun sendScreenTrackingForYappli(name: String?, screenNameId: String) {
        sendYappliScreenTracking(name, screenNameId)
    }

    private fun sendScreenTrackingForStandardServices(
        context: Context,
        screen: AnalyticsScreen,
        screenName: String,
        screenNameId: String
    ) {
        firebaseAnalyticsProxy?.sendScreenTracking(screen, screenName, screenNameId)
        YLAppsFlyer.sendScreenEvent(context, screenName)
        YLBraze.view(
            mapOf(
                "screen" to screen.cms,
                "screen_name" to screenName,
                "screen_name_id" to screenNameId
            )
        )
    }

    @JvmStatic
    fun sendScreenTrackingForProductMaster(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.PRODUCT_MASTER, title, id)

    /** The AR screen, under its data's screen name and id. */
    @JvmStatic
    fun sendScreenTrackingForAr(context: Context, screenName: String?, id: String?) =
        sendScreenTracking(context, AnalyticsScreen.AR, screenName, id)

    /** The album list of a photo tab (its CMS screen name "PhotoAlbum" is invented). */
    @JvmStatic
    fun sendScreenTrackingForPhotoAlbum(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.PHOTO_ALBUM, title, id)

    /** The photos of one album (its CMS screen name "PhotoMaster" is invented). */
    @JvmStatic
    fun sendScreenTrackingForPhotoMaster(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.PHOTO_MASTER, title, id)

    @JvmStatic
    fun sendScreenTrackingForPhotoFrame(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.PHOTO_FRAME, title, id)

    @JvmStatic
    fun sendScreenTrackingForPhotoDetail(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.PHOTO_DETAIL, title, id)

    @JvmStatic
    fun sendScreenTrackingForBookReader(context: Context, title: String?, id: String?) =
        sendScreenTracking(context, AnalyticsScreen.BOOK_READER, title, id)

    @JvmStatic
    fun sendScreenTrackingForHealthCare(context: Context, id: String?, title: String?) =
        sendScreenTracking(context, AnalyticsScreen.HEALTHCARE, title, id)

    @JvmStatic
    fun sendScreenTrackingForCouponDetail(activity: Activity, title: String?, couponId: String?) =
        sendScreenTracking(activity, AnalyticsScreen.COUPON_DETAIL_BASIC, title, couponId)

    @JvmStatic
    fun sendScreenTrackingForCouponList(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.COUPON_LIST, title, id)

    /** A page of a form: the page's screen name, and the form's id. */
    @JvmStatic
    fun sendScreenTrackingForForm2(context: Context, screenName: String?, formId: String?) =
        sendScreenTracking(context, AnalyticsScreen.FORM2, screenName, formId)

    @JvmStatic
    fun sendScreenTrackingForShop(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.SHOP, title, id)

    /**
     * The More tab has no id of its own, so its screen name id is [AnalyticsScreen.MORE]'s.
     */
    @JvmStatic
    fun sendScreenTrackingForMore(activity: Activity, screenName: String?) =
        sendScreenTracking(activity, AnalyticsScreen.MORE, screenName, null)

    /** A page of a scroll menu: the title and id of its menu item. */
    @JvmStatic
    fun sendScreenTrackingForScrollMenu(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.SCROLL_MENU, title, id)

    @JvmStatic
    fun sendScreenTrackingForVideoWindow(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.VIDEO, title, id)

    /**
     * A page of the introduction web view: the URL is both the screen name and its id, and
     * AppsFlyer also gets it as a web view event.
     */
    @JvmStatic
    fun sendScreenTrackingForIntroduction(activity: Activity, url: String) {
        sendScreenTracking(activity, AnalyticsScreen.INTRODUCTION, url, url)
        val appContext = activity.applicationContext
        enqueue {
            YLAppsFlyer.sendWebViewEvent(appContext, url)
        }
    }

    //------------------------------------------------------------------------------------------
    // Events
    //------------------------------------------------------------------------------------------

    private fun sendEvent(
        context: Context,
        tracking: AnalyticsEventTracking,
        category: String,
        action: String,
        label: String?,
        value: Long? = null,
        date: Date? = null,
        notificationId: String? = null
    ) {
        val appContext = context.applicationContext
        enqueue {
            trackEventCoroutine(
                date = date,
                label = label,
                category = category,
                action = action,
                value = value,
                tracking = tracking,
                parameter = FirebaseAnalyticsProxy.ExtendedEventParameter(notificationId),
                context = appContext
            )
        }
    }

    /**
     * The read button of a book detail: the category is the screen's navigation title, the action
     * the book's title and the label the book's title with the button's text.
     */
    @JvmStatic
    fun sendEventForBookDetailRead(activity: Activity, navigationTitle: String, label: String?, title: String?) =
        sendEvent(
            activity,
            AnalyticsEventTracking.BOOK_DETAIL_READ,
            category = navigationTitle,
            action = title.orEmpty(),
            label = label
        )

    /** An event of the photo-frame camera as the frame's feed entry names it. */
    @JvmStatic
    fun sendEventForPhotoFrame(context: Context, event: YLAnalyticsEvent) =
        sendEvent(context, AnalyticsEventTracking.PHOTO_FRAME, event.category, event.action, event.label)

    @JvmStatic
    fun sendEventForPhotoDetailToolbar(activity: Activity, category: String, title: String?) =
        sendEvent(
            activity,
            AnalyticsEventTracking.PHOTO_DETAIL_TOOLBAR_TAPPED,
            category = category,
            action = AnalyticsAction.PHOTO_DETAIL_TOOLBAR_TAPPED.value,
            label = title
        )

    /**
     * The category is "Coupon:<coupon id>" and the label "<coupon title>:<link label>".
     */
    @JvmStatic
    fun sendEventForCouponDetailWebLinkTapped(context: Context, couponId: String, title: String, label: String?) =
        sendEvent(
            context,
            AnalyticsEventTracking.COUPON_DETAIL_WEB_LINK_TAPPED,
            category = "${AnalyticsCategory.COUPON.value}:$couponId",
            action = AnalyticsAction.COUPON_DETAIL_WEB_LINK_TAPPED.value,
            label = "$title:${label.orEmpty()}"
        )

    /**
     * Adding a coupon to the favourites: the category is "Coupon:<coupon id>" and the label the
     * coupon's title.
     */
    @JvmStatic
    fun sendEventForCouponFavorite(context: Context, couponId: String, couponTitle: String) =
        sendEvent(
            context,
            AnalyticsEventTracking.COUPON_FAVORITE,
            category = "${AnalyticsCategory.COUPON.value}:$couponId",
            action = AnalyticsAction.COUPON_FAVORITE.value,
            label = couponTitle
        )

    /**
     * Using a coupon: the category is "Coupon:<coupon id>" and the label the coupon's title, or
     * "<coupon title>:<label>" when a [label] (the QR coupon's id) is given.
     */
    @JvmStatic
    fun sendEventForCouponUse(context: Context, label: String?, couponId: String, couponTitle: String) =
        sendEvent(
            context,
            AnalyticsEventTracking.COUPON_USE,
            category = "${AnalyticsCategory.COUPON.value}:$couponId",
            action = AnalyticsAction.COUPON_USE.value,
            label = label?.let { "$couponTitle:$it" } ?: couponTitle
        )

    /**
     * Category and label are the shop's event settings; the action tells whether the shop was
     * added to the favourites or removed from them.
     */
    @JvmStatic
    fun sendEventForShopFavorite(context: Context, category: String, label: String, isFavorite: Boolean) =
        sendEvent(
            context,
            AnalyticsEventTracking.SHOP_FAVORITE,
            category = category,
            action = if (isFavorite) AnalyticsAction.SHOP_FAVORITE.value else AnalyticsAction.SHOP_UNFAVORITE.value,
            label = label
        )

    /**
     * A shop's pin tapped on the map. Category and label are the shop's event settings, null when
     * it has none.
     */
    @JvmStatic
    fun sendEventForShopMapPin(context: Context, category: String?, label: String?) =
        sendEvent(
            context,
            AnalyticsEventTracking.SHOP_MAP_PIN_TAPPED,
            category = category.orEmpty(),
            action = AnalyticsAction.SHOP_MAP_PIN_TAPPED.value,
            label = label
        )

    /**
     * Category and label are the page's event tracking settings.
     */
    @JvmStatic
    fun sendEventForForm2NextButtonTapped(context: Context, category: String?, label: String?) =
        sendEvent(
            context,
            AnalyticsEventTracking.FORM2_NEXT_BUTTON_TAPPED,
            category = category.orEmpty(),
            action = AnalyticsAction.FORM2_NEXT_BUTTON_TAPPED.value,
            label = label
        )

    /**
     * The label is the widget's URI as tapped, before any rewriting.
     */
    @JvmStatic
    fun sendEventForWidgetTapped(activity: Activity, uri: Uri) =
        sendEvent(
            activity,
            AnalyticsEventTracking.WIDGET_TAPPED,
            category = AnalyticsCategory.WIDGET.value,
            action = AnalyticsAction.WIDGET_TAPPED.value,
            label = uri.toString()
        )

    /**
     * Opening a notification's detail: the label is the notification's body, dated with
     * [publishedDate], and Firebase also gets the notification's [id].
     */
    @JvmStatic
    fun sendEventPushDetail(activity: Activity, body: String?, publishedDate: Date, id: String?) =
        sendEvent(
            activity,
            AnalyticsEventTracking.PUSH_DETAIL,
            category = AnalyticsCategory.PUSH.value,
            action = AnalyticsAction.PUSH_DETAIL.value,
            label = body,
            date = publishedDate,
            notificationId = id
        )

    /**
     * An Atom page's event, sent with the category, action and label the page gives.
     */
    @JvmStatic
    fun sendEventForAtom(context: Context, category: String?, action: String?, label: String?) =
        sendEvent(
            context,
            AnalyticsEventTracking.ATOM,
            category = category.orEmpty(),
            action = action.orEmpty(),
            label = label
        )

    /**
     * The step history read from Health Connect, as "id,target,date:steps,...". It goes to the
     * Data Hub only.
     */
    @JvmStatic
    fun sendEventForHealthCareData(event: String) {
        enqueue {
            sendReadStepsEvent(event)
        }
    }
}
