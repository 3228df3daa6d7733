package usecase

import app.settings.model.ChooserItemEntity

/** The document types of the profile settings, keyed by their type id. */
class GetDocumentsTypesUseCase(private val getProfileSettings: GetProfileSettingsUseCase) {
    suspend operator fun invoke(): List<ChooserItemEntity> =
        getProfileSettings.load().docTypes?.fullTypes.orEmpty().map { (key, type) ->
            ChooserItemEntity(id = key.toIntOrNull() ?: type.type, name = type.title)
        }
}
