package com.selvetia.casino.feature.filter

import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import gamefilter2.GameFilterNewState

class GameFilterViewModel(
    private val casinoAnalyticsManager: CasinoAnalyticsManager
) : BaseMviViewModel<GameFilterNewState>() {

    /**
     * Kotlin lazy is synchronized by default and builds the state on first access, so every
     * initialState read returns that same instance.
     */
    override val initialState: GameFilterNewState by lazy { createDefaultState() }

    fun onProviderClick(
        provider: Long,
        pageName: String,
    ) {
        casinoAnalyticsManager.onProviderClickEvent(
            provider,
            pageName,
        )
    }

    fun onThemeClick(
        theme: Long,
    ) {
        casinoAnalyticsManager.onCasinoFilterThemeClickEvent(theme)
    }

    private fun createDefaultState(): GameFilterNewState {
        return GameFilterNewState()
    }
}
