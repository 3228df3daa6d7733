/*
 * Renders a form where the user picks a period, an optional reason and, for period type 5, an end
 * date, plus a consent switch when BuildConfigApp.isKing is set, then confirms with a password to
 * save the setting. CUElroRoHomeScreen holds the form selections in remembered state and works out
 * whether the submit button is enabled. It passes the values and change callbacks down to
 * ElroRoContentScreen, which shows them and sends user actions back up. Pressing the button opens
 * a password sheet, and submitting that sheet calls model.saveElroRo with the current selections.
 * The sheet closes when the view model reports passwordBottomSheetSuccess, and the keyboard is
 * hidden whenever the sheet is closed.
 */
package elroro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.format.formatDateWithPattern
import app.forms.inputs.ChooserInput
import app.forms.inputs.DatePickerInput
import app.garririo.nav.ChooserBottomSheet
import app.ui.loading.LoadingLayout
import bottomsheet.BottomSheet
import com.selvetia.casino.feature.garririo.universal.elroro.CUElroRoViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.ChooserItemNew
import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.PlatElroRoSetting
import ui.datepicker.ComposeDatePicker
import garririo.components.ChangeLimitButton
import garririo.components.ElroRoWarning
import spacer.ColumnSpacer
import un.SwitchWithLabel
import app.theme.ThemeWrapper
import app.theme.toComposeColor
import dimens.contentPadding
import dimens.spacingLarge
import dimens.spacingMedium
import dimens.spacingXLarge
import ui.password.PasswordBottomSheet
import java.util.Calendar
import java.util.Locale

/**
 * Self exclusion home screen content.
 */
@Composable
fun CUElroRoHomeScreen(
    modifier: Modifier = Modifier,
    model: CUElroRoViewModel = hiltViewModel()
) {
    // Each new uiState emission recomposes the screen, and every view-model value below, such as
    // loading, reasons, errors and the password sheet status, is read from this snapshot.
    val state by model.uiState.collectAsState()

    // Keyed on passwordBottomSheetSuccess, so the remembered value is rebuilt whenever that flag
    // changes, and this restarts the LaunchedEffect below when it becomes true.
    val isSuccess by remember(state.passwordBottomSheetSuccess) { mutableStateOf(state.passwordBottomSheetSuccess) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Each reason becomes a ChooserItemNew holding its id and reason text; a null list becomes
    // empty, which also keeps the reason chooser sheet in ElroRoContentScreen from opening.
    val reasons = state.garriRioReasons?.map { ChooserItemNew<Any>(it.id, it.reason) } ?: emptyList()

    var showPasswordSheet by remember { mutableStateOf(false) }

    // Runs on first composition and again each time the sheet flag changes; when the flag is
    // false, it hides any keyboard the password field opened.
    LaunchedEffect(showPasswordSheet) {
        if (!showPasswordSheet) {
            keyboardController?.hide()
        }
    }

    // Only a true value acts: success closes the sheet, while a false value leaves it as it is, so
    // otherwise the sheet closes only through its own onDismiss.
    LaunchedEffect(isSuccess) {
        if (isSuccess) {
            showPasswordSheet = false
        }
    }

    // The form selections live here, not in the view model, so they last only as long as this
    // composable stays in the composition.
    var byPeriodItem by remember { mutableStateOf<ChooserItemNew<PlatElroRoSetting>?>(null) }
    var elroRoReason by remember { mutableStateOf<ChooserItemNew<Any>?>(null) }
    var endDate by remember { mutableStateOf<Long?>(null) }
    var isElroRoConfirmed by remember { mutableStateOf(false) }

    LoadingLayout(
        modifier = Modifier.fillMaxSize(),
        isLoading = state.showLoading
    ) {
        val hasPeriod = byPeriodItem != null
        // Period type 5 can only be submitted with an end date
        val hasRequiredEndDate =
            !(byPeriodItem?.data?.elroRoPeriodType == 5 && endDate == null)
        // A reason is required only when the view model both asks to show reasons and has at least
        // one. For example, if showReasons is true but the list is empty, a period alone makes the
        // form valid, plus an end date when the period is type 5.
        val isFormValid = if (state.showReasons && !state.garriRioReasons.isNullOrEmpty()) {
            hasPeriod && elroRoReason != null && hasRequiredEndDate
        } else {
            hasPeriod && hasRequiredEndDate
        }
        // Under isKing the consent switch must also be on; in other builds the switch is not shown
        // and plays no part in enabling the button.
        val isSetLimitEnabled = if (BuildConfigApp.isKing) {
            isFormValid && isElroRoConfirmed
        } else {
            isFormValid
        }

        // The content holds none of the form values itself: every change goes through these
        // callbacks into the variables above and then flows back down as parameters.
        ElroRoContentScreen(
            modifier = modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            isButtonEnabled = isSetLimitEnabled,
            showReason = state.showReasons,
            errorMessage = state.error.orEmpty(),
            periods = state.periodMenuItems.orEmpty(),
            reasons = reasons,
            selectedPeriod = byPeriodItem,
            selectedReason = elroRoReason,
            endDate = endDate,
            isConsentChecked = isElroRoConfirmed,
            onPeriodSelected = { byPeriodItem = it },
            onReasonSelected = { elroRoReason = it },
            onEndDateSelected = { endDate = it },
            onConsentCheckedChange = { isElroRoConfirmed = it },
            onSetElroRo = { showPasswordSheet = true }
        )
    }

    // Drawn outside LoadingLayout, so the sheet sits above the content and the loading overlay.
    if (showPasswordSheet) {
        BottomSheet(
            modifier = Modifier.fillMaxSize(),
            title = TranslationsPrefService.general.password,
            showDragHandle = false,
            onDismiss = {
                showPasswordSheet = false
            }
        ) {
            // The arguments are positional: hint, button text, an error flag set when the error
            // string is non-empty, loading, a false flag and the error text. The lambda passes the
            // period's PlatElroRoSetting, the password, the reason id and the end date in millis;
            // the selections are null when unset.
            PasswordBottomSheet(
                TranslationsPrefService.account.elroRoPasswordHint,
                TranslationsPrefService.general.confirmButton,
                state.passwordBottomSheetError.isNotEmpty(),
                state.passwordBottomSheetLoading,
                false,
                state.passwordBottomSheetError
            ) { password ->
                model.saveElroRo(
                    byPeriodItem?.data,
                    password,
                    elroRoReason?.id,
                    endDate
                )
            }
        }
    }
}

/**
 * Shows the fields and the button from the values passed in. Its only own state is whether each
 * sheet and the date picker are open, and it reports every choice through the callbacks.
 */
@Composable
private fun ElroRoContentScreen(
    modifier: Modifier = Modifier,
    isButtonEnabled: Boolean = true,
    showReason: Boolean = false,
    errorMessage: String = "",
    periods: List<ChooserItemNew<PlatElroRoSetting>> = emptyList(),
    reasons: List<ChooserItemNew<Any>> = emptyList(),
    selectedPeriod: ChooserItemNew<PlatElroRoSetting>? = null,
    selectedReason: ChooserItemNew<Any>? = null,
    endDate: Long? = null,
    isConsentChecked: Boolean? = null,
    onPeriodSelected: (ChooserItemNew<PlatElroRoSetting>) -> Unit = {},
    onReasonSelected: (ChooserItemNew<Any>) -> Unit = {},
    onEndDateSelected: (Long) -> Unit = {},
    onConsentCheckedChange: (Boolean) -> Unit = {},
    onSetElroRo: () -> Unit = {}
) {
    var showByPeriodItemChooser by remember { mutableStateOf(false) }
    var showElroRoReasonChooser by remember { mutableStateOf(false) }
    // These copies are rebuilt whenever the matching parameter changes, so they follow the
    // caller's values; nothing here writes to them.
    val byPeriodItem by remember(selectedPeriod) { mutableStateOf(selectedPeriod) }
    val elroRoReason by remember(selectedReason) { mutableStateOf(selectedReason) }
    val closeDate by remember(endDate) { mutableStateOf(endDate) }
    // A null consent value counts as unchecked.
    val isElroRoConfirmed by remember(isConsentChecked) {
        mutableStateOf(isConsentChecked == true)
    }
    // Period type 5 asks for an end date
    val showEndDate by remember(byPeriodItem) {
        mutableStateOf(byPeriodItem?.data?.elroRoPeriodType == 5)
    }
    // Set by the end date field and cleared when the picker is dismissed or confirmed.
    var isDatePickerOpened by remember { mutableStateOf(false) }

    // Needs both the open flag and at least one period; when there are no periods, nothing is
    // drawn.
    if (showByPeriodItemChooser && periods.isNotEmpty()) {
        ChooserBottomSheet(
            items = periods,
            selectedItem = byPeriodItem,
            onDismiss = {
                showByPeriodItemChooser = false
            },
            onItemSelect = {
                showByPeriodItemChooser = false
                onPeriodSelected(it)
            }
        )
    }

    if (isDatePickerOpened) {
        // The earliest end date is the start of tomorrow
        val tomorrow = Calendar.getInstance().apply {
            // Example: opened at 15:42 on the 10th, the day moves to the 11th and the time is
            // cleared, giving 00:00:00.000 on the 11th in the device's default time zone. Adding
            // to DAY_OF_YEAR also carries over month and year ends.
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        // Opens on the date already chosen, if there is one, with no upper limit; the confirmed
        // value goes to onEndDateSelected as millis.
        ComposeDatePicker(
            initialSelectedDateMillis = closeDate,
            maxDateMillis = null,
            minDateMillis = tomorrow,
            onDismiss = { isDatePickerOpened = false },
            onConfirm = {
                isDatePickerOpened = false
                onEndDateSelected(it)
            }
        )
    }

    if (showElroRoReasonChooser && reasons.isNotEmpty()) {
        ChooserBottomSheet(
            items = reasons,
            selectedItem = elroRoReason,
            onDismiss = {
                showElroRoReasonChooser = false
            },
            onItemSelect = {
                showElroRoReasonChooser = false
                onReasonSelected(it)
            }
        )
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // derivedStateOf over a plain parameter just mirrors isButtonEnabled, and the remember key
        // rebuilds it whenever that value changes.
        val isSetLimitEnabled by remember(isButtonEnabled) { derivedStateOf { isButtonEnabled } }

        // A non-empty error replaces the whole form, including the button, with the warning.
        if (errorMessage.isNotEmpty()) {
            ElroRoWarning(errorMessage)
        } else {
            if (BuildConfigApp.isKing) {
                Text(
                    text = TranslationsPrefService.account.elroRoWarning,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacingLarge, bottom = spacingXLarge),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            ChooserInput(
                text = byPeriodItem?.text ?: "",
                modifier = Modifier
                    .padding(vertical = spacingMedium)
                    .fillMaxWidth(),
                placeholder = TranslationsPrefService.account.selectPeriod,
                label = TranslationsPrefService.account.elroRoPeriod,
                onClick = {
                    showByPeriodItemChooser = true
                }
            )

            // Shown only for period type 5; the stored millis appear as day/month/year text, or as
            // an empty field before a date is picked.
            if (showEndDate) {
                DatePickerInput(
                    text = closeDate?.let { formatDateWithPattern(it, "dd/MM/yyyy") } ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = TranslationsPrefService.account.accessLimitEndDate,
                    label = TranslationsPrefService.account.accessLimitEndDate,
                    onClick = {
                        isDatePickerOpened = true
                    }
                )
            }

            // This depends on showReasons alone; whether any reasons exist only decides whether
            // the chooser sheet opens.
            if (showReason) {
                ChooserInput(
                    text = elroRoReason?.text ?: "",
                    modifier = Modifier
                        .padding(vertical = spacingMedium)
                        .fillMaxWidth(),
                    placeholder = TranslationsPrefService.account.selectReason,
                    label = TranslationsPrefService.account.reasonKey,
                    onClick = {
                        showElroRoReasonChooser = true
                    }
                )
            }

            if (BuildConfigApp.isKing) {
                ElroRoConsent(
                    title = TranslationsPrefService.account.elroRoConsentTitle,
                    message = TranslationsPrefService.account.elroRoConsent,
                    modifier = Modifier
                        .padding(top = contentPadding)
                        .fillMaxWidth()
                )

                // The switch keeps no state of its own: it shows the caller's consent value and
                // sends each change up through onConsentCheckedChange.
                ElroRoAgreementSwitch(
                    label = TranslationsPrefService.account.elroRoConsentSwitcher,
                    modifier = Modifier.padding(vertical = spacingLarge),
                    checked = isElroRoConfirmed,
                    onCheckedChange = {
                        onConsentCheckedChange(it)
                    }
                )
            }

            ColumnSpacer()

            // Tapping only opens the password sheet in CUElroRoHomeScreen; nothing is saved until
            // a password is submitted there.
            ChangeLimitButton(
                buttonText = TranslationsPrefService.account.setElroRo,
                enabled = isSetLimitEnabled,
                onClick = {
                    onSetElroRo()
                }
            )
        }
    }
}

@Composable
private fun ElroRoConsent(
    title: String,
    message: String,
    modifier: Modifier = Modifier
) {
    // The same pending color at 10% alpha is used for both the background and the border around
    // the consent text.
    val accentColor = ThemeWrapper.sportColors.pending.toComposeColor()
    // The title is uppercased with Locale.ROOT, so the result does not depend on the device
    // language, and styled with onSurface at bodyLarge size; a newline and the message follow in
    // the Text's bodySmall style.
    val text = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = MaterialTheme.typography.bodyLarge.fontSize
            )
        ) {
            append(title.uppercase(Locale.ROOT))
        }
        append("\n")
        append(message)
    }

    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .background(accentColor.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
            .border(1.dp, accentColor.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
            .padding(contentPadding),
        color = MaterialTheme.colorScheme.onSurface,
        lineHeight = 18.sp,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Wraps SwitchWithLabel so that tapping the area covered by the modifier also toggles it: the
 * clickable sends the inverse of checked, and the same onCheckedChange is passed to the switch
 * itself.
 */
@Composable
private fun ElroRoAgreementSwitch(
    label: String,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    SwitchWithLabel(
        label,
        modifier.clickable { onCheckedChange(!checked) },
        MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.outline),
        checked,
        onCheckedChange
    )
}
