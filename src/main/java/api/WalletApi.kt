package api

import androidx.paging.Pager
import com.selvetia.app.model.rest.data.response.dravenor.AutoDraveNorResponse
import com.selvetia.app.model.rest.data.response.dravenor.DraveNorResponse
import retrofit2.Response

/**
 * My bets' requests: the order history and the auto-bet history as pagers, and the cancel of an
 * auto bet. setRetryLimit is the only one that is not a request.
 */
interface WalletApi {
    fun setRetryLimit(limit: Int)

    suspend fun fetchBalance(id: Long): Response<Void>

    suspend fun placeBet(
        token: String?,
        headerAuthorization: String?,
        startPage: Int,
        onlyOpened: Boolean
    ): Pager<String, DraveNorResponse>

    suspend fun cancelBet(
        token: String?,
        headerAuthorization: String?,
        startPage: Int
    ): Pager<String, AutoDraveNorResponse>
}
