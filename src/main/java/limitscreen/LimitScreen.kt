/*
 * Lays out the limit form as one scrolling column of title and value rows followed by either the
 * input section or the approval section. The typed amount and password live only in this
 * composable's state and reach the caller only through onSubmit, as raw strings. Which rows show
 * is chosen by the show flags and by whether the entity holds a new or current limit. The submit
 * button stays disabled until both fields have content.
 */
package limitscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.forms.inputs.BaseFormInput
import app.forms.inputs.PasswordInput
import app.garririo.nav2.PlayerApprovalWidget
import app.labels.TranslationsLabels.getNoLimitLabel
import app.util4.isNullOrZero
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import dimens.screenPadding
import dimens.verticalSpacing
import garririo.components.ChangeLimitButton
import garririo.components.LimitAttentionText
import ui.chips.DescriptionText

/**
 * Edits one bet, loss or deposit limit: shows the period and the current, remaining and new
 * amounts, then takes the new amount and the password and hands both to [onSubmit]. While a
 * change waits for the player's approval ([isPlayerApprovalEnabled]) the input is replaced by
 * the approval buttons: apply runs [primaryAction], cancel runs [secondaryAction].
 */
@Composable
fun LimitScreen(
    entity: RGLimitsEntity,
    type: RGLimitType,
    modifier: Modifier = Modifier,
    onSubmit: (String, String) -> Unit = { _, _ -> },
    showTimeLine: Boolean = true,
    showRemaining: Boolean = true,
    showNewLimit: Boolean = true,
    showAttention: Boolean = true,
    secondaryAction: () -> Unit = {},
    primaryAction: () -> Unit = {},
    isPlayerApprovalEnabled: Boolean = false,
) {
    // Keyed on entity, so a new entity, such as one reloaded after a save, clears both fields; the
    // same instance keeps what was typed across recompositions.
    var amount by remember(entity) { mutableStateOf("") }
    var password by remember(entity) { mutableStateOf("") }
    Column(modifier.verticalScroll(rememberScrollState()).padding(screenPadding)) {
        DescriptionText(type.infoText1, Modifier.padding(vertical = verticalSpacing))
        if (showTimeLine) {
            // The period label is derived from the time type together with the calendar-base flag
            // and the brand's period type.
            LimitRow(TranslationsPrefService.account.timeLine, entity.timeType.label(entity.isCalendarBase, entity.brandPeriodType))
        }
        // When the current limit has no formatted value, the row reads as no limit rather than
        // being left out.
        LimitRow(type.label, entity.getCurrentLimitFormatted() ?: getNoLimitLabel())
        if (showRemaining) {
            LimitRow(TranslationsPrefService.account.remainingLimit, entity.getRemainingLimitFormatted() ?: getNoLimitLabel())
        }
        // The pending new limit shows only when isNullOrZero does not hold for newLimit and the
        // caller allows it.
        if (showNewLimit && !entity.newLimit.isNullOrZero()) {
            LimitRow(stringResource(R.string.title_new_limit), entity.getNewLimitFormatted() ?: getNoLimitLabel())
        }
        // The approval branch drops the amount, password and submit controls from the screen;
        // their state survives, so typed text reappears if approval is switched off.
        if (isPlayerApprovalEnabled) {
            Spacer(Modifier.padding(vertical = verticalSpacing))
            PlayerApprovalWidget(enabled = true, onApplyClicked = primaryAction, onCancelClicked = secondaryAction)
        } else {
            // The decimal keyboard only picks the keyboard layout; the text is not filtered here,
            // so whatever is typed goes to onSubmit.
            BaseFormInput(
                text = amount,
                modifier = Modifier.padding(vertical = verticalSpacing).fillMaxWidth(),
                label = type.inputText,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                onValueChange = { amount = it },
            )
            PasswordInput(
                text = password,
                modifier = Modifier.padding(vertical = verticalSpacing).fillMaxWidth(),
                placeholder = TranslationsPrefService.login.password,
                onValueChange = { password = it },
            )
            if (showAttention) {
                LimitAttentionText(type.infoText2, Modifier.padding(vertical = verticalSpacing).fillMaxWidth())
            }
            // The label is the set-limit text when isNullOrZero holds for the current limit, and
            // the change-limit text otherwise.
            ChangeLimitButton(
                buttonText = if (entity.currentLimit.isNullOrZero()) TranslationsPrefService.account.setLimitButton
                else TranslationsPrefService.account.changeLimitButton,
                modifier = Modifier.padding(vertical = verticalSpacing),
                enabled = amount.isNotBlank() && password.isNotEmpty(),
                onClick = { onSubmit(amount, password) },
            )
        }
    }
}

@Composable
private fun LimitRow(title: String, value: String) {
    // SpaceBetween pushes the title to the start and the value to the end of the same row.
    Row(Modifier.fillMaxWidth().padding(vertical = verticalSpacing), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyMedium)
        Text(value, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyMedium)
    }
}
