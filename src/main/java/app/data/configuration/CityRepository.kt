/*
 * Loads a country's cities as chooser items wrapped in Result2. A build flag picks the backend:
 * the configuration API or the project settings regions endpoint. Each path maps items to
 * ChooserItemEntity and turns a failed call into Result2.Error holding an APIError.
 */
package app.data.configuration

import api2.ProjectSettingsApi
import app.api2.ConfigurationApi
import app.mapper.toOption
import app.network.result.Result2
import app.settings.model.ChooserItemEntity
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.exceptions.APIError

class CityRepository(
    private val platBrandSettingsService: ProjectSettingsApi,
    private val configurationService: ConfigurationApi,
) : CityDataSource {

    override suspend fun loadCities(
        countryId: Int,
        lang: String,
        forceRefresh: Boolean
    ): Result2<List<ChooserItemEntity>> {
        // On this path lang and forceRefresh go unused.
        if (!BuildConfigApp.IS_NEW_PLAT) {
            val data = configurationService.getAvailableCityList(countryId)
            return if (data.isSuccess()) {
                // Success with null data gives an empty list, not an error.
                val mapped = data.data?.map { it.toOption() } ?: emptyList()
                Result2.Success(mapped)
            } else {
                Result2.Error(APIError(data.getError()))
            }
        } else {
            val response = platBrandSettingsService.getRegionsCoroutine(
                countryId = countryId,
                lang = lang,
                isLoggedIn = forceRefresh
            )
            return if (response.isSuccessful) {
                val list = response.body()?.map { item ->
                    ChooserItemEntity(
                        id = item.id,
                        name = item.name
                    )
                } ?: listOf()
                Result2.Success(list)
            } else {
                // The raw error body text, or null when absent, becomes the APIError argument.
                Result2.Error(APIError(response.errorBody()?.string()))
            }
        }
    }
}
