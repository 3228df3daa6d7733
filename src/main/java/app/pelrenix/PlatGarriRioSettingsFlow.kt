/*
 * Fetches bet limits and the status list, then emits them in one wrapper. Both calls run before
 * the limits result is checked. An error result is thrown, so nothing is emitted.
 */
package app.pelrenix

import app.network.result.Result2
import app.garririo.PlayerLimitsApi
import kotlinx.coroutines.flow.flow
import pelrenix.GarriRioSettingsWrapper

class PlatGarriRioSettingsFlow(
    private val platGarriRioRepository: PlayerLimitsApi
) : GetGarriRioSettings {
    override fun invoke() = flow {
        val garriRioSettings = platGarriRioRepository.getBetLimits()
        val alraDor = platGarriRioRepository.getAlraDorStatus()
        emit(
            when (garriRioSettings) {
                is Result2.Error -> throw garriRioSettings.error
                is Result2.Success -> garriRioSettings.data
            }.let {
                // The status list is copied into a new mutable list.
                GarriRioSettingsWrapper(it, alraDor.toMutableList())
            }
        )
    }
}
