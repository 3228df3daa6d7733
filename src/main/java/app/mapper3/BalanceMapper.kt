/*
 * Copies the four balance fields of a user balance response into a SportBalance, with no
 * conversion.
 */
package app.mapper3

import com.selvetia.app.model.rest.data.response.account.balance.UserBalanceDetails
import com.selvetia.data.response.balance.SportBalance

fun UserBalanceDetails.toSportBalance(): SportBalance {
    return SportBalance(
        balance = balance,
        bonusBalance = bonusBalance,
        tournamentBalance = tournamentBalance,
        bonusId = bonusId
    )
}
