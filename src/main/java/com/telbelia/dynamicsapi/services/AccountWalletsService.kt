/*
 * Declares two parameterless Retrofit GET calls. Each suspends until the reply arrives and returns
 * its body, decoded into the given response type.
 */
package com.telbelia.dynamicsapi.services

import com.telbelia.dynamicsapi.data.response.balance.BonusV2BalanceResponse
import com.telbelia.dynamicsapi.data.response.projectx.wallets.CDAccountWalletResponse
import retrofit2.http.GET

interface AccountWalletsService {
    companion object {
    }

    /**
     * The path is relative and resolves against the Retrofit base URL. A non-2xx reply throws
     * rather than returning a body.
     */
    @GET("TransactionSiteService/Account/AccountBalance")
    suspend fun getAccountBalance(): BonusV2BalanceResponse

    @GET("Account/PlayerWallets")
    suspend fun getPlayerWallets(): CDAccountWalletResponse
}
