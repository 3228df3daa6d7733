/*
 * Loads the limit for type, collects the view model's state and reacts to its changes through
 * keyed effects: the info text goes up to the caller, errors open a dialog, and success shows a
 * snack bar and leaves. The editable part keeps the chosen period and the typed amount as local
 * state and hands both to saveBetLimit only when both are set. The limit rows come from
 * buildLimitPair.
 */
package betlimit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.consent2.AppDialogManager
import app.ui.loading.LoadingLayout
import com.selvetia.casino.domain.enums.responsible.gaming.BetLimitType
import com.selvetia.casino.domain.enums.responsible.gaming.LimitPeriodType
import com.selvetia.casino.feature.garririo.universal.betlimit.CUBetLimitViewModel
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The CU bet limit of one [type]: the current and the next limit, and, where the player may edit,
 * a period and an amount to set. The limit's info text goes up through [onPinCodeVerification];
 * a saved limit shows its message and leaves through [onBackPressed].
 */
@Composable
internal fun BetLimitScreen(
    type: BetLimitType,
    modifier: Modifier = Modifier,
    viewModel: CUBetLimitViewModel = hiltViewModel(),
    onPinCodeVerification: (String) -> Unit = {},
    onBackPressed: () -> Unit = {},
) {
    // The initial state is the value used until the flow first emits, so the first frame already
    // has data to read.
    val state by viewModel.uiState.collectAsState(viewModel.initialState)
    // The period is held with plain remember, so it is lost when the activity is recreated, while
    // the amount, held with rememberSaveable, survives.
    var period by remember { mutableStateOf<LimitPeriodType?>(null) }
    var amount by rememberSaveable { mutableStateOf("") }

    // Keyed on type, so the limit is fetched once on entry and again only when type changes, not
    // on every recomposition.
    LaunchedEffect(type) { viewModel.getBetLimit(type) }
    // Fires only when the text changes; a null or empty text is dropped, and the same text
    // arriving again does not fire a second time.
    LaunchedEffect(state.data.infoText) {
        state.data.infoText?.takeIf { it.isNotEmpty() }?.let(onPinCodeVerification)
    }
    // Each new non-null error opens one dialog; an equal error emitted again does not change the
    // key, so no second dialog opens.
    LaunchedEffect(state.error) { state.error?.let { AppDialogManager.showMessage(it) } }
    // The snack bar is queued before onBackPressed runs, so the message still shows after the
    // screen is gone.
    LaunchedEffect(state.success) {
        val message = state.success ?: return@LaunchedEffect
        AppDialogManager.showSnackBar(message)
        onBackPressed()
    }

    // The second limit may be null; orEmpty below turns it into no rows, so only the current limit
    // is listed.
    val (current, next) = state.data.buildLimitPair()
    LoadingLayout(modifier = modifier.fillMaxSize(), isLoading = state.showLoading) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            (current + next.orEmpty()).forEach { Text("${it.title}: ${it.endValue.orEmpty()}") }
            // Without edit rights, only the limit rows are drawn.
            if (state.data.allowEdit) {
                state.data.limitList.orEmpty().forEach { option ->
                    val optionPeriod = option.data as? LimitPeriodType
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { period = optionPeriod },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The null check keeps such an option from showing as selected while no
                        // period is chosen.
                        RadioButton(selected = optionPeriod != null && period == optionPeriod, onClick = { period = optionPeriod })
                        Text(option.title)
                    }
                }
                OutlinedTextField(
                    value = amount,
                    onValueChange = { amount = it },
                    label = { Text(state.data.currency) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    modifier = Modifier.fillMaxWidth(),
                )
                // The amount is passed as typed; nothing here parses it. The let guard is a second
                // check that a period is set, on top of enabled.
                Button(
                    onClick = { period?.let { viewModel.saveBetLimit(it, amount, type) } },
                    enabled = period != null && amount.isNotBlank(),
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(TranslationsPrefService.account.setLimitButton) }
            }
        }
    }
}
