/*
 * Builds flows of provider lists from two remote APIs and, for the new UI, from a local flow of
 * per-provider product counts. observe starts from a collection's big-win stats and either emits
 * them once or emits a filtered copy each time the count flow emits. observeMixed picks one remote
 * call by the IS_NEW_PLAT flag and emits its result once.
 */
package lobby

import app.casino.api.CategoryLocalSource
import app.lobby3.BigWinApi
import app.lobby3.LobbyApi
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.universalapi.data.response.lobby.CategoryProductCountItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LobbyProviderFlows(
    private val casinoRepository: LobbyApi,
    private val universalLobbyRepository: BigWinApi,
    private val cuProductRepository: CategoryLocalSource,
) : LobbyMixedSource {

    @Suppress("UNCHECKED_CAST")
    override fun observe(
        collectionId: Long,
        isNewUiEnabled: Boolean
    ): Flow<List<ProviderEntity>> = flow {
        // Fetched once per collection of the flow, and this same list is the base for every
        // filtered emission below.
        val filterList = universalLobbyRepository.getBigWinStats(collectionId) as List<ProviderEntity>
        if (!isNewUiEnabled) {
            emit(filterList)
        } else {
            // The outer flow ends only when the count flow completes, because collect suspends
            // until then.
            cuProductRepository.getCategoryCountFlow()
                .filterProviderByProductsCount(filterList)
                .collect {
                    emit(it)
                }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeMixed(
        lobby: LobbyType,
        isActive: Boolean,
        collectionId: Long,
        isMixed: Boolean
    ): Flow<List<ProviderEntity>> = flow {
        if (BuildConfigApp.IS_NEW_PLAT) {
            emit(
                casinoRepository.getProviders(
                    lobby,
                    collectionId,
                    isActive,
                    true,
                    isMixed,
                ) as List<ProviderEntity>
            )
        } else {
            emit(
                universalLobbyRepository.getBigWinByProvider(
                    lobby,
                    collectionId,
                    isActive,
                    true,
                ) as List<ProviderEntity>
            )
        }
    }

    // Keeps only the providers that appear in the emitted product counts.
    private fun Flow<List<CategoryProductCountItem>>.filterProviderByProductsCount(
        filterList: List<ProviderEntity>
    ): Flow<List<ProviderEntity>> = flow {
        // Example: providers with ids 1, 2 and 3 plus counts for providers 2 and 5 give a list
        // holding only provider 2. An empty count list gives an empty list.
        collect { productCountList ->
            emit(
                filterList.filter {
                    productCountList
                        .map { item -> item.providerId }
                        .contains(it.id)
                }
            )
        }
    }

}
