/*
 * Re-derives the selection flags on the given championships from the view model's selected
 * tournaments, then posts the list to championshipsLiveData. All flags are cleared first. Each
 * selected id is then marked on every matching tournament. Finally, each championship's
 * multiSelectMode and indeterminateMode are computed from its tournaments.
 */
package com.selvetia.app.application.sports.sportchampionship

import com.selvetia.app.model.websocket.data.response.Championship

class ChampionshipSelectionUpdater(
    private val viewModel: SportChampionshipsViewModel,
    private val championships: List<Championship>?,
) {

    suspend operator fun invoke() {
        val selectedTournaments = viewModel.selectedTournamentsStateFlow.value.toMutableList()
        championships?.forEach { it.multiSelectMode = false }
        championships?.forEach { it.tournaments?.forEach { tournament -> tournament.multiSelectMode = false } }
        for (tournament in selectedTournaments.indices.reversed()) {
            val selectedTournament = selectedTournaments[tournament]
            championships?.forEach { championship ->
                championship.tournaments
                    ?.find { it?.id == selectedTournament.id }
                    ?.multiSelectMode = true
            }
        }
        championships?.forEach { championship ->
            val tournaments = championship.tournaments
            // An empty tournament list makes all() true, so that championship is marked selected,
            // while a null list gives false. Example: if two of three tournaments are selected,
            // allSelected is false and indeterminateMode is true.
            val allSelected = tournaments?.all { it?.multiSelectMode == true } ?: false
            championship.multiSelectMode = allSelected
            val hasAnySelected = championship.tournaments?.any { it?.multiSelectMode == true } ?: false
            // Partially selected: some, but not all, tournaments are selected
            championship.indeterminateMode = !allSelected && hasAnySelected
        }
        viewModel.championshipsLiveData.postValue(championships)
    }
}
