/*
 * Builds a cold flow that loads one country's cities, using the stored language code and login
 * state, and emits the data.
 */
package account

import app.data.configuration.CityDataSource
import app.network.result.Result2
import com.selvetia.data.prefs.SharedPrefs
import kotlinx.coroutines.flow.flow

class ApiResultFlowProvider(
    private val repository: CityDataSource,
    private val sharedPrefs: SharedPrefs,
) : IntFlowSource {

    override fun createFlow(countryId: Int) = flow {
        val language = sharedPrefs.languageCode
        val isLoggedIn = sharedPrefs.isLoggedIn
        // An error result is rethrown, so collectors see it as a flow exception.
        when (val result = repository.loadCities(countryId, language, isLoggedIn)) {
            is Result2.Success -> emit(result.data)
            is Result2.Error -> throw result.error
        }
    }
}
