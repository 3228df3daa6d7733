/*
 * Turns a navigation event into a navigation step: NavigateTo goes to its route through the
 * activity and the shared menu list, while Back pops the controller's back stack.
 */
package com.selvetia.app.application.casino

import androidx.navigation.NavHostController
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.common.arch.NavigationEvent

internal class ResultStateHandler(
    private val controller: NavHostController,
    private val activity: CasinoActivity,
    private val list: List<NavigationMenuRoute>,
) {

    fun handleState(value: NavigationEvent) {
        when (value) {
            is NavigationEvent.NavigateTo -> activity.navigateToRoute(route = value.route, list = list)
            is NavigationEvent.Back -> controller.popBackStack()
        }
    }
}
