/*
 * Adapts the bonus API into a suspend task that requests bonus campaigns.
 */
package app.bonus3

import app.api2.BonusApi

class CuBonusServiceWrapper(private val cuBonusService: BonusApi) : SuspendTask {
    override suspend fun run() = cuBonusService.getBonusCampaignsForRequest()
}
