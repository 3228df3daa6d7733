/*
 * Loads data through the betting service's bonus-rules call, returned unchanged.
 */
package app.jalvedor.api

import app.api3.BettingApi
import javax.inject.Inject

class CashoutApiImpl @Inject constructor(
    private val service: BettingApi,
) : JalvedorLoader {
    override suspend fun load() = service.getBonusRules()
}
