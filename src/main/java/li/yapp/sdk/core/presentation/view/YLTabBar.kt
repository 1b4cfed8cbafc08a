/*
 * Builds and drives the bottom tab bar. draw turns navigation items into route items and tab
 * blueprints, renders them in the Compose view, and picks the first tab when needed. selectTab
 * swaps the fragment in the content container. currentTabIndex is Compose state shared with the
 * rendered bar, so setting it in selectTab also moves the visible selection. selectTab relies on
 * routeItems that draw fills; while that list is empty, any non-negative position is out of range.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.view.composable.StateFullTabBar
import li.yapp.sdk.core.presentation.view.model.TabIconBluePrint
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * アプリ下段のタブバー表示を担う。
 */
class YLTabBar(private val activity: FragmentActivity) {

    /** 最後に描画したナビゲーション項目。 */
    private val navigationItems = ArrayList<NavigationItem>()

    /** 各タブの遷移先。 */
    private val routeItems = ArrayList<YLRouteitem>()

    /**
     * -1 means no tab is selected, both initially and after selectTab gets a position past the
     * end.
     */
    private val currentTabIndex = mutableStateOf(-1)

    /**
     * 指定タブを選択状態にする。
     *
     * 選択中のタブが再度選択された場合はバックスタックをクリアし、Root fragmentの子バックスタックもクリアする。
     * 表示中のFragmentがYLCustomDetailFragmentならWebViewを戻す。
     * 別タブ選択時はcontentの既存Fragmentを撤去し、新タブのFragmentをcontentに追加する。
     */
    fun selectTab(tabPosition: Int, isLoad: Boolean) {
        // For example, position 3 with 3 routes sets -1 and leaves the fragments unchanged.
        if (tabPosition >= routeItems.size) {
            currentTabIndex.value = -1
            return
        }

        val supportFragmentManager = activity.supportFragmentManager
        // When the user taps the tab already shown (isLoad false), the tab returns to its root:
        // the activity back stack and the root fragment's child back stack are both popped in
        // full, and no fragment is re-added.
        if (!isLoad && tabPosition == currentTabIndex.value) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val rootFragment = supportFragmentManager.findFragmentById(R.id.content) as? YLRootFragment
            rootFragment?.childFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val currentRootFragment = rootFragment?.currentFragment
            if (currentRootFragment is YLCustomDetailFragment) {
                currentRootFragment.goBackWebView(true)
            }
            return
        }

        // The index is set before the fragment is built, so the bar shows the new selection even
        // if getFragment returns null and nothing is swapped.
        currentTabIndex.value = tabPosition

        routeItems[tabPosition].apply {
            val args = Bundle().apply {
                putString("NAVIGATION_TITLE", title)
            }
            val fragment = getFragment(args)
            fragment?.let {

                // contentに既存fragmentがあれば先に撤去する
                val existsFragment = supportFragmentManager.findFragmentById(R.id.content)
                // The old tab's fragment in content is removed before the new tab fragment is added.
                if (existsFragment != null) {
                    // The removal is committed as its own transaction ahead of the add; both
                    // transactions use TRANSIT_NONE.
                    activity.supportFragmentManager.beginTransaction()
                        .remove(existsFragment)
                        .setTransition(FragmentTransaction.TRANSIT_NONE)
                        .commit()
                }

                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.content, it)
                    .setTransition(FragmentTransaction.TRANSIT_NONE)
                    .commit()
            }
        }
    }

    /**
     * Compose TabBar を R.id.tabbar の ComposeView にセットする。
     *
     * ナビゲーション項目が変わった場合は各タブの遷移先を作り直し、
     * contentにFragmentがない場合や項目が更新された場合は先頭タブを選択する。
     */
    fun draw(
        navigationItems: List<NavigationItem>,
        designSetting: ApplicationDesignSettings.TabBar,
        onTabSelected: (Int) -> Unit
    ) {
        val composeView = activity.findViewById<View>(R.id.tabbar) as ComposeView
        val animationType = designSetting.animationType
        var isUpdate = false
        // Routes are rebuilt only when the list differs from the last one drawn. The first
        // non-empty draw leaves isUpdate false, while a later change sets it so the first tab is
        // reselected.
        if (this.navigationItems != navigationItems) {
            if (this.navigationItems.isNotEmpty()) {
                isUpdate = true
            }
            this.navigationItems.clear()
            this.navigationItems.addAll(navigationItems)
            this.routeItems.clear()
            navigationItems.forEach { item ->
                this.routeItems.add(YLRouteitem().apply {
                    title = item.title ?: ""
                    // Only web icons carry a URL; every route gets resource id 0.
                    iconUrl = (item.icon as? NavigationItem.Icon.Web)?.url ?: ""
                    icon = 0
                    filterType = item.icon.filterType
                    clss = when (item.type) {
                        NavigationItem.Type.Normal -> YLRootFragment::class.java
                        NavigationItem.Type.More -> YLMoreFragment::class.java
                    }
                    entry = YLCommonEntry.makeFakeEntry(activity, item.destination.uri.toString(), item.destination.mimeType)
                })
            }
        }

        val bluePrintList = ArrayList<TabItemBluePrint>(routeItems.size)
        routeItems.forEachIndexed { index, item ->
            bluePrintList.add(
                TabItemBluePrint(
                    index = index,
                    text = item.title ?: "",
                    iconBluePrint = TabIconBluePrint(
                        tag = index,
                        url = item.iconUrl ?: "",
                        resId = item.icon,
                        type = item.filterType
                    ),
                    activeTextColor = Color(designSetting.selectedIconColor),
                    inactiveTextColor = Color(designSetting.iconColor),
                    textHidden = designSetting.textHidden,
                    textBold = designSetting.textBold
                )
            )
        }

        // Runs pending transactions so the content lookup below sees fragments that were committed
        // but not yet executed.
        activity.supportFragmentManager.executePendingTransactions()

        val content = activity.supportFragmentManager.findFragmentById(R.id.content)
        // With isLoad true, tab 0 replaces the content even if it is already the current tab.
        if (content == null || isUpdate) {
            selectTab(0, true)
        }
        // A tap calls selectTab before the caller's onTabSelected. The bar is hidden when there is
        // at most one route.
        composeView.setContent {
            StateFullTabBar(
                tabs = bluePrintList,
                margin = Color(designSetting.backgroundColor),
                animationType = animationType,
                selectedIndex = currentTabIndex,
                onSelectTab = { index ->
                    selectTab(index, false)
                    onTabSelected(index)
                }
            )
        }
        (activity as? YLMainActivity)?.setTabBarVisibility(if (routeItems.size > 1) View.VISIBLE else View.GONE)
    }

    /** タブ高さを取得する。タブが1つ以下の場合は0を返す。 */
    fun getTabBarHeight(): Int {
        // Matches draw, which shows the bar only when there is more than one route; for example, 1
        // route gives 0.
        return if (routeItems.size > 1) activity.resources.getDimensionPixelSize(R.dimen.tabbar_height) else 0
    }
}
