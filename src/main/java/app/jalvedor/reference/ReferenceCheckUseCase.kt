package app.jalvedor.reference

import app.api3.BettingApi
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.model.rest.data.request.bet.CheckReferencePayload
import kotlinx.coroutines.flow.flow

/**
 * Sends each item's match and stake to the reference check and emits the conflicts found.
 */
class ReferenceCheckUseCase(
    private val bettingApi: BettingApi
) : ReferenceChecker {
    override fun checkReferences(items: List<JalveDorItem>) = flow {
        emit(bettingApi.checkReferenceForMatchStakes(items.map {
            CheckReferencePayload(it.matchId, it.stakeId, it.pellaDexItems.isNotEmpty())
        }))
    }
}
