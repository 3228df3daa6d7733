/*
 * Shows theme filter entries as a rounded, scrolling list of checkbox rows separated by thin
 * dividers. The caller owns the selection through selectedThemes and receives each toggle as
 * onThemeSelect(id, newChecked). ThemesList works out each row's checked state and dividers, while
 * ThemeItem maps a FilterItemEntity onto CheckboxList. It matches the provider list in layout, but
 * no theme id is treated specially.
 */
package filter.radio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import filter.FilterItemEntity
import androidx.compose.material3.HorizontalDivider
import app.promo.AppColors

/**
 * A theme is checked when its id appears anywhere in selectedThemes. Duplicate ids have no extra
 * effect.
 */
@Composable
fun ThemesList(
    themes: List<FilterItemEntity>,
    showIcon: Boolean,
    showLabel: Boolean,
    showSubtitle: Boolean,
    selectedThemes: List<Long>,
    onThemeSelect: (Long, Boolean) -> Unit,
) {
    // The list is clipped to rounded corners before the background is drawn, so the surface colour
    // takes the rounded outline.
    LazyColumn(
        modifier = Modifier
            .clip(RoundedCornerShape(AppColors.spacing()))
            .background(color = MaterialTheme.colorScheme.surfaceContainer),
        contentPadding = PaddingValues(vertical = AppColors.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppColors.spacing())
    ) {
        itemsIndexed(themes) { index, theme ->
            ThemeItem(
                item = theme,
                showIcon = showIcon,
                showLabel = showLabel,
                showSubtitle = showSubtitle,
                checked = selectedThemes.contains(theme.id),
                onSelect = onThemeSelect,
            )
            // A divider follows every row except the last. For example, 2 themes give exactly one
            // divider.
            if (index < themes.size - 1)
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant
                )
        }
    }
}

/**
 * Adds the theme's id to CheckboxList's Boolean so the caller learns which theme changed.
 */
@Composable
private fun ThemeItem(
    item: FilterItemEntity,
    showIcon: Boolean,
    showLabel: Boolean,
    showSubtitle: Boolean,
    checked: Boolean,
    onSelect: (Long, Boolean) -> Unit,
) {
    // No enabled value is passed, so every theme row keeps CheckboxList's default of enabled =
    // true. A null name becomes empty text, and a count of 3 is shown as "3".
    CheckboxList(
        text = item.name.orEmpty(),
        showIcon = showIcon,
        showLabel = showLabel,
        modifier = Modifier
            .padding(horizontal = AppColors.horizontalPadding())
            .fillMaxWidth(),
        iconUrl = item.cuIconUrl,
        badge = item.badge,
        subtitle = item.count?.toString(),
        showSubtitle = showSubtitle,
        checked = checked,
        onToggle = { onSelect(item.id, it) }
    )
}
