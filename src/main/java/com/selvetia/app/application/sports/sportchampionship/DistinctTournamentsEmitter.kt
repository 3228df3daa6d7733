/*
 * Emits the given tournaments to selectedTournamentsFlow with duplicates removed by id, keeping
 * the first occurrence of each id in order.
 */
package com.selvetia.app.application.sports.sportchampionship

import com.selvetia.app.model.websocket.data.response.Tournament

internal class DistinctTournamentsEmitter(
    private val viewModel: SportChampionshipsViewModel,
    private val tournaments: List<Tournament>,
) {

    suspend operator fun invoke() {
        viewModel.selectedTournamentsFlow.emit(
            tournaments.distinctBy { it.id },
        )
    }
}
