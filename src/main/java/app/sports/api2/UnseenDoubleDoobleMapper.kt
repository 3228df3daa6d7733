/*
 * Copies all four fields of an UnseenDoubleDoobleResponse into an UnseenDoubleDoobleEntity
 * unchanged, nulls included.
 */
package app.sports.api2

import com.selvetia.app.model.rest.data.response.doubledooble.UnseenDoubleDoobleResponse

fun UnseenDoubleDoobleResponse.map(): UnseenDoubleDoobleEntity {
    return UnseenDoubleDoobleEntity(
        orderNumber = orderNumber,
        winAmount = winAmount,
        initialWinAmount = initialWinAmount,
        multiplyFactor = multiplyFactor
    )
}
