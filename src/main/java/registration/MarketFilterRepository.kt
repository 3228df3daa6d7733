/*
 * Builds registration parameters from form entries and the brand's market, calls the consent API's
 * register with the flag, and emits the returned data or throws the error it carries.
 */
package registration

import app.mapper.buildRegistrationParams
import app.ui.forms.NavigationItem
import app.network.result.Result2
import app.settings2.BrandSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import player.account.ConsentApi

class MarketFilterRepository(
    private val repository: ConsentApi,
    private val brandSettingsRepository: BrandSettingsRepository,
) : ListFlagSuspendAction {

    override suspend fun handleWithFlag(list: List<*>, flag: Boolean): Flow<Any?> = flow {
        // The market stays null when the settings have no brand settings, and is passed on as
        // null.
        val market = brandSettingsRepository.getSettings().brandSettings?.market
        @Suppress("UNCHECKED_CAST")
        val params = (list as List<Map<String, NavigationItem>>).buildRegistrationParams(market)
        // The flow is cold, so settings are read and register runs again for each collector.
        when (val result = repository.register(params.toMutableMap(), flag)) {
            is Result2.Error -> throw result.error
            is Result2.Success -> emit(result.data)
        }
    }
}
