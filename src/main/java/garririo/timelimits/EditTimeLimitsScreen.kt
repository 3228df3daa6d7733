/*
 * Shows a screen for editing one hour-based limit. A header, a timeframe row and a current-limit
 * row come first, then one of two layouts: a player-approval widget when a change is waiting for
 * approval, or a form with hours and password fields and a confirm button. The hours and password
 * text live in remembered mutable states. The derived states read them to decide whether the
 * confirm button is enabled and whether the hours field shows an error. The hours check also
 * compares the entry against the other limit types in allLimits, using the helper at the bottom of
 * the file.
 */
package garririo.timelimits

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.garririo.nav2.PlayerApprovalWidget
import garririo.components.LimitAttentionText
import com.selvetia.casino.domain.entity.profile.RGTimeLimitEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.data.prefs.TranslationsPrefService
import config.AppConfigHolder
import app.util4.intOrZero
import app.util4.isPositiveInt
import app.util4.parseIntOrZero
import app.forms.inputs.NumericInput
import app.forms.inputs.PasswordInput
import app.authentication.base.BaseScreen
import spacer.ColumnSpacer
import dimens.screenPadding
import dimens.sectionSpacing

/**
 * onSave gets the hours text as typed, digits only with any leading zeros kept, along with the
 * password. onApply and onCancel are only wired up in approval mode.
 */
@Composable
fun EditTimeLimitsScreen(
    limit: RGTimeLimitEntity,
    allLimits: Map<RGLimitTimeType, RGTimeLimitEntity>,
    onSave: (hours: String, password: String) -> Unit = { _, _ -> },
    onCancel: () -> Unit = {},
    onApply: () -> Unit = {}
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // A null newLimit starts the field empty. The state is remembered without a key, so a new
    // limit passed in on recomposition does not reset what the user typed.
    val hoursFieldMutableState = remember { mutableStateOf(value = limit.newLimit?.toString().orEmpty()) }
    val passwordFieldMutableState = remember { mutableStateOf(value = "") }
    // Only checks that both fields have text. Range and overlap checks live in isHoursValid, and
    // the button needs both states to be true.
    val isFormValid = remember {
        derivedStateOf {
            val hoursIsValid = hoursFieldMutableState.getStoredText().isNotEmpty()
            val passwordIsValid = passwordFieldMutableState.getStoredText().isNotEmpty()
            hoursIsValid && passwordIsValid
        }
    }
    // Holds the default range message until isHoursValid is first read and overwrites it.
    val errorMessageMutableState = remember {
        mutableStateOf(value = limit.timeType.rngTimeErrorText(limit.isCalendarBase))
    }
    // The derived block writes errorMessageMutableState as a side effect, so the message shown is
    // whichever was set on its last evaluation. The block re-runs when the hours text changes,
    // because it reads that state.
    val isHoursValid = remember {
        derivedStateOf {
            // Also refreshes the error message shown for the hours field
            val hours = hoursFieldMutableState.getStoredText().parseIntOrZero()
            val inRange = hours > 0 && hours <= limit.timeType.maxHours
            val overlapsOthers = overlapsOtherLimits(hours, allLimits, limit)
            errorMessageMutableState.setStoredText(
                when {
                    overlapsOthers -> TranslationsPrefService.account.rngTimeLimitWarning
                    else -> limit.timeType.rngTimeErrorText(limit.isCalendarBase)
                }
            )
            // Because && binds tighter than ||, empty text counts as valid, so a cleared field
            // shows no error. The button still stays disabled through isFormValid. Text "0" parses
            // to 0, fails the hours > 0 check and shows the error.
            inRange && !overlapsOthers || hoursFieldMutableState.getStoredText().isEmpty()
        }
    }

    // Both a non-empty pendingApplyDate and isPlayerApprovalEnabled are needed. A null date
    // compares as not equal to true, so it gives false.
    val isApprovalMode = remember(limit) {
        limit.pendingApplyDate
            ?.isNotEmpty() == true && limit.isPlayerApprovalEnabled
    }
    // Keyed on limit, like isApprovalMode, so the header and the layout choice change together.
    val headerText = remember(limit) {
        if (isApprovalMode) {
            if (limit.pendingRequestPlayerApproval) TranslationsPrefService.account.limitConfirmText
            else TranslationsPrefService.account.depositLimitAcceptButtonTooltip
        } else {
            TranslationsPrefService.account.rngTimeLimitPopupText
        }
    }

    BaseScreen(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                )
                .padding(screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = headerText,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(8.dp))
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 11.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = TranslationsPrefService.account.timeframe,
                        modifier = Modifier.weight(1f),
                    )
                    Text(
                        text = limit.timeType.label(limit.isCalendarBase, limit.brandPeriodType),
                        color = MaterialTheme.colorScheme.outline,
                    )
                }
                HorizontalDivider(color = MaterialTheme.colorScheme.background)
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 11.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = TranslationsPrefService.account.rngCurrentTimeLimit,
                        modifier = Modifier.weight(1f),
                    )
                    // A positive current limit is shown with the hours unit, for example "12 "
                    // plus the unit text. Any other value shows the no-limit text.
                    Text(
                        text = if (limit.currentLimit.isPositiveInt()) {
                            buildString {
                                append(limit.currentLimit)
                                append(" ")
                                append(TranslationsPrefService.account.rngTimeLimitHours)
                            }
                        } else TranslationsPrefService.account.noLimit,
                        color = MaterialTheme.colorScheme.outline,
                    )
                }
            }

            // In approval mode the editing form is not composed at all. The widget's buttons are
            // enabled only while pendingRequestPlayerApproval is true.
            if (isApprovalMode) {
                Spacer(modifier = Modifier.weight(1f))
                PlayerApprovalWidget(
                    enabled = limit.pendingRequestPlayerApproval,
                    onApplyClicked = onApply,
                    onCancelClicked = onCancel,
                )
            } else {
                // supportText is always passed, and showError decides whether it appears as an
                // error. Reading isHoursValid here is what drives its evaluation during
                // composition.
                NumericInput(
                    text = hoursFieldMutableState.getStoredText(),
                    showError = !isHoursValid.isValidState(),
                    supportText = errorMessageMutableState.getStoredText(),
                    modifier = Modifier
                        .padding(vertical = screenPadding)
                        .fillMaxWidth(),
                    placeholder = TranslationsPrefService.account.rngEnterNewTimeLimit,
                    onValueChange = {
                        // Only digits are accepted for the hours value
                        if (TextUtils.isDigitsOnly(it)) {
                            // TextUtils.isDigitsOnly returns true for an empty string, so deleting
                            // all text is allowed. Minus signs, decimals and spaces are rejected,
                            // leaving the field's state unchanged.
                            hoursFieldMutableState.setStoredText(it)
                        }
                    },
                )

                // The IME action only clears focus and hides the keyboard. It does not submit the
                // form.
                PasswordInput(
                    text = passwordFieldMutableState.getStoredText(),
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = TranslationsPrefService.login.password,
                    onImeAction = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    },
                    onValueChange = passwordFieldMutableState::setStoredText,
                )

                LimitAttentionText(
                    text = TranslationsPrefService.account.rngTimeLimitText2,
                    modifier = Modifier
                        .padding(vertical = sectionSpacing)
                        .fillMaxWidth(),
                    attentionTitle = TranslationsPrefService.account.rngTimeLimitAttention,
                )

                ColumnSpacer()

                // Enabled only when both fields are non-empty and the hours pass the range and
                // overlap checks. The click hides the keyboard before handing the raw strings to
                // onSave.
                AppConfigHolder.components().primaryButton.Content(
                    text = TranslationsPrefService.general.confirmButton,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isFormValid.isValidState() && isHoursValid.isValidState(),
                    icon = null,
                    onClick = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        onSave(hoursFieldMutableState.getStoredText(), passwordFieldMutableState.getStoredText())
                    }
                )
            }
        }
    }
}

/**
 * True if [hours] for the type of [currentEntity] conflicts with the limit set
 * for another [RGLimitTimeType].
 */
private fun overlapsOtherLimits(
    hours: Int,
    allLimits: Map<RGLimitTimeType, RGTimeLimitEntity>,
    currentEntity: RGTimeLimitEntity
): Boolean {
    // Treats the enum ordinal order of RGLimitTimeType as the order of periods. Each other type's
    // limit must stay on its side of the entered value. The map entry for the edited type itself
    // falls to the else branch and never counts.
    return allLimits.any { (otherType, otherEntity) ->
        val currentOrdinal = currentEntity.timeType.ordinal
        val otherOrdinal = otherType.ordinal
        // The effective other limit is the larger of its current and pending values. For example,
        // current 8 and new 10 give 10, and zero on both means that type has no limit and is
        // skipped.
        val otherLimit = otherEntity.currentLimit.intOrZero().coerceAtLeast(otherEntity.newLimit.intOrZero())

        // With a lower-ordinal limit of 5, hours 5 overlaps and 6 passes. With a higher-ordinal
        // limit of 20, hours 20 overlaps and 19 passes.
        when {
            // A type with a lower ordinal needs a value above its limit
            otherOrdinal < currentOrdinal -> otherLimit != 0 && hours <= otherLimit
            // A type with a higher ordinal needs a value below its limit
            otherOrdinal > currentOrdinal -> otherLimit != 0 && hours >= otherLimit
            else -> false
        }
    }
}

/**
 * Thin accessors for a state's value. Reading value inside derivedStateOf is what registers the
 * dependency that makes it recompute.
 */
private fun MutableState<String>.getStoredText(): String {
    return this.value
}

private fun MutableState<String>.setStoredText(text: String) {
    this.value = text
}

private fun State<Boolean>.isValidState(): Boolean {
    return this.value
}
