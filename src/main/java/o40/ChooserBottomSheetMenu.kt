/*
 * Renders a list of chooser items as a column of radio-button rows, marks the row whose id equals
 * the current item's id as selected, and reports clicks with the clicked item. Both overloads use
 * the same per-row logic. The generic one over ChooserItemNew uses a LazyColumn, and the one over
 * ChooserItem uses a plain Column. An extension property wraps a CUAlraDorPeriod as a
 * ChooserItemNew so it can be passed to the generic overload.
 */
package o40

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.promo.AppColors
import app.promo.paddingForIndex
import com.selvetia.data.shared.ChooserItemNew
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.CUAlraDorPeriod
import androidx.compose.ui.Alignment
import ui.components.radiobutton.RadioButtonItem

@Composable
fun <T> ChooserBottomSheetMenuContent(
    menu: List<ChooserItemNew<T>>,
    modifier: Modifier = Modifier,
    current: ChooserItemNew<T>? = null,
    onItemClick: (ChooserItemNew<T>) -> Unit = {},
) {
    // Lazy list: only the rows in view are composed as the menu scrolls.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppColors.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        itemsIndexed(menu) { index, item ->
            val text = item.text.orEmpty()
            // The row's index is passed together with the last index, so the shape returned by the
            // helper can depend on where the row sits in the list.
            val padding = paddingForIndex(index, menu.lastIndex)
            val isSelected = current?.id == item.id
            // Keyed on both the handler and the item, so each row keeps the same click lambda
            // across recompositions until either of them changes.
            val currentOnItemClick = remember(onItemClick, item) {
                { onItemClick(item) }
            }

            RadioButtonItem(
                label = text,
                selected = isSelected,
                shape = padding,
                onClick = currentOnItemClick
            )
        }
    }
}


@Composable
fun ChooserBottomSheetMenuContent(
    menu: List<ChooserItem>,
    modifier: Modifier = Modifier,
    current: ChooserItem? = null,
    onItemClick: (ChooserItem) -> Unit = {},
) {
    // A plain Column composes every row at once and has no scrolling of its own.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppColors.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        menu.forEachIndexed { index, item ->
            val text = item.text.orEmpty()
            val padding = paddingForIndex(index, menu.lastIndex)
            // A null current never matches, because id is a non-null Int. Items left at the
            // default id of -1 all match each other, so they are selected together.
            val isSelected = current?.id == item.id
            val currentOnItemClick = remember(onItemClick, item) {
                { onItemClick(item) }
            }
            RadioButtonItem(
                label = text,
                selected = isSelected,
                shape = padding,
                onClick = currentOnItemClick
            )
        }
    }
}

/**
 * The period itself is kept in data, so a click handler gets back the original
 * CUAlraDorPeriod.
 */
val CUAlraDorPeriod.asChooserItemNew: ChooserItemNew<CUAlraDorPeriod>
    get() = ChooserItemNew(
        id = this.getId(),
        text = this.getLabel(),
        data = this
    )
