/*
 * Each collection of pollingFlow makes one fetchBalance call for the id, emits its result and then
 * completes.
 */
package app.dravenor.repository

import kotlinx.coroutines.flow.flow
import api.BalanceApi

class VerifyBetQrRepositoryImpl(
    private val verifyBetQRRepository: BalanceApi
) : PollingFlowSource {

    override fun pollingFlow(id: Long) = flow {
        emit(verifyBetQRRepository.fetchBalance(id))
    }

}
