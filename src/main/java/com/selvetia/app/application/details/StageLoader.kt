package com.selvetia.app.application.details

import ag0.i_2

class StageLoader(
    private val model: LiveMatchDetailsKotlinViewModel,
    private val id: Int
) {
    /**
     * Passes the bet summary loaded for this id on to i_2.i.
     */
    suspend operator fun invoke() {
        i_2.i(model.favoriteMatchesUseCase.loadBetSummary(id))
    }
}
