/*
 * Declares suspend Retrofit POSTs that load lookup lists of countries, cities and currencies, each
 * wrapped in ResponseData.
 */
package app.api2

import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.configuration.CountryAndCityResponse
import com.telbelia.universalapi.data.response.configuration.CurrencyResponse
import retrofit2.http.POST
import retrofit2.http.Query

interface ConfigurationApi {

    @POST(value = "Configuration/GetAvailableCountryList")
    suspend fun getAvailableCountryList(
    ): ResponseData<List<CountryAndCityResponse>>

    /**
     * RegionId is sent in the URL query string, not in a body, so this POST has no request body;
     * for example, regionId 5 is sent as ?RegionId=5.
     */
    @POST(value = "Configuration/GetAvailableCityList")
    suspend fun getAvailableCityList(
        @Query("RegionId") regionId: Int
    ): ResponseData<List<CountryAndCityResponse>>

    @POST(value = "Configuration/GetAvailableCurrencyList")
    suspend fun getAvailableCurrencyList(
    ): ResponseData<List<CurrencyResponse>>

}
