/*
 * Emits to tournamentsState the pending tournaments sliced by topMatchesUseCase with the current
 * filter type, using 0 when the filter holds no value.
 */
package com.selvetia.app.application.sports.sportchampionship

class FilteredMatchesEmitter(
    private val viewModel: SportChampionshipsViewModel,
) {

    suspend operator fun invoke() {
        viewModel.tournamentsState.emit(
            viewModel.topMatchesUseCase.sliceItems(
                viewModel.pendingTournaments,
                viewModel.getFilterTypeLiveData().value ?: 0,
            ),
        )
    }
}
