/*
 * Delegates favorite-tournament checks and additions to the injected JalveDorLocalSource, matching
 * BonusSportMainMatchesViewModel line for line.
 */
package com.selvetia.app.application.sports.matches

import androidx.lifecycle.viewModelScope
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.quatalio.JalveDorLocalSource

class SportMainMatchesViewModel(private val favoriteTournamentUseCase: JalveDorLocalSource) : BaseMatchUpdateViewModel() {

    fun isFavoriteTournament(tournamentId: Int): Boolean {
        return favoriteTournamentUseCase.isPending(tournamentId)
    }

    fun addToFavorites(tournamentId: Int) {
        // Fire-and-forget on Dispatchers.IO: the call returns before the source is touched, and
        // thrown exceptions are printed, not propagated.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
        } + Dispatchers.IO) {
            favoriteTournamentUseCase.loadSettled(tournamentId)
        }
    }
}
