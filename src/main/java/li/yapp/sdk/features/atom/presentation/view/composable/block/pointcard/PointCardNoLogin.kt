/*
 * Renders the logged-out state of a point-card block as a column of image, message and two buttons
 * inside AtomContainer. Each piece decides for itself whether to appear: an image with Uri.EMPTY,
 * an empty message or a button with empty text composes nothing and takes no space. Clicks on the
 * image and the buttons are sent to atomInterface as AtomInterface.Event.LinkAction, carrying that
 * piece's action and tracking data.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButton
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomNoImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * The prompt shown before login, in the block's box: the image, the message, then the two
 * buttons.
 */
@Composable
fun PointCardNoLogin(
    modifier: Modifier,
    blueprint: PointCardBlockViewBlueprint.Item.NoLogin,
    atomInterface: AtomInterface,
) {
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
    ) {
        // wrapContentHeight lets the column take only the height of the pieces actually shown.
        Column(modifier = Modifier.wrapContentHeight()) {
            // The call order here is the top-to-bottom order on screen, and no spacing is added
            // between the pieces.
            NoLoginImage(blueprint.image, atomInterface)
            NoLoginMessage(blueprint.message)
            NoLoginButton(blueprint.button1, atomInterface)
            NoLoginButton(blueprint.button2, atomInterface)
        }
    }
}

/**
 * The image across the width in its ratio, rounded and raised as its appearance says. Nothing
 * is drawn while it loads; one that cannot be loaded shows the no-image placeholder. It is
 * clickable only with an action.
 */
@Composable
internal fun NoLoginImage(image: PointCardBlockViewBlueprint.Item.NoLogin.Image, atomInterface: AtomInterface) {
    // Uri.EMPTY means there is no image, so both the image and its aspect-ratio space are skipped.
    if (image.data.uri == Uri.EMPTY) return
    // shadow with clip = true both raises the image and clips it to the rounded shape, so the
    // cropped image and the placeholder are rounded too. It comes before clickable, so the click
    // ripple is clipped as well.
    val modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(image.aspectRatio.widthRatio)
        .shadow(
            elevation = image.appearance.elevation.composeDp,
            shape = RoundedCornerShape(image.appearance.cornerRadius.composeDp),
            clip = true,
        )
        .then(
            if (image.action.hasAction) {
                // The click is not handled here; it is sent as an event carrying the image's
                // action and actionEventTracking.
                Modifier.clickable {
                    atomInterface.event(AtomInterface.Event.LinkAction(image.action, image.actionEventTracking))
                }
            } else {
                Modifier
            }
        )
    SubcomposeAsyncImage(
        model = image.data.uri,
        contentDescription = image.data.contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    ) {
        // The slot content is chosen from the painter state, which changes as the load goes on.
        // Loading draws nothing, Success draws the loaded image, and Error draws the no-image
        // placeholder with the image's description.
        when (painter.state) {
            // An empty painter shows the no-image placeholder only in inspection mode, as in
            // layout previews. At runtime it leaves a blank space in the image's ratio instead.
            AsyncImagePainter.State.Empty -> {
                if (LocalInspectionMode.current) {
                    AtomNoImage(
                        modifier = Modifier,
                        color = Color(image.appearance.noImageBackgroundColor),
                        aspectRatio = image.aspectRatio,
                        contentDescription = null,
                    )
                } else {
                    Spacer(modifier = Modifier.fillMaxWidth().aspectRatio(image.aspectRatio.widthRatio))
                }
            }
            is AsyncImagePainter.State.Loading -> Unit
            is AsyncImagePainter.State.Success -> SubcomposeAsyncImageContent()
            is AsyncImagePainter.State.Error -> AtomNoImage(
                modifier = Modifier,
                color = Color(image.appearance.noImageBackgroundColor),
                aspectRatio = image.aspectRatio,
                contentDescription = image.data.contentDescription,
            )
        }
    }
}

/** The message across the width; nothing when it is empty. */
@Composable
internal fun NoLoginMessage(message: PointCardBlockViewBlueprint.Item.NoLogin.Message) {
    // An empty message is not drawn, so no blank text line takes up space.
    if (message.text.isEmpty()) return
    AtomText(modifier = Modifier.fillMaxWidth(), appearance = message.appearance, text = message.text)
}

/** A button across the width; nothing when it has no text. It is clickable only with an action. */
@Composable
internal fun NoLoginButton(button: PointCardBlockViewBlueprint.Item.NoLogin.Button, atomInterface: AtomInterface) {
    // Empty text hides the whole button, even when it has an action.
    if (button.text.isEmpty()) return
    // No icon is given; Uri.EMPTY is always passed for it.
    AtomButton(
        modifier = Modifier.fillMaxWidth(),
        appearance = button.appearance,
        label = button.text,
        iconImageUri = Uri.EMPTY,
        onClick = if (button.action.hasAction) {
            { atomInterface.event(AtomInterface.Event.LinkAction(button.action, button.actionAnalytics)) }
        } else {
            // A null handler leaves the button without a click action.
            null
        },
    )
}
