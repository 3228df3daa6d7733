package com.selvetia.app.application.sports.sportchampionship

import com.selvetia.app.model.websocket.data.response.Match

/**
 * Callback for subscribeToMatchList; hands each match list to buildMatchItems.
 */
internal class MatchesConsumer(
    private val viewModel: SportChampionshipsViewModel,
) : (List<*>) -> Unit {
    override fun invoke(matches: List<*>) {
        viewModel.buildMatchItems(matches.filterIsInstance<Match>())
    }
}
