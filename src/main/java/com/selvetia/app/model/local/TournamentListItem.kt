/*
 * Defines a closed set of two list entry kinds, tournament rows and match rows wrapping
 * LandingMatchInfoWrapper, so an exhaustive when over them needs no else branch.
 */
package com.selvetia.app.model.local

sealed class TournamentListItem {

    /**
     * Every field is nullable, so this row can be built even when ids or names are absent.
     */
    data class TournamentItem(
        val tournamentId: Int?,
        val tournamentName: String?,
        val countryLogoId:String?,
        val matchId: Int?,
        val defaultLanguageId: Int?
    ) : TournamentListItem()

    data class MatchItem(val matchWrapper: LandingMatchInfoWrapper) : TournamentListItem()
}
