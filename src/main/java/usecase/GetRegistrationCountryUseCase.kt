package usecase

import app.settings.model.ChooserItemEntity

/** The countries of the profile settings as chooser items. */
class GetRegistrationCountryUseCase(private val getProfileSettings: GetProfileSettingsUseCase) {
    suspend operator fun invoke(): List<ChooserItemEntity> =
        getProfileSettings.load().countries.orEmpty().map {
            ChooserItemEntity(id = it.id, name = it.name, code = it.countryCode, isoCode = it.isoCode, isDefault = it.isDefault)
        }
}
