/*
 * Backs the main screen by exposing design settings, tab bar and navigation bar items, the title
 * and layout sync state as flows for the UI to collect, and by sending deep links, navigation
 * button taps and activation through Router, ActivationManager and the use cases. The shared flows
 * built with stateIn use WhileSubscribed with a 5000 ms timeout, so their upstream keeps running
 * for five seconds after the last collector leaves and restarts on the next one. One stream,
 * latestSyncedDataState, drives both the snackbar flag and the error screen type, and a successful
 * activate() starts a new sync that reaches both. The activity writes the selected tab and the
 * title into MutableStateFlows, and readers observe them.
 */
package li.yapp.sdk.core.presentation.viewmodel

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.MemberIdSyncRepository
import li.yapp.sdk.core.domain.entity.FetchedDataState
import li.yapp.sdk.core.domain.entity.MessageString
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.domain.usecase.CheckUnsupportedDeviceUseCase
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.domain.usecase.GetNavigationSettingsUseCase
import li.yapp.sdk.core.domain.usecase.SyncLayoutSettingsUseCase
import li.yapp.sdk.core.domain.usecase.YLMainUseCase
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.presentation.view.model.FullScreenTransitionAnimation
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.StartupNotificationUseCase

class YLMainViewModel(
    application: Application,
    private val mainUseCase: YLMainUseCase,
    private val memberIdSyncRepository: MemberIdSyncRepository,
    getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    navigationSettingsUseCase: GetNavigationSettingsUseCase,
    private val startupNotificationUseCase: StartupNotificationUseCase,
    private val syncLayoutSettingsUseCase: SyncLayoutSettingsUseCase,
    private val checkUnsupportedDeviceUseCase: CheckUnsupportedDeviceUseCase,
    private val activationManager: ActivationManager,
    private val router: Router
) : AndroidViewModel(application) {

    /**
     * アプリケーションのデザイン設定
     */
    val applicationDesignSettings = getApplicationDesignSettingsUseCase.observe()

    /**
     * メインエリアのタブバー設定
     */
    val tabBarItems = navigationSettingsUseCase.getTabBarItems()

    /**
     * Backing state for navigationBarTitle. It stays an empty string until
     * updateNavigationBarTitle is first called.
     */
    private val pTitle = MutableStateFlow("")

    /**
     * メインエリアのナビゲーションバーに表示するタイトル
     */
    val navigationBarTitle: StateFlow<String> = pTitle.asStateFlow()

    /**
     * ナビゲーションバーの左ボタン配列
     */
    val navigationBarLeftButtons = navigationSettingsUseCase.getNavigationBarLeftButtonItems().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
        listOf()
    )

    /**
     * ナビゲーションバーの右ボタン配列
     */
    val navigationBarRightButtons = navigationSettingsUseCase.getNavigationBarRightButtonItems().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
        listOf()
    )

    /**
     * Repositoryの同期に失敗した場合にスナックバーを表示
     *
     * データの最新状態に関する [FetchedDataState] のうち [FetchedDataState.Cached] の時に true になるようなイベントを順次送信する
     */
    val shouldShowTabBarInfoFailureSnackBar: Flow<Boolean> =
        syncLayoutSettingsUseCase.latestSyncedDataState.map { it is FetchedDataState.Cached }

    /**
     * Repositoryの同期に失敗した時にどのエラー画面を表示するか
     *
     * データの最新状態に関する [FetchedDataState] のうち [FetchedDataState.Error] の時にそのエラーの種類が state として流れる
     */
    val errorScreenErrorType = syncLayoutSettingsUseCase.latestSyncedDataState.map {
        // Only an Error state yields an ErrorType, and every other state yields null, so a later
        // non-error sync clears the error screen. Cached also sets
        // shouldShowTabBarInfoFailureSnackBar to true.
        if (it is FetchedDataState.Error) ErrorType.fromNetWorkError(it.throwable) else null
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
        null
    )

    /**
     * 選択中の TabBarItem のインデックス
     */
    private val tabBarSelectedIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * 選択中の TabBarItem がホームかどうか
     */
    val tabBarSelectionIsHome: StateFlow<Boolean>
        get() = tabBarSelectedIndex.map { it == 0 }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
            false
        )

    /**
     * TabBarItem 選択時の処理
     *
     * @param index 選択された TabBarItem のインデックス
     */
    fun onSelectTabBarItemIndex(index: Int) {
        // Index 0 counts as home in tabBarSelectionIsHome, so selecting 0 gives true and selecting
        // 2 gives false. The initialValue of false only applies until the map runs.
        tabBarSelectedIndex.value = index
    }

    /**
     * [fcmIdWhenLaunchedByNotification] をもとにプッシュ通知からの起動の場合に [NotificationItem] を取得します。
     */
    suspend fun retrieveStartupNotification(fcmIdWhenLaunchedByNotification: String?): NotificationItem? {
        // Passes the nullable id unchanged, leaving the use case to decide whether the launch came
        // from a notification.
        return startupNotificationUseCase.retrieve(fcmIdWhenLaunchedByNotification)
    }

    /**
     * Returns Unsupported on an unsupported device, null when the URI is not a routable deep link,
     * Error when the target is not allowed, and otherwise the router's result. The checks run in
     * that order, so the device check comes before any analytics or parsing.
     */
    suspend fun executeDeepLink(activity: Activity, uri: Uri, referer: String?): Router.RedirectResult? {
        // 起動端末がアプリ対応外端末か否かを確認する
        // 非対応端末だった場合は処理を終了させる
        if (checkUnsupportedDeviceUseCase.isUnsupportedDevice()) return Router.RedirectResult.Unsupported

        // ディープリンクからのアプリ起動です
        val redirectUri: Uri

        // `native-widget` scheme -> `native` scheme に変換し、ディープリンクとして通す
        if (uri.scheme == "native-widget") {
            // The analytics event gets the original native-widget URI, before its scheme is
            // rewritten.
            AnalyticsManager.sendEventForWidgetTapped(activity, uri)
            val converted = uri.buildUpon().scheme("native").build()

            redirectUri = converted
        } else {
            redirectUri = uri
        }

        // Opaque URIs such as mailto:x have no path or query to inspect, so they are not handled
        // as deep links.
        if (!redirectUri.isHierarchical)
            return null

        val uriPath = redirectUri.path
        if (uriPath.isNullOrEmpty() || redirectUri.path == "/" || redirectUri.getQueryParameter("code") != null) {
            return null
        }

        // A missing referer is parsed from an empty string, so the allow check always gets a Uri.
        val refererUri = Uri.parse(referer ?: "")
        // 遷移先の URL が許可されているかを検証する
        val allowed = YLRouter.isWebViewUrlAllowed(activity, redirectUri, refererUri)

        if (!allowed) {
            // 許可されていない場合はエラーを返します
            return Router.RedirectResult.Error(MessageString(R.string.exception_disallow_deep_link))
        }

        // The redirect always uses the application/json content type and no modal transition
        // animation.
        return router.redirect(
            activity,
            redirectUri,
            "application/json",
            modalTransitionAnimation = FullScreenTransitionAnimation.None
        )
    }

    suspend fun fetchDisplayedPermissions(): List<PermissionManager.Permissions> {
        // The list is captured before the stored copy is deleted, so each set of permissions is
        // returned once, and a later call sees only what was stored after this delete.
        val permissions = mainUseCase.fetchDisplayedPermissions()
        mainUseCase.deleteDisplayedPermissions()
        return permissions
    }

    fun updateNavigationBarTitle(title: String) {
        pTitle.value = title
    }

    fun onActivityCreate() {
        // This runs on each activity creation and resets the member id synced flag to false. It is
        // launched, so it returns before the write finishes.
        viewModelScope.launch { memberIdSyncRepository.updateMemberIdSynced(false) }
    }

    fun onNavigationBarButtonClick(activity: YLMainActivity, navigationItem: NavigationItem) {
        // The call does not wait for the redirect, and its result is discarded.
        viewModelScope.launch { router.redirect(activity, navigationItem) }
    }

    suspend fun activate(): Boolean {
        val activationCode = activationManager.activationCode
        // apply returns the activation result unchanged. The layout sync runs only when activation
        // succeeds, and it finishes before this function returns.
        return activationManager.activate(activationCode).apply {
            if (this) syncLayoutSettingsUseCase.syncLatestSettings()
        }
    }
}
