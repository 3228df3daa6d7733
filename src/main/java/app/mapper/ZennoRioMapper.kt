package app.mapper

import app.zennorio.ZennoRioEntity
import com.selvetia.casino.domain.enums.zennorio.PrizeType
import com.telbelia.dynamicsapi.data.response.zennorio.ZennoRioItem

/**
 * Renames prizeId to id; the prize type is parsed with PrizeType.safeValueOf.
 */
fun ZennoRioItem.toPrizeEntry() : ZennoRioEntity {
    return ZennoRioEntity(
        id = prizeId,
        promotionName = promotionName,
        name = name,
        prizeType = PrizeType.safeValueOf(prizeType),
        currency = currency,
        prizeValue = prizeValue,
        winningDate = winningDate
    )
}
