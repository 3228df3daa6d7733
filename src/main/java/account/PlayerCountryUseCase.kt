/*
 * Emits one list of country and city choices from the API when the flow is collected, then
 * completes.
 */
package account

import app.data.configuration.CountryCityApi
import app.settings.model.ChooserItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlayerCountryUseCase(
    private val playerCountryRepository: CountryCityApi
) : FlowProvider2 {

    override fun invoke(): Flow<List<ChooserItemEntity>> =
        flow { emit(playerCountryRepository.getCountriesAndCities()) }
}
