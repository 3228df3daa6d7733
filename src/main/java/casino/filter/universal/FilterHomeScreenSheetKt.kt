/*
 * Renders the home filter sheet. It shows a rounded card that lists the view model's active
 * filters, each row with its title, its current value and an arrow. Reset and apply buttons follow
 * the card. The four filter texts are read through delegated state properties, so a change to any
 * of them recomposes the rows with the new value. Tapping a row only passes that item to
 * onFilterSelect, and applying or resetting is likewise left entirely to the caller's callbacks.
 */
package casino.filter.universal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.selvetia.casino.feature.game.universal.CUGameListViewModel

import androidx.compose.ui.res.painterResource
import casino.ui.buttons.FilterButtons
import com.selvetia.melbetgh.R
import filtersheet.FilterSheetItem
import spacer.ColumnSpacer
import spacer.RowSpacer
import app.promo.AppColors

/**
 * The modifier parameter is applied to the inner card, not the outer column. onFilterSelect
 * defaults to a no-op, so rows stay clickable but do nothing unless the caller supplies a handler.
 */
@Composable
fun FilterHomeScreenSheet(
    viewModel: CUGameListViewModel,
    resetButtonText: String,
    applyButtonText: String,
    modifier: Modifier = Modifier,
    onFilterSelect: (FilterSheetItem) -> Unit = {},
    onFilterApply: () -> Unit,
    onFilterReset: () -> Unit,
) {
    // Reading through the delegate subscribes this composable to the view model's filter state, so
    // when that state object is replaced, the four text states below are obtained again from the
    // new one.
    val filterState by viewModel.filterState

    // Each call gives the display text of one filter's current selection, and the labels map below
    // pairs these texts with filter item ids.
    val groupFilter by filterState.cuGameGroupFilterTextState()
    val providerFilter by filterState.cuProviderFilterTextState()
    val themeFilter by filterState.cuThemeFilterTextState()
    val rangeFilter by filterState.cuRangeFilterTextState()

    // Selected value text per filter, keyed by the filter item's id
    val labels = mapOf(
        1 to groupFilter,
        2 to providerFilter,
        3 to themeFilter,
        4 to rangeFilter,
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppColors.screenPadding(), vertical = AppColors.smallPadding())
    ) {
        Column(
            modifier = modifier.fillMaxWidth()
                .clip(RoundedCornerShape(AppColors.spacing()))
                .background(MaterialTheme.colorScheme.surfaceContainer)
                .padding(vertical = AppColors.screenPadding()),
            verticalArrangement = Arrangement.spacedBy(AppColors.spacing()),
        ) {
            // Rows follow the order of activeFilters. An empty list leaves the card with only its
            // background and vertical padding.
            viewModel.activeFilters.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 32.dp)
                        .padding(horizontal = 16.dp)
                        .clickable(
                            onClick = {
                                onFilterSelect.invoke(item)
                            }
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = item.title,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier
                            .padding(start = AppColors.smallPadding())
                    )
                    RowSpacer()
                    // Looks up the value text by item.id. An id other than 1 to 4, or a null text,
                    // falls back to an empty string instead of failing.
                    Text(
                        text = labels[item.id].orEmpty(),
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier
                            .padding(start = AppColors.smallPadding())
                    )
                    Icon(
                        painterResource(R.drawable.ic_arrow_right),
                        contentDescription = "icon",
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier
                            .padding(start = AppColors.iconPadding())
                            .size(24.dp)
                    )
                }
                // Draws a divider only between rows. With four filters, the rows at indices 0, 1
                // and 2 get one, and the last row at index 3 does not.
                if (index < viewModel.activeFilters.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppColors.spacing()),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.outlineVariant,
                    )
                }
            }
        }
        // Separates the card from the buttons, which follow it in the column rather than being
        // pinned to the screen's bottom.
        ColumnSpacer()

        // The button texts come from the caller, and the reset and apply callbacks are forwarded
        // unchanged.
        FilterButtons(
            resetText = resetButtonText,
            showText = applyButtonText,
            onFilterReset = onFilterReset,
            onFilterApply = onFilterApply,
        )
    }
}
