/*
 * Builds the login form for the current language as a flat list of FormInputType, applying the
 * brand's auto-capitalize setting, and delivers it as a flow that fails with APIError when the
 * response is unsuccessful.
 */
package data.login

import app.data.configuration.ControlRepository
import app.settings2.BrandSettingsRepository
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.exceptions.APIError
import app.mapper3.toFormInputType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class LoginControlsRepositoryImpl(
    private val repository: ControlRepository,
    private val sharedPrefs: SharedPrefs,
    private val settingsRepository: BrandSettingsRepository,
) : LoginControlsSource {

    override suspend fun fetchLoginControls(): Flow<List<FormInputType>> {
        // Nothing runs until the flow is collected, and each collection repeats both the form
        // request and the settings lookup.
        return flow {
            val controls = repository.getLoginForm(sharedPrefs.languageCode)
            val isAutoCapitalized =
                settingsRepository.getSettings(true).brandSettings?.autoCapitalized == true
            if (controls.isSuccessful) {
                // Flattens two levels: each top-level control adds its nested controls, a null
                // body, form or list at any level adds nothing, and controls the mapper turns into
                // null are dropped.
                emit(
                    (controls.body()?.loginForm?.nestedControls?.fold(ArrayList<FormInputType>()) { acc, control ->
                        acc.apply {
                            addAll(control.nestedControls?.mapNotNull {
                                it.toFormInputType(
                                    showExtraDivider = BuildConfigApp.IS_NEW_PLAT,
                                    autoCapitalized = isAutoCapitalized,
                                )
                            } ?: emptyList())
                        }
                    } ?: emptyList())
                )
            } else {
                throw APIError(controls.errorBody()?.string())
            }
        }
    }
}
