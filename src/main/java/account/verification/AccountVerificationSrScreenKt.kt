/*
 * Renders an account-closure form with warning texts, a reason chooser that opens a bottom sheet,
 * an agreement switch and a submit button. Whether the sheet is shown is held locally and changed
 * by the private helpers below. The selected reason and the switch value come only from the
 * passed-in state, and changes are just reported through callbacks, so the caller must pass back
 * updated state before the form shows them.
 */
package account.verification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.authentication.base.BaseScreen
import o40.ChooserBottomSheetMenuContent
import o40.ChooserItem
import themeconfig.ThemeConfig
import app.forms.inputs.ChooserInput
import app.promo.AppColors
import un.SwitchWithLabel
import spacer.ColumnSpacer
import bottomsheet.BottomSheet
import com.selvetia.data.prefs.TranslationsPrefService
import garririo.components.LimitAttentionText
import ui.chips.DescriptionText

@Composable
fun AccountVerificationSrScreen(
    state: AccountVerificationState,
    modifier: Modifier = Modifier,
    onSubmit: () -> Unit = {},
    onReasonIgnored: (ChooserItem) -> Unit = {},
    onToggleIgnored: (Boolean) -> Unit = {}
) {
    // Remembered across recompositions; it starts hidden and resets to hidden if this composable
    // leaves composition.
    val sheetVisibleState = remember { mutableStateOf(false) }
    // Keyed on the two fields isReadyToSubmit reads, so the result is rebuilt when either changes;
    // for example, switch on with no reason gives false.
    val isValid by remember(state.isAgreeSwitcher, state.selectedChooserItem) {
        derivedStateOf {
            isReadyToSubmit(state)
        }
    }
    if (isSheetVisible(sheetVisibleState)) {
        // Dismissing and picking an item both clear the same flag, so either path hides the sheet.
        BottomSheet(modifier = Modifier.fillMaxSize(),
            title = TranslationsPrefService.account.selectReason,
            onDismiss = {
                hideSheet(sheetVisibleState)
            }) {
            // A null item list shows an empty menu.
            ChooserBottomSheetMenuContent(
                menu = state.chooserItemList.orEmpty(),
                current = state.selectedChooserItem
            ) {
                // The pick is only forwarded; the chooser field changes once the caller updates
                // selectedChooserItem.
                onReasonIgnored(it)
                updateSheetVisible(sheetVisibleState, false)
            }
        }
    }
    BaseScreen {
        Column(
            modifier = Modifier.padding(AppColors.contentPadding)
        ) {
            DescriptionText(
                text = TranslationsPrefService.account.accountClosureWarningText,
                modifier = Modifier.padding(vertical = AppColors.textPadding())
            )
            // Builds four bullet lines joined with HTML line breaks from the translated texts.
            DescriptionText(
                text = "&#x2022;  ${TranslationsPrefService.account.accountClosureWarningText1}" +
                        "<br>&#x2022;  ${TranslationsPrefService.account.accountClosureWarningText2}" +
                        "<br>&#x2022;  ${TranslationsPrefService.account.accountClosureWarningText3}" +
                        "<br>&#x2022;  ${TranslationsPrefService.account.accountClosureWarningText4}",
                modifier = Modifier.padding(vertical = AppColors.textPadding())
            )
            // Shows the chosen reason's text, or an empty field when none is selected; tapping
            // opens the sheet.
            ChooserInput(
                text = state.selectedChooserItem?.text.orEmpty(),
                modifier = Modifier.padding(vertical = AppColors.contentPadding),
                label = TranslationsPrefService.account.selectReason,
            ) {
                updateSheetVisible(sheetVisibleState, true)
            }
            // Checked comes from state, so toggling has no visible effect until the caller updates
            // isAgreeSwitcher.
            SwitchWithLabel(
                text = TranslationsPrefService.account.accountClosureFundsCheckbox,
                modifier = Modifier.fillMaxWidth(),
                checked = state.isAgreeSwitcher,
                onCheckedChange = {
                    onToggleIgnored(it)
                }
            )
            LimitAttentionText(
                text = TranslationsPrefService.account.accountClosureFundsText,
                modifier = Modifier
                    .padding(vertical = AppColors.textPadding())
                    .fillMaxWidth()
            )
            ColumnSpacer()
            // The caller's modifier is applied only to this button, not to the surrounding layout.
            ThemeConfig.current().buttons()
                .PrimaryButton(
                    TranslationsPrefService.account.accountClosureButton.uppercase(),
                    modifier.fillMaxWidth(),
                    enabled = isValid,
                    null,
                    onClick = onSubmit,
                )
        }
    }
}

private fun isReadyToSubmit(state: AccountVerificationState): Boolean {
    // Both conditions are required; a selected reason without agreement keeps submit disabled.
    return state.isAgreeSwitcher && state.selectedChooserItem != null
}

private fun isSheetVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun updateSheetVisible(state: MutableState<Boolean>, isVisible: Boolean) {
    state.value = isVisible
}

/**
 * Same effect as updateSheetVisible(state, false).
 */
private fun hideSheet(state: MutableState<Boolean>) {
    state.value = false
}
