package com.selvetia.app.application.sports.sportchampionship

/**
 * Callback for subscribeToMatchList; hands each match list to setTournamentItems.
 */
internal class MatchesConsumer(
    private val viewModel: SportChampionshipsViewModel,
) : (List<*>) -> Unit {
    override fun invoke(matches: List<*>) {
        viewModel.setTournamentItems(matches)
    }
}
