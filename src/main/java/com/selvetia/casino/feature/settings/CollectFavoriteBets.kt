/*
 * Suspends while passing each stored favorite-bets array to FavoriteBetsCollector.
 */
package com.selvetia.casino.feature.settings

class CollectFavoriteBets(private val model: SettingsViewModel) {
    suspend operator fun invoke() {
        model.dataStore.favoriteBets.collect(FavoriteBetsCollector(model))
    }
}
