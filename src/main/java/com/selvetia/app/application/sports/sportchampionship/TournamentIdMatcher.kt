/*
 * Predicate that is true for a tournament whose id equals the given id; the selection toggler uses
 * it to remove entries.
 */
package com.selvetia.app.application.sports.sportchampionship

import com.selvetia.app.model.websocket.data.response.Tournament

internal class TournamentIdMatcher(
    private val id: Int,
) : (Tournament) -> Boolean {
    override fun invoke(tournament: Tournament): Boolean = tournament.id == id
}
