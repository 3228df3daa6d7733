/*
 * Renders a scrollable single-choice list of filter items, each row showing a radio button, an
 * optional icon and a title. FilterChooserScreen walks the items and works out each row's shape
 * from its index, its background from the accented flag and its selected state from the item's id.
 * It then hands these values to FilterRadioButtonItem. The row and its radio button both call
 * onSelect with that item, but selection lives with the caller, which must pass the new selectedId
 * back for the mark to move.
 */
package filter.radio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.promo.AppColors
import ui.theme.listItemShape
import badge.BadgeListRow
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import filter.FilterItemEntity
import ui.components.image.ImageLoader

@Composable
internal fun FilterChooserScreen(
    items: List<FilterItemEntity>,
    selectedId: Long? = null,
    accented: Boolean = true,
    onSelect: (FilterItemEntity) -> Unit = {}
) {
    // The 1.dp spacing leaves a thin gap between rows, so their backgrounds read as separate
    // tiles.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier,
    ) {
        itemsIndexed(items) { index, item ->
            // Shape depends on the item's position in the list
            val shape = listItemShape(index, items.lastIndex)
            // When accented is false the rows are transparent and the parent's background shows
            // through.
            val shadowBackgroundColor = if (accented) {
                MaterialTheme.colorScheme.surfaceContainer
            } else {
                Color.Transparent
            }
            // A row is selected only when selectedId is non-null and equals item.id, so a null
            // selectedId leaves every row unselected. A null name shows as an empty title.
            FilterRadioButtonItem(
                title = item.name.orEmpty(),
                selected = selectedId?.let { id -> item.id == id } == true,
                iconUrl = item.cuIconUrl,
                backgroundColor = shadowBackgroundColor,
                shape = shape,
                onClick = { onSelect(item) }
            )
        }
    }
}

@Composable
private fun FilterRadioButtonItem(
    title: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    iconUrl: String? = null,
    badge: BadgeEntity? = null,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    shape: Shape = RectangleShape,
    onClick: () -> Unit = {},
) {
    // The row is at least 56.dp tall and clickable as a whole, and Role.RadioButton lets
    // accessibility services announce it as a radio button.
    Row(
        modifier = modifier
            .heightIn(min = 56.dp)
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = shape
            )
            .clickable(
                role = Role.RadioButton,
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button gets the same onClick as the row, so a tap on either reaches onSelect.
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colorScheme.primary,
                unselectedColor = MaterialTheme.colorScheme.outline
            )
        )
        // The icon is drawn only for a non-null, non-blank URL. Otherwise the title sits right
        // after the radio button.
        if (!iconUrl.isNullOrBlank()) {
            ImageLoader(
                modifier = Modifier
                    .padding(end = AppColors.spacing())
                    .size(24.dp),
                model = iconUrl,
                shape = RectangleShape
            )
        }
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )
        // A single badge is wrapped in a one-element list because BadgeListRow takes a list.
        if (badge != null) {
            BadgeListRow(
                badges = listOf(badge),
                modifier = Modifier.padding(bottom = AppColors.spacing())
            )
        }
    }
}
