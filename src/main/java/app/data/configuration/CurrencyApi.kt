package app.data.configuration

import com.telbelia.universalapi.data.response.configuration.CurrencyResponse

/** The currencies the partner accepts; null when the service sends no list. */
interface CurrencyApi {
    suspend fun getCurrencies(): List<CurrencyResponse>?
}
