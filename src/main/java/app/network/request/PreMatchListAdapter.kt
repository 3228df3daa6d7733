package app.network.request

import app.network.source.DataSourceProvider
import com.selvetia.app.model.rest.data.response.ResponseData
import kotlinx.coroutines.flow.Flow

/**
 * [IntIntStringListRequest] implementation that loads prematch top matches.
 *
 * @param preMatchRepository Prematch feed repository
 */
class PreMatchListAdapter(
    private val preMatchRepository: DataSourceProvider
) : IntIntStringListRequest {

    override suspend fun execute(
        eventCount: Int,
        topLeagueCount: Int,
        countryCode: String,
        stakeTypeIds: List<Int>
    ): Flow<ResponseData> {
        // Nothing is caught here, so any exception thrown by the repository flow reaches the
        // collector unchanged; arguments bind by position.
        return preMatchRepository.getTopMatchesPrematch(
            eventCount,
            topLeagueCount,
            countryCode,
            stakeTypeIds
        )
    }
}
