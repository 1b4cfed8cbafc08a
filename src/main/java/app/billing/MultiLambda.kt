/*
 * Routes one-argument callbacks from many screens and repositories through a single invoke, where
 * the case index picks a branch that casts both the argument and the stored receiver to the types
 * that branch expects. Some branches map JSON feeds into domain objects (video, photo, catalog),
 * some build view models from injected factories, and the rest update views, fragments or
 * view-model state and return Unit. No state is kept between calls; each branch touches only its
 * receiver and argument. An index paired with the wrong types fails with a ClassCastException at
 * the first cast, and any index outside 0 to 20 falls to the photo-feed mapping.
 */
package app.billing

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.findDescendantsByClass
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.auth.data.firebase.YLFirebaseResponse
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment
import li.yapp.sdk.features.catalog.data.CatalogRepository
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeWebFragment
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel
import li.yapp.sdk.features.notification.presentation.entity.YLNotificationCell
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment
import li.yapp.sdk.features.notification.presentation.viewmodel.NotificationOfflineCoroutine
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationDialogViewModel
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel
import li.yapp.sdk.features.photo.data.YLPhotoRepository
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.video.data.YLVideoRepository
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLContent

/**
 * Shared one-argument callback; [caseIndex] selects which behaviour runs and
 * [receiver] is the object the callback was created for.
 */
class MultiLambda(val caseIndex: Int, val receiver: Any?) : (Any?) -> Any? {

    /**
     * Each branch returns its own kind of value: a Boolean, Int, list, view model or domain object
     * where a result is needed, and Unit for branches that only cause side effects.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val route = p1 as Router.CustomRoute
                // True exactly when the route's target equals the stored target under equals,
                // false for every other route.
                return route.target == receiver as Router.CustomRoute.RoutingTarget
            }
            1 -> {
                // Returns the child's position in the stored group, or -1 when the view is not a
                // direct child, as ViewGroup.indexOfChild does.
                return (receiver as ViewGroup).indexOfChild(p1 as View)
            }
            2 -> {
                val view = p1 as View
                val descendantClass = receiver as KClass<*>
                // When the check on the view's own class passes, the view alone is the result and
                // its children are not searched; otherwise only a ViewGroup is searched further,
                // and a leaf view yields an empty list.
                return if (Aa.c_2.e(view::class, descendantClass)) {
                    listOf(view)
                } else if (view is ViewGroup) {
                    view.findDescendantsByClass(descendantClass)
                } else {
                    emptyList<View>()
                }
            }
            3 -> {
                // The player is not used here directly; the work is posted to the pool's handler,
                // so it runs later on that handler's looper thread rather than on the caller's.
                val player = p1 as y2.n_2
                (receiver as ExoPlayerInstancePool).handler.post(B.q_2(23, player))
                return Unit
            }
            4 -> {
                (receiver as YLMoreViewModel).onItemClick(p1 as YLRouteitem)
                return Unit
            }
            5 -> {
                val screen = p1 as WelcomeActivityViewModel.Screen
                val activity = receiver as YLWelcomeActivity
                // Stays null for EndOfScreen, for a native link that resolves to nothing, and for
                // any other screen type, so no transaction runs in those cases.
                var fragment: Fragment? = null
                if (screen is WelcomeActivityViewModel.Screen.Web) {
                    fragment = YLWelcomeWebFragment.createInstance(screen.pageItems, screen.permissions)
                } else if (screen is WelcomeActivityViewModel.Screen.Native) {
                    // Resolves the link URL to a fragment class plus its argument bundle; a null
                    // pair or a null class leaves the current page unchanged.
                    val fragmentClassWithArgument = YLRouter.getFragmentClassWithArgument(activity, screen.linkUrl)
                    if (fragmentClassWithArgument != null) {
                        val fragmentClass = fragmentClassWithArgument.first
                        if (fragmentClass != null) {
                            // Created through the manager's FragmentFactory so a custom factory is
                            // honoured, and its arguments are set before the transaction is
                            // committed.
                            fragment = activity.supportFragmentManager.fragmentFactory
                                .instantiate(activity.classLoader, fragmentClass.name)
                            fragment.arguments = fragmentClassWithArgument.second
                        }
                    }
                } else if (screen == WelcomeActivityViewModel.Screen.EndOfScreen) {
                    // Ends the welcome flow; fragment is still null here, so nothing is replaced
                    // afterwards.
                    activity.returnToMainActivity()
                }
                if (fragment != null) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    // Replace removes whatever fragment already sits in the content container, so
                    // welcome pages are shown one at a time.
                    transaction.replace(R.id.content_fragment, fragment)
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    // commit schedules the swap on the main thread instead of running it
                    // immediately.
                    transaction.commit()
                }
                return Unit
            }
            6 -> {
                val json = p1 as YLVideoJSON
                val feed = json.feed
                // One content per feed entry, in feed order; only the first link of each entry is
                // read, so each entry needs at least one link.
                val contents = feed.entry.map { entry ->
                    val link = entry.link[0]
                    val href = link.href
                    val type = link.type
                    // A blank href yields Uri.EMPTY rather than being parsed, so whitespace-only
                    // links never become a relative URI.
                    val uri = if (!href.isBlank()) {
                        Uri.parse(href)
                    } else {
                        Uri.EMPTY
                    }
                    val content = entry.content
                    // A missing content block gives empty source and type strings rather than
                    // null.
                    val src = content?.src ?: ""
                    val contentType = content?.type ?: ""
                    YLVideoContent(entry.id, entry.title, uri, type, src, contentType)
                }
                val id = feed.id
                val category = feed.category
                val title = feed.title
                // The style category's term is used as an index into Style.entries, so term "2"
                // picks the third constant; without that category the style is UNDEFINED.
                val styleCategory = YLVideoRepository.getValue(category, "style")
                val style = if (styleCategory != null) {
                    YLVideoData.Style.entries[styleCategory.term.toInt()]
                } else {
                    YLVideoData.Style.UNDEFINED
                }
                val headerTypeCategory = YLVideoRepository.getValue(feed.category, "header_type")
                // Only the exact term "video_counts" selects the counts header; any other term, or
                // no category, falls back to TAB.
                val headerType = if (headerTypeCategory != null && headerTypeCategory.term == "video_counts") {
                    YLVideoData.HeaderType.VIDEO_COUNTS
                } else {
                    YLVideoData.HeaderType.TAB
                }
                val headerVisibilityCategory = YLVideoRepository.getValue(feed.category, "header_visibility")
                // The header is shown by default; when the category exists, only the exact term
                // "true" shows it, so "TRUE" or "1" hide it.
                val headerVisible = if (headerVisibilityCategory != null) {
                    headerVisibilityCategory.term == "true"
                } else {
                    true
                }
                val playTypeCategory = YLVideoRepository.getValue(feed.category, "youtube_play_type")
                val youtubePlayType = if (playTypeCategory != null) {
                    // Term "1" means in-app playback; "2", any other term, or a missing category
                    // all map to the YouTube app.
                    when (playTypeCategory.term) {
                        "1" -> YLVideoData.YoutubePlayType.IN_APP
                        "2" -> YLVideoData.YoutubePlayType.YOUTUBE_APP
                        else -> YLVideoData.YoutubePlayType.YOUTUBE_APP
                    }
                } else {
                    YLVideoData.YoutubePlayType.YOUTUBE_APP
                }
                return YLVideoData(id, category, title, contents, style, headerType, headerVisible, youtubePlayType)
            }
            7 -> {
                (receiver as Function0<*>).invoke()
                return Unit
            }
            8 -> {
                val response = p1 as YLFirebaseResponse
                val model = receiver as YLAuthViewModel
                // Both outcomes end with isSending reset, so the send action is released whether
                // the mail went out or not.
                when (response) {
                    is YLFirebaseResponse.Success -> {
                        model.loginCallback?.showSendMailComplete()
                        model.backgroundCallback?.stopBlur()
                    }
                    is YLFirebaseResponse.Failed -> {
                        // The log line gets an empty message when the failure carries no
                        // exception.
                        val message = response.e?.message ?: ""
                        LogInstrumentation.e(
                            YLAuthViewModel.TAG,
                            "[onSendClick][sendPasswordResetEmail] e.message=$message"
                        )
                        // Without an exception the error type defaults to UnknownError; otherwise
                        // it is derived from the network error.
                        val errorType = response.e?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
                        model.backgroundCallback?.showError(R.string.auth_message_send_mail_error, errorType)
                    }
                }
                model.isSending = false
                return Unit
            }
            9 -> {
                val factory = p1 as YappliReviewDialogViewModel.ViewModelAssistedFactory
                // Builds the review dialog view model for the stored trigger type through the
                // assisted factory.
                return factory.create(receiver as ReviewTrigger.Type)
            }
            10 -> {
                val factory = p1 as CustomDetailViewModel.Factory
                // The fragment's tab-bar link href is the assisted argument, so each tab gets a
                // view model bound to its own URL.
                return factory.create((receiver as YLCustomDetailFragment).tabbarLink.href)
            }
            11 -> {
                return YLAdIDManager.loadAdId(receiver as YLAdIDManager, p1 as Context)
            }
            12 -> {
                val enabled = p1 as Boolean
                val activity = receiver as VideoPlayerActivity
                // True keeps the screen awake through the activity; false clears that flag again.
                if (enabled) {
                    activity.keepScreenOn()
                } else {
                    activity.clearScreenOn()
                }
                return Unit
            }
            13 -> {
                val factory = p1 as YLVideoViewModel.Factory
                // As with the custom detail branch, the fragment's tab-bar href is passed to the
                // assisted factory.
                return factory.create((receiver as YLVideoFragment).tabbarLink.href)
            }
            14 -> {
                val barcode = p1 as String
                val fragment = receiver as YLBarcodeReaderFragment
                // A non-empty code is handed back through the reader activity's finish path, and
                // nothing happens if the host is some other activity; an empty code just finishes
                // whatever activity hosts the fragment.
                if (barcode.length > 0) {
                    (fragment.activity as? YLBarcodeReaderActivity)?.finishActivity(barcode)
                } else {
                    fragment.activity?.finish()
                }
                return Unit
            }
            15 -> {
                // Maps raw catalog JSON to the entity with the repository's own mapper and returns
                // it.
                return (receiver as CatalogRepository).mapper.mapToEntity(p1 as CatalogJSON)
            }
            16 -> {
                val logout = p1 as Boolean
                val context = receiver as Context
                // True restarts the app; false keeps the user in place and shows the logout error
                // confirmation.
                if (logout) {
                    YLRouter.restartApp(context)
                } else {
                    context.showConfirmMessageDialog(
                        R.string.auth_title_logout_error,
                        R.string.auth_message_logout_error
                    )
                }
                return Unit
            }
            17 -> {
                val visibility = p1 as Int
                // requireNotNull throws IllegalArgumentException when the coupon fragment's
                // binding is null.
                val binding = requireNotNull((receiver as YLCouponFragment).binding)
                binding.emptyMessage.visibility = visibility
                return Unit
            }
            18 -> {
                // A null state falls through to the empty else branch and does nothing.
                val state = p1 as YLNotificationDialogViewModel.State?
                val fragment = receiver as YLNotificationDialogFragment
                when (state) {
                    YLNotificationDialogViewModel.State.CANCEL -> {
                        fragment.dialog?.cancel()
                    }
                    YLNotificationDialogViewModel.State.DETAIL -> {
                        val context = fragment.context
                        // Without a context nothing happens and the dialog stays open; dismiss is
                        // reached only when a context is present.
                        if (context != null) {
                            val link = fragment.viewModel.notificationItem.link
                            // A link that cannot be loaded skips both analytics and redirect, but
                            // the dialog is still dismissed below.
                            if (link.canLoadUrl()) {
                                val notificationItem = fragment.viewModel.notificationItem
                                val activity = fragment.activity
                                if (activity != null) {
                                    // Sent only when the fragment still has an activity; a missing
                                    // published date is reported as the current time.
                                    AnalyticsManager.sendEventPushDetail(
                                        activity,
                                        notificationItem.body,
                                        notificationItem.publishedDate ?: Date(),
                                        notificationItem.id
                                    )
                                }
                                // Redirects through a fake entry built from the notification's
                                // link.
                                YLRedirectConfig.from(context).fakeEntry(link).redirect()
                            }
                            fragment.dismiss()
                        }
                    }
                    else -> {}
                }
                return Unit
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val cells = p1 as List<YLNotificationCell>?
                if (cells != null) {
                    val fragment = receiver as YLNotificationFragment
                    // The placeholder follows the new list, so an empty result shows it; a null
                    // list leaves both view and adapter untouched.
                    if (cells.isEmpty()) {
                        fragment.binding.emptyMessage.visibility = View.VISIBLE
                    } else {
                        fragment.binding.emptyMessage.visibility = View.GONE
                    }
                    // Old cells are cleared first, then replaced by a fresh mutable copy of the
                    // list, and notifyDataSetChanged redraws every row because no finer change
                    // information is given.
                    fragment.adapter.cells.clear()
                    val mutableCells = cells.toMutableList()
                    val adapter = fragment.adapter
                    adapter.cells = mutableCells
                    adapter.notifyDataSetChanged()
                }
                return Unit
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val notificationCells = p1 as List<YLNotificationCell>
                val model = receiver as YLNotificationViewModel
                // When offline an extra coroutine is launched in the model's scope; the state is
                // still set to Success and the cells are returned either way.
                if (!YLNetworkUtil.isOnline(model.application)) {
                    model.scope().launch(block = NotificationOfflineCoroutine(model, null))
                }
                val success = YLNotificationViewModel.UiState.Success(null)
                model._uiState.value = success
                // Each returned cell is a copy carrying this model; the input cells themselves are
                // left as they were.
                return notificationCells.map { cell -> cell.copy(viewModel = model) }
            }
            else -> {
                val json = p1 as YLPhotoJSON
                val feed = json.feed
                val cells = feed.entry.map { entry ->
                    val content = entry.content ?: YLContent()
                    YLPhotoDetailCell(content, entry.id, entry.title, entry.summary, entry.link[0])
                }
                val id = feed.id
                val title = feed.title
                val category = feed.category
                // Square styling is decided by the repository from the feed's categories before
                // the info is built.
                val squareStyle = (receiver as YLPhotoRepository).isSquareStyle(category)
                return YLPhotoDetailInfo(id, title, cells, squareStyle)
            }
        }
    }
}
