/*
 * Gathers the ids of all matches in all tournaments of the given championships, reading null lists
 * as empty, and subscribes the view model to those ids.
 */
package com.selvetia.app.application.sports.sportchampionship

import com.selvetia.app.model.websocket.data.response.Championship

class ChampionshipsLoader(
    private val viewModel: SportChampionshipsViewModel,
    private val championships: List<Championship>?,
) {

    suspend operator fun invoke() {
        // Matches arrive through MatchesConsumer, which hands them to buildMatchItems.
        val matchIds = championships.orEmpty()
            .flatMap { it.tournaments.orEmpty() }
            .flatMap { it.matches.orEmpty() }
            .map { it.id }
        viewModel.subscribeToMatchList(matchIds, null, 223, MatchesConsumer(viewModel))
    }
}
