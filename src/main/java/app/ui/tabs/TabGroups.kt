/*
 * Composables for tab bars and tab items. VerticalTabItem draws one vertical cell that shows a
 * remote SVG or a vector icon above a title. TabGroups and TabRow draw segmented controls that
 * hold no selection state of their own. FixedTabRow and AppScrollableTabRow wrap Material tab rows
 * and keep a local selected index, keyed by the parent's selectedTabIndex. A tap updates that
 * local index before calling onTabSelected, so the indicator moves even if the parent never sends
 * the value back. The private helpers supply the shared tab, label and indicator styling.
 */
package app.ui.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import model.TabModel
import theme.horizontalPadding
import theme.innerPadding
import dimens.itemPadding
import theme.sidePadding
import theme.tabEdgePadding

/**
 * Draws a 74dp-wide clickable cell at least 56dp tall, with the icon and title stacked at its
 * bottom. When selected, the cell fills with the surface colour and uses theme colours for text
 * and icon; when unselected, it stays transparent. The indicator slot is composed last, with
 * zIndex 3, 14dp right of top centre, so it lies over the content. The default slot draws nothing.
 */
@Composable
@NonRestartableComposable
fun VerticalTabItem(
        modifier: Modifier = Modifier,
        title: String? = null,
        icon: ImageVector? = null,
        iconUrl: String? = null,
        isSelected: Boolean = false,
        fixedIconColor: Boolean = false,
        indicator: @Composable BoxScope.(Modifier) -> Unit = {},
        onClick: () -> Unit = {}
) {
    val selectedIconColor = MaterialTheme.colorScheme.primary
    val unselectedColor = MaterialTheme.colorScheme.outline
    val selectedTextColor = MaterialTheme.colorScheme.onSurface
    // Unselected text and icon share the outline colour. When selected, text uses onSurface and
    // the icon uses primary.
    val textColor = if (isSelected) selectedTextColor else unselectedColor
    val backgroundColor = if (isSelected) MaterialTheme.colorScheme.surface else Color.Transparent
    val iconColor = if (isSelected) selectedIconColor else unselectedColor

    // Because clickable comes before background and padding, taps and the ripple cover the whole
    // 74dp cell, including its side padding.
    Box(
            modifier = modifier
                    .width(74.dp)
                    .sizeIn(minHeight = 56.dp)
                    .clickable(onClick = onClick)
                    .background(backgroundColor)
                    .padding(horizontal = sidePadding),
            contentAlignment = Alignment.TopStart
    ) {
        // BottomCenter alignment with Arrangement.Bottom keeps the icon and title against the
        // bottom edge whenever the cell is taller than its content, for example when the 56dp
        // minimum height applies.
        Column(
                modifier = Modifier
                        .padding(vertical = itemPadding)
                        .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Иконка по ссылке имеет приоритет над локальной
            if (!iconUrl.isNullOrBlank()) {
                // The URL is trimmed before loading, and SvgDecoder lets Coil decode SVG sources.
                // A URL made only of spaces fails isNullOrBlank above, so the local icon is used
                // instead.
                val request = ImageRequest.Builder(LocalContext.current)
                        .data(iconUrl.trim())
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                // The 32dp box includes innerPadding at top and bottom, and FillHeight scales the
                // image to whatever height is left.
                AsyncImage(
                        model = request,
                        contentDescription = "Tab Item",
                        modifier = Modifier
                                .size(32.dp)
                                .padding(top = innerPadding, bottom = innerPadding),
                        contentScale = ContentScale.FillHeight
                )
            } else if (icon != null) {
                // When fixedIconColor is set, Color.Unspecified is passed as the tint, so the
                // vector keeps its own colours instead of taking the selection colour.
                Icon(
                        imageVector = icon,
                        contentDescription = title,
                        modifier = Modifier.padding(top = innerPadding, bottom = innerPadding),
                        tint = if (fixedIconColor) Color.Unspecified else iconColor
                )
            }

            // An empty or null title leaves out the text row entirely, so the cell shows only the
            // icon. A title made only of spaces is still drawn.
            if (!title.isNullOrEmpty()) {
                TabText(text = title, textColor = textColor)
            }
        }

        // The offset, alignment and zIndex reach the indicator only if it applies the modifier it
        // receives. An indicator that ignores the modifier is placed at TopStart, from
        // contentAlignment.
        indicator(
                Modifier
                        .offset(14.dp, 0.dp)
                        .align(Alignment.TopCenter)
                        .zIndex(3f)
        )
    }
}

/**
 * A row of equal-width tab chips; the selected chip is filled with selectedColor and a tap reports
 * the chip's index.
 */
@Composable
fun TabGroups(
        items: List<String>,
        modifier: Modifier = Modifier,
        spacing: Dp = 4.dp,
        selectedColor: Color = MaterialTheme.colorScheme.primary,
        selectedIndex: Int = 0,
        onIndexChange: (Int) -> Unit = {}
) {
    // spacedBy combined with weight(1f) gives every chip the same width. For example, three items
    // in a 300dp row with 4dp spacing get (300 − 8) / 3 ≈ 97.3dp each.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spacing)) {
        items.forEachIndexed { index, title ->
            val isSelected = index == selectedIndex
            // Clipping comes before background and clickable, so both the fill and the ripple
            // follow the 20dp rounded shape.
            Box(
                    modifier = Modifier
                            .weight(1f)
                            .height(36.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(if (isSelected) selectedColor else MaterialTheme.colorScheme.surfaceContainer)
                            .clickable(onClick = { onIndexChange(index) }),
                    contentAlignment = Alignment.Center
            ) {
                // Text on the selected chip uses the surface colour to contrast with
                // selectedColor. Other chips use onSurface on surfaceContainer.
                TabLabel(
                        text = title,
                        textColor = if (isSelected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

/**
 * Draws a segmented control on a Material TabRow whose container and content colours are
 * transparent. The rounded surfaceContainer background comes from the clip and background
 * modifiers, and a filled primary block marks the selected segment beneath its label.
 */
@Composable
fun TabRow(
        tabTitles: List<String>,
        modifier: Modifier = Modifier,
        cornerRadius: Dp = 20.dp,
        fontSize: TextUnit = MaterialTheme.typography.labelMedium.fontSize,
        selectedTextColor: Color = MaterialTheme.colorScheme.onSurface,
        unselectedTextColor: Color = MaterialTheme.colorScheme.onSurface,
        selectedTabIndex: Int = 0,
        onTabSelected: (Int) -> Unit = {}
) {
    // The name is fully qualified because material3's TabRow is not imported, and the bare name
    // refers to this function.
    androidx.compose.material3.TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = modifier
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(cornerRadius)),
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            indicator = { tabPositions ->
                if (selectedTabIndex in tabPositions.indices) {
                    // Крайние табы скругляются только с внешней стороны
                    val shape = when (selectedTabIndex) {
                        // With three tabs, index 0 gets rounded start corners and index 2
                        // (lastIndex) gets rounded end corners. Index 1 gets square corners, so
                        // the block meets its neighbours flush. With a single tab, index 0 matches
                        // first, so only the start corners are rounded by the indicator itself.
                        0 -> RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius)
                        tabTitles.lastIndex -> RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius)
                        else -> RoundedCornerShape(0.dp)
                    }
                    // The guard above means an out-of-range index, such as −1, draws no highlight
                    // rather than failing the lookup. tabIndicatorOffset sizes and moves the block
                    // to the selected tab's slot.
                    MyIndicator(
                            modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                            shape = shape
                    )
                }
            },
            divider = {}
    ) {
        // The colour is read here because MaterialTheme can only be read in a composable, not
        // inside the drawBehind lambda.
        val dividerColor = MaterialTheme.colorScheme.surfaceContainer
        tabTitles.forEachIndexed { index, title ->
            val textColor = if (index == selectedTabIndex) selectedTextColor else unselectedTextColor
            // zIndex(1f) raises each tab above siblings with a lower zIndex, such as the
            // indicator, so the labels are painted over the filled block.
            Box(
                    modifier = Modifier
                            .height(36.dp)
                            .clickable(onClick = { onTabSelected(index) })
                            .zIndex(1f)
                            .drawBehind {
                                // cornerRadius.value is used as a raw pixel count. With 20.dp, the
                                // line runs from (20, 0) to (20, 20) pixels in each tab's own
                                // coordinates, drawn 1px wide.
                                drawLine(
                                        color = dividerColor,
                                        start = Offset(cornerRadius.value, 0f),
                                        end = Offset(cornerRadius.value, cornerRadius.value),
                                        strokeWidth = 1f
                                )
                            }
                            .padding(innerPadding),
                    contentAlignment = Alignment.Center
            ) {
                TabLabel(
                        text = title,
                        fontSize = fontSize,
                        textColor = textColor
                )
            }
        }
    }
}

/**
 * Draws a full-width Material TabRow on surfaceContainer. The tabs share the width equally, and a
 * 1dp primary line marks the selected tab.
 */
@Composable
@NonRestartableComposable
fun FixedTabRow(
        tabTitles: List<String>,
        modifier: Modifier = Modifier,
        selectedTabIndex: Int = 0,
        onTabSelected: (Int) -> Unit = {}
) {
    // The state is keyed by selectedTabIndex. A new value from the parent replaces the local
    // choice, while the same value keeps the user's last tap. rememberSaveable keeps the choice
    // across recreation. The indicator indexes tabPositions directly, so the index must lie within
    // tabTitles.
    var selectedIndex by rememberSaveable(selectedTabIndex) { mutableIntStateOf(selectedTabIndex) }

    androidx.compose.material3.TabRow(
            selectedTabIndex = selectedIndex,
            modifier = modifier.fillMaxWidth(),
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
            indicator = { tabPositions ->
                StandardTabIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex])
                )
            },
            divider = {}
    ) {
        // Every tab shares one lambda, which receives the tab's index through TabItem.
        tabTitles.forEachIndexed { index, title ->
            TabItem(
                    title = title,
                    index = index,
                    isSelected = index == selectedIndex,
                    onClick = {
                        selectedIndex = it
                        onTabSelected(it)
                    }
            )
        }
    }
}

/**
 * Draws a scrollable tab row for TabModel entries with optional vector icons, and draws nothing
 * when the list is empty. It keeps selection locally like FixedTabRow, but with plain remember, so
 * the choice is not restored after recreation.
 */
@Composable
@NonRestartableComposable
fun AppScrollableTabRow(
        tabs: List<TabModel>,
        modifier: Modifier = Modifier,
        selectedTabIndex: Int = 0,
        onTabSelected: (Int) -> Unit = {}
) {
    if (tabs.isEmpty()) {
        return
    }

    // A negative index is clamped to 0, so −1 selects the first tab. An index that is too large is
    // kept as it is, and getOrNull below then draws no indicator.
    var selectedIndex by remember(selectedTabIndex) { mutableIntStateOf(selectedTabIndex.coerceAtLeast(0)) }

    // The outer horizontal padding insets the whole row. edgePadding adds space before the first
    // tab and after the last tab, inside the scrolling area.
    ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = modifier
                    .padding(horizontal = horizontalPadding)
                    .fillMaxWidth(),
            containerColor = MaterialTheme.colorScheme.background,
            edgePadding = tabEdgePadding,
            indicator = { tabPositions ->
                val position = tabPositions.getOrNull(selectedIndex)
                if (position != null) {
                    StandardTabIndicator(modifier = Modifier.tabIndicatorOffset(position))
                }
            },
            divider = {}
    ) {
        tabs.forEachIndexed { index, tab ->
            TabItem(
                    title = tab.title,
                    index = index,
                    isSelected = index == selectedIndex,
                    icon = tab.icon,
                    onClick = {
                        selectedIndex = it
                        onTabSelected(it)
                    }
            )
        }
    }
}

@Composable
@NonRestartableComposable
private fun TabItem(
        title: String,
        index: Int,
        isSelected: Boolean = false,
        icon: Int? = null,
        onClick: (Int) -> Unit
) {
    val selectedColor = MaterialTheme.colorScheme.onSurface
    val unselectedColor = MaterialTheme.colorScheme.outline
    val textColor = if (isSelected) selectedColor else unselectedColor

    Tab(
            selected = isSelected,
            onClick = { onClick(index) },
            modifier = Modifier
                    .height(40.dp)
                    .padding(horizontal = itemPadding),
            selectedContentColor = selectedColor,
            unselectedContentColor = unselectedColor
    ) {
        Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // icon is a drawable resource id loaded with vectorResource, so it must refer to a
            // vector drawable. Icon takes its tint from the content colour that Tab sets for the
            // selected or unselected state.
            if (icon != null) {
                Icon(
                        imageVector = ImageVector.vectorResource(icon),
                        contentDescription = title
                )
            }

            TabText(
                    text = title,
                    textColor = textColor,
                    fontSize = 14.sp
            )
        }
    }
}

/**
 * Draws centred, single-line, black-weight text that fills the available width and ends in an
 * ellipsis when too long. The colour comes from a copy of bodyMedium, and the explicit fontSize
 * overrides the style's size.
 */
@Composable
@NonRestartableComposable
private fun TabLabel(
        text: String,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = MaterialTheme.typography.labelMedium.fontSize,
        textColor: Color = MaterialTheme.colorScheme.onSurface
) {
    Text(
            text = text,
            modifier = modifier.fillMaxWidth(),
            fontSize = fontSize,
            fontWeight = FontWeight.Black,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium.copy(color = textColor)
    )
}

/**
 * Fills whatever bounds the modifier gives it with primary in the given shape. Within TabRow,
 * those bounds are the selected tab's full slot.
 */
@Composable
@NonRestartableComposable
private fun MyIndicator(
        modifier: Modifier = Modifier,
        shape: Shape = MaterialTheme.shapes.medium
) {
    Box(
            modifier = modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.primary, shape)
    )
}

/**
 * Works like TabLabel, but its base is labelMedium, so the weight comes from that style, and its
 * default size is 12sp.
 */
@Composable
@NonRestartableComposable
private fun TabText(
        text: String,
        modifier: Modifier = Modifier,
        textColor: Color = MaterialTheme.colorScheme.onSurface,
        fontSize: TextUnit = 12.sp
) {
    Text(
            text = text,
            modifier = modifier.fillMaxWidth(),
            color = textColor,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
    )
}

/**
 * Draws a thin line under the selected tab; the caller passes a modifier from tabIndicatorOffset
 * to place it.
 */
@Composable
@NonRestartableComposable
private fun StandardTabIndicator(
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.colorScheme.primary
) {
    // The arguments are positional: the modifier, a 1dp height and the colour.
    TabRowDefaults.SecondaryIndicator(modifier, 1.dp, color)
}
