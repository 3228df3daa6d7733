package app.galridor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.feature.garririo.universal.alrador.CUAlraDorViewModel
import com.selvetia.data.shared.ChooserItemNew
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.CUAlraDorPeriod
import kotlinx.coroutines.CoroutineScope
import m2.j1_2
import t2.l2_2
import w2.s1_2
import w2.u3_2
import xf0.d

class AlraDorContent(
    private val periodState: s1_2<CUAlraDorPeriod?>,
    private val scope: CoroutineScope,
    private val timer: j1_2,
    private val booleanState: s1_2<Boolean>,
    private val uiState: u3_2<CUAlraDorState>,
    private val periodsState: s1_2<List<ChooserItemNew>>,
    private val model: CUAlraDorViewModel
) {

    @Composable
    fun drawContent() {

        val modifier = Modifier.f().background(color = l2_2.a().a())
        val state = uiState.getUiState()

        // Entries with id 0 are left out of the choices, but selectedPeriod below searches the
        // unfiltered list, so it can still match one.
        val periodList = periodsState.getPeriods().filter {
           it.id != 0
        }

        // This is null when no entry's id equals the entity's period id.
        val selectedPeriod = periodsState.getPeriods().firstOrNull { period -> period.id == uiState.getUiState().alraDorEntity.period?.id }

        BaseAlraDorScreen(
            uiState = state,
            modifier = modifier,
            isReminderSwitchState = booleanState.getBooleanValue(),
            periodList = periodList,
            selectedPeriod = selectedPeriod,
            onPeriodSelect = { chooserItem ->
                periodState.setPeriod(chooserItem.data as? CUAlraDorPeriod)
            },
            onResetTimers = {
                scope.d { timer.l() }
            },
            onRemindToggleChange = { value ->
                booleanState.setBooleanValue(!value)
                if (!value) scope.d { timer.l() }
            },
        ) {
            // A period equal to a default-constructed CUAlraDorPeriod shows no countdown.
            if (uiState.getUiState().alraDorEntity.period != CUAlraDorPeriod()){
                showCountdownTimer(
                    timerValue = uiState.getUiState().alraDorEntity.timeUntilNextDialog
                ) {
                    model.loadAlraDor()
                }
            }
        }

    }


}
