/*
 * Defines the play game screen's route, a BaseRoute with no menu title.
 */
package com.selvetia.casino.routing

sealed class InnerGameRoute(override val route: String) : BaseRoute(route) {
    data object GameRoute : InnerGameRoute(route = "PlayGameScreen")
}
