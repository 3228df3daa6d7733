package app.responsible

import app.mapping.PromptLimitsMapper
import app.garririo.GarriRioApi
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.LoginPromptLimitsEntity as PromptLimits
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.StateFlow

/**
 * Loads the current limits and maps them with the user's currency,
 * falling back to the default currency when no user is available.
 */
class PromptLimitsProvider(
    private val cdRepository: GarriRioApi,
    private val userShared: StateFlow<UserShared?>,
)  : SuspendCall<PromptLimits> {

    /**
     * The currency is read from the user's current value on each call, so a login or logout
     * changes only later results.
     */
    override suspend fun invoke() : PromptLimits? {
        val limits = cdRepository.getPromptLimits()
        return PromptLimitsMapper(
            userShared.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID
        ).map(limits)
    }
}
