/*
 * Fetches the available countries from the configuration API and turns each entry into a chooser
 * option, giving an empty list when the call fails or carries no data.
 */
package app.data.configuration

import app.api2.ConfigurationApi
import app.mapper.toOption
import app.settings.model.ChooserItemEntity

class CountryCityRepository(private val configurationService: ConfigurationApi) :
    CountryCityApi {

    override suspend fun getCountriesAndCities(): List<ChooserItemEntity> {
        val response = configurationService.getAvailableCountryList()
        return if (response.isSuccess()) {
            response.data?.map { it.toOption() } ?: emptyList()
        } else {
            emptyList()
        }
    }
}
