package yapp.clicks

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.view.children
import androidx.media3.ui.PlayerView
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import K2.h_2
import K2.i_2
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.extension.startAppDetailsSettings
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderHistoryFragment
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment
import li.yapp.sdk.features.form2.presentation.view.item.input.InputShopSelectComponentItem
import li.yapp.sdk.features.telretor.data.YLBioDividedCell
import li.yapp.sdk.features.telretor.data.YLBioNormalCell
import li.yapp.sdk.features.telretor.data.YLBioPrDividedCell
import li.yapp.sdk.features.legal.presentation.YLLegalFragment
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.presentation.view.YLGPSDialog
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopListFragment
import li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoFragment
import li.yapp.sdk.features.stampcard.presentation.view.YLScrollStampcardFragment
import r2.g_2
import s3.e_2
import s3.j
import s3.o_2
import s3.t_2
import y2.A_2

/**
 * `caseId` に応じて `target` のクリック処理を振り分ける View.OnClickListener。
 */
class ViewClickListener(
    val caseId: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * caseId fixes the runtime type of target. A mismatched pair only fails on click, with a
     * ClassCastException. Any id outside 0..28 falls to the YLProductFragment branch.
     */
    override fun onClick(view: View) {
        when (caseId) {
            0 -> { // ARCoreAugmentedImage の「閉じる」ボタン: Activity#finish()
                LogInstrumentation.d(YLARCoreAugmentedImageFragment.TAG, "[onCloseClick]")
                (target as YLARCoreAugmentedImageFragment).activity?.finish()
            }
            1 -> { // PDF Reader の再読み込みボタン
                (target as YLPdfJsReaderActivity).viewModel.loadData((target as YLPdfJsReaderActivity).apiUrl)
            }
            2 -> { // Atom 画面の再読み込み
                (target as AtomFragment).viewModel.event(AtomInterface.Event.ReloadContent)
            }
            3 -> { // Form2 レイアウト読み込みの再試行
                (target as Form2Fragment).viewModel.retryLoadingLayout()
            }
            4 -> { // 戻るアイコン: 前画面へ
                (target as Form2ListFragment).viewModel.moveToPrevScreen(true)
            }
            5 -> { // InputDateComponent: edit_container クリックで表示中の最初の EditText にフォーカス
                val editContainer = (target as ItemForm2InputDateComponentBinding).editContainer
                // Focus moves only when the container does not already hold it, so a tap never
                // pulls focus off a field being edited. With no visible EditText, nothing happens.
                if (!editContainer.hasFocus()) {
                    editContainer.children.filterIsInstance<EditText>()
                        .find { it.visibility == View.VISIBLE }
                        ?.requestFocus()
                }
            }
            6 -> { // InputShopSelectComponent: アプリ詳細設定を開く
                (target as InputShopSelectComponentItem).context.startAppDetailsSettings()
            }
            7 -> { // PR divided セルのクリック
                (target as YLBioPrDividedCell).onClick()
            }
            8 -> { // divided セルのクリック
                (target as YLBioDividedCell).onClick()
            }
            9 -> { // normal セルのクリック
                (target as YLBioNormalCell).onClick()
            }
            10 -> { // プレイヤーをシークして再生を開始
                target as PlayerView
                // target.player is read again for each call, and a null player skips that call.
                // h(5, 0L) always runs before P(true).
                target.player?.let { (it as g_2).h(5, 0L) }
                target.player?.let { (it as A_2).P(true) }
            }
            11 -> { // 閉じるボタン: ダイアログを dismiss
                (target as YLGPSDialog).dismiss()
            }
            12 -> { // 位置情報の設定画面を開く
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                (target as YLShopFragment).startActivity(intent)
            }
            13 -> { // キャンセルボタン
                (target as YLShopListFragment).viewModel.onCancelClick()
            }
            14 -> { // 店舗セルのクリック
                (target as YLShopListCell).onShopCellClick()
            }
            15 -> { // コールバックがあれば通知
                (target as YLPhotoFragment).callBack?.onClick()
            }
            16 -> { // 再読み込み
                (target as YLScrollStampcardFragment).reloadData()
            }
            17 -> { // 渡されたコールバックを呼び出す
                (target as Function0<*>)()
            }
            18 -> { // 再読み込みボタン: reloadData()
                (target as YLBaseFragment).reloadData()
            }
            19 -> { // アプリを再起動
                val activity = target as YLMainActivity
                // The restart is requested before the snackbar is dismissed and cleared. Setting it
                // to null makes a repeat click skip the dismiss.
                YLRouter.restartApp(activity)
                activity.tabBarInfoFailureSnackBar?.dismiss()
                activity.tabBarInfoFailureSnackBar = null
            }
            // The tag must be non-null and parse as an Int, or this throws. For example, a tag of
            // "2" selects tab 2. The view must be a Button. The default branch uses the same tag
            // rule.
            20 -> { // タブのクリック: ボタンのタグの番号で切り替え
                (target as YLRootFragment).selectTab((view as Button).tag.toString().toInt(), false)
            }
            21 -> { // YLAnimationImageButton のクリック: アニメーション再生
                (target as YLAnimationImageButton).run {
                    // Clicks are disabled before the animation starts, so taps are ignored until
                    // isClickable is set back to true. The clicked view, not this button, is
                    // forwarded.
                    isClickable = false
                    pressAnimator.start()
                    clickListener?.onClick(view)
                }
            }
            22 -> { // リンク: ブラウザで開く
                (target as YLLegalFragment).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/")))
            }
            23 -> { // 戻るアイコンタップ
                (target as YLBarcodeReaderHistoryFragment).viewModel.onBackButtonClick()
            }
            24 -> {
                o_2.a(target as o_2)
            }
            25 -> { // トラック種別 1 の選択を解除し、設定項目の表示を更新
                val settingsHolder = target as e_2
                val fragment = settingsHolder.Y
                val player = fragment.Z0
                // Without a player, or when b(29) is false, nothing changes and the dialog stays
                // open.
                if (player != null && (player as g_2).b(29)) {
                    val currentParams = (fragment.Z0 as A_2).C()
                    val currentPlayer = fragment.Z0
                    // The builder is seeded from the player's current parameters. The result is
                    // applied through R.
                    val builder = h_2(currentParams)
                    builder.a(1)
                    builder.e(1)
                    val params = i_2(builder)
                    (currentPlayer as A_2).R(params)
                    // The label at index 1 is updated before the dialog closes.
                    fragment.a0.W[1] = fragment.resources.getString(R.string.sdk_settings_video_autoswitch)
                    fragment.f0.dismiss()
                }
            }
            26 -> { // 設定項目の選択: 位置に応じて表示を切り替え
                val h = target as j
                val adapterPosition = h.adapterPosition
                val fragment = h.w
                val selectedTab = fragment.u0
                // Position 0 shows b0 and position 1 shows d0. Any other position closes the
                // dialog. For positions 0 and 1, a null u0 throws.
                if (adapterPosition == 0) {
                    fragment.f(fragment.b0, selectedTab!!)
                } else if (adapterPosition == 1) {
                    fragment.f(fragment.d0, selectedTab!!)
                } else {
                    fragment.f0.dismiss()
                }
            }
            27 -> { // トラック種別 3 の選択を解除
                val settingsHolder = target as e_2
                val fragment = settingsHolder.Y
                val player = fragment.Z0
                if (player != null && (player as g_2).b(29)) {
                    val currentParams = (fragment.Z0 as A_2).C()
                    val currentPlayer = fragment.Z0
                    val builder = h_2(currentParams)
                    builder.a(3)
                    // Unlike case 25, no e() call is made and no label is updated.
                    builder.u = -3
                    val params = i_2(builder)
                    (currentPlayer as A_2).R(params)
                    fragment.f0.dismiss()
                }
            }
            28 -> { // 押されたボタンに応じたアニメーションを開始
                (target as t_2).run {
                    // g() always runs first. Ids other than these two get only g().
                    g()
                    when (view.id) {
                        R.id.control_exit_fullscreen -> q.start()
                        R.id.full_screen_icon -> r.start()
                    }
                }
            }
            else -> { // タブのクリック: ボタンのタグの番号で切り替え
                (target as YLProductFragment).selectTab((view as Button).tag.toString().toInt())

            }
        }
    }

}
