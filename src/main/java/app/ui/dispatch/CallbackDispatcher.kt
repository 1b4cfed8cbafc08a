/*
 * Bundles small UI and data actions behind one no-argument function object. The caller fixes kind,
 * target and argument at construction, and each invoke() runs the kind's branch again against that
 * same pair. Most branches act for their side effect and return Unit. Kind 7 builds a StateFlow,
 * 11 a MainSpaceScrollableContainerState and 16 a YappliTypography, and kind 2 may return null. No
 * state is kept between calls, so a second invoke repeats the action, for example launching
 * another loader coroutine for kind 13.
 */
package app.ui.dispatch

import android.net.http.SslError
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextStyle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationCallback
import com.google.android.material.snackbar.Snackbar
import coupon.ui.WebLinkClickCoroutine
import coupon.ui.WebLinkDetachListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.data.LocationRepository
import li.yapp.sdk.core.data.NavigationSettingsRepository
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.extension.doOnFragmentDetached
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTypography
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.databinding.DialogTelretorBinding
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.block.HealthCareBlockViewBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceScrollableContainerState
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog
import li.yapp.sdk.features.healthcare.presentation.view.composable.Period
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.support.HealthCare
import shop.ShopMapLocationLoader

/**
 * 複数の軽量ラムダを 1 クラスにまとめたもの。
 * kind で invoke() の処理を切り替える。
 */
internal class CallbackDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : () -> Any? {
    /**
     * Each kind casts target and argument to its own types, so a mismatched pair throws
     * ClassCastException. Any kind without its own branch falls to the coupon web-link branch.
     */
    override fun invoke(): Any? = when (kind) {
        // エラー表示を閉じて再読み込み
        0 -> {
            val fragment = target as YLBookDetailFragment
            // The error view is removed from the passed container before reloadData starts, so the
            // reload does not run with the old error layer still in place.
            fragment.hideErrorView(container = argument as FrameLayout)
            fragment.reloadData()
            Unit
        }
        // 未ログイン時にログイン画面をフルスクリーンで開く
        1 -> {
            val authInfo = (argument as YLPointCardViewModel.Screen.NotLoggedIn).authInfo
            val fragment = target as YLPointCardFragment
            val intent = YLPointCardFullScreenActivity.buildIntent(
                fragment.requireContext(),
                authInfo.loginUrl,
                authInfo.mimeType,
                false,
            )
            // If fullScreenLauncher is null, nothing is launched and the branch still returns
            // Unit.
            fragment.fullScreenLauncher?.launch(intent)
            Unit
        }
        // アクティビティがなければ null を返す
        2 -> {
            val fragment = target as Form2InputPagerFragment
            // The let result is the branch result. It is null when there is no activity or when
            // makeSnackbar returns null, and otherwise the Unit from show().
            fragment.activity?.let { activity ->
                val view = fragment.requireView()
                activity.makeSnackbar(
                    view,
                    (argument as Form2ViewModel.BottomSheet.Action).message,
                    Snackbar.LENGTH_SHORT,
                )?.show()
            }
        }
        3 -> {
            // Kinds 3, 8 and 9 all send a LinkAction to the AtomInterface. They differ only in the
            // tracking field they pass: eventTracking here, actionEventTracking for 8 and
            // actionAnalytics for 9.
            val blueprint = argument as ButtonBlockViewBlueprint
            (target as AtomInterface).event(
                AtomInterface.Event.LinkAction(blueprint.action, blueprint.eventTracking),
            )
            Unit
        }
        4 -> {
            // With no current activity nothing opens. A PermissionRequired gauge opens the
            // permission page, and any other status opens the Google Play page instead.
            val activity = (target as HealthCareBlockViewBuilder).activityProvider.currentActivity()
            if (activity != null) {
                if ((argument as HealthCareBlockViewBlueprint.Item.Gauge).healthConnectStatus ==
                    HealthCareBlockViewBlueprint.Item.HealthConnectStatus.PermissionRequired
                ) {
                    HealthCare.openHealthConnectPermissionPage(activity)
                } else {
                    HealthCare.openGooglePlayHealthConnect(activity)
                }
            }
            Unit
        }
        // 位置情報の更新を停止
        6 -> {
            (target as LocationRepository).fusedLocationClient
                .removeLocationUpdates(argument as LocationCallback)
            // The Task returned by removeLocationUpdates is dropped, so the caller gets Unit
            // whether or not removal succeeds.
            Unit
        }
        // Each call builds a new StateFlow in the repository's scope. It holds "" until the first
        // layout arrives. After the last subscriber leaves, upstream keeps running for 5000 ms: a
        // resubscribe at 3 s reuses it, while one at 6 s restarts observe().
        7 -> (target as LayoutRemoteDataSource).observe()
            .map { layout -> layout.get().moreTitle }
            .stateIn(
                (argument as NavigationSettingsRepository).coroutineScope,
                SharingStarted.WhileSubscribed(5000L),
                "",
            )
        8 -> {
            val image = argument as PointCardBlockViewBlueprint.Item.NoLogin.Image
            (target as AtomInterface).event(
                AtomInterface.Event.LinkAction(image.action, image.actionEventTracking),
            )
            Unit
        }
        9 -> {
            val button = argument as PointCardBlockViewBlueprint.Item.NoLogin.Button
            (target as AtomInterface).event(
                AtomInterface.Event.LinkAction(button.action, button.actionAnalytics),
            )
            Unit
        }
        // ダイアログ本体の左右マージンを設定
        10 -> {
            val dp = target as YLTelreTorDialog
            // getDimension returns pixels as a float, and toInt truncates it, so 24.75 becomes a
            // 24 px margin on each side.
            val f = dp.resources.getDimension(R.dimen.normal_dialog_body_horizontal_margin).toInt()
            val ib = argument as DialogTelretorBinding
            (ib.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = f; rightMargin = f
                // Assigning the params back makes the view request a new layout. Editing the
                // fields alone would not relayout it.
                ib.root.layoutParams = this
            }
            Unit
        }
        // The bounds' type is erased, so a State of anything else fails only when it is read.
        11 -> @Suppress("UNCHECKED_CAST")
        MainSpaceScrollableContainerState(target as MainSpaceState, argument as State<Rect>)
        12 -> {
            (target as YLShopFragment).requestDetail(argument as String)
            Unit
        }
        13 -> {
            val fragment = target as YLShopMapFragment
            (argument as CoroutineScope).launch { fragment.ShopMapLocationLoader(fragment.map) }
            Unit
        }
        14 -> {
            @Suppress("UNCHECKED_CAST")
            (target as (Period) -> Unit).invoke(argument as Period)
            Unit
        }
        15 -> {
            (target as FragmentManager)
                .removeOnBackStackChangedListener(argument as FragmentManager.OnBackStackChangedListener)
            Unit
        }
        // The State is read once here, so later changes to its value do not reach the returned
        // typography.
        16 -> YappliTypography((argument as State<*>).value as ApplicationDesignSettings, target as TextStyle)
        // SSL エラーの内容をクリップボードにコピー
        17 -> {
            val context = (target as YLCustomDetailFragment).requireContext()
            // The clipboard gets SslError's toString() text, not the certificate itself.
            YLStringUtil.copyToClipboard(context, (argument as SslError).toString())
            Unit
        }
        // Web リンクをボトムシートまたは外部で開く
        else -> {
            val fragment = target as YLCouponDetailFragment
            // requireActivity is called up front and throws if the fragment is detached, even on
            // the bottom-sheet path, which does not use it.
            val activity = fragment.requireActivity()
            val link = argument as YLCouponDetailCell.WebLink
            val url = link.href.toString()
            // URLs that isWebViewLink accepts open in a bottom sheet. The view model is told the
            // sheet was shown, and a detach listener is registered on the sheet.
            if (YLAPIUtil.isWebViewLink(fragment.requireContext(), url)) {
                val dialog = YLFragmentBaseBottomSheetDialog.newInstance(url)
                dialog.show(fragment.parentFragmentManager, dialog.tag)
                fragment.viewModel.onWebLinkBottomSheetShown()
                dialog.doOnFragmentDetached(WebLinkDetachListener(fragment, 0))
            } else {
                // The coroutine is tied to the view lifecycle, so it is cancelled if the
                // fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    WebLinkClickCoroutine(fragment, activity, link)
                }
            }
            // onWebLinkClick runs on both paths, after the sheet is shown or the coroutine is
            // launched.
            fragment.viewModel.onWebLinkClick(fragment.requireActivity(), link)
            Unit
        }
    }
}
