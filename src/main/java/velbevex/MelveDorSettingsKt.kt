/*
 * Shows a quick-bet settings screen with a switch, an amount field checked against the view
 * model's minimum and maximum single bet, an info note and a Save button. The field's text is
 * local state, seeded from the saved amount or the minimum bet. Two derived states, validity and
 * change, gate both the keyboard Done action and the button, and each of them hands the parsed
 * amount to onSave. The switch keeps no state of its own and only reports flips through onToggle.
 */
package velbevex

import android.text.SpannableString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvetia.casino.feature.settings.SettingsViewModel
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import app.authentication.base.BaseScreen
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import app.common.CurrencySymbols
import app.format.DecimalDigitsInputFilter
import icons.iconPainter
import resources.R
import components.AppComponents
import app.util4.formatDoubleFixed
import app.util4.formatOptionalDecimals

/**
 * Quick Bet settings UI: title with the allowed min/max range, toggle, amount input
 * validated against the view model's limits, info text and Save button.
 * Keeps the input field value internal.
 *
 * @param modifier Outer layout modifier.
 * @param checked Current toggle state.
 * @param savedValue Saved quick bet amount (initial input and change detection).
 * @param onToggle Called when the toggle flips.
 * @param onSave Called with the numeric value on Save or keyboard Done.
 * @param viewModel Supplies the min and max bet.
 */
@Composable
fun MelveDorSettingsScreen(
    modifier: Modifier = Modifier,
    checked: Boolean,
    savedValue: Double?,
    onToggle: (Boolean) -> Unit = {},
    onSave: (Double) -> Unit = {},
    viewModel: SettingsViewModel
) {
    // The resolved currency sign is used both after the limit values in the title and as the
    // field's trailing label.
    val currencyCode = CurrencySymbols.getCurrencyCode()
    val currencySign = CurrencySymbols.currencyCodeFor(currencyCode)

    val keyboardController = LocalSoftwareKeyboardController.current

    val minBet = viewModel.minSingleBetAmount
    val maxBet = viewModel.maxSingleBetAmount
    // Both limits use the same Config.currencyRoundingInput precision that the input filter below
    // receives.
    val minText = minBet.formatDoubleFixed(Config.currencyRoundingInput).plus(" ").plus(currencySign)
    val maxText = maxBet.formatDoubleFixed(Config.currencyRoundingInput).plus(" ").plus(currencySign)
    val formattedLimits = "$minText - $maxText"

    // With no saved amount the field starts at the minimum bet, so a fresh screen opens with a
    // value that passes the range check.
    val initialInput = savedValue?.formatOptionalDecimals() ?: minBet.formatOptionalDecimals()
    // Keyed on initialInput, so when the caller passes a different savedValue the field resets to
    // that new text and drops any unsaved edit.
    var input by remember(initialInput) { mutableStateOf(initialInput) }
    // Recomputed when input changes, and the limits are read again from the view model at that
    // moment. Text that does not parse counts as 0.0, so it passes only if the minimum is 0 or
    // less; for example, with limits 1 to 100, "150" is invalid and "50" is valid.
    val isValid by remember {
        derivedStateOf {
            if (input.isEmpty()) {
                false
            } else {
                val min = viewModel.minSingleBetAmount
                val max = viewModel.maxSingleBetAmount
                val value = input.toDoubleOrNull() ?: 0.0
                min <= value && value <= max
            }
        }
    }
    // When savedValue is null the right side is null while input is a String, so every input
    // counts as changed and Save depends only on validity.
    val hasChanged by remember { derivedStateOf { input != savedValue?.formatOptionalDecimals() } }

    BaseScreen(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = TranslationsPrefService.account.melveDor,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Icon(
                            painter = iconPainter(R.drawable.ic_info_filled),
                            contentDescription = "bar icon",
                            modifier = Modifier.padding(start = 8.dp).size(16.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                    Text(
                        text = formattedLimits,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // The switch shows the caller's checked value, so it visibly flips only after the
                // caller updates that value in response to onToggle.
                Switch(
                    checked = checked,
                    onCheckedChange = { onToggle(it) },
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Remembered so the same filter instance serves every keystroke across recompositions.
            val inputFilter = remember { DecimalDigitsInputFilter(10, Config.currencyRoundingInput) }
            OutlinedTextField(
                value = input,
                isError = !isValid,
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        if (isValid && hasChanged) {
                            // The keyboard is hidden even when the value is not saved; a save
                            // happens only for a valid, changed amount.
                            onSave(input.toDoubleOrNull() ?: 0.0)
                        }
                    }
                ),
                trailingIcon = {
                    Text(
                        text = currencySign,
                        modifier = Modifier.padding(end = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                },
                onValueChange = { new ->
                    // Accept the text only when the filter leaves it unchanged
                    val out = inputFilter.filter(new, 0, new.length, SpannableString(""), 0, 0)
                    if (out == null) {
                        // Android's InputFilter returns null to mean the source is kept as is, so
                        // any edit the filter would alter is dropped whole and the field keeps its
                        // previous text.
                        input = new
                    }
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.Top) {
                Icon(
                    painter = iconPainter(R.drawable.ic_info_filled),
                    contentDescription = "info icon",
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = TranslationsPrefService.account.melveDorInfoText,
                    modifier = Modifier.padding(start = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // Takes the leftover height in the column, pushing the Save button to the bottom of
            // the screen.
            Spacer(modifier = Modifier.weight(1f))

            // The button is enabled under the same valid-and-changed condition that gates the Done
            // action.
            AppComponents.get().primaryButton.Content(
                TranslationsPrefService.account.saveButton,
                Modifier.fillMaxWidth(),
                isValid && hasChanged,
                null
            ) {
                keyboardController?.hide()
                // Unparseable text falls back to the minimum bet here, while the Done action falls
                // back to 0.0.
                onSave(input.toDoubleOrNull() ?: viewModel.minSingleBetAmount)
            }
        }
    }
}
