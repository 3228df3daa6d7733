/*
 * Exposes favorite-tournament state for the bonus sport matches screen by delegating to the
 * injected JalveDorLocalSource.
 */
package com.selvetia.app.application.sports.matches

import androidx.lifecycle.viewModelScope
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.quatalio.JalveDorLocalSource

class BonusSportMainMatchesViewModel(private val favoriteTournamentUseCase: JalveDorLocalSource) : BaseMatchUpdateViewModel() {

    fun isFavoriteTournament(tournamentId: Int): Boolean {
        return favoriteTournamentUseCase.isPending(tournamentId)
    }

    fun addToFavorites(tournamentId: Int) {
        // Runs on IO and returns at once; any exception is only printed by the handler, so callers
        // never see a failure.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
        } + Dispatchers.IO) {
            favoriteTournamentUseCase.loadSettled(tournamentId)
        }
    }
}
