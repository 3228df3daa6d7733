/*
 * Loads lobby categories either from a supplied list or, failing that, from the remote mixed lobby
 * source.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import kotlinx.collections.immutable.toImmutableList
import com.selvetia.casino.feature.lobby.categories.CategoryCache

internal class LoadCategoriesAction(
    private val model: CULobbyStandardViewModel,
    private val list: List<GameCategoryEntity2>?
) {
    suspend operator fun invoke() {
        // Null and empty lists both take the remote path.
        if (!list.isNullOrEmpty()) {
            // Categories are stored, published to state as an immutable list, then marked loaded,
            // in that order.
            model.storeCategories(list)
            model.updateState(categories = list.toImmutableList())
            model.markLoaded(list)
        } else {
            // No categories supplied: load them from the mixed lobby source
            model.mixedLobbySource.observeMixed(
                lobbyType = model.lobbyType,
                shouldFetchRemote = true,
                filterId = CategoryCache.getCategoryForLobby(model.lobbyType).id
            ).collect(ProvidersCollector(model))
        }
    }
}
