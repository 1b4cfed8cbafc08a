/*
 * One View.OnClickListener serves many screens: the caseId fixed at construction picks a branch of
 * onClick, and that branch casts target to the type it expects and calls into it. Many branches
 * forward the click to a view model, a list cell or a fragment method, while others start a system
 * or browser Intent. A few also read the clicked view itself, as a Button tag or to pass it on to
 * a nested listener. The listener keeps no state beyond its two constructor values, so one
 * instance handles repeated clicks the same way.
 */
package yapp.clicks

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.view.children
import com.newrelic.agent.android.instrumentation.LogInstrumentation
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

/**
 * `caseId` に応じて `target` のクリック処理を振り分ける View.OnClickListener。
 */
class ViewClickListener(
    val caseId: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * caseId fixes the runtime type of target. A mismatched pair only fails on click, with a
     * ClassCastException. Any id outside 0..23 falls to the YLProductFragment branch.
     */
    override fun onClick(view: View) {
        // Ids 0 to 9 and 11 to 23 have their own branch; 10 has none, so it lands in else along
        // with every other unlisted value.
        when (caseId) {
            0 -> { // ARCoreAugmentedImage の「閉じる」ボタン: Activity#finish()
                // The fragment's TAG labels the log line, and finish is skipped when the fragment
                // has no activity.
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
                // Here target is a view binding rather than a fragment, and its editContainer
                // holds the date fields.
                val editContainer = (target as ItemForm2InputDateComponentBinding).editContainer
                // hasFocus is true when the container or any descendant holds focus, so a click
                // while a field is being edited changes nothing.
                if (!editContainer.hasFocus()) {
                    // Only direct children are searched; the first visible EditText in child order
                    // gets focus, and when none is visible the ?. call does nothing.
                    editContainer.children.filterIsInstance<EditText>()
                        .find { it.visibility == View.VISIBLE }
                        ?.requestFocus()
                }
            }
            6 -> { // InputShopSelectComponent: アプリ詳細設定を開く
                (target as InputShopSelectComponentItem).context.startAppDetailsSettings()
            }
            // Cases 7 to 9 pass the click to the cell's own onClick.
            7 -> { // PR divided セルのクリック
                (target as YLBioPrDividedCell).onClick()
            }
            8 -> { // divided セルのクリック
                (target as YLBioDividedCell).onClick()
            }
            9 -> { // normal セルのクリック
                (target as YLBioNormalCell).onClick()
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
            // callBack is optional, so with none set this click has no effect.
            15 -> { // コールバックがあれば通知
                (target as YLPhotoFragment).callBack?.onClick()
            }
            16 -> { // 再読み込み
                (target as YLScrollStampcardFragment).reloadData()
            }
            // The cast checks only that target is a zero-argument function; its return value is
            // discarded.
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
            // The Button's tag is turned to a string and parsed as the tab index, so tag 2 selects
            // tab 2; a non-numeric tag throws NumberFormatException.
            20 -> { // タブのクリック: ボタンのタグの番号で切り替え
                (target as YLRootFragment).selectTab((view as Button).tag.toString().toInt(), false)
            }
            21 -> { // YLAnimationImageButton のクリック: アニメーション再生
                (target as YLAnimationImageButton).run {
                    // Clickability is switched off before the press animation starts, so the
                    // button takes no further clicks while it stays off.
                    isClickable = false
                    pressAnimator.start()
                    // The button's own clickListener gets the same clicked view, but only if one
                    // is set.
                    clickListener?.onClick(view)
                }
            }
            // The link is a fixed string, parsed on each click and handed to whatever app handles
            // ACTION_VIEW.
            22 -> { // リンク: ブラウザで開く
                (target as YLLegalFragment).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/")))
            }
            23 -> { // 戻るアイコンタップ
                (target as YLBarcodeReaderHistoryFragment).viewModel.onBackButtonClick()
            }
            else -> { // タブのクリック: ボタンのタグの番号で切り替え
                (target as YLProductFragment).selectTab((view as Button).tag.toString().toInt())

            }
        }
    }

}
