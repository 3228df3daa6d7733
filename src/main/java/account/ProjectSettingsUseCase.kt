/*
 * Loads project settings and, when the repository returns any, maps them into one emitted
 * ProjectSettingsEntity; a null result completes the flow with no value. Each list field is
 * converted to options and stays null where its source is null.
 */
package account

import app.data.configuration.ProjectSettingsRepository
import app.form.ProjectSettingsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper.toOption

internal class ProjectSettingsUseCase(
    private val repository: ProjectSettingsRepository
) : ProjectSettingsFlowSource {

    /**
     * Each collection calls the repository again, since the flow is cold.
     */
    override fun invoke(): Flow<ProjectSettingsEntity> = flow {
        // Documents come from docTypes.fullTypes, with each entry's key passed to toOption
        // alongside its value; documentsValidationByNationality stays null unless
        // docTypes.specificTypes is present.
        repository.getProjectSettings()?.let { brandSettings ->
            emit(
                ProjectSettingsEntity(
                    genders = brandSettings.genders?.map { it.toOption() },
                    countries = brandSettings.countries?.map { it.toOption() },
                    peps = brandSettings.pep?.map { it.toOption() },
                    documents = brandSettings.docTypes?.fullTypes?.map { (k, v) ->
                        v.toOption(k)
                    },
                    nationalities = brandSettings.nationalities?.map { it.toOption() },
                    documentsValidationByNationality = brandSettings.docTypes?.specificTypes?.mapValues {
                        // The nationality key is kept; each document type's regex and
                        // errorMessage are copied into the nationality's list.
                        it.value.values.map { v ->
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
