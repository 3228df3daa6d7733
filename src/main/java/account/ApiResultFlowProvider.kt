package account

import app.data.configuration.CityDataSource
import app.network.result.NetworkResult
import com.selvetia.data.prefs.SharedPrefs
import kotlinx.coroutines.flow.flow

class ApiResultFlowProvider(
    private val repository: CityDataSource,
    private val sharedPrefs: SharedPrefs,
) : IntFlowSource {

    override fun getApiResultFlow(countryId: Int) = flow {
        val language = sharedPrefs.languageCode
        val isLoggedIn = sharedPrefs.isLoggedIn
        // Failures are rethrown inside the flow, so collectors must catch them; a success emits
        // exactly one value.
        when (val result = repository.getCities(countryId, language, isLoggedIn)) {
            is NetworkResult.Success -> emit(result.data)
            is NetworkResult.Error -> throw result.error
        }
    }
}
