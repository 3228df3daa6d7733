package com.selvetia.casino.feature.settings

// Selects the first default bet choice and publishes the choices.
class SelectFirstActiveBet(private val model: SettingsViewModel) {
    suspend operator fun invoke() {
        // Takes the first default choice, or null when none is default or the list is empty.
        val selectedBet = model.betChoices().firstOrNull { it.isDefault }
        model.updateState(selectedBet = selectedBet, bets = model.betChoices())
    }
}
