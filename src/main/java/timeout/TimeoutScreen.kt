/*
 * Builds the time-out form: a period chooser, a reason chooser, a password field and a submit
 * button, all read from the view model's uiState. The chosen period, reason and password live in
 * local remembered state, and the model receives them only when the button is pressed. A single
 * bottom sheet serves both choosers, with sheetForPeriods picking its list. On first composition
 * the screen hands its description text to the host and asks the model for reasons and periods.
 * Once the model reports timeOutSet, the screen shows a snackbar and calls onReady.
 */
package timeout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.consent2.AppDialogManager
import app.forms.inputs.ChooserInput
import app.forms.inputs.PasswordInput
import app.garririo.nav.ChooserBottomSheet
import buttons.PrimaryButton
import com.selvetia.casino.feature.garririo.universal.CUGarriRioViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.ChooserItemNew
import dimens.screenPadding
import dimens.sectionSpacing

/**
 * The universal time-out screen: a period, a reason where the settings offer any, and the password.
 * The screen's description goes up through [onDismiss] (the host keeps it as the info text).
 */
@Composable
fun TimeoutScreen(
    onDismiss: (String) -> Unit,
    model: CUGarriRioViewModel = hiltViewModel(),
) {
    // Recomposes whenever the model publishes a new uiState, so the lists and the timeOutSet flag
    // stay current.
    val state by model.uiState.collectAsState()
    val translations = TranslationsPrefService.account
    // Star-projected so a period item (Long ids) and a reason item (Boolean ids) can share the
    // sheet's types; null means nothing chosen yet.
    var period by remember { mutableStateOf<ChooserItemNew<*>?>(null) }
    var reason by remember { mutableStateOf<ChooserItemNew<*>?>(null) }
    var password by remember { mutableStateOf("") }
    // Which list the chooser sheet shows: the periods (true) or the reasons (false); null is closed.
    var sheetForPeriods by remember { mutableStateOf<Boolean?>(null) }

    // Keyed on model, so this runs once for each view model instance and not on every
    // recomposition.
    LaunchedEffect(model) {
        onDismiss(translations.timeOutText1)
        model.getTimeoutItemReasons()
        model.loadTimeOuts()
    }
    // This screen holds its own view model, so it reports the applied time-out itself.
    LaunchedEffect(state.timeOutSet) {
        // The effect also runs while the flag is false, for example on first composition, and does
        // nothing then.
        if (!state.timeOutSet) return@LaunchedEffect
        AppDialogManager.showSnackBar(translations.timeOutApplied)
        // Called after the snackbar is requested, so the applied message is not lost.
        model.onReady()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .padding(screenPadding),
    ) {
        Text(text = translations.timeOutText1, color = MaterialTheme.colorScheme.onBackground)
        ChooserInput(
            text = period?.text.orEmpty(),
            modifier = Modifier.padding(top = sectionSpacing).fillMaxWidth(),
            placeholder = translations.elroRoPeriod,
            onClick = { sheetForPeriods = true },
        )
        // The reason chooser appears only when the settings supply reasons, and the same check
        // decides below whether a reason is required.
        if (state.timeoutItemReasons.isNotEmpty()) {
            ChooserInput(
                text = reason?.text.orEmpty(),
                modifier = Modifier.padding(top = sectionSpacing).fillMaxWidth(),
                placeholder = translations.timeOutReasonPlaceholder,
                onClick = { sheetForPeriods = false },
            )
        }
        PasswordInput(
            text = password,
            modifier = Modifier.padding(vertical = sectionSpacing).fillMaxWidth(),
            placeholder = TranslationsPrefService.login.password,
            onValueChange = { password = it },
        )
        // Copied to a local val so the null check in the click handler smart-casts it to non-null.
        val chosenPeriod = period
        // For example, with no reasons offered, a chosen period and password "abc", the button is
        // enabled; with reasons offered and none picked, it stays disabled.
        val isEnabled = chosenPeriod != null && password.isNotEmpty() &&
            (state.timeoutItemReasons.isEmpty() || reason != null)
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = translations.timeOutButton,
            enabled = isEnabled,
            onClick = {
                if (chosenPeriod != null && isEnabled) {
                    // With no reason chosen, 0 is sent as the reason id.
                    model.submitTimeOut(chosenPeriod.id, reason?.id ?: 0, password, "")
                    // The password is cleared after each submit, so a second submit needs it typed
                    // again.
                    password = ""
                }
            },
        )
    }

    // The sheet exists only while sheetForPeriods is non-null; choosing an item or dismissing sets
    // it back to null, which closes it.
    sheetForPeriods?.let { forPeriods ->
        @Suppress("UNCHECKED_CAST")
        ChooserBottomSheet(
            items = (if (forPeriods) state.timeoutItemPeriods else state.timeoutItemReasons) as List<ChooserItemNew<Any?>>,
            selectedItem = (if (forPeriods) period else reason) as ChooserItemNew<Any?>?,
            title = if (forPeriods) translations.timeOutSection else translations.timeOutReasonPlaceholder,
            onDismiss = { sheetForPeriods = null },
            onItemSelect = { item ->
                if (forPeriods) period = item else reason = item
                sheetForPeriods = null
            },
        )
    }
}
