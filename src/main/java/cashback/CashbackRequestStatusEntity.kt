/*
 * Holds a cashback request's status with two eligibility flags; the messages, status, amount and
 * creationDate may be null.
 */
package cashback

import com.selvetia.casino.domain.enums.cashback.CashbackRequestStatus

data class CashbackRequestStatusEntity(
    val id: Long,
    val includedInCashback: Boolean,
    val canRequestForCashback: Boolean,
    val message: String?,
    val warningMessage: String?,
    val requestFrequency: Long,
    val status: CashbackRequestStatus?,
    val amount: Double?,
    val creationDate: String?,
)
