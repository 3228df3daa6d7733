/*
 * Renders the password bottom sheet from the current CUAlraDorState and, on confirm, forwards the
 * password to the view model together with a period type and value. The loading and error fields
 * of uiState drive the sheet, while booleanState decides whether periodState's choice or a default
 * CUAlraDorPeriod supplies the period.
 */
package app.galridor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvetia.casino.feature.garririo.universal.alrador.CUAlraDorViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.CUAlraDorPeriod
import ui.password.PasswordBottomSheet

internal class PasswordSheetContent (
    private val booleanState: MutableState<Boolean>,
    private val model: CUAlraDorViewModel,
    private val periodState: MutableState<CUAlraDorPeriod?>,
    private val uiState: State<CUAlraDorState>
){
    @Composable
    fun drawContent(sheetScope: ColumnScope) {
        // The description text is fixed, while the button label comes from
        // TranslationsPrefService.
        PasswordBottomSheet(
            description = "Enter your password",
            buttonText = TranslationsPrefService.general.confirmButton,
            showPasswordError = uiState.value.passwordBottomSheetSuccess,
            isLoading = uiState.value.passwordBottomSheetLoading,
            errorMessage = uiState.value.passwordBottomSheetError,
            onPasswordConfirm = { password ->
                submitPassword(model, booleanState, periodState, password)
            },
        )
    }

    /**
     * Called with this class's own fields, so its parameters shadow them with the same objects.
     */
    private fun submitPassword(
        model: CUAlraDorViewModel,
        booleanState: MutableState<Boolean>,
        periodState: MutableState<CUAlraDorPeriod?>,
        password: String
    ) {

        // When the flag is true, the chosen period is ignored and a newly constructed default
        // CUAlraDorPeriod supplies both type and value.
        if (booleanState.value) {
            model.submitAlraDor(
                password,
                CUAlraDorPeriod().alraDorPeriodType,
                CUAlraDorPeriod().value,
            )
        } else {
            // Both period arguments are null when no period has been picked, since periodState
            // then holds null.
            model.submitAlraDor(
                password,
                periodState.value?.alraDorPeriodType,
                periodState.value?.value,
            )
        }
    }

}
