package app.data.configuration

import app.network.result.Result2
import app.settings.model.ChooserItemEntity

/** The regions of a country (CD) or its cities (CU), as chooser items. */
interface CityDataSource {
    suspend fun loadCities(countryId: Int, lang: String, forceRefresh: Boolean): Result2<List<ChooserItemEntity>>
}
