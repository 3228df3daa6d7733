/*
 * Renders a single-choice list. RadioGroup keeps the selected index in remembered Compose state
 * and draws one RadioItem per MenuItemState, passing each item's title, value, enabled flag and a
 * position-based shape. A click on the row or on its radio button runs the same onClick, which
 * stores the new index before reporting the item to the caller. Because of that, the selection
 * mark moves even if the caller ignores the callback. RadioItem holds no state: selection,
 * enabling and shape all come from its parameters.
 */
package app.casino.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ui.theme.listItemShape as groupItemShape
import dimens.innerSpacing as subtitleSpacing
import dimens.verticalSpacing
import app.menu2.MenuItemState
import casino.ui.texts.MenuGroupTitle
import ui.chips.DialogTitleText
import ui.chips.SubTitle
import unnamed.listItemMinHeight

/**
 * App Style RadioGroup with items and support optional title.
 * It supports scrolling for long lists.
 * @param radioItems is list of items to display
 * @param modifier to apply layout modifiers
 * @param title of the group, sets at the top
 * @param scrollable if true, enables scrolling
 * @param initialPage initial selected index
 * @param onItemSelected callback when item is selected
 */
@Composable
fun RadioGroup(
    radioItems: List<MenuItemState>,
    modifier: Modifier = Modifier,
    title: String? = null,
    scrollable: Boolean = false,
    initialPage: Int = 0,
    onItemSelected: (MenuItemState) -> Unit = ::ignoreSelection,
) {
    // Selection is reset whenever a different initial index is passed in
    var selectedIndex by remember(initialPage) { mutableIntStateOf(initialPage) }

    // When scrollable is false the plain Modifier adds nothing to the chain, so the group simply
    // takes the full height of its content.
    val scrollableModifier = if (scrollable) {
        Modifier.verticalScroll(rememberScrollState(), enabled = true)
    } else {
        Modifier
    }
    // The padding comes before the scroll modifier, so the bottom spacing stays outside the
    // scrolling area instead of moving with the rows.
    val groupModifier = modifier
        .padding(bottom = verticalSpacing) // bottom padding
        .then(scrollableModifier)
        .fillMaxWidth(1f)

    Column(groupModifier, horizontalAlignment = Alignment.Start) {
        // A null or empty title shows no heading at all, rather than an empty padded row.
        if (!title.isNullOrEmpty()) {
            MenuGroupTitle(title, modifier = Modifier.padding(vertical = verticalSpacing))
        }
        // Selection is tracked by position, not by item. With three items and initialPage 1, the
        // second row starts selected; tapping the first row sets the index to 0 and then calls
        // onItemSelected with that item. An initialPage outside 0..lastIndex leaves no row marked.
        // The shape gets both the index and the last index so it can differ by position.
        radioItems.forEachIndexed { index, item ->
            RadioItem(
                title = item.getTitle(),
                subtitle = item.value,
                selected = selectedIndex == index,
                enabled = item.isEnabled(),
                modifier = Modifier.fillMaxWidth(1f),
                shape = groupItemShape(index, radioItems.lastIndex),
                onClick = {
                    selectedIndex = index
                    onItemSelected(item)
                }
            )
        }
    }
}

/**
 * Default for onItemSelected; it discards the chosen item.
 */
private fun ignoreSelection(it: MenuItemState) {

}

@Composable
fun RadioItem(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    selected: Boolean = false,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(0.dp),
    onClick: () -> Unit = ::onNoOpClick
) {
    // The 1dp bottom padding sits before the background in the chain, which leaves a 1dp gap
    // between stacked rows. heightIn keeps every row at least listItemMinHeight tall.
    val pad = modifier
        .padding(bottom = 1.dp)
        .heightIn(min = listItemMinHeight)
    // Disabled rows fade to 30% opacity. Because alpha comes after background in the chain, it
    // fades the row's content but not its container color.
    val alpha = if (enabled) 1f else 0.3f
    val backgroundColor = MaterialTheme.colorScheme.surfaceContainer
    // The ListItem container is transparent, so the shaped surfaceContainer background from the
    // modifier is the visible fill. Clip comes after background, which bounds the click ripple to
    // the same shape.
    ListItem(
        headlineContent = {
            if (title != null) DialogTitleText(title)
        },
        modifier = pad
            .background(color = backgroundColor, shape = shape)
            .clip(shape)
            .alpha(alpha)
            .clickable(enabled = enabled, role = Role.RadioButton) { onClick() },
        supportingContent = {
            if (!subtitle.isNullOrEmpty())
                SubTitle(subtitle, modifier = Modifier.padding(top = subtitleSpacing))
        },
        leadingContent = {
            RadioButton(
                selected = selected,
                onClick = { onClick() },
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colorScheme.primary,
                    unselectedColor = MaterialTheme.colorScheme.outline,
                    disabledSelectedColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                    disabledUnselectedColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                )
            )
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}

/**
 * Default for onClick: a click then changes nothing, since the mark shown depends only on
 * selected.
 */
private fun onNoOpClick() {

}
