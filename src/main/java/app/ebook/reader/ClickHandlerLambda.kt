/*
 * Packs many unrelated zero-argument callbacks into one class, where the three captured values are
 * cast to whatever types the chosen branch needs, so a wrong pairing fails with a
 * ClassCastException only when invoke runs. The branches cover the book slider, toggling a
 * healthcare data source, opening a select-input bottom sheet, building scrollable-container
 * states, creating a shared design-settings flow, sending link actions from atom item blueprints,
 * following incentive links and reloading a web view. Each call returns whatever its branch
 * yields, which is Unit in several branches.
 */
package app.ebook.reader

import android.net.Uri
import android.webkit.WebView
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.data.`ApplicationDesignSettingsRepository$applicationDesignSettings_delegate$lambda$1$$inlined$map$1`
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource
import li.yapp.sdk.core.data.api.mapper.LayoutJsonMapper
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.block.HealthCareBlockViewBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.`CarouselKt$Pager$atomScrollableContainerState$2$1$1`
import li.yapp.sdk.features.atom.presentation.view.composable.block.`HorizontalScrollKt$InnerHorizontalScroll$atomScrollableContainerState$2$1$1`
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.healthcare.data.HealthCareDummyDataSource
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment

/**
 * Zero-argument callback whose action is chosen by [caseIndex];
 * the three captured values are interpreted per case.
 */

class ClickHandlerLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val caseIndex: Int,
) : () -> Any? {

    /**
     * Cases 0 through 22 are handled explicitly; any other value, negative ones included, hides
     * the fragment's error view and loads the Uri's string form into the WebView.
     */
    override fun invoke(): Any? = when (caseIndex) {

        // Reads the value ls.d() and rounds it with roundToInt, where ties go up, so 4.5 becomes 5
        // and 4.4 becomes 4.
        0 -> {
            val bs = first as BookReaderPageState
            val ls = third as k0.a0_2
            // The update callback runs only when the rounded value differs from selectedPosition,
            // so an unchanged value sends no copy; when it does run, the copy is marked SLIDER as
            // its last caller.
            if (bs.selectedPosition != ls.d().roundToInt())
                (second as (BookReaderPageState) -> Any?).invoke(
                    bs.copy(
                        selectedPosition = ls.d().roundToInt(),
                        lastCaller       = BookReaderCaller.SLIDER,
                    )
                )
            // Case 0 returns Unit whether or not the callback ran.
            Unit
        }

        // The data source must actually be a HealthCareDummyDataSource for the cast to pass; it is
        // toggled with the key "BlockUI-" plus the given string, and only then is ReloadContent
        // sent, so the reload sees the toggled source.
        1 -> {
            ((first as HealthCareBlockViewBuilder).dataSource as HealthCareDummyDataSource)
                .toggleSourceType("BlockUI-${second as String}")
            (third as AtomInterface)
                .event(AtomInterface.Event.ReloadContent)
        }

        // Both lists come from the ObjectRef elements at call time, so the sheet shows whatever
        // was last assigned to them, not what they held when this object was built.
        2 -> {
            val item = first as InputSelectComponentItem
            // The fifth argument is always null here, and multiple selection and the sheet
            // appearance come from the item's component info.
            item.viewModel.showBottomSheet(
                (second as Ref.ObjectRef<*>).element as List<Nothing>,
                (third as Ref.ObjectRef<*>).element as List<Nothing>,
                item.componentInfo.multipleSelection,
                item.componentInfo.appearance.bottomSheet,
                null,
                item.viewAction,
            )
        }

        // Only builds and returns a new state object on each call; note the argument order differs
        // from case 4, where the AtomScrollableContainerState comes first.
        3 -> `CarouselKt$Pager$atomScrollableContainerState$2$1$1`(
            first as b0.z_2,
            second as AtomScrollableContainerState,
            third as k0.X_2,
        )

        4 -> `HorizontalScrollKt$InnerHorizontalScroll$atomScrollableContainerState$2$1$1`(
            first as AtomScrollableContainerState,
            second as Y.z_2,
            third as k0.X_2,
        )

        // Each call builds a new StateFlow that maps the remote layout stream through the
        // repository and mapper; it starts as null, and WhileSubscribed(5_000L) keeps the upstream
        // alive 5 seconds after the last collector leaves.
        5 -> {
            val repository = second as ApplicationDesignSettingsRepository
            `ApplicationDesignSettingsRepository$applicationDesignSettings_delegate$lambda$1$$inlined$map$1`(
                (first as LayoutRemoteDataSource).observe(),
                repository,
                third as LayoutJsonMapper,
            ).stateIn(repository.coroutineScope, SharingStarted.WhileSubscribed(5_000L), null)
        }

        // Cases 6 through 20 differ only in the blueprint type that third is cast to, and each
        // sends its actionEventTracking along with the action.
        6 -> (first as AtomInterface).event(
            AtomInterface.Event.LinkAction(
                second as Action,
                (third as PointCardBlockViewBlueprint.Item.Barcode).actionEventTracking,
            )
        )

        7 -> (first as AtomInterface).event(
            AtomInterface.Event.LinkAction(
                second as Action,
                (third as PointCardBlockViewBlueprint.Item.QRCode).actionEventTracking,
            )
        )

        8 -> (first as AtomInterface).event(AtomInterface.Event.LinkAction(second as Action, (third as CardItemAViewBlueprint).actionEventTracking))

        9 -> (first as AtomInterface).event(AtomInterface.Event.LinkAction(second as Action, (third as CardItemBViewBlueprint).actionEventTracking))

        10 -> (first as AtomInterface).event(AtomInterface.Event.LinkAction(second as Action, (third as CardItemCViewBlueprint).actionEventTracking))

        11 -> (first as AtomInterface).event(AtomInterface.Event.LinkAction(second as Action, (third as HorizontalItemAViewBlueprint).actionEventTracking))

        12 -> (first as AtomInterface).event(AtomInterface.Event.LinkAction(second as Action, (third as HorizontalItemBViewBlueprint).actionEventTracking))

        13 -> (first as AtomInterface).event(AtomInterface.Event.LinkAction(second as Action, (third as HorizontalItemCViewBlueprint).actionEventTracking))

        14 -> (first as AtomInterface).event(AtomInterface.Event.LinkAction(second as Action, (third as ImageItemAViewBlueprint).actionEventTracking))

        15 -> (first as AtomInterface).event(AtomInterface.Event.LinkAction(second as Action, (third as TextItemAViewBlueprint).actionEventTracking))

        16 -> (first as AtomInterface).event(AtomInterface.Event.LinkAction(second as Action, (third as VerticalItemAViewBlueprint).actionEventTracking))

        17 -> (first as AtomInterface).event(AtomInterface.Event.LinkAction(second as Action, (third as VerticalItemBViewBlueprint).actionEventTracking))

        18 -> (first as AtomInterface).event(AtomInterface.Event.LinkAction(second as Action, (third as VerticalItemCViewBlueprint).actionEventTracking))

        19 -> (first as AtomInterface).event(AtomInterface.Event.LinkAction(second as Action, (third as VerticalItemDViewBlueprint).actionEventTracking))

        20 -> (first as AtomInterface).event(AtomInterface.Event.LinkAction(second as Action, (third as VerticalItemEViewBlueprint).actionEventTracking))

        // Variant: uses eventTracking (not actionEventTracking)
        21 -> (first as AtomInterface).event(AtomInterface.Event.LinkAction(second as Action, (third as VideoItemAViewBlueprint).eventTracking))

        // A null incentive, a null link or a null interface makes this a no-op, while a null third
        // string is passed on as it is.
        22 -> {
            (first as HealthData.Incentive?)
                ?.let { it.link }
                ?.let { incentiveLink ->
                    (second as HealthCareInterface?)
                        ?.incentiveAction(incentiveLink, third as String?)
                }
            // Case 22 always returns Unit, even when incentiveAction ran.
            Unit
        }

        else -> {
            (first as YLCustomDetailFragment).hideErrorView()
            (second as WebView).loadUrl((third as Uri).toString())
        }
    }
}
