/*
 * Lays out a flat app top bar in Jetpack Compose: a leading slot with either a back button or left
 * items, a middle area for the title, the logo or both, and trailing items. NavigationBar puts
 * NavigationBarContent inside a TopAppBar with no elevation or padding. The content reads design
 * settings, colours and typography from composition locals. When the title or logo is centred,
 * spacers pad the narrower side to balance the bar. Section fades between states, and
 * rememberUriPainter loads remote images or shows a bundled placeholder in previews.
 */
package li.yapp.sdk.core.presentation.view.composable.navigationbar

import android.net.Uri
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import java.io.Serializable
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliColors
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliTypography
import li.yapp.sdk.model.gson.YLContent

/**
 * Sizes in dp, kept as floats and converted with .dp where used. ButtonSize and ItemSpacing also
 * feed the padding maths in NavigationBarContent, so the layout and the maths must change
 * together.
 */
val ButtonSize = 48f
val IconSize = 24f
val ItemSpacing = 4f

@Composable
fun NavigationBar(
    // ViewModel の状態
    title: String,
    leftButtons: List<NavigationItem>,
    rightButtons: List<NavigationItem>,
    // ナビゲーションバーの状態
    expanded: Boolean,
    isBackable: Boolean,
    // イベント
    onButtonClick: (NavigationItem) -> Unit,
    onBackButtonClick: () -> Unit,
) {
    val colors = LocalYappliColors.current
    TopAppBar(
        backgroundColor = colors.navigationBarBackgroundColor,
        elevation = 0.dp,
        contentPadding = PaddingValues(0.dp),
    ) {
        NavigationBarContent(
            // ViewModel の状態
            title = title,
            leftButtons = leftButtons,
            rightButtons = rightButtons,
            // ボタン表示の設定
            isBackable = isBackable,
            expanded = expanded,
            // イベント
            onItemClick = onButtonClick,
            onBackButtonClick = onBackButtonClick,
        )
    }
}

@Composable
private fun RowScope.NavigationBarContent(
    // ViewModel の状態
    title: String,
    leftButtons: List<NavigationItem>,
    rightButtons: List<NavigationItem>,
    // ナビゲーションバーの状態
    expanded: Boolean,
    isBackable: Boolean,
    // イベント
    onItemClick: (NavigationItem) -> Unit,
    onBackButtonClick: () -> Unit,
) {
    val designSettings = LocalApplicationDesignSettings.current
    // The keys cover every input of the calculation, so the widths are recomputed only when the
    // buttons, back state or design settings change.
    val spaceWidth = remember(leftButtons, rightButtons, isBackable, designSettings) {
        // Pads the narrower side so that a centered title or logo stays in the middle of the bar
        derivedStateOf {
            // A back button replaces the left items, so the left side counts as exactly one
            // button. Left items get no ItemSpacing because the Row below adds none.
            val leftCount = if (isBackable) 1 else leftButtons.size
            val leftWidth = ButtonSize.dp * leftCount
            // Spacing goes only between buttons, and maxOf stops zero buttons from giving -1 gaps.
            // Example: not backable, one left and two right buttons gives left 48, right 48*2+4 =
            // 100, so the left pad is 52 and the right pad 0.
            val rightWidth = ButtonSize.dp * rightButtons.size +
                ItemSpacing.dp * maxOf(rightButtons.size - 1, 0)
            // Start and End alignments need no balancing, so they get zero padding on both sides.
            if (designSettings.navigationBar.titleLogoAlignment == Alignment.CenterHorizontally) {
                EdgePaddingWidth(
                    left = maxOf(rightWidth - leftWidth, 0.dp),
                    right = maxOf(leftWidth - rightWidth, 0.dp),
                )
            } else {
                EdgePaddingWidth(left = 0.dp, right = 0.dp)
            }
        }
    }
    // Keyed on isBackable, so switching between the back button and the left items fades. The
    // content ignores its argument and reads isBackable from the enclosing scope.
    Section(
        state = isBackable,
        label = "NavigationBar RightButton",
    ) { _ ->
        Row {
            if (isBackable) {
                BackButton(onBackButtonClick = onBackButtonClick)
            } else {
                leftButtons.forEach { item ->
                    NavigationItemButton(
                        item = item,
                        onClick = { onItemClick(item) },
                    )
                }
            }
        }
    }
    // A spacer is added only for a positive width, and at most one side is ever positive.
    if (spaceWidth.value.left > 0.dp) {
        Spacer(modifier = Modifier.width(spaceWidth.value.left))
    }
    when (designSettings.navigationBar.style) {
        // Any change in expanded, isBackable or title restarts the fade. A change in isBackable
        // alone fades between identical content.
        ApplicationDesignSettings.NavigationBar.Style.TITLE_AND_LOGO -> Section(
            modifier = Modifier
                .weight(1.0f)
                .fillMaxHeight(),
            state = Triple(expanded, isBackable, title),
            label = "NavigationBar Title Or Logo",
        ) { state ->
            val (showTitle, _, currentTitle) = state as Triple<*, *, *>
            // Compared with true because the destructured value is typed Any?.
            if (showTitle == true) {
                TitleText(
                    modifier = Modifier.fillMaxSize().wrapContentHeight(),
                    title = currentTitle as String,
                    alignment = designSettings.navigationBar.titleLogoAlignment,
                )
            } else {
                AlignedLogo(
                    modifier = Modifier.fillMaxSize().wrapContentHeight(),
                    url = designSettings.navigationBar.logoImageUri,
                    alignment = designSettings.navigationBar.titleLogoAlignment,
                )
            }
        }
        // The TITLE and LOGO styles render without a crossfade and ignore expanded.
        ApplicationDesignSettings.NavigationBar.Style.TITLE -> TitleText(
            modifier = Modifier.weight(1.0f),
            title = title,
            alignment = designSettings.navigationBar.titleLogoAlignment,
        )
        ApplicationDesignSettings.NavigationBar.Style.LOGO -> AlignedLogo(
            modifier = Modifier.weight(1.0f),
            url = designSettings.navigationBar.logoImageUri,
            alignment = designSettings.navigationBar.titleLogoAlignment,
        )
    }
    if (spaceWidth.value.right > 0.dp) {
        Spacer(modifier = Modifier.width(spaceWidth.value.right))
    }
    // Gaps go before every item except the first, matching the rightWidth formula.
    rightButtons.forEachIndexed { index, item ->
        if (index > 0) {
            Spacer(modifier = Modifier.width(ItemSpacing.dp))
        }
        NavigationItemButton(
            item = item,
            onClick = { onItemClick(item) },
        )
    }
}

/**
 * Crossfade fades old and new content together over 100 ms of linear timing. Each side is rendered
 * with its own state value. The state must be Serializable; a Boolean and a Triple of Boolean and
 * String both are.
 */
@Composable
private fun Section(
    modifier: Modifier = Modifier,
    state: Serializable,
    label: String,
    content: @Composable (Serializable) -> Unit,
) {
    Crossfade(
        targetState = state,
        modifier = modifier,
        animationSpec = tween(durationMillis = 100, easing = LinearEasing),
        label = label,
    ) {
        content(it)
    }
}

@Composable
private fun NavigationItemButton(
    item: NavigationItem,
    onClick: () -> Unit,
) {
    // The width is fixed to ButtonSize so that the real layout matches the widths assumed in
    // NavigationBarContent.
    IconButton(
        onClick = onClick,
        modifier = Modifier.width(ButtonSize.dp),
    ) {
        Box(modifier = Modifier.size(IconSize.dp)) {
            val icon = item.icon
            // Web icons are loaded from their URL; bundled icons are drawn described by the item's
            // title, in the bar's icon colour when their filter asks for it.
            if (icon is NavigationItem.Icon.Web) {
                // The icon's url string is parsed into a Uri and drawn filling the 24 dp box.
                IconImage(uri = Uri.parse(icon.url))
            } else if (icon is NavigationItem.Icon.Resource) {
                Icon(
                    painter = painterResource(id = icon.resId),
                    contentDescription = item.title,
                    modifier = Modifier.matchParentSize(),
                    tint = if (icon.tint == YLContent.Filter.COLOR) LocalYappliColors.current.navigationBarIconColor else Color.Unspecified,
                )
            }
        }
    }
}

@Composable
private fun BackButton(
    onBackButtonClick: () -> Unit,
) {
    // The slot is only an empty 24 dp spacer inside a clickable area one button wide. No icon is
    // drawn here.
    IconButton(
        onClick = onBackButtonClick,
        modifier = Modifier.width(ButtonSize.dp),
    ) {
        Spacer(modifier = Modifier.size(IconSize.dp))
    }
}

@Composable
private fun BoxScope.IconImage(
    uri: Uri,
) {
    // Crop is passed both to the painter and to Image. With bottom-centre alignment, an image
    // taller than its box loses its top.
    Image(
        painter = rememberUriPainter(
            url = uri,
            contentScale = ContentScale.Crop,
        ),
        contentDescription = null,
        modifier = Modifier.matchParentSize(),
        alignment = Alignment.BottomCenter,
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun TitleText(
    modifier: Modifier,
    title: String,
    alignment: Alignment.Horizontal,
) {
    val typography = LocalYappliTypography.current
    // The title is kept to one line and ends with an ellipsis, with 8 dp of horizontal padding.
    Text(
        text = title,
        style = typography.navigationBarTitle,
        modifier = modifier.padding(horizontal = 8.dp),
        textAlign = when (alignment) {
            // Any horizontal alignment other than the three listed falls back to centred text.
            Alignment.Start -> TextAlign.Start
            Alignment.CenterHorizontally -> TextAlign.Center
            Alignment.End -> TextAlign.End
            else -> TextAlign.Center
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
private fun AlignedLogo(
    modifier: Modifier,
    url: Uri,
    alignment: Alignment.Horizontal,
) {
    // The logo is fitted into a box 36 dp high, without cropping.
    Image(
        painter = rememberUriPainter(
            url = url,
            contentScale = ContentScale.Fit,
        ),
        contentDescription = null,
        modifier = modifier
            .padding(horizontal = 8.dp)
            .height(36.dp),
        alignment = when (alignment) {
            // The horizontal alignment is turned into a two-dimensional one, centred vertically.
            // Unknown values centre the logo.
            Alignment.Start -> Alignment.CenterStart
            Alignment.CenterHorizontally -> Alignment.Center
            Alignment.End -> Alignment.CenterEnd
            else -> Alignment.Center
        },
        contentScale = ContentScale.Fit,
    )
}

@Composable
private fun rememberUriPainter(
    url: Uri,
    contentScale: ContentScale,
): Painter {
    // Inspection mode is true in previews, where nothing should be loaded over the network, so a
    // bundled drawable stands in.
    val isPreviewMode = LocalInspectionMode.current
    return if (isPreviewMode) {
        painterResource(id = R.drawable.ic_atom_no_image)
    } else {
        // A Coil request that fades in once loaded. The content scale is passed so Coil can choose
        // the request size to match.
        rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .crossfade(enable = true)
                .build(),
            contentScale = contentScale,
        )
    }
}

/**
 * Builds size identical items, each with a web icon and an empty destination URI. For example,
 * size 0 yields an empty list.
 */
private fun createNavigationItems(size: Int): List<NavigationItem> =
    List(size) {
        NavigationItem(
            type = NavigationItem.Type.Normal,
            title = "会員証",
            icon = NavigationItem.Icon.Web(
                url = "https://cdn.example/static/2x/icon/ico_home.png",
                filter = YLContent.Filter.COLOR,
            ),
            destination = NavigationItem.Destination(
                uri = Uri.EMPTY,
                mimeType = "application/json",
                rel = "",
            ),
        )
    }

/**
 * Holds the spacer widths for each side. Data class equality lets derived state tell when a
 * recomputed value has not changed.
 */
private data class EdgePaddingWidth(
    val left: Dp,
    val right: Dp,
)
