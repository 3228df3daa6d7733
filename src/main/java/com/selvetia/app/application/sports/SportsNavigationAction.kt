/*
 * Defines the navigation targets a sports screen can request. Each data class carries the
 * arguments its destination needs, the two argument-free targets are singletons, and sealing lets
 * callers match them exhaustively.
 */
package com.selvetia.app.application.sports

sealed class SportsNavigationAction {
    /**
     * Unlike the other targets, both sport fields here are nullable, so a handler must cope with a
     * missing identifier or name.
     */
    data class NavigateToChampionship(
        val sportGid: String?,
        val sportName: String?,
        val isFromChequeRedact: Boolean,
    ) : SportsNavigationAction()

    data object NavigateToFavorite : SportsNavigationAction()

    data object NavigateToSearch : SportsNavigationAction()

    data class NavigateToTournament(
        val tournamentGid: String,
        val tournamentName: String,
    ) : SportsNavigationAction()

    data class NavigateToLeagueGroup(
        val sportName: String,
        val eventId: Int,
    ) : SportsNavigationAction()

    data class NavigateToSportAi(
        val eventName: String,
        val eventId: Int,
    ) : SportsNavigationAction()
}
