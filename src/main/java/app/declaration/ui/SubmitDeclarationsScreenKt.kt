/*
 * Renders the declaration submission form from a DeclarationsState: a summary header, one group of
 * selectable options per source, and a submit button. Option taps and free-text edits go straight
 * to the DeclarationsViewModel (toggleOption, updateFreeTextOption). The screen only reads the
 * resulting state back through state.chosenOptions. The submit button calls no ViewModel method.
 * It only sets a local showDialog flag that opens a confirmation dialog, and confirming that
 * dialog invokes onBack. SourceField decides per source whether options act as checkboxes or radio
 * buttons, and it shows a text area when the free-text option is selected.
 */
package app.declaration.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.authentication.base.BaseScreen
import app.common.CurrencySymbols
import app.compose.modifier.withEdgeToEdgeInsets
import app.forms.inputs.TextArea
import app.promo.AppColors
import app.util4.formatFlooredWithUnit
import com.selvetia.casino.feature.declaration.DeclarationsViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import buttons.PrimaryButton
import androidx.compose.material3.Checkbox as CheckBox
import declaration.DeclarationEntity.SourceItem
import declaration.DeclarationEntity.SourceOption
import spacer.ColumnSpacer
import ui.datepicker.showContextDialog

@Composable
fun SubmitDeclarationScreen(
    state: DeclarationsState,
    viewModel: DeclarationsViewModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    ) {
    val context = LocalContext.current
    // Local UI state, lost if the composable leaves composition; it is true from a submit tap
    // until the dialog reports dismissal.
    var showDialog by remember {
        mutableStateOf(false)
    }

    // The dialog is requested from composition while the flag stays true; dismissListener is the
    // only place that sets it back to false.
    if(showDialog) {
        context.showContextDialog(
            title = TranslationsPrefService.account.confirmationText,
            message = TranslationsPrefService.cashier.declarationConfirmation,
            positiveText = TranslationsPrefService.general.confirmButton,
            negativeText = TranslationsPrefService.cashier.cancelButton,
            positiveButtonAction = { onBack() },
            dismissListener = { showDialog = false }
        )
    }
    BaseScreen(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = modifier
                .padding(AppColors.screenPadding())
                .verticalScroll(rememberScrollState())
        ) {
            val declarationData = state.declarationData
            // Without declarationData, the whole form, including the submit button, is omitted and
            // only the empty scrolling column remains.
            if (declarationData != null) {
                DeclarationSummary(
                    state = state
                )

                Spacer(modifier = Modifier.height(32.dp))
                // A source with no entry in chosenOptions is treated as having nothing selected
                // rather than failing the lookup.
                declarationData.sources.forEach { source ->
                    val selectedOptions = state.chosenOptions[source] ?: emptyList()
                    // The callbacks are remembered per viewModel and source, so SourceField
                    // receives the same lambda instances across recompositions unless one of those
                    // keys changes.
                    SourceField(
                        source = source,
                        selectedOptions = selectedOptions,
                        onOptionSelect = remember(viewModel, source) {{ viewModel.toggleOption(source, it) }},
                        onCustomValueChange = remember(viewModel, source) {{ viewModel.updateFreeTextOption(source, it) }}
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

                ColumnSpacer()

                PrimaryButton(
                    text = TranslationsPrefService.cashier.submitButton,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.enableSubmitButton,
                    onClick = remember{{ showDialog = true }}
                )
            }
        }
    }
}

@Composable
private fun DeclarationSummary(
    state: DeclarationsState
) {
    // A specific selected declaration takes precedence: its own amount and date are shown instead
    // of the aggregate total and date range.
    val selectedDeclaration = state.selectedDeclaration
    if (selectedDeclaration != null) {
        // The amount is formatted floored with the current currency code appended by
        // formatFlooredWithUnit.
        Text(
            text = "${TranslationsPrefService.cashier.amount} ${selectedDeclaration.amount.formatFlooredWithUnit(CurrencySymbols.getCurrencyCode())}",
            modifier = Modifier.fillMaxWidth(),
           style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "${TranslationsPrefService.cashier.date} ${selectedDeclaration.date}",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.outline,
           style = MaterialTheme.typography.bodySmall
        )
    } else {
        // If neither a selected declaration nor declarationData exists, the summary renders
        // nothing.
        val declarationData = state.declarationData ?: return
        Text(
            text = "${TranslationsPrefService.cashier.totalAmount} ${declarationData.totalAmount.formatFlooredWithUnit(CurrencySymbols.getCurrencyCode())}",
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "${TranslationsPrefService.general.dateRange} ${declarationData.startDate} - ${declarationData.endDate}",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
private fun SourceField(
    source: SourceItem,
    selectedOptions: List<SourceOption>,
    onOptionSelect: (SourceOption) -> Unit,
    onCustomValueChange: (String) -> Unit
) {
    // The option without a source id takes free text
    val freeTextOption = source.options.firstOrNull { it.sourceId == null }
    // The free-text option counts as selected only when a chosen option also has a null sourceId
    // and the same title, so the text area's visibility follows the selection list.
    val freeTextSelection =
        selectedOptions.firstOrNull { it.sourceId == null && it.title == freeTextOption?.title }
    Text(
        text = if(source.isMultiselection) "${source.title}*" else source.title,
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall
    )
    Spacer(modifier = Modifier.height(8.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withEdgeToEdgeInsets()
            .clip(RoundedCornerShape(AppColors.spacingSmall))
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .padding(vertical = AppColors.screenPadding()),
        verticalArrangement = Arrangement.spacedBy(AppColors.spacingSmall),
        horizontalAlignment = Alignment.Start
    ) {

        // isRequired, not isMultiselection, picks the control: required sources render checkboxes
        // and the others render radio buttons.
        source.options.forEachIndexed { index, option ->
            OptionItem(
                selected = if(source.isRequired) {
                    // With checkboxes, every option present in the selection list is shown
                    // checked, matched on both sourceId and title.
                    selectedOptions.any { it.sourceId == option.sourceId && it.title == option.title }
                } else {
                    // With radio buttons, only the first selected option is compared. For
                    // selections [B, A], only B appears selected, and an empty list selects none.
                    selectedOptions.firstOrNull().let { first ->
                        first?.sourceId == option.sourceId && first?.title == option.title
                    }
                },
                option = option,
                useRadio = !source.isRequired,
                onClick = remember(onOptionSelect, option) {{ onOptionSelect(option) }}
            )
            // Dividers go only between rows. With three options, dividers follow indices 0 and 1,
            // because lastIndex is 2.
            if(index < source.options.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = AppColors.spacingSmall),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant
                )
            }
        }
    }
    // The text area appears only while the free-text option exists and is selected; its text
    // starts empty when no customValue is stored.
    if (freeTextOption != null && freeTextSelection != null) {
        Spacer(modifier = Modifier.height(8.dp))
        CustomTextArea(
            text = freeTextSelection.customValue.orEmpty(),
            onValueChange = onCustomValueChange
        )
    }
}

@Composable
private fun OptionItem(
    selected: Boolean,
    option: SourceOption,
    useRadio: Boolean,
    onClick: () -> Unit
) {
    // The whole row is the click target, and the selectable role tells accessibility services
    // whether it behaves as a radio button or a checkbox.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 32.dp)
            .selectable(
                selected = selected,
                role = when(useRadio) {
                            true -> Role.RadioButton
                            else -> Role.Checkbox},
                onClick = onClick
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The inner controls get null click handlers, so taps are handled once by the row's
        // selectable modifier rather than by two separate targets.
        when(useRadio) {
            true -> RadioButton(
                selected = selected,
                onClick = null,
                modifier = Modifier.padding(start = 0.dp),
            )
            else -> CheckBox(
                checked = selected,
                onCheckedChange = null
            )
        }
        Text(
            text = option.title,
            modifier = Modifier.padding(start = AppColors.itemSpacing),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
private fun CustomTextArea(
    text: String,
    onValueChange: (String) -> Unit
) {
    // Input is capped at 200 characters with a visible counter, and the field has a fixed 208 dp
    // height regardless of content length.
    TextArea(
        text = text,
        modifier = Modifier.fillMaxWidth()
            .height(208.dp)
            .padding(AppColors.itemSpacing),
        showError = false,
        placeholder = "",
        maxLength = 200,
        showCounter = true,
        onValueChange = onValueChange
    )
}
