package app.galridor

import androidx.compose.runtime.Composable
import com.selvetia.casino.feature.garririo.universal.alrador.CUAlraDorViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.CUAlraDorPeriod
import ui.password.PasswordBottomSheet
import w2.s1_2
import w2.u3_2
import x1.i_2

/**
 * Shows the password sheet and submits the password together with a period taken from the shared
 * states.
 */
class PasswordSheetContent (
    private val booleanState: s1_2<Boolean>,
    private val model: CUAlraDorViewModel,
    private val periodState: s1_2<CUAlraDorPeriod?>,
    private val uiState: u3_2<CUAlraDorState>
){
    @Composable
    fun drawContent(sheetScope: i_2) {
        PasswordBottomSheet(
            title = "Enter your password",
            action = TranslationsPrefService.general.confirmButton,
            success = uiState.getUiState().passwordBottomSheetSuccess,
            isLoading = uiState.getUiState().passwordBottomSheetLoading,
            error = uiState.getUiState().passwordBottomSheetError,
            onDone = { password ->
                submitPassword(model, booleanState, periodState, password)
            },
        )
    }

    private fun submitPassword(
        model: CUAlraDorViewModel,
        booleanState: s1_2<Boolean>,
        periodState: s1_2<CUAlraDorPeriod?>,
        password: String
    ) {

        // When the flag is true, the chosen period is ignored and a newly constructed default
        // CUAlraDorPeriod supplies both type and value.
        if (booleanState.getBooleanValue()) {
            model.submitAlraDor(
                password,
                CUAlraDorPeriod().alraDorPeriodType,
                CUAlraDorPeriod().value,
            )
        } else {
            model.submitAlraDor(
                password,
                periodState.getPeriod()?.alraDorPeriodType,
                periodState.getPeriod()?.value,
            )
        }
    }

}
