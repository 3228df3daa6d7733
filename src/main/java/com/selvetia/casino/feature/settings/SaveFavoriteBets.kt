/*
 * Shows loading, writes the given bet amounts to the data store, then publishes them as a list.
 */
package com.selvetia.casino.feature.settings

class SaveFavoriteBets(
    private val model: SettingsViewModel,
    private val ds: DoubleArray
) {
    suspend operator fun invoke() {
        model.emitUpdate(showLoading = true)
        model.dataStore.setFavoriteBets(ds)
        model.emitUpdate(favoriteAmounts = ds.toList())
    }
}
