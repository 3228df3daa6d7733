package account

import configuration.ProjectSettingsRepository
import app.form.ProjectSettingsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mapper.countryToOption
import mapper.fullTypeToOption
import mapper.genderToOption

internal class ProjectSettingsUseCase(
    private val repository: ProjectSettingsRepository
) : BonusFilterSource {

    override fun invoke(): Flow<ProjectSettingsEntity> = flow {
        // A null settings result completes the flow without emitting anything. Absent source lists
        // stay null rather than becoming empty.
        repository.getProjectSettings()?.let { brandSettings ->
            emit(
                ProjectSettingsEntity(
                    genders = brandSettings.genders?.map { it.genderToOption() },
                    countries = brandSettings.countries?.map { it.countryToOption() },
                    politicallyExposePerson = brandSettings.pep?.map { it.countryToOption() },
                    documentTypes = brandSettings.docTypes?.fullTypes?.map { (k, v) ->
                        v.fullTypeToOption(k)
                    },
                    nationalities = brandSettings.nationalities?.map { it.countryToOption() },
                    typedValidations = brandSettings.docTypes?.specificTypes?.mapValues {
                        // Both key levels are kept as they are. Only each entry's regex and
                        // errorMessage are copied into the validation.
                        it.value.mapValues { (_, v) ->
                            ProjectSettingsEntity.SpecificDocValidation(
                                regex = v.regex,
                                errorMessage = v.errorMessage
                            )
                        }
                    },
                    isRealTimeCheckEnabled = brandSettings.isRealTimeCheckEnabled,
                )
            )
        }
    }
}
