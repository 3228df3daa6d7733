package com.selvetia.app.application.details

import ag0.i_2

class DelayedCollector(
    private val model: LiveMatchDetailsKotlinViewModel
) {
    suspend operator fun invoke() {
        // StateCollector reads telvaViaUpdates after i_2.p applies the 1000L argument.
        i_2.j(i_2.p(model.telvaViaUpdates, 1000L), StateCollector(model))
    }
}
