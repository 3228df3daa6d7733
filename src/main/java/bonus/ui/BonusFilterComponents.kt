/*
 * Renders four bonus filter menus, each as a series of FilterBottomSheetMenuButton entries: bonus
 * families, history statuses, and per-family types in two type systems. Each menu gets its option
 * list from a helper on its type and marks the entry equal to the selection passed in. It passes
 * each entry's position and the last index to paddingForIndex to pick the button shape. Taps are
 * reported through a callback and no selection state is kept, so the caller must pass the new
 * value back in to move the highlight.
 */
package bonus.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promo.paddingForIndex
import casino.ui.buttons.FilterBottomSheetMenuButton
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.BonusTypeAlt
import com.selvetia.casino.domain.enums.bonuses.BonusUIType

/**
 * A null family leaves every entry unselected. The same modifier is given to each button, so it
 * applies to every entry rather than to the menu as a whole.
 */
@Composable
fun BonusCategoryMenu(
    modifier: Modifier = Modifier,
    family: BonusFamily? = null,
    onFamilySelected: (BonusFamily) -> Unit = {},
) {
    val types = BonusFamily.getFilterValues()
    types.forEachIndexed { index, type ->
        val isSelected = family == type
        // lastIndex equals size - 1, as in the other menus; with three entries, indices 0, 1 and 2
        // are each compared against 2. An empty list gives -1 and the loop draws nothing.
        val padding = paddingForIndex(index, types.lastIndex)
        FilterBottomSheetMenuButton(
            text = type.text,
            shape = padding,
            isSelected = isSelected,
            onClick = { onFamilySelected(type) },
            modifier = modifier
        )
    }
}

/**
 * Lists only BonusStatus.getHistoryItems(), so a status outside that list never shows as selected.
 */
@Composable
fun BonusStatusMenu(
    modifier: Modifier = Modifier,
    status: BonusStatus? = null,
    onStatusSelected: (BonusStatus) -> Unit = {},
) {
    val statuses = BonusStatus.getHistoryItems()
    statuses.forEachIndexed { index, type ->
        val isSelected = status == type
        val padding = paddingForIndex(index, statuses.size - 1)
        FilterBottomSheetMenuButton(
            text = type.text,
            shape = padding,
            isSelected = isSelected,
            onClick = { onStatusSelected(type) },
            modifier = modifier
        )
    }
}

/**
 * The options depend on category, so changing it replaces the whole list, and an alt that is not
 * in the new list shows no selection.
 */
@Composable
fun BonusTypesMenu(
    category: BonusFamily,
    modifier: Modifier = Modifier,
    alt: BonusTypeAlt? = null,
    onTypeSelected: (BonusTypeAlt) -> Unit = {},
) {
    val bonusTypes = BonusTypeAlt.getTypesByCategory(category)
    bonusTypes.forEachIndexed { index, type ->
        val isSelected = alt == type
        val padding = paddingForIndex(index, bonusTypes.size - 1)
        FilterBottomSheetMenuButton(
            text = type.text,
            shape = padding,
            isSelected = isSelected,
            onClick = { onTypeSelected(type) },
            modifier = modifier
        )
    }
}


/**
 * Works like BonusTypesMenu but over BonusUIType, using that type's own per-category list.
 */
@Composable
fun CUBonusTypesMenu(
    category: BonusFamily,
    modifier: Modifier = Modifier,
    type: BonusUIType? = null,
    onUiTypeSelected: (BonusUIType) -> Unit = {},
) {
    val bonusTypes = BonusUIType.getTypesByCategory(category)
    bonusTypes.forEachIndexed { index, uiType ->
        val isSelected = type == uiType
        val padding = paddingForIndex(index, bonusTypes.size - 1)
        FilterBottomSheetMenuButton(
            text = uiType.text,
            shape = padding,
            isSelected = isSelected,
            onClick = { onUiTypeSelected(uiType) },
            modifier = modifier
        )
    }
}
