/*
 * Loads brand settings and the one-click registration controls for the stored language code. It
 * maps each control to a FormInputType using the settings' registrationVerification and
 * autoCapitalized values, then wraps them all in a single Column that is emitted once.
 */
package registration

import app.mapper3.toFormInputType
import app.settings2.BrandSettingsRepository
import app.data.configuration.ControlRepository
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.prefs.SharedPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Public use case for building all form inputs.
 */
class FormInputsBuilder(
    private val repository: ControlRepository,
    private val sharedPrefs: SharedPrefs,
    private val settingsRepository: BrandSettingsRepository,
) : SuspendResumeAction {

    override suspend fun resume(): Flow<FormInputType> {
        val brandSettings = settingsRepository.getSettings(forceRefresh = true).brandSettings
        val isLoginOpenedField = settingsRepository.getSettings(forceRefresh = true)
            .brandSettings?.registrationVerification
        // A null brandSettings or a null autoCapitalized both count as false, so the mapping then
        // applies no auto-capitalization.
        val isCapitalized = brandSettings?.autoCapitalized == true
        val controls = repository.getOneClickRegistration(
            language = sharedPrefs.languageCode
        )

        // With no controls the flow completes without emitting anything, rather than emitting an
        // empty Column.
        if (controls.isEmpty()) return emptyFlow()

        val inputs = controls.map { item ->
            item.toFormInputType(
                registrationVerification = isLoginOpenedField,
                autoCapitalized = isCapitalized
            )
        }

        return flowOf(
            FormInputType.Column(
                fields = inputs
            )
        )
    }
}
