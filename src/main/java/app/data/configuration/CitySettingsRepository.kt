/*
 * Fetches the cities of a country and turns them into ChooserItemEntity options wrapped in
 * Result2. The build-time IS_NEW_PLAT flag picks one of two remote services. On either path a
 * failed call becomes Result2.Error holding an APIError, and a null body becomes Success with an
 * empty list.
 */
package app.data.configuration

import api2.ProjectSettingsApi
import app.api2.ConfigurationApi
import app.mapper.toOption
import app.network.result.Result2
import app.settings.model.ChooserItemEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.exceptions.APIError

class CitySettingsRepository(
    private val platBrandSettingsService: ProjectSettingsApi,
    private val configurationService: ConfigurationApi,
    private val sharedPrefs: SharedPrefs
) : PlayerInfoRepository {

    override suspend fun getCities(
        countryId: Int,
        regionId: Int?,
        language: String,
        isLanding: Boolean
    ): Result2<List<ChooserItemEntity>> {
        // The legacy service takes only the country id, so regionId, language and isLanding have
        // no effect on this path.
        if (!BuildConfigApp.IS_NEW_PLAT) {
            val response = configurationService.getAvailableCityList(countryId)
            return if (response.isSuccess()) {
                Result2.Success(response.data?.map { response1 ->
                    response1.toOption()
                }.orEmpty())
            } else {
                Result2.Error(APIError(response.getError()))
            }
        } else {
            // The newer service also gets the city id stored in shared prefs, and isLanding is
            // forwarded as isLoggedIn.
            val response = platBrandSettingsService.getCitiesCoroutine(
                countryId,
                cityId = sharedPrefs.cityId,
                regionId,
                lang = language,
                isLoggedIn = isLanding
            )
            return if (response.isSuccessful) {
                Result2.Success(response.body()?.map { ChooserItemEntity(it.id, name = it.name) }.orEmpty())
            } else {
                Result2.Error(APIError(response.errorBody()?.string()))
            }
        }
    }
}
