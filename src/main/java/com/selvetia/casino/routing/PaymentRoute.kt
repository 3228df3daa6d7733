/*
 * Payment screen destinations, each a singleton object whose screen name is handed to BaseRoute
 * and exposed as the overriding route property.
 */
package com.selvetia.casino.routing

/**
 * Being sealed, every payment destination is listed here, so a when over PaymentRoute needs no
 * else branch.
 */
sealed class PaymentRoute(
    override val route: String,
) : BaseRoute(route) {
    data object DepositRoute : PaymentRoute("DepositScreen")

    data object WithdrawalRoute : PaymentRoute("WithdrawalScreen")

    data object DepositHistoryRoute : PaymentRoute("DepositHistoryScreen")

    data object WithdrawalHistoryRoute : PaymentRoute("WithdrawalHistoryScreen")
}
