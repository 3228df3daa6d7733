package com.selvetia.app.application.details

class StageFlowCollector(
    private val model: LiveMatchDetailsKotlinViewModel,
    private val id: Int
) {
    /**
     * Collecting runs the loadBet flow, and the emitted booleans are dropped.
     */
    suspend operator fun invoke() {
        model.favoriteMatchesUseCase.loadBet(id)
            .collect(BooleanDiscarder)
    }
}
