/*
 * Builds the body of a bottom sheet for picking one game group, with a choice list above reset and
 * apply buttons pinned to the bottom. A tapped item's id goes out through onSelected, and the
 * sheet keeps no selection of its own, so the caller must pass the new selectedId back in to show
 * the choice.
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
import filter.radio.FilterChooserScreen
import app.promo.AppColors

/**
 * By default the list is empty and nothing is selected, while the reset and apply callbacks must
 * always be given.
 */
@Composable
fun GameGroupSheet(
    resetButtonText: String,
    applyButtonText: String,
    list: List<FilterItemEntity> = arrayListOf(),
    selectedId: Long? = null,
    onSelected: (id: Long) -> Unit = {},
    onFilterReset: () -> Unit,
    onFilterApply: () -> Unit
) {
    // The outer box pads the list and buttons alike and is the box the buttons align to.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppColors.horizontalPadding())
    ) {
        // The 104 dp bottom padding reserves space so the buttons, drawn over the same outer box,
        // do not cover the list's end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppColors.verticalPadding,
                    bottom = 104.dp
                )
        ) {

            //Filter content
            FilterChooserScreen(
                items = list,
                selectedId = selectedId,
                onSelect = { item ->
                    onSelected(item.id)
                }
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
