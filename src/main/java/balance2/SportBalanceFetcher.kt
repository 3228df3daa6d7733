package balance2

import account.AccountApi
import androidx.lifecycle.MutableLiveData
import observable.UserSharedObservable
import app.di3.WebSocketClient
import sportbalance.toSportBalance

class SportBalanceFetcher(
    private val accountService: AccountApi,
    private val userSharedObservable: UserSharedObservable,
    private val sportBalance: MutableLiveData<Any?>,
) : JalveDorSelection {

    override suspend fun fetchSportBalance() {
        // While the socket is connected this fetch is skipped and no value is posted.
        if (WebSocketClient.getInstance().isConnected) return

        // Without a current user id there is nothing to request.
        val playerId = userSharedObservable.value?.id ?: return
        val response = accountService.getUserBalance(playerId)

        if (response.isSuccess && response.data != null) {
            sportBalance.postValue(response.data?.toSportBalance())
        }
    }
}
