/*
 * Holds one cashback request as a plain value; every field except id and requestFrequency may be
 * null.
 */
package cashback

import com.selvetia.casino.domain.enums.cashback.CashbackRequestStatus
import com.selvetia.casino.domain.enums.cashback.CashbackRewardType

data class CashbackRequestEntity(
    val id: Long,
    val rewardType: CashbackRewardType?,
    val status: CashbackRequestStatus?,
    val amount: Double?,
    val title: String?,
    val message: String?,
    val currency: String?,
    val requestFrequency: Long,
)
