/*
 * Composes the screen from shared Compose state holders, passing BaseAlraDorScreen values read
 * from them and callbacks that write back to them. The period choices and the selection come from
 * periodsState, the countdown value from uiState, while picks go into periodState and reminder
 * toggles into booleanState. Showing the sheet is launched on scope through timer, and the
 * countdown's trailing lambda calls model.loadAlraDor().
 */
package app.galridor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.selvetia.casino.feature.garririo.universal.alrador.CUAlraDorViewModel
import com.selvetia.data.shared.ChooserItemNew
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.CUAlraDorPeriod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class AlraDorContent(
    private val periodState: MutableState<CUAlraDorPeriod?>,
    private val scope: CoroutineScope,
    private val timer: ModalBottomSheetState,
    private val booleanState: MutableState<Boolean>,
    private val uiState: State<CUAlraDorState>,
    private val periodsState: State<List<ChooserItemNew<CUAlraDorPeriod>>>,
    private val model: CUAlraDorViewModel
) {

    @Composable
    fun drawContent() {

        val modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colorScheme.background)
        val state = uiState.value

        // Entries with id 0 are dropped from the offered choices, but selectedPeriod below still
        // searches the unfiltered list.
        val periodList = periodsState.value.filter {
           it.id != 0
        }

        // Yields null when the entity has no period or no entry matches, e.g. period id 3 with no
        // item of id 3.
        val selectedPeriod = periodsState.value.firstOrNull { period -> period.id == uiState.value.alraDorEntity.period?.getId() }

        // In onRemindToggleChange booleanState takes the inverse of the reported value, and a
        // false value also opens the sheet: false stores true and launches timer.show().
        BaseAlraDorScreen(
            uiState = state,
            modifier = modifier,
            isReminderSwitchState = booleanState.value,
            periodList = periodList,
            selectedPeriod = selectedPeriod,
            onPeriodSelect = { chooserItem ->
                periodState.value = chooserItem.data
            },
            onResetTimers = {
                scope.launch { timer.show() }
            },
            onRemindToggleChange = { value ->
                booleanState.value = !value
                if (!value) scope.launch { timer.show() }
            },
        ) {
            // A period equal to a default-constructed CUAlraDorPeriod shows no countdown.
            if (uiState.value.alraDorEntity.period != CUAlraDorPeriod()){
                showCountdownTimer(
                    timerValue = uiState.value.alraDorEntity.timeUntilNextDialog
                ) {
                    model.loadAlraDor()
                }
            }
        }

    }


}
