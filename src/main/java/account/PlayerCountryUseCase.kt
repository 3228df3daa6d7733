package account

import app.data.configuration.CountryCityApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class PlayerCountryUseCase(
    private val playerCountryRepository: CountryCityApi
) : FlowProvider2 {

    /**
     * Each collection calls getCountries again and emits exactly once.
     */
    override fun invoke(): Flow<List<Country>> =
        flow { emit(playerCountryRepository.getCountries()) }
}
