/*
 * Draws a horizontal menu bar of icon-and-title items, with the chosen item highlighted by a
 * background and an indicator. ScrollMenuBar first lays out every item at zero height to measure
 * its pixel width with onPlaced, storing the widths by index in a saveable map. Once all are
 * measured, it picks one of two layouts. If they fit on screen, scrollMenuItems shows them in an
 * equal-width Row. Otherwise loopingScrollMenu shows a LazyRow that repeats the list by index
 * modulo its size and centers the selected index. Each cell is menuItemWithIndicator, which wraps
 * menuItem.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view.composable

import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.model.gson.YLContent
import java.util.regex.Pattern

/**
 * 横スクロールメニュー
 *
 * @param modifier [Modifier]
 * @param items スクロールメニューのアイテムリスト
 * @param settings メニューの設定
 * @param isEdgeRoundCornerEnabled RCに対応済みの場合true
 * @param selectedIndex 選択されたフィルタのインデックス
 * @param onSelectItem メニュー選択時の処理
 */
@Composable
fun ScrollMenuBar(
    modifier: Modifier = Modifier,
    items: List<ScrollMenuData.Item>,
    settings: ScrollMenuData.Settings,
    isEdgeRoundCornerEnabled: Boolean,
    selectedIndex: Int?,
    onSelectItem: (index: Int) -> Unit
) {

    // An empty list draws nothing, which also keeps the later modulo-by-size steps from dividing
    // by zero.
    if (items.isEmpty()) return

    // density is pixels per dp and screenWidth is in dp, so the fit check below multiplies them to
    // compare in pixels.
    val density = LocalDensity.current.density
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

    //フィルタ表示数が１か否か
    val isSingle = remember { mutableStateOf(false) }
    //フィルタ表示の準備完了したか否か
    val isReady = remember { mutableStateOf(false) }
    //各アイテムの幅とインデックスのマップ
    val itemWidths = rememberSaveable { mutableMapOf<Int, Float>() }

    /**
     * 一度全て高さ0で表示して各アイテムの幅を計測して、無限ループに必要なアイテムの数を算出する処理
     * フィルタが完全に画面内に収まるならただ表示するだけで無限ループしない
     * */
    if (!isReady.value) {
        // The zero-height Box keeps the measuring pass invisible while each item still gets its
        // real width.
        Box(modifier = Modifier.height(0.dp)) {
            //フィルタのアイテムを作成する
            items.forEachIndexed { index, item ->
                menuItem(
                    modifier = Modifier.onPlaced {
                        //フィルタごとに幅を計測する
                        val estimate = it.size.width
                        // Keyed by index, so a repeated placement overwrites its entry instead of
                        // adding one. The map is full only when every index has reported.
                        itemWidths[index] = estimate.toFloat()

                        //フィルタの数だけ計測が行われたかを確認し、完了したなら準備完了とし、フィルタの表示数が１か否かの判定を行う
                        if (itemWidths.size == items.size) {
                            // Pixels against pixels: three items of 300px sum to 900, under 360dp
                            // × 3.0 = 1080px, so the bar counts as fitting and does not loop.
                            if (itemWidths.values.sum() < screenWidth * density) {
                                isSingle.value = true
                            }
                            // Setting isReady recomposes into the display branch. isReady is not
                            // saved, so after recreation the measuring pass runs again and
                            // overwrites the saved widths.
                            isReady.value = true
                        }
                    },
                    item = item,
                    settings = settings.menu,
                    height = 5f,
                    isSelected = false
                )
            }
        }
    } else {
        // True only when the measured total is narrower than the screen.
        if (isSingle.value) { //フィルタの表示が1つの場合の表示処理
            //各フィルタを画面内に均等に表示する
            scrollMenuItems(modifier, items, settings, selectedIndex, onSelectItem)
        } else {
            loopingScrollMenu(
                modifier, items, settings, itemWidths, selectedIndex, isEdgeRoundCornerEnabled, onSelectItem
            )
        }
    }
}

/**
 *画面に収まる数のフィルタを均等に表示する処理
 */
@Composable
fun scrollMenuItems(
    modifier: Modifier,
    list: List<ScrollMenuData.Item>,
    settings: ScrollMenuData.Settings,
    selectedIndex: Int?,
    onSelectItem: (index: Int) -> Unit
) {
    // With no selection nothing is drawn.
    if (selectedIndex == null) return
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

    Row(modifier = modifier.fillMaxWidth()) {
        list.forEachIndexed { index, item ->
            val isSelected = index == selectedIndex % list.size
            val clickIndex = index - selectedIndex % list.size

            //Composableを画面サイズを均等割する幅と決められた高さで作成する
            menuItemWithIndicator(
                modifier = Modifier
                    .width((screenWidth / (list.size)).dp)
                    .height(settings.menu.height),
                item = item,
                settings = settings.menu,
                setting = settings.indicator,
                isSelected = isSelected,
                onSelectItem = {
                    onSelectItem(if (settings.enableLoop) selectedIndex + clickIndex else index)
                })


        }
    }

}

/**
 * Fills its parent, insets by the indicator margins, rounds by the indicator radius and fills with
 * the given color. It draws the selection marker.
 */
@Composable
fun indicatorBox(
    modifier: Modifier,
    setting: ScrollMenuData.Settings.IndicatorSetting,
    color: Color
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = setting.margin.left.dp,
                top = setting.margin.top.dp,
                end = setting.margin.right.dp,
                bottom = setting.margin.bottom.dp
            )
            .clip(RoundedCornerShape(setting.radius))
            .background(color)
    )
}

/**
 * 画面内にフィルタを表示しきれない場合、無限ループ出来る表示になる
 * @param modifier [Modifier]
 * @param list　フィルタのアイテムリスト
 * @param settings スクロールメニューの設定
 * @param itemWidths フィルタid（index）と各アイテムの幅をまとめたマップ
 * @param selectedIndex 選択されたフィルタのid
 * @param isEdgeRoundCornerEnabled RCに対応済みの場合true
 * @param onSelectItem アイテムタップ時の処理
 */
@Composable
fun loopingScrollMenu(
    modifier: Modifier,
    list: List<ScrollMenuData.Item>,
    settings: ScrollMenuData.Settings,
    itemWidths: Map<Int, Float>,
    selectedIndex: Int?,
    isEdgeRoundCornerEnabled: Boolean,
    onSelectItem: (index: Int) -> Unit
) {
    // With no selection nothing is drawn.
    if (selectedIndex == null) return

    val density = LocalDensity.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

    // 指定のフィルタが中央に来るようオフセットする
    val width = (itemWidths[selectedIndex % list.size] ?: 0f) / density.density
    // The stored width is in pixels, so dividing by density gives dp. The offset is the left gap
    // that centers the item. With screen 360dp and a 240px item at density 3, 80dp gives a 140dp
    // offset, 420px.
    val offset = (screenWidth - width) / 2
    val offsetPixel = with(density) { offset.dp.toPx() }.toInt()

    // Starting at the absolute selectedIndex with a negative scroll offset pushes that item right
    // by the gap, so it opens centered.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = selectedIndex,
        initialFirstVisibleItemScrollOffset = -offsetPixel
    )
    // With looping, Int.MAX_VALUE cells make scrolling practically endless; otherwise each item
    // appears once.
    val count = if (settings.enableLoop) Int.MAX_VALUE else list.size

    //フィルタを表示のロジック
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .semantics { collectionInfo = CollectionInfo(rowCount = 1, columnCount = list.size) },
        state = listState
    ) {
        // Every absolute index maps to a list item by modulo, so copies of the list repeat along
        // the row.
        items(count) { index ->
            val itemIndex = index % list.size
            // Widths were measured in pixels and are converted back to dp. An index with no entry
            // gets width 0.
            val itemWidth = with(LocalDensity.current) { (itemWidths[itemIndex] ?: 0f).toDp() }
            // Selection compares the absolute index, so only the copy at selectedIndex is
            // highlighted, and a tap reports the absolute index, not the list position.
            menuItemWithIndicator(
                modifier = Modifier
                    .width(itemWidth)
                    .height(settings.menu.height),
                item = list[itemIndex],
                settings = settings.menu,
                setting = settings.indicator,
                isSelected = index == selectedIndex,
                onSelectItem = { onSelectItem(index) }
            )
        }
    }

    //指定されたフィルタが中央に来るようスクロールするコード
    LaunchedEffect(selectedIndex) {
        // Runs again each time selectedIndex changes, repeating the centering math from the
        // initial state.
        val selectedWidth = (itemWidths[selectedIndex % list.size] ?: 0f) / density.density
        val scrollOffset = with(density) { ((screenWidth - selectedWidth) / 2).dp.toPx() }.toInt()
        // Animates to the item with the same negative offset so the new selection scrolls to the
        // center.
        listState.animateScrollToItem(selectedIndex, -scrollOffset)
    }
}

/**
 * Lays out one item as a Row of optional icon and optional title. Margins and icon size come from
 * the height argument and the menu settings.
 */
@Composable
fun menuItem(
    modifier: Modifier,
    item: ScrollMenuData.Item,
    settings: ScrollMenuData.Settings.MenuSettings,
    height: Float,
    isSelected: Boolean
) {
    val hasIcon = item.hasIcon()
    val hasTitle = item.hasTitle()

    // Selected and normal states each carry their own icon, title and background colors.
    val colors = if (isSelected) item.colors.selectedTab else item.colors.normalTab

    val defaultValue = 0
    // No title gives zero margins, a title alone gets 5 above and below, and a title beside an
    // icon gets 5 left and right. Rect values are later used as dp.
    val titleMargin = when {
        !hasTitle -> Rect(
            defaultValue,
            defaultValue,
            defaultValue,
            defaultValue
        )
        !hasIcon -> Rect().apply {
            top = 5
            bottom = 5
        }
        else -> Rect().apply {
            left = 5
            right = 5
        }
    }

    val yStyle = settings.textStyle

    // The icon is the menu height minus twice height in dp, for example 40dp − 10dp = 30dp when
    // height is 5.
    val iconSize = settings.height - (2 * height).dp
    // No icon gives zero margins, an icon alone gets height above and below, and an icon with a
    // title gets height on all sides.
    val iconMargin = when {
        !hasIcon -> Rect(
            defaultValue,
            defaultValue,
            defaultValue,
            defaultValue
        )
        !hasTitle -> Rect().apply {
            top = height.toInt()
            bottom = height.toInt()
        }
        else -> Rect(height.toInt(), height.toInt(), height.toInt(), height.toInt())
    }

    // The selected-state icon URL replaces a trailing ".png" with "-selected.png", so "a/b.png"
    // becomes "a/b-selected.png". A URL not ending in ".png" stays the same.
    val imageUrl = BaseApplication.getIconPath(item.iconPath)
    val regexPrefix = "\\.png$"
    val pattern = Pattern.compile(regexPrefix)
    val matcher = pattern.matcher(imageUrl)
    val selectedImageUrl = matcher.replaceFirst("-selected.png")

    // Settings padding is applied around the content-sized Row.
    val modifiedModifier = modifier
        .wrapContentWidth()
        .padding(
            start = settings.padding.left.dp,
            top = settings.padding.top.dp,
            end = settings.padding.right.dp,
            bottom = settings.padding.bottom.dp
        )

    Row(modifier = modifiedModifier) {
        if (item.hasIcon()) {
            // Both painters are requested so the normal image is ready as a fallback when the
            // selected one fails.
            val selectedPath = rememberAsyncImagePainter(selectedImageUrl)
            val path = rememberAsyncImagePainter(imageUrl)
            val selectedModifier = Modifier
                .align(Alignment.CenterVertically)
                .height(iconSize)
                .padding(
                    start = iconMargin.left.dp,
                    top = iconMargin.top.dp,
                    end = iconMargin.right.dp,
                    bottom = iconMargin.bottom.dp
                )
            // 選択時の画像が読み込めなかった場合は通常時の画像を表示する
            val icon =
                if (selectedPath.state !is AsyncImagePainter.State.Error && isSelected) selectedPath else path
            // Only the COLOR filter type tints the icon with the state's icon color; every other
            // type keeps the image's own colors.
            val filter = when (item.iconFilterType) {
                YLContent.Filter.COLOR -> ColorFilter.tint(Color(colors.iconColor))
                else -> null
            }

            Image(painter = icon, contentDescription = "", modifier = selectedModifier, colorFilter = filter)
        }

        if (item.hasTitle()) {
            Text(
                text = item.title,
                modifier = Modifier
                    .padding(
                        start = titleMargin.left.dp,
                        top = titleMargin.top.dp,
                        end = titleMargin.right.dp,
                        bottom = titleMargin.bottom.dp
                    )
                    .align(Alignment.CenterVertically),
                color = Color(colors.titleColor),
                fontSize = settings.textSize,
                fontWeight = FontWeight(yStyle.weight),
                maxLines = 1
            )
        }

    }
}

/**
 * One clickable cell: background color, the item centered, and, when selected, the indicator drawn
 * behind or in front of it.
 */
@Composable
fun menuItemWithIndicator(
    modifier: Modifier,
    item: ScrollMenuData.Item,
    settings: ScrollMenuData.Settings.MenuSettings,
    setting: ScrollMenuData.Settings.IndicatorSetting,
    isSelected: Boolean,
    onSelectItem: () -> Unit
) {
    //選択時のフィルタの背景色algが０でなければ選択時の背景色、0であれば通常時のフィルタの背景色とする
    val backgroundColor = when {
        // Shifting the ARGB int right 24 and masking 0xff takes the alpha byte. A selected
        // background such as 0x00FF0000 has alpha 0, so the normal background is used instead.
        isSelected && (item.colors.selectedTab.backgroundColor shr 24 and 0xff) != 0 -> {
            item.colors.selectedTab.backgroundColor
        }
        else -> {
            item.colors.normalTab.backgroundColor
        }
    }

    // indication = null turns off the pressed-state visual, so a tap only calls onSelectItem.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { onSelectItem() }
            )
            .background(Color(backgroundColor))
    ) {
        //インジケータ
        if (isSelected && setting.position == ScrollMenuData.Settings.IndicatorSetting.Position.Back) {
            // Drawn before the item, so it sits behind it.
            indicatorBox(Modifier, setting, Color(item.colors.indicatorColor))
        }

        //フィルタのアイテム
        menuItem(modifier.align(Alignment.Center), item, settings, height = 5f, isSelected)

        //インジケータ
        if (isSelected && setting.position == ScrollMenuData.Settings.IndicatorSetting.Position.Front) {
            // Drawn after the item, so it covers it.
            indicatorBox(Modifier, setting, Color(item.colors.indicatorColor))
        }
    }
}

/**
 * An icon counts as present only when the normal-state icon color has nonzero alpha; the
 * selected-state color is not checked.
 */
fun ScrollMenuData.Item.hasIcon(): Boolean = Color(this.colors.normalTab.iconColor).alpha != 0f

/**
 * A title counts as present only when the normal-state title color has nonzero alpha.
 */
fun ScrollMenuData.Item.hasTitle(): Boolean = Color(this.colors.normalTab.titleColor).alpha != 0f
