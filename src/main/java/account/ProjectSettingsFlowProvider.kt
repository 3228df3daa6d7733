/*
 * Turns the repository's project settings response into one ProjectSettingsEntity of chooser
 * options and document validation rules, emitted by a cold flow. Each list is mapped on its own
 * and stays null when its response field is null.
 */
package account

import app.data.configuration.ProjectSettingsRepository
import app.form.ProjectSettingsEntity
import app.settings.model.ChooserItemEntity
import app.mapper.toOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProjectSettingsFlowProvider(
    private val repository: ProjectSettingsRepository,
) : ProjectSettingsFlowSource {

    override fun invoke(): Flow<ProjectSettingsEntity> = flow {
        val response = repository.getProjectSettings()
        // A null response completes the flow with no emission, so collectors receive nothing
        // rather than an empty entity.
        if (response != null) {
            val countryOptions = response.countries?.map { it.toOption() }
            val nationalityOptions = response.nationalities?.map { it.toOption() }

            // Each full document type's map key is passed to toOption as the option key.
            val documentOptions = response.docTypes?.fullTypes?.map { entry ->
                entry.value.toOption(key = entry.key)
            }

            // Keeps the nationality keys and reduces each document type's entry to its regex and
            // error message.
            val specificDocTypes = response.docTypes?.specificTypes?.mapValues { (_, docsMap) ->
                docsMap.values.map { dto ->
                    ProjectSettingsEntity.SpecificDocValidation(
                        regex = dto.regex,
                        errorMessage = dto.errorMessage,
                    )
                }
            }

            val genderOptions = response.genders?.map {
                ChooserItemEntity(id = it.id, name = it.name)
            }

            // Person types carry a name and a default flag but no id.
            val personTypeOptions = response.persons?.map {
                ChooserItemEntity(name = it.name, isDefault = it.isDefault)
            }

            val pepStatusOptions = response.pep?.map {
                ChooserItemEntity(id = it.id, name = it.name)
            }

            // The real-time check flag is copied straight from the response.
            emit(
                ProjectSettingsEntity(
                    genders = genderOptions,
                    persons = personTypeOptions,
                    countries = countryOptions,
                    peps = pepStatusOptions,
                    documents = documentOptions,
                    nationalities = nationalityOptions,
                    documentsValidationByNationality = specificDocTypes,
                    isRealTimeCheckEnabled = response.isRealTimeCheckEnabled,
                )
            )
        }
    }
}
