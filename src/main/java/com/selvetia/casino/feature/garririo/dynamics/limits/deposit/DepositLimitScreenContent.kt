/*
 * Turns deposit-limit screen state into a single displayEditDepositLimitContent call and maps user
 * actions back onto mutable states. It reads the current input text and sheet state, then looks up
 * the limit stored for this entity's time type. Edit and remove actions write flag and sheetType,
 * which choose the sheet that opens next and what a later password confirms.
 */
package com.selvetia.casino.feature.garririo.dynamics.limits.deposit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import bottomsheet.JalveDorCalculator
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity

class DepositLimitScreenContent(
    private val entity: RGLimitsEntity,
    private val canEdit: Boolean,
    private val inputText: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val sheetState: State<SheetState>,
    private val flag: MutableState<Boolean>,
    private val sheetType: MutableState<JalveDorCalculator?>
) {
    @Composable
    fun renderContent() {
        val inputValue = inputText.value
        val map = sheetState.value.limits
        // This is null when the sheet state has no limits map or no entry for the entity's time
        // type.
        val mapEntity = map?.get(entity.timeType)

        displayEditDepositLimitContent(
            entity = entity,
            rgLimitsEntity = mapEntity,
            theInputText = inputValue,
            hasChoises = sheetState.value.items.isNotEmpty(),
            canEditRgLimits = canEdit,
            onInputChange = { input -> inputText.value = input },
            onActiveTextFieldFocused = {
                keyboardController?.hide()
                focusManager.clearFocus()
            },
            onClickRemove = {
                flag.value = true
                sheetType.value = JalveDorCalculator.PASSWORD
            },
            onClickEdit = { newType ->
                flag.value = false
                sheetType.value = newType
                keyboardController?.hide()
                focusManager.clearFocus()
            },
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick
        )
    }
}
