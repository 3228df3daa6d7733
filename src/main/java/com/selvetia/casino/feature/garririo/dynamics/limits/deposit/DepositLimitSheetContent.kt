/*
 * Shows the bottom-sheet body for the current sheet type and routes what the sheet returns. While
 * the sheet type is null, nothing is shown. A finished password goes to one of two places,
 * depending on flag: a removal through the view model, or the entered limit plus password through
 * onSubmit. Picking an item stores it in chooserItem and then calls i() on bottomSheetState inside
 * a coroutine launched on scope.
 */
package com.selvetia.casino.feature.garririo.dynamics.limits.deposit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import bottomsheet.JalveDorCalculator
import com.selvetia.data.shared.ChooserItemNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m2.j1_2

class DepositLimitSheetContent(
    private val sheetTypeState: MutableState<JalveDorCalculator?>,
    private val model: CDEditDepositLimitViewModel,
    private val inputText: MutableState<String>,
    private val onSubmit: (String, String) -> Unit,
    private val chooserItem: MutableState<ChooserItemNew>,
    private val scope: CoroutineScope,
    private val bottomSheetState: j1_2,
    private val chooserItemState: State<ChooserItemNew>,
    private val sheetState: State<SheetState>,
    private val flag: MutableState<Boolean>
) {
    @Composable
    fun renderContent(columnScope: ColumnScope) {
        // The let call skips rendering completely when no sheet type is set.
        sheetTypeState.value?.let { type ->
            sheetContentPublic(
                sheetType = type,
                chooserItem = chooserItemState.value,
                items = sheetState.value.items,
                itemsTitle = sheetState.value.itemsTitle,
                onPasswordDone = { password ->
                    // A set flag means the password confirms a removal; otherwise it confirms the entered limit.
                    if (password.isNotBlank()) {
                        // A blank password triggers nothing, and removal does not read the input
                        // text.
                        if (flag.value) model.removeDepositLimit(password)
                        else if (inputText.value.isNotBlank()) {
                            // A blank input skips submission even when a password was given, so no
                            // empty limit is sent.
                            onSubmit(inputText.value, password)
                        }
                    }
                },
                onItemSelected = { limitItem ->
                    chooserItem.value = limitItem
                    scope.launch {
                        // The selection is written before the coroutine starts, so chooserItem
                        // already holds the new item when i() runs.
                        bottomSheetState.i()
                    }
                }
            )
        }
    }
}
