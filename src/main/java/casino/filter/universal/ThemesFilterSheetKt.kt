/*
 * Builds a multi-select theme sheet, with a theme list above reset and apply buttons. Each toggle
 * is passed up as a theme id plus a Boolean through onThemeSelect, while selectedThemes comes from
 * the caller, so the caller must keep it in step. The icon, label and subtitle flags are handed to
 * ThemesList unchanged to shape each row.
 */
package casino.filter.universal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import casino.ui.buttons.FilterButtons
import filter.FilterItemEntity
import filter.radio.ThemesList
import app.promo.AppColors

/**
 * Unlike the other sheets, no parameter here has a default, so callers must supply the list, the
 * flags and the current selection.
 */
@Composable
fun ThemesSheet(
    themes: List<FilterItemEntity>,
    showIcon: Boolean,
    showLabel: Boolean,
    resetButtonText: String,
    applyButtonText: String,
    showSubtitle: Boolean,
    selectedThemes: List<Long>,
    onThemeSelect: (Long, Boolean) -> Unit,
    onFilterReset: () -> Unit,
    onFilterApply: () -> Unit,
) {
    // The outer box's horizontal padding applies to both the list and the buttons aligned inside
    // it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppColors.horizontalPadding()
            )
    ) {
        // The 104 dp bottom padding keeps the list's last themes from sitting under the overlaid
        // buttons.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppColors.verticalPadding,
                    bottom = 104.dp
                )
        ) {
            /** Filter view */
            ThemesList(
                themes = themes,
                showIcon = showIcon,
                showLabel = showLabel,
                showSubtitle = showSubtitle,
                selectedThemes = selectedThemes,
                onThemeSelect = onThemeSelect

            )
        }

        //Filter buttons reset and apply
        FilterButtons(
            modifier = Modifier.align(Alignment.BottomCenter),
            resetText = resetButtonText,
            showText = applyButtonText,
            onFilterReset = onFilterReset,
            onFilterApply = onFilterApply
        )
    }
}
