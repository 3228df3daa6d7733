/*
 * Renders the account-closure confirmation form: warning texts, a reason picker shown in a bottom
 * sheet, a funds agreement switch and a confirm button. The selected reason, the reason list and
 * the agreement flag all come from AccountClosureState. User actions go back out through
 * onReasonSelected, onAgreeToggle and onConfirm, so the screen reflects a choice only after the
 * caller updates state. The only local state is whether the reason sheet is open.
 */
package accountclosure

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.authentication.base.BaseScreen
import app.forms.inputs.ChooserInput
import app.promo.AppColors
import bottomsheet.BottomSheet
import o40.ChooserBottomSheetMenuContent
import o40.ChooserItem
import com.selvetia.data.prefs.TranslationsPrefService
import garririo.components.LimitAttentionText
import spacer.ColumnSpacer
import themeconfig.ThemeConfig
import ui.chips.DescriptionText
import un.SwitchWithLabel

@Composable
fun AccountClosureScreen(
    state: AccountClosureState,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onReasonSelected: (ChooserItem) -> Unit = {},
    onAgreeToggle: (Boolean) -> Unit = {},
) {
    // Set to true by tapping the reason input and back to false on dismiss or after a pick. It
    // resets to closed if the screen leaves composition.
    var reasonSheetOpen by remember { mutableStateOf(false) }
    // Keyed on both inputs so that a new state re-derives the flag. Example: switch on but no
    // reason gives false, while a chosen reason with the switch on gives true and enables the
    // button.
    val confirmEnabled by remember(state.isAgreeSwitcher, state.selectedChooserItem) {
        derivedStateOf { state.isAgreeSwitcher && state.selectedChooserItem != null }
    }

    if (reasonSheetOpen) {
        BottomSheet(
            modifier = Modifier.fillMaxSize(),
            title = TranslationsPrefService.account.selectReason,
            onDismiss = { reasonSheetOpen = false },
        ) {
            // A null reason list shows an empty menu. The pick is reported before the sheet
            // closes, and the sheet closes whether or not the caller stores the pick in state.
            ChooserBottomSheetMenuContent(
                menu = state.chooserItemList.orEmpty(),
                current = state.selectedChooserItem,
                onItemClick = {
                    onReasonSelected(it)
                    reasonSheetOpen = false
                },
            )
        }
    }

    BaseScreen {
        Column(
            modifier = Modifier.padding(AppColors.contentPadding),
        ) {
            // Warning paragraph
            DescriptionText(
                text = TranslationsPrefService.account.accountClosureWarningText,
                modifier = Modifier.padding(vertical = AppColors.verticalPadding)
            )

            // Bullet list (joined with <br> bullets)
            DescriptionText(
                text = "&#x2022;  ${TranslationsPrefService.account.accountClosureWarningText1}" +
                    "<br>&#x2022;  ${TranslationsPrefService.account.accountClosureWarningText2}" +
                    "<br>&#x2022;  ${TranslationsPrefService.account.accountClosureWarningText3}" +
                    "<br>&#x2022;  ${TranslationsPrefService.account.accountClosureWarningText4}",
                modifier = Modifier.padding(vertical = AppColors.verticalPadding)
            )

            // Reason chooser
            ChooserInput(
                text = state.selectedChooserItem?.text.orEmpty(),
                modifier = Modifier.padding(vertical = AppColors.contentPadding),
                placeholder = TranslationsPrefService.account.selectReason,
                onClick = { reasonSheetOpen = true },
            )

            // Agreement switcher
            SwitchWithLabel(
                text = TranslationsPrefService.account.accountClosureFundsCheckbox,
                modifier = Modifier.fillMaxWidth(),
                checked = state.isAgreeSwitcher,
                onCheckedChange = onAgreeToggle,
            )

            LimitAttentionText(
                text = TranslationsPrefService.account.accountClosureFundsText,
                modifier = Modifier.padding(vertical = AppColors.verticalPadding).fillMaxWidth(),
            )

            ColumnSpacer()

            // Enablement comes only from confirmEnabled, and onConfirm is passed straight through,
            // so any further checks belong to the caller. The caller's modifier is applied to this
            // button rather than to the screen container.
            ThemeConfig.current().buttons().PrimaryButton(
                text = TranslationsPrefService.account.accountClosureButton.uppercase(),
                modifier = modifier.fillMaxWidth(),
                enabled = confirmEnabled,
                icon = null,
                onClick = onConfirm,
            )
        }
    }
}
