/*
 * Selects or deselects a batch of tournaments in the view model's state, skipping null entries.
 * Selecting appends ids that are not yet selected, and deselecting removes the first selected
 * entry with each id. Each tournament's entry in tournamentsLiveData is replaced by a clone with
 * the new flag, and matching tournaments in every championship get the flag. Championship flags
 * are then recomputed, both lists are posted, and the selection is emitted.
 */
package com.selvetia.app.application.sports.sportchampionship

import com.selvetia.app.model.websocket.data.response.Tournament
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util4.removeFirstMatch

class TournamentSelectionToggler(
    private val viewModel: SportChampionshipsViewModel,
    private val tournaments: List<Tournament?>,
    private val select: Boolean,
) {

    suspend operator fun invoke() {
        val selectedTournaments = viewModel.selectedTournamentsStateFlow.value.toMutableList()
        val tournamentList = viewModel.tournamentsLiveData.value?.toMutableList()
        val championshipList = viewModel.championshipsLiveData.value
        val toAdd = mutableListOf<Tournament>()

        tournaments.forEach { newTournament ->
            if (newTournament == null) return@forEach
            val tournamentId = newTournament.id
            val alreadySelected = selectedTournaments.any { it.id == tournamentId }
            when {
                select && !alreadySelected -> toAdd.add(newTournament)
                !select -> selectedTournaments.removeFirstMatch(TournamentIdMatcher(tournamentId))
            }
            val index = tournamentList?.indexOfFirst { it.id == tournamentId }?.takeIf { it != -1 }
            if (tournamentList != null && index != null) {
                // A null clone leaves the entry unchanged.
                tournamentList[index].clone(select)?.let { tournamentList[index] = it }
            }
            championshipList?.forEach { championship ->
                championship.tournaments
                    ?.find { it?.id == tournamentId }
                    ?.multiSelectMode = select
            }
        }
        // Appending after the loop means alreadySelected checks only the earlier list, so a
        // repeated new id is added twice until DistinctTournamentsEmitter drops the duplicate.
        selectedTournaments.addAll(toAdd)
        viewModel.updateMultiSelectFromList(championshipList)
        viewModel.tournamentsLiveData.postValue(tournamentList?.toList())
        viewModel.championshipsLiveData.postValue(championshipList)
        withContext(Dispatchers.Default) {
            DistinctTournamentsEmitter(viewModel, selectedTournaments)()
        }
    }
}
