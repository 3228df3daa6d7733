package app.data.configuration

import app.network.result.Result2
import app.settings.model.ChooserItemEntity

/** The cities of a country's region, as chooser items. */
interface PlayerInfoRepository {
    suspend fun getCities(countryId: Int, regionId: Int?, language: String, isLanding: Boolean): Result2<List<ChooserItemEntity>>
}
