/*
 * When the openDeposit flag is set, navigates to the Deposit route and removes the "openDeposit"
 * extra from the activity's intent.
 */
package com.selvetia.app.application.main

import com.selvetia.casino.routing.NavigationMenuRoute

class OpenDepositCoroutine(private val openDeposit: Boolean, private val activity: MainActivity) {
    suspend operator fun invoke() {
        if (openDeposit) {
            activity.navigate(NavigationMenuRoute.Deposit())
            activity.intent.removeExtra("openDeposit")
        }
    }
}
