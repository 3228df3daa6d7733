package app.data.configuration

import app.settings.model.ChooserItemEntity

/** The partner's countries, as chooser items. */
interface CountryCityApi {
    suspend fun getCountriesAndCities(): List<ChooserItemEntity>
}
