/*
 * Holds one prize win record and precomputes its display date.
 */
package app.zennorio

import app.format.formatIsoDateTimeDefault
import com.selvetia.casino.domain.enums.zennorio.PrizeType

data class ZennoRioEntity(
    val id: Long,
    val promotionName: String?,
    val name: String?,
    val prizeType: PrizeType?,
    val currency: String?,
    val prizeValue: Double?,
    val winningDate: String?,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it, while copy()
     * recomputes it.
     */
    val formattedWinningDate: String = formatIsoDateTimeDefault(winningDate)
}
