/*
 * Forwards a prematch top-matches request to a DataSourceProvider, passing its arguments in order
 * and returning the provider's flow as Flow<*> to fit the IntIntStringListRequest contract.
 */
package app.network.request

import app.network.source.DataSourceProvider
import kotlinx.coroutines.flow.Flow

/**
 * [IntIntStringListRequest] implementation that loads prematch top matches.
 *
 * @param preMatchRepository Prematch feed repository
 */
class PreMatchListAdapter(
    private val preMatchRepository: DataSourceProvider
) : IntIntStringListRequest {

    /**
     * Erased generics make the cast to List<Int> unchecked, so the element types are not verified
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(
        eventCount: Int,
        topLeagueCount: Int,
        countryCode: String,
        stakeTypeIds: List<*>
    ): Flow<*> {
        return preMatchRepository.getTopMatchesPrematch(
            eventCount,
            topLeagueCount,
            countryCode,
            stakeTypeIds as List<Int>
        )
    }
}
