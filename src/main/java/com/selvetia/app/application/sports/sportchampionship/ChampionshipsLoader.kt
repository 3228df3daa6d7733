package com.selvetia.app.application.sports.sportchampionship

import com.selvetia.app.model.websocket.data.response.Championship

class ChampionshipsLoader(
    private val viewModel: SportChampionshipsViewModel,
    private val championships: List<Championship>?,
) {

    suspend operator fun invoke() {
        // Matches arrive through MatchesConsumer, which hands them to setTournamentItems.
        viewModel.subscribeToMatchList(championships, null, 223, MatchesConsumer(viewModel))
    }
}
