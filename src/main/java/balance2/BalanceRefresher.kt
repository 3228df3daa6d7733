/*
 * Loads the player's balance from one of two backends, chosen by BuildConfigApp.IS_NEW_PLAT, and
 * publishes it to the shared platBalance LiveData with postValue, so it can run off the main
 * thread. On the new platform, wallets are mapped using a net-balance flag from brand settings,
 * and can be overlaid with figures from a separate account-balance call. Otherwise the client
 * balance is mapped.
 */
package balance2

import androidx.lifecycle.MutableLiveData
import app.settings2.BrandSettingsRepository
import balance.FetchPlayerBalancesUseCase
import app.api2.ClientApi
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.balance.BalanceShared
import com.telbelia.dynamicsapi.services.AccountWalletsService
import balance.mapping.toBalanceShared
import app.mapper.toBalanceShared

class BalanceRefresher(
    private val platBalance: MutableLiveData<BalanceShared>,
    private val accountWalletsService: AccountWalletsService,
    private val platClientService: ClientApi,
    private val brandSettings: BrandSettingsRepository,
) : FetchPlayerBalancesUseCase {

    override suspend fun execute(fetchAccountBalance: Boolean, forceRefresh: Boolean) {
        if (BuildConfigApp.IS_NEW_PLAT) {
            loadWalletBalance(fetchAccountBalance)
        } else {
            loadClientBalance()
        }
    }

    private suspend fun loadWalletBalance(fetchAccountBalance: Boolean) {
        // A null wallet response returns without posting, so observers keep the previous balance.
        val wallets = accountWalletsService.getPlayerWallets() ?: return
        // True only when the brand explicitly turns the total net balance off
        val showNet = brandSettings.getSettings(false)
            .brandSettings?.features?.totalNetBalance == false
        val balance = wallets.toBalanceShared(showNet)

        // When the account balance is not requested, the wallet-derived balance is posted
        // unchanged.
        if (!fetchAccountBalance) {
            platBalance.postValue(balance)
            return
        }

        val accountBalance = accountWalletsService.getAccountBalance()
        // The overlay applies only when the call returns and errorCode is 0. A null response or
        // any other code, such as 5, posts the wallet balance unchanged.
        val result = if (accountBalance != null && accountBalance.errorCode == 0) {
            balance.copy(
                availableBalance = accountBalance.availableBalance,
                currencyId = accountBalance.currencyId,
            )
        } else balance

        platBalance.postValue(result)
    }

    private suspend fun loadClientBalance() {
        val result = platClientService.getClientBalance()
        // A failed call, null data or a null mapping result posts nothing.
        if (result.isSuccess()) {
            result.data?.let { clientBalance ->
                clientBalance.toBalanceShared()?.let { platBalance.postValue(it) }
            }
        }
    }
}
