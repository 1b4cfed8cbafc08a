/*
 * Composes the point card block from the latest value of its blueprint's item flow. By the item's
 * type it picks a placeholder, an error view, a barcode card, a QR code card or a not-logged-in
 * card, each given the caller's modifier.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.BlockErrorView
import li.yapp.sdk.features.atom.presentation.view.composable.block.BlockLoadingPlaceHolder
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcode
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLogin
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCode
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws the point card block: a placeholder until its data has answered, then the card the data
 * calls for, or the error message.
 */
class PointCardBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Any other blueprint class throws IllegalArgumentException; past it blueprint is
        // smart-cast so itemFlow can be read.
        require(blueprint is PointCardBlockViewBlueprint) { "PointCardBlockViewBuilder only supports PointCardBlockViewBlueprint." }
        // With null as the initial value, the placeholder shows until the flow first emits; each
        // later emission recomposes with the new card.
        val item by blueprint.itemFlow.collectAsState(initial = null)
        // The local lets each branch smart-cast current and pass it typed to its card.
        when (val current = item) {
            null -> BlockLoadingPlaceHolder(modifier = modifier)
            is PointCardBlockViewBlueprint.Item.Error -> BlockErrorView(modifier, current.appearance, current.message)
            is PointCardBlockViewBlueprint.Item.Barcode -> PointCardBarcode(modifier, current, atomInterface)
            is PointCardBlockViewBlueprint.Item.QRCode -> PointCardQRCode(modifier, current, atomInterface)
            is PointCardBlockViewBlueprint.Item.NoLogin -> PointCardNoLogin(modifier, current, atomInterface)
        }
    }
}
