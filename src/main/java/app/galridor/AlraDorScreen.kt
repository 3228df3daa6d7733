/*
 * Draws the reality-check reminder settings inside a modal bottom sheet layout, whose sheet asks
 * for the password before saving. The top composable collects the view model's state, loads it
 * once and refreshes it on every resume. It keeps the picked period and the reminder-off flag in
 * state holders that reset whenever the entity's period changes, and it passes those same holders
 * to both the screen body and the password sheet. BaseAlraDorScreen lays out the status, switch,
 * chooser and save button, and showCountdownTimer shows the time left as hours, minutes and
 * seconds.
 */
package app.galridor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.garririo.nav.ChooserBottomSheet
import app.forms.inputs.ChooserInput
import buttons.PrimaryButton
import casino.ui.texts.TitleText
import com.selvetia.casino.feature.garririo.universal.alrador.CUAlraDorViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.ChooserItemNew
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.CUAlraDorPeriod
import dimens.screenPadding
import dimens.sectionSpacing
import kotlinx.coroutines.delay

/**
 * The universal reality-check screen: the current status, a reminder switch, the period chooser
 * with its countdown, and a password sheet that saves the choice. The entity's status text goes up
 * through [onDismiss] (the host keeps it as the screen's info text).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AlraDorScreen(
    onDismiss: (String) -> Unit,
    model: CUAlraDorViewModel = hiltViewModel(),
) {
    val uiState = model.uiState.collectAsState()
    val entity = uiState.value.alraDorEntity
    val scope = rememberCoroutineScope()
    // Starts hidden and skips the half-expanded stop, so the password sheet is either closed or
    // fully open.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // The period picked on the screen; the password sheet saves it.
    val periodState = remember(entity.period) { mutableStateOf(entity.period) }
    // True while the reminder is switched off: a save then sends the default (none) period.
    val booleanState = remember(entity.period) { mutableStateOf((entity.period?.getId() ?: 0) == 0) }
    // Keyed on the period list, so a new list from the model rebuilds the chooser items; each item
    // carries the period's id, its label and the period itself.
    val periodsState = remember(entity.platAlraDorPeriods) {
        derivedStateOf {
            entity.platAlraDorPeriods.map { ChooserItemNew(it.getId(), it.getLabel(), it) }
        }
    }

    // Keyed on the model, so loading runs once per model instance rather than on every
    // recomposition.
    LaunchedEffect(model) { model.loadAlraDor() }
    LaunchedEffect(entity.currentStatus) {
        // Runs again only when the status text changes, and an empty status is never sent up.
        if (entity.currentStatus.isNotEmpty()) onDismiss(entity.currentStatus)
    }
    // A successful save closes the password sheet.
    LaunchedEffect(uiState.value.passwordBottomSheetSuccess) {
        // hide suspends until the sheet animation ends, so it runs inside the effect's coroutine;
        // a false value does nothing.
        if (uiState.value.passwordBottomSheetSuccess) sheetState.hide()
    }
    // Coming back to the screen recomputes the time left until the next reminder.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Re-registers the observer if the lifecycle owner changes; a newly added observer also gets
    // ON_RESUME when the screen is already resumed, so a refresh follows the first load.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) model.refreshAlraDorState()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    // The sheet reads the same periodState and booleanState objects as the screen body, so it
    // saves exactly what the screen shows.
    ModalBottomSheetLayout(
        sheetContent = {
            PasswordSheetContent(booleanState, model, periodState, uiState).drawContent(this)
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        sheetBackgroundColor = MaterialTheme.colorScheme.background,
    ) {
        AlraDorContent(periodState, scope, sheetState, booleanState, uiState, periodsState, model).drawContent()
    }
}

/**
 * [isReminderSwitchState] is true while the reminder is off; the switch shows the reminder on.
 * [onRemindToggleChange] gets the switch's new value, [onResetTimers] opens the password sheet that
 * saves the chosen period.
 */
@Composable
internal fun BaseAlraDorScreen(
    uiState: CUAlraDorState,
    modifier: Modifier = Modifier,
    isReminderSwitchState: Boolean,
    periodList: List<ChooserItemNew<CUAlraDorPeriod>>,
    selectedPeriod: ChooserItemNew<CUAlraDorPeriod>?,
    onPeriodSelect: (ChooserItemNew<CUAlraDorPeriod>) -> Unit,
    onResetTimers: () -> Unit,
    onRemindToggleChange: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // Whether the period chooser is open; plain remember keeps no saved copy, so a configuration
    // change closes it.
    var isOpen by remember { mutableStateOf(false) }
    // Resets to selectedPeriod when the caller passes a new one, but a pick updates it at once,
    // before the caller's state comes back.
    var selectedChoice by remember(selectedPeriod) { mutableStateOf(selectedPeriod) }

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitleText(text = TranslationsPrefService.account.alraDorSection, modifier = Modifier.fillMaxWidth())
        Text(
            text = uiState.alraDorEntity.currentStatus,
            modifier = Modifier.padding(vertical = sectionSpacing).fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = TranslationsPrefService.account.alraDorReminder, color = MaterialTheme.colorScheme.onBackground)
            // Checked means the reminder is on, the inverse of isReminderSwitchState;
            // onRemindToggleChange gets the new checked value, so storing it as the off flag takes
            // an inversion.
            Switch(checked = !isReminderSwitchState, onCheckedChange = onRemindToggleChange)
        }
        // With the reminder off, only the title, status and switch show; the slot, the chooser and
        // the save button appear only when it is on.
        if (!isReminderSwitchState) {
            content()
            ChooserInput(
                text = selectedChoice?.text.orEmpty(),
                modifier = Modifier.padding(vertical = sectionSpacing).fillMaxWidth(),
                label = TranslationsPrefService.account.elroRoPeriod,
                onClick = { isOpen = true },
            )
            // Saving needs a chosen period and the entity's isChangePasswordEnable; if either is
            // missing, the button stays disabled.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = TranslationsPrefService.account.alraDorLimitText,
                enabled = selectedChoice != null && uiState.alraDorEntity.isChangePasswordEnable,
                onClick = onResetTimers,
            )
        }
    }

    // A dismiss closes the chooser and leaves the choice unchanged.
    if (isOpen) {
        ChooserBottomSheet(
            items = periodList,
            selectedItem = selectedChoice,
            title = TranslationsPrefService.account.elroRoPeriod,
            onDismiss = { isOpen = false },
            onItemSelect = { item ->
                selectedChoice = item
                onPeriodSelect(item)
                isOpen = false
            },
        )
    }
}

/**
 * Counts [timerValue] milliseconds down once a second and calls [onFinished] at zero.
 */
@Composable
internal fun showCountdownTimer(
    timerValue: Long,
    onFinished: () -> Unit,
) {
    // Keyed on timerValue, so a new value restarts the count from its full amount instead of
    // continuing the old one.
    var remaining by remember(timerValue) { mutableLongStateOf(timerValue) }
    // The same key cancels the running loop when timerValue changes. For 2500 ms the ticks give
    // 1500, 500 and then -500, so the loop stops after three seconds. A start of 0 or less skips
    // the loop and never calls onFinished.
    LaunchedEffect(timerValue) {
        while (remaining > 0L) {
            delay(1000L)
            remaining -= 1000L
        }
        if (timerValue > 0L) onFinished()
    }
    // A negative remainder shows as zero. For 3725000 ms, 3725 s gives 01:02:05; hours are not
    // capped, so 100 hours prints with three digits.
    val seconds = remaining.coerceAtLeast(0L) / 1000L
    Text(
        text = String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60),
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceContainer, MaterialTheme.shapes.medium)
            .padding(sectionSpacing),
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleMedium,
    )
}
