/*
 * Shows a date filter screen with an extra prize type chooser, and keeps edits in local Compose
 * state until they are applied. Clicking the chooser opens a menu. Picking from the menu changes
 * only the local prize type. The apply callback then merges that type with the chosen date type
 * and range into new params and hands them to the caller.
 */
package app.obnofen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.zennorio.PrizeType
import com.selvetia.data.prefs.TranslationsPrefService
import datefilter.BaseDateFilterScreen
import daterange.DateRange
import dimens.itemPadding as itemVerticalPadding
import app.forms.inputs.ChooserInput
import app.zennorio.ZennoRioFilterParams
import app.normelor.ZennoRioTypeMenu

/**
 * Public Composable to display filter screen
 */
@Composable
fun ZennoRioFilterScreen(
    modifier: Modifier = Modifier,
    filterState: ZennoRioFilterParams = ZennoRioFilterParams(),
    onRangeSelected: (ZennoRioFilterParams) -> Unit = {},
    onReset: () -> Unit = {},
) {
    // Keyed on filterState, so a new params object from the caller replaces any local copy.
    val filterStateState = remember(filterState) {
        mutableStateOf(filterState)
    }
    // Not keyed, so this keeps the first prize type even when the caller later passes different
    // params.
    val prizeTypeState = remember {
        mutableStateOf(filterStateState.value.prizeType)
    }
    val refreshPendingState = remember {
        mutableStateOf(false)
    }
    // Whether the prize type menu is open
    val isShownState = remember {
        mutableStateOf(false)
    }
    // Closes the menu and clears the pending flag; apply, dispose and the first lambda below all
    // call it.
    fun reset() {
        isShownState.value = false
        refreshPendingState.value = false
    }
    // Opens the menu only when it is closed, so a click while it is open leaves it open rather
    // than toggling it.
    fun runOnce() {
        if (!isShownState.value) {
            reset()
            isShownState.value = true
        }
    }
    // The Unit key runs this once, and the menu state is cleared when the screen leaves
    // composition.
    DisposableEffect(Unit) {
        DisposeHandler(::reset)
    }
    // Arguments are positional; the boolean is true while the menu is open or a refresh is
    // pending.
    BaseDateFilterScreen(
        modifier.fillMaxSize(),
        filterStateState.value.date,
        filterStateState.value.getDateRange(),
        isShownState.value || refreshPendingState.value,
        {
            reset()
        },
        { dateType: FilterDateType, range: DateRange ->
            filterStateState.value = filterStateState.value
                .copy(prizeTypeState.value, dateType, range.from, range.to)
            // The copied params take the local prize type plus the picked date type and range.from
            // and range.to, and the menu closes after the caller is notified.
            onRangeSelected(filterStateState.value)
            reset()
        },
        {
            // The caller is told first, then local params and prize type go back to defaults, with
            // All as the prize type.
            onReset()
            filterStateState.value = ZennoRioFilterParams()
            prizeTypeState.value = PrizeType.All
        },
        {
            // The menu is composed only while open, and choosing a type closes it without applying
            // the filter.
            if (isShownState.value) {
                ZennoRioTypeMenu(
                    prizeType = prizeTypeState.value,
                    onClickPrizeType = { prizeType: PrizeType ->
                        prizeTypeState.value = prizeType
                        isShownState.value = false
                    },
                )
            }
        },
        {
            // Shows the current prize type's title, and clicking it opens the menu through
            // runOnce.
            ChooserInput(
                prizeTypeState.value.title,
                Modifier
                    .padding(vertical = itemVerticalPadding)
                    .fillMaxWidth(),
                label = TranslationsPrefService.promoTool.prizeType,
                onClick = {
                    runOnce()
                },
            )
        },
    )
}
