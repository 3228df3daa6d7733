/*
 * Shows the provider filter sheet: a provider list fills the sheet, and reset and apply buttons
 * are laid over its bottom edge. The sheet holds no state of its own. The list receives
 * selectedProviders and reports each choice as a Long and a Boolean through onProviderSelect, so
 * what appears selected changes only when the caller passes new values.
 */
package casino.filter.universal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.promo.AppColors
import casino.ui.buttons.FilterButtons
import filter.FilterItemEntity
import filter.radio.ProvidersList

@Composable
fun FilterProvidersScreenSheet(
    providers: List<FilterItemEntity>,
    resetButtonText: String,
    applyButtonText: String,
    showIcon: Boolean,
    showLabel: Boolean,
    showSubtitle: Boolean,
    selectedProviders: List<Long>,
    onProviderSelect: (Long, Boolean) -> Unit,
    onFilterApply: () -> Unit,
    onFilterReset: () -> Unit,
) {
    // The Box stacks its children in the same area, and the buttons are declared after the list,
    // so they are drawn on top wherever the two overlap.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppColors.screenPadding())
    ) {
        // Bottom padding leaves room for the buttons aligned at the bottom
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = AppColors.verticalPadding, bottom = 104.dp)
        ) {
            // The icon, label and subtitle flags pass straight through, so the list decides what
            // to show for each.
            ProvidersList(
                providers = providers,
                showIcon = showIcon,
                showLabel = showLabel,
                showSubtitle = showSubtitle,
                selectedProviders = selectedProviders,
                onProviderSelect = onProviderSelect,
            )
        }

        // BottomCenter alignment keeps the buttons at the sheet's bottom however long the provider
        // list is, within the space the list's bottom padding leaves free.
        FilterButtons(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            resetText = resetButtonText,
            showText = applyButtonText,
            onFilterReset = onFilterReset,
            onFilterApply = onFilterApply,
        )
    }
}
