/*
 * Builds a CashbackRequestStatusEntity from a cashback state response, flattening the nested
 * lastRequest into the status, amount and creation date fields.
 */
package app.mapping

import app.format.formatIsoMicrosToEnglish
import app.mapper.Mapper
import cashback.CashbackRequestStatusEntity
import com.selvetia.casino.domain.enums.cashback.CashbackRequestStatus
import com.telbelia.universalapi.data.response.cashback.CUCashbackStateResponse

class CashbackStateMapper : Mapper<CUCashbackStateResponse, CashbackRequestStatusEntity> {

    override fun map(from: CUCashbackStateResponse) = mapCashbackState(from)

    /**
     * Missing booleans become false and a missing frequency becomes 0L. Without a lastRequest,
     * amount and creationDate are null and status is whatever safeValueOf returns for null. The
     * creation time is formatted only when it is present.
     */
    fun mapCashbackState(from: CUCashbackStateResponse) = CashbackRequestStatusEntity(
        id = from.id,
        includedInCashback = from.includedInCashback ?: false,
        canRequestForCashback = from.canRequestForCashback ?: false,
        message = from.message,
        warningMessage = from.warningMessage,
        requestFrequency = from.requestFrequency ?: 0L,
        status = CashbackRequestStatus.safeValueOf(from.lastRequest?.state),
        amount = from.lastRequest?.amount,
        creationDate = from.lastRequest?.creationTime?.let { formatIsoMicrosToEnglish(it) },
    )
}
