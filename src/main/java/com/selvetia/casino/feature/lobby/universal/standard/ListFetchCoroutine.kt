/*
 * Mirrors each list from the filtered source into view model state, then loads the given category
 * page after every emission.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import kotlinx.collections.immutable.toImmutableList

/**
 * Observes the filtered list, stores it and then loads the category page.
 */
internal class ListFetchCoroutine(
    private val model: CULobbyStandardViewModel,
    private val loadCategoryId: Long,
    private val providerIds: Array<String>,
) {
    suspend operator fun invoke() {
        // The category id is read once, when collection starts, so later category changes do not
        // change which filter this flow uses.
        model
            .filteredSource
            .observeFiltered(model.lobbyType, model.currentCategoryId())
            .collect { list ->
                model.updateState(filteredList = list.toImmutableList())
                model.loadCategoryPage(loadCategoryId, providerIds)
            }
    }
}
