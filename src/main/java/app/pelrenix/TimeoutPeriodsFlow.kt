package app.pelrenix

import app.gaming.timeout.formatTimeout
import app.garririo.PlayerLimitsApi
import app.network.result.Result2
import com.selvetia.data.shared.ChooserItemNew
import com.telbelia.universalapi.data.response.player.responsible.gaming.timeout.PartnerTimeoutSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The universal API's time-out periods, one chooser item per partner setting. The item id is
 * type * 1000 + value, as for self-exclusion periods: getId()'s sum gives "2 Day" and "1 Month" the same id.
 */
class TimeoutPeriodsFlow(
    private val platRepository: PlayerLimitsApi,
) : TimeoutPeriodsSource {

    override fun invoke(): Flow<List<ChooserItemNew<*>>> = flow {
        when (val result = platRepository.getTimeOutSettings()) {
            is Result2.Error -> throw result.error
            is Result2.Success -> emit(
                result.data.partnerTimeoutSettings.map { ChooserItemNew(it.choiceId, it.formatTimeout(), it) }
            )
        }
    }
}

/** A period's chooser id, type * 1000 + value: unlike getId()'s sum, no two periods share it. */
internal val PartnerTimeoutSetting.choiceId: Int get() = timeoutPeriodType * 1000 + value
