/*
 * Streams lobby details for the current lobby type into LobbyItemsCollector, which also gets the
 * provider, category, page and filter arguments. Before the request the state is marked as loading
 * and labelled with the selected category name. Errors caught by catchNetworkError are stored as
 * their error message, and other exceptions that reach the later catch are stored as their
 * message.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * Fetches the lobby details and passes each emission to [LobbyItemsCollector],
 * reporting the loading state and errors in the view model state.
 */
internal class NetworkFetchCoroutine(
    private val model: CULobbyStandardViewModel,
    private val providerIds: Array<String>,
    private val categoryIds: Array<String>,
    private val page: Int,
    private val filterId: Long?,
) {
    suspend operator fun invoke() {
        // Both catch operators sit upstream of collect, so exceptions thrown inside
        // LobbyItemsCollector are not caught by them.
        model
            .detailSource()
            .getDetail(model.lobbyType)
            .onStart {
                // onStart runs before upstream collection begins, so loading shows even if the
                // detail flow fails at once.
                model.updateState(
                    isLoading = true,
                    activeLabel = model.selectedCategoryName
                )
            }
            .catchNetworkError { _, error ->
                model.updateState(error = error.errorMessage)
            }
            .catch { ex ->
                model.updateState(error = ex.message)
            }
            .collect(
                collector = LobbyItemsCollector(
                    model = model,
                    providerIds = providerIds,
                    categoryIds = categoryIds,
                    page = page,
                    filterId = filterId
                )
            )
    }
}
