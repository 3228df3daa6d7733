/*
 * Turns a cashback request response into a CashbackRequestEntity. Id, amount, title and message
 * are copied unchanged, and currencyId becomes the entity's currency.
 */
package app.mapping

import app.mapper.Mapper
import cashback.CashbackRequestEntity
import com.selvetia.casino.domain.enums.cashback.CashbackRequestStatus
import com.selvetia.casino.domain.enums.cashback.CashbackRewardType
import com.telbelia.universalapi.data.response.cashback.CUCashbackRequestResponse

class CashbackRequestMapper : Mapper<CUCashbackRequestResponse, CashbackRequestEntity> {

    /**
     * Forwards to mapCashbackRequest, so both entry points give identical results.
     */
    override fun map(from: CUCashbackRequestResponse) = mapCashbackRequest(from)

    /**
     * Unknown reward types and states go through safeValueOf. A null requestFrequency becomes 0L.
     */
    fun mapCashbackRequest(from: CUCashbackRequestResponse) = CashbackRequestEntity(
        id = from.id,
        rewardType = CashbackRewardType.safeValueOf(from.rewardType),
        status = CashbackRequestStatus.safeValueOf(from.state),
        amount = from.amount,
        title = from.title,
        message = from.message,
        currency = from.currencyId,
        requestFrequency = from.requestFrequency ?: 0L,
    )
}
