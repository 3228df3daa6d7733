/*
 * Builds a form that collects a phone number, a date, a time period and a comment, then submits
 * them through submitBooking. SelriTiaScreen hosts a NavHost with a form destination and a
 * time-list destination inside a Scaffold, and the app bar title follows the current route.
 * SelriTiaScreenContent seeds its local widget state from the view model's uiState and pushes
 * every edit back through the model's setters. Picking a time in the list calls setSelectedTime
 * and pops back, and the form then reads the choice from uiState. A non-empty successMessage shows
 * a success message and leaves the screen, while a non-empty error only shows an error.
 */
package app.selritia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.appbar.SimpleAppBar
import com.selvetia.casino.feature.selritia.SelriTiaViewModel
import com.selvetia.casino.routing.SelriTiaRoute
import com.selvetia.data.prefs.TranslationsPrefService
import app.authentication.base.BaseScreen as ScreenContainer
import app.authentication.base.BaseChooserScreen as TimeRangeChooserList
import ui.datepicker.ComposeDatePicker
import dimens.screenPadding as defaultPadding
import app.format.formatShortDateCal
import app.form.InputFieldParams
import app.forms.inputs.DatePickerInput
import forms.InputField
import app.forms.inputs.ChooserInput as SelectInput
import com.selvetia.casino.domain.enums.FormInputType
import app.forms.inputs.TextArea
import app.ui.loading.LoadingLayout
import app.consent2.AppDialogManager as MessageCenter
import navanim.animatedComposable
import resources.R
import spacer.ColumnSpacer as FlexibleSpacer
import themeconfig.ThemeConfig
import app.util4.toCalendar
import app.util4.daysAgo
import com.selvetia.app.ui.util.rememberKeyboardState
import app.util4.today

/**
 * Owns navigation and the one-off effects, such as loading the time list and reacting to success
 * or error, while the form itself lives in SelriTiaScreenContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelriTiaScreen(
    modifier: Modifier = Modifier,
    model: SelriTiaViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
) {

    val context = LocalContext.current
    val navController = rememberNavController()
    // The flow is collected with null as its start value, so before the first entry arrives the
    // route lookup below receives an empty string.
    val backStackEntry by navController.currentBackStackEntryFlow.collectAsState(null)
    val route = SelriTiaRoute.findByRoute(backStackEntry?.destination?.route.orEmpty())
    // Until the model emits, initialState stands in, so every uiState field read below has a value
    // from the first frame.
    val uiState by model.uiState.collectAsState(model.initialState)
    val isKeyboardOpen by rememberKeyboardState()
    val focusManager = LocalFocusManager.current

    // Drop the focus once the keyboard has been closed
    LaunchedEffect(isKeyboardOpen) {
        if (!isKeyboardOpen) focusManager.clearFocus()
    }

    Scaffold(
        modifier = modifier.fillMaxSize(), topBar = {
            SimpleAppBar(
                title = route.title,
                onBack = {
                    if (!navController.popBackStack()) {
                        // In the Navigation library, popBackStack returns false when nothing can
                        // be popped. On the form destination, Back therefore falls through to the
                        // caller's onBack, while on the time list it only returns to the form.
                        onBack()
                    }
                })
        }) { padding ->
        LoadingLayout(
            modifier = Modifier.fillMaxSize(), isLoading = uiState.showLoading
        ) {
            // The NavHost sits inside LoadingLayout, so uiState.showLoading drives the loading
            // state for both destinations.
            NavHost(
                navController = navController,
                startDestination = SelriTiaRoute.SelriTiaHome.route,
                modifier = Modifier.padding(padding).fillMaxSize()
            ) {
                composable(SelriTiaRoute.SelriTiaHome.route) {
                    SelriTiaScreenContent(model, onTimeClick = {
                        navController.navigate(SelriTiaRoute.TimeRangeChooserList.route)
                    })
                }

                animatedComposable(SelriTiaRoute.TimeRangeChooserList.route) {
                    // Selecting an item stores it in the model before popping, so the form finds
                    // currentChosenTime already set when it recomposes.
                    TimeRangeChooserList(
                        title = TranslationsPrefService.account.time,
                        items = uiState.timePeriods,
                        showSearch = false,
                        selectedItem = uiState.currentChosenTime,
                        onItemSelect = { item ->
                            model.setSelectedTime(item)
                            navController.popBackStack()
                        },
                        onBackClick = {
                            navController.popBackStack()
                        }
                    )
                }
            }
        }
    }

    // Load the localized time periods
    LaunchedEffect(model) {
        // Keyed on model, this effect runs once per view model instance and hands it the localized
        // array of time periods that the chooser later shows as timePeriods.
        val resArray =
            context.resources.getStringArray(R.array.call_back_time_periods)
        model.setTimeList(resArray)
    }

    // Keyed on the message text, so the effect fires once per new value. A null or empty message
    // does nothing, and any other value shows it and also calls onBack.
    LaunchedEffect(uiState.successMessage) {
        if (!uiState.successMessage.isNullOrEmpty()) {
            MessageCenter.showSuccess(uiState.successMessage)
            onBack()
        }
    }

    // Unlike success, an error only shows a message and leaves the user on the form.
    LaunchedEffect(uiState.error) {
        if (!uiState.error.isNullOrEmpty()) {
            MessageCenter.showError(uiState.error)
        }
    }

}

/**
 * Reads the same uiState flow as the parent, so values set by the time chooser or the model show
 * up here on recomposition.
 */
@Composable
private fun SelriTiaScreenContent(
    model: SelriTiaViewModel,
    modifier: Modifier = Modifier,
    onTimeClick: () -> Unit = {},
) {

    val uiState by model.uiState.collectAsState(model.initialState)

    ScreenContainer(modifier.fillMaxSize().padding(defaultPadding)) {

        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        var showDatePicker by remember { mutableStateOf(false) }
        // Keyed on uiState.phoneNumber: the local copy is rebuilt whenever the model's value
        // changes and otherwise holds the text the user typed.
        var phoneNumber by remember(uiState.phoneNumber) { mutableStateOf(uiState.phoneNumber) }
        val isPhoneValid by remember(uiState.phoneNumberIsValid) { mutableStateOf(uiState.phoneNumberIsValid) }
        var date by remember(uiState.date) { mutableStateOf(uiState.date) }
        // Only the name of the chosen time is kept, and a null choice leaves time null, which
        // keeps the send button disabled.
        val time by remember(uiState.currentChosenTime?.name) {
            mutableStateOf(uiState.currentChosenTime?.name)
        }
        var comment by remember(uiState.bodyText) { mutableStateOf(uiState.bodyText) }

        // Sending needs a valid phone number, a date and a time
        val isSendButtonEnabled by remember(isPhoneValid, date, time) {
            // For example, a valid phone and a chosen date with no time selected yet gives false.
            // The button is enabled only once all three conditions hold.
            derivedStateOf { isPhoneValid && date != null && !time.isNullOrEmpty() }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(defaultPadding)
        ) {

            // The callback updates the local text first, then hands both the text and the field's
            // own validity verdict to the model.
            PhoneNumberInput(
                modifier = Modifier.fillMaxWidth(),
                phoneNumber = phoneNumber,
            ) { text, isValid ->
                phoneNumber = text
                model.setPhoneNumber(text)
                model.setPhoneNumberValid(isValid)
            }

            // With no date chosen, the input shows an empty string.
            val dateToShow = date?.formatShortDateCal() ?: ""

            // Hiding the keyboard and clearing focus before opening the picker stops a text field
            // from keeping focus behind the dialog.
            DateInput(
                modifier = Modifier.fillMaxWidth(),
                date = dateToShow,
                onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    showDatePicker = true
                }
            )

            SelectInput(
                text = time ?: "",
                modifier = Modifier.fillMaxWidth(),
                label = TranslationsPrefService.account.time,
                placeholder = TranslationsPrefService.account.time,
                onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    onTimeClick()
                }
            )

            // The comment is capped at 250 characters by maxLength, and each change is stored both
            // locally and in the model.
            TextArea(
                label = TranslationsPrefService.account.commentText,
                modifier = Modifier.fillMaxWidth().height(250.dp),
                text = comment ?: "",
                maxLength = 250,
                onValueChange = {
                    comment = it
                    model.setMessage(it)
                })

            FlexibleSpacer()

            ThemeConfig.current().buttons().PrimaryButton(
                TranslationsPrefService.account.orderCallBackButton,
                Modifier.fillMaxWidth(),
                isSendButtonEnabled,
                null
            ) {
                keyboardController?.hide()
                focusManager.clearFocus()
                // Only submits. The outcome comes back through uiState.successMessage or
                // uiState.error, which the effects in SelriTiaScreen handle.
                model.submitBooking()
            }
        }

        if (showDatePicker) {
            // The picker opens on the current date, or with no selection when date is null.
            // Confirming closes it, turns the millis into a Calendar, and stores that both locally
            // and through setDate. The lower bound comes from 1.daysAgo().
            ComposeDatePicker(
                initialSelectedDateMillis = date?.timeInMillis,
                // One year (365 days) ahead
                maxDateMillis = today().timeInMillis + 31536000000L,
                minDateMillis = 1.daysAgo().timeInMillis,
                onDismiss = { showDatePicker = false },
                onConfirm = { dateTime: Long ->
                    showDatePicker = false
                    val calendar = dateTime.toCalendar()
                    date = calendar
                    model.setDate(calendar)
                }
            )
        }
    }
}

/**
 * Gives DatePickerInput the same translated text for both its label and its placeholder, and the
 * date string is shown as given.
 */
@Composable
fun DateInput(
    date: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) = DatePickerInput(
    date,
    modifier,
    placeholder = TranslationsPrefService.general.date,
    label = TranslationsPrefService.general.date,
    onClick = onClick
)

/**
 * Wraps a FormInputType.Phone field and reports each edit as the new text plus whether it passed
 * validation.
 */
@Composable
private fun PhoneNumberInput(
    modifier: Modifier = Modifier,
    phoneNumber: String = "",
    countryCode: String = "+7",
    onCountryCodeChanged: (String) -> Unit = {},
    enabled: Boolean = true,
    onPhoneNumberChanged: ((String, Boolean) -> Unit)? = null,
) {

    // Keyed on phoneNumber and enabled, so the field object is rebuilt on every text change. The
    // regex needs a leading 00 or +, then 7 and 9, then exactly nine more digits: "+79123456789"
    // matches, while "+7912345678" fails.
    val phoneField = remember(phoneNumber, enabled) { FormInputType.Phone(
        value = mutableStateOf(phoneNumber),
        params = InputFieldParams(
            name = "Phone",
            validationRegex = "^(?:00|\\+)[7][9][0-9]{9}$",
            error = TranslationsPrefService.general
                .wrongMobileNumberFormat,
            required = true,
            hint = TranslationsPrefService.general
                .mobileNumber,
            placeHolder = TranslationsPrefService.account
                .enterYourMobileNumber,
            hasNext = true,
            enabled = enabled
        ),
        countryCode = mutableStateOf(countryCode),
    ) }
    // The first argument of onValueChanged is ignored. Only the text and the validity flag reach
    // the caller, and nothing is reported when onPhoneNumberChanged is null.
    phoneField.InputField(
        modifier = modifier,
        value = phoneNumber,
        onValueChanged = { _, txt, isValid ->
            onPhoneNumberChanged?.invoke(txt, isValid)
        })
}
