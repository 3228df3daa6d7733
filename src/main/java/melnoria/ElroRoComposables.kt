/*
 * Renders the period step of a self-exclusion flow from two period values the caller holds: a
 * freshly picked one and an already confirmed one, and it shows the picked one when both exist.
 * The period list comes from the view model's uiState. The chooser sheet opens from the input and
 * closes on a pick or a dismiss, and a pick goes to onPeriodPick. The consent switch only reports
 * toggles through onCustomToggle, and NEXT is the one place that calls onPeriodChange.
 */
package melnoria

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.forms.inputs.ChooserInput
import app.promo.AppColors
import bottomsheet.BottomSheet
import com.selvetia.casino.feature.garririo.dynamics.elroro.CDElroRoViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import garririo.components.ElroRoWarning
import o40.ChooserBottomSheetMenuContent
import o40.ChooserItem
import spacer.ColumnSpacer
import themeconfig.ThemeConfig
import un.SwitchWithLabel

/**
 * The first self-exclusion step: the period chooser, the warning, the consent switch and NEXT.
 * A pick in the chooser is the pending period; NEXT applies it and moves on.
 */
@Composable
fun ElroRoComposables(
    model: CDElroRoViewModel,
    selectedPeriod: ChooserItem?,
    confirmedPeriod: ChooserItem?,
    isCustomChecked: Boolean,
    onCustomToggle: (Boolean) -> Unit,
    onNextClick: () -> Unit,
    onPeriodPick: (ChooserItem) -> Unit,
    onPeriodChange: (ChooserItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Recomposes on every state change, so a newly loaded period list reaches the sheet.
    val state by model.uiState.collectAsState()
    // Local UI state only; it resets to closed if this composable leaves the composition.
    var isChooserOpen by remember { mutableStateOf(false) }
    // Example: if 3 months is picked while 1 month is confirmed, the input shows 3 months. With
    // nothing picked it falls back to 1 month. If both are null, the input stays empty and NEXT is
    // disabled.
    val period = selectedPeriod ?: confirmedPeriod

    if (isChooserOpen) {
        BottomSheet(
            title = TranslationsPrefService.account.selectPeriod,
            onDismiss = { isChooserOpen = false },
        ) {
            // The displayed period is passed as current.
            ChooserBottomSheetMenuContent(menu = state.elroRoPeriods, current = period) {
                // A pick closes the sheet and reports the item, but does not confirm it;
                // confirming waits for NEXT.
                isChooserOpen = false
                onPeriodPick(it)
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(AppColors.contentPadding),
    ) {
        Text(
            text = TranslationsPrefService.account.elroRoText1,
            modifier = Modifier.fillMaxWidth().padding(vertical = AppColors.verticalPadding),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyMedium,
        )
        ChooserInput(
            text = period?.text.orEmpty(),
            modifier = Modifier.fillMaxWidth().padding(vertical = AppColors.verticalPadding),
            label = TranslationsPrefService.account.elroRoPeriod,
            placeholder = TranslationsPrefService.account.selectPeriod,
            onClick = { isChooserOpen = true },
        )
        ElroRoWarning(text = TranslationsPrefService.account.elroRoWarning)
        SwitchWithLabel(
            text = TranslationsPrefService.account.elroRoConsentSwitcher,
            modifier = Modifier.padding(vertical = AppColors.verticalPadding),
            checked = isCustomChecked,
            onCheckedChange = onCustomToggle,
        )
        ColumnSpacer()
        // enabled depends only on a period being present, not on the consent switch. On click the
        // period is applied before onNextClick, so the next step sees it.
        ThemeConfig.buttons().PrimaryButton(
            text = TranslationsPrefService.general.nextButton,
            modifier = Modifier.fillMaxWidth(),
            enabled = period != null,
            icon = null,
            onClick = {
                period?.let(onPeriodChange)
                onNextClick()
            },
        )
    }
}
