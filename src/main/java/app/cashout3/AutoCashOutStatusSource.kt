/*
 * Fetches cash-out details once, when the returned flow is collected, and emits whether an
 * automatic or partial cash-out option applies; a failed or data-less response ends the flow with
 * an APIError.
 */
package app.cashout3

import app.cashout2.CashOutRepository
import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailRequest
import com.selvetia.data.configs.Config
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class AutoCashOutStatusSource(
    private val cashOutRepository: CashOutRepository,
) : CashOutDetailSource {
    override fun observeAutoCashOut(request: CashOutDetailRequest): Flow<Boolean> = flow {
        val response = cashOutRepository.getCashoutDetails(request)
        val cashOutDetail = response.data
        if (!response.isSuccess || cashOutDetail == null) {
            throw APIError(response.errorMessage)
        }

        val systemSettings = Config.partnerSettings.systemSettings
        // Missing settings count as disabled, and a full amount of zero or less gives false here.
        val isAutoCashOutEnable = systemSettings?.isAutoCashoutEnabled == true && cashOutDetail.fullCashoutAmount > 0
        val showPartialCashOut = Config.showPartialCashOut(cashOutDetail.fullCashoutAmount)
        emit(isAutoCashOutEnable || showPartialCashOut)
    }
}
