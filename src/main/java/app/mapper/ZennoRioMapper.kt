package app.mapper

import app.zennorio.ZennoRioEntity
import com.selvetia.casino.domain.enums.zennorio.PrizeType
import com.telbelia.dynamicsapi.data.response.zennorio.ZennoRioItem

/**
 * Renames prizeId to id, currency to currencyCode, prizeValue to value, winningDate to date.
 */
fun ZennoRioItem.toPrizeEntry() : ZennoRioEntity {
    return ZennoRioEntity(
        id = prizeId,
        promotionName = promotionName,
        name = name,
        type = PrizeType.safeValueOf(prizeType),
        currencyCode = currency,
        value = prizeValue,
        date = winningDate
    )
}
