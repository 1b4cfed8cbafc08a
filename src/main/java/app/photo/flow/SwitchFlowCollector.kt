/*
 * Lets one FlowCollector class serve many screens: kind picks a branch, and most branches cast
 * target and value to the types they expect and then apply the value, so a mismatched pairing
 * throws ClassCastException when a value arrives. Kinds 0 to 26 each have a branch, and any other
 * kind is treated as the home thumbnail design branch. The collector holds no state besides its
 * two constructor values. Because emit runs in the collecting coroutine, a slow branch delays the
 * next value.
 */
package app.photo.flow

import android.graphics.drawable.ColorDrawable
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import layout.HeightHolder
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.setTint
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.dialog.FragmentPopupDialog
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.CellShopDetailCardBinding
import li.yapp.sdk.event.YLCloseTelreTorDialogEvent
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.event.YLTelreTorClickEvent
import li.yapp.sdk.event.YLReloadFragmentEvent
import li.yapp.sdk.features.animationlayout.domain.entity.AnimationLayoutThumbnailDesignSetting
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.catalog.domain.entity.CatalogDetailDesignSettings
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity
import li.yapp.sdk.features.telretor.YLBioFragment
import li.yapp.sdk.features.telretor.YLBioViewModel
import li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.features.shop.domain.entity.ShopDetailDesignSettings
import li.yapp.sdk.features.shop.domain.entity.ShopListDesignSettings
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard
import li.yapp.sdk.features.shop.presentation.view.dialog.ShopListFragmentDialog
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.model.YLBrightness
import notification.view.NotificationRetryListener
import app.callbacks.CloseTelreTorDialogCallback
import yapp.clicks.ViewClickListener

// Routes each emitted value to the handler selected by [kind], acting on [target].
class SwitchFlowCollector(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit {
        when (kind) {
        0 -> {
            // A null error shows nothing; branches 0 to 3 all return early on null.
            val errorType = value as ErrorType? ?: return
            (target as YLPhotoAssetFragment).showReloadDataErrorSnackbar(
                errorType = errorType,
                retryAction = PhotoAssetReloadAction(target, 4),
            )
        }

        1 -> {
            // Retry uses PhotoDetailAction kind 3, which reloads without hiding any error view.
            val errorType = value as ErrorType? ?: return
            (target as YLPhotoDetailFragment).showReloadDataErrorSnackbar(
                errorType = errorType,
                retryAction = PhotoDetailAction(target, 3),
            )
        }

        2 -> {
            val errorType = value as ErrorType? ?: return
            (target as YLPhotoFragment).showReloadDataErrorSnackbar(
                errorType = errorType,
                retryAction = PhotoFragmentAction(target, 3)
            )
        }

        3 -> {
            val errorType = value as ErrorType? ?: return
            (target as YLBookFragment).showReloadDataErrorSnackbar(errorType)
        }

        4 -> {
            // Unlike branches 0 to 3, a null error is passed on to makeLoadDataErrorSnackbar, and
            // ?.show() covers a null snackbar.
            val error = value as ErrorType?
            val activity = target as YLPdfJsReaderActivity
            val root = activity.binding.root
            activity.makeLoadDataErrorSnackbar(
                root,
                error,
                ViewClickListener(1, activity),
            )?.show()
        }

        // Casts value to Dp, so the flow must emit Dp values, not raw numbers.
        5 -> (target as FragmentPopupDialog).reportContentsFullHeight(value as Dp)
        // Any Number is accepted, so an Int 120 and a Double 120.5 both reach setHeight as floats.
        6 -> (target as HeightHolder).heightState.setHeight(
            (value as Number).toFloat(),
        )

        7 -> {
            @Suppress("UNCHECKED_CAST")
            val entries = value as List<Nothing>?
            val adapter = (target as YLBioFragment).adapter ?: return
            // A null list is submitted as empty, which clears the rows; if the fragment has no
            // adapter yet, the value is dropped.
            adapter.submitList(entries ?: emptyList())
            // Reassigning the same attributes calls Window.setAttributes with them; this is
            // skipped when the fragment has no activity or window.
            target.activity?.window?.apply { attributes = attributes }
        }

        8 -> {
            // The cast only checks the event type and its contents are not read; branch 22 follows
            // the same pattern.
            value as YLFavoriteSaveDoneEvent
            (target as YLBioViewModel).reloadData()
        }

        // The suspend callback runs inside emit, so collection waits until it returns.
        9 -> (target as suspend (Boolean) -> Unit).invoke(value as Boolean)

        10 -> (target as YLTelreTorDialog).closeDialog(
            (value as YLTelreTorClickEvent).isCancelled,
        )

        // emit suspends until the value is set, so later emissions are not handled until it
        // finishes.
        11 -> {
            @Suppress("UNCHECKED_CAST")
            val scope = target as LiveDataScope<Any?>
            // The scope sets the value on its own context (the main thread).
            scope.emit(value)
        }

        // Branches 12 to 14 apply the same ShopDetailDesignSettings type to different views: the
        // card cell texts, a border layout and the whole detail card.
        12 -> {
            val designSettings = value as ShopDetailDesignSettings
            val binding = target as CellShopDetailCardBinding
            binding.title.setTextColor(designSettings.itemTitleColor)
            binding.summary.setTextColor(designSettings.itemSummaryColor)
            binding.border.setBackgroundColor(designSettings.borderColor)
            binding.image.setTint(designSettings.itemImageTintColor)
            Unit
        }

        13 -> (target as RelativeLayout).setBackgroundColor((value as ShopDetailDesignSettings).borderColor)
        14 -> {
            val shopDetailDesignSettings = value as ShopDetailDesignSettings
            val card = target as YLShopDetailCard
            card.binding.card.setCardBackgroundColor(shopDetailDesignSettings.contentBackgroundColor)
            card.binding.listContainer.setBackgroundColor(shopDetailDesignSettings.listBackgroundColor)
            card.binding.slideBar.setCardBackgroundColor(shopDetailDesignSettings.slideBarColor)
            card.binding.shopName.setTextColor(shopDetailDesignSettings.shopNameColor)
            card.binding.shopAddressAndDistance.setTextColor(shopDetailDesignSettings.shopAddressAndDistanceColor)
            card.binding.shopDescription.setTextColor(shopDetailDesignSettings.shopDescriptionColor)
            Unit
        }

        15 -> {
            // If the dialog has not been created or has no window, the colour is not applied, and
            // it is not retried for this value.
            val designSettings = value as ShopListDesignSettings
            ((target as ShopListFragmentDialog).dialog ?: return).window?.setBackgroundDrawable(
                ColorDrawable(designSettings.contentBackgroundColor),
            )
        }

        // Only true shows the failure snackbar and false is ignored; branch 18 does the same for
        // the auth screen.
        16 -> if (value as Boolean) {
            (target as YLWelcomeActivity).showTabBarInfoFailureSnackBar()
        }

        17 -> {
            value as YLCloseTelreTorDialogEvent
            target as YLStampcardFragment
            // Events that arrive while the fragment is not resumed are dropped, not queued; branch
            // 19 applies the same rule to reloads.
            if (target.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // The callback runs on the main dispatcher, and emit suspends until it completes.
                withContext(Dispatchers.Main, CloseTelreTorDialogCallback(target, value))
            }
        }

        18 -> if (value as Boolean) {
            (target as YLAuthActivity).showTabBarInfoFailureSnackBar()
        }

        19 -> {
            value as YLReloadFragmentEvent
            target as YLBaseFragment
            if (target.lifecycle.currentState == Lifecycle.State.RESUMED) {
                target.reloadData()
            }
        }

        20 -> {
            // Null errors are skipped here instead of returning early, which has the same effect
            // because nothing follows.
            val errorType = value as ErrorType?
            if (errorType != null) {
                (target as YLVideoFragment).showReloadDataErrorSnackbar(errorType)
            }
        }

        // As with branch 9, the callback is invoked with each String directly inside emit.
        21 -> (target as kotlin.jvm.functions.Function1<String, Unit>).invoke(value as String)

        22 -> {
            val event = value as YLFavoriteSaveDoneEvent
            (target as YLPrDetailFragment).reloadData()
        }

        23 -> {
            val catalogDetailDesignSettings = value as CatalogDetailDesignSettings
            (target as YLProductDetailFragment).binding.toolbar.setBackgroundColor(
                catalogDetailDesignSettings.toolbarBackgroundColor,
            )
        }

        // requireActivity throws IllegalStateException if the coupon fragment is not attached when
        // a value arrives.
        24 -> YLBrightness.switchBrightness(
            (target as YLCouponDetailFragment).requireActivity(),
            value as Boolean,
        )

        // toInt keeps the low 32 bits, so a Long ARGB colour such as 0xFFFF0000 arrives as the Int
        // -65536.
        25 -> (target as YLNotificationFragment).binding.emptyMessage.setTextColor(
            (value as Number).toInt(),
        )

        26 -> {
            val errorType = value as ErrorType?
            val fragment = target as YLHomeFragment
            // A fragment detached from its activity drops the error; requireView then throws if
            // the view is already gone.
            val activity = fragment.activity ?: return
            val view = fragment.requireView()
            activity.makeLoadDataErrorSnackbar(
                view,
                errorType,
                NotificationRetryListener(
                    type = 3,
                    view = fragment,
                ),
            )?.show()
        }

        else -> {
            val setting = value as AnimationLayoutThumbnailDesignSetting
            val fragment = target as YLHomeThumbnailFragment
            fragment.binding?.list?.let {
                it.divider = ColorDrawable(setting.listDividerColor)
                // Divider height is 0 when flags has the 2 bit set and 1 otherwise: flags 3 gives
                // 0, and flags 1 gives 1.
                it.dividerHeight = if (fragment.flags and 2 > 0) 0 else 1
            }
            fragment.adapter.let {
                it.setting = setting
                // The adapter gets the setting even when binding or its list is null, and
                // notifyDataSetChanged rebinds all rows with it.
                it.notifyDataSetChanged()
            }
        }
        }
    }
}
