/*
 * Lists the transaction screens as singleton routes with localized titles and turns a route string
 * back into one of them. The title is passed to MenuRoute by position.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class TransactionsRoute(
    override val route: String,
    override val title: String = ""
) : MenuRoute(route, title) {

    companion object {
        /**
         * Matches the key against each object's route in order. Null or an unknown key falls back
         * to TransactionsListRoute, the list screen.
         */
        fun findByRoute(route: String?): TransactionsRoute {
            return when (route) {
                TransactionsListRoute.route -> TransactionsListRoute
                TransactionsFilterRoute.route -> TransactionsFilterRoute
                ShowReceiptRoute.route -> ShowReceiptRoute
                PaymentDetailsRoute.route -> PaymentDetailsRoute
                else -> TransactionsListRoute
            }
        }
    }

    /**
     * Takes its key from ProfileMenuRoute.Transactions, so opening transactions from the profile
     * lands on this list.
     */
    data object TransactionsListRoute : TransactionsRoute(
        route = ProfileMenuRoute.Transactions.route,
        title = TranslationsPrefService.account.transactions
    )

    data object TransactionsFilterRoute : TransactionsRoute(
        route = "TransactionsFilterRoute",
        title = TranslationsPrefService.general.filter
    )

    data object ShowReceiptRoute : TransactionsRoute(
        route = "ShowReceiptRoute",
        title = TranslationsPrefService.cashier.receipt
    )

    data object PaymentDetailsRoute : TransactionsRoute(
        route = "PaymentDetailsRoute",
        title = TranslationsPrefService.cashier.withdrawalDetails
    )
}
