/*
 * Loads the available currency list from the configuration API without repeating entries that
 * share the same text.
 */
package app.data.configuration

import app.api2.ConfigurationApi
import com.telbelia.universalapi.data.response.configuration.CurrencyResponse

class CurrencyRepository(private val configurationService: ConfigurationApi) :
    CurrencyApi {

    override suspend fun getCurrencies(): List<CurrencyResponse>? {
        val response = configurationService.getAvailableCurrencyList()
        // distinctBy keeps the first currency seen for each text, and null data gives null rather
        // than an empty list.
        return response.data?.distinctBy { it.text }
    }
}
