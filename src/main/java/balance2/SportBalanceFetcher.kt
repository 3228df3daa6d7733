/*
 * Fetches the sports balance over REST when the websocket is disconnected, then records in UI
 * state whether that fetch produced data.
 */
package balance2

import app.api3.AccountApi
import androidx.lifecycle.MutableLiveData
import app.di3.WebSocketClient
import balance.GetSportBalanceUseCase
import com.selvetia.app.managers.UiStateManager
import app.mapper3.toSportBalance
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.StateFlow

class SportBalanceFetcher(
    private val accountService: AccountApi,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val sportBalance: MutableLiveData<Any?>,
) : GetSportBalanceUseCase {

    override suspend fun execute() {
        // While connected, it returns at once and neither LiveData is posted.
        if (WebSocketClient.getInstance().isConnected) return

        // Without a user id it also returns before touching the UI flag.
        val playerId = userSharedObservable.value?.id ?: return
        val response = accountService.getUserBalance(playerId)

        if (response.isSuccess() && response.data != null) {
            sportBalance.postValue(response.data?.toSportBalance())
        }
        // Set to false on failure or null data, and true exactly when sportBalance was posted.
        UiStateManager.getInstance().getBalance().postValue(response.isSuccess() && response.data != null)
    }
}
