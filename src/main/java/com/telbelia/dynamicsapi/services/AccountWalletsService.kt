package com.telbelia.dynamicsapi.services

import app.http.annotation.PartName
import com.telbelia.dynamicsapi.data.response.balance.BonusV2BalanceResponse
import com.telbelia.dynamicsapi.data.response.projectx.wallets.CDAccountWalletResponse

interface AccountWalletsService {
    companion object {
    }

    /**
     * Neither call takes parameters, so nothing in these signatures selects which account or
     * wallet set is read.
     */
    @PartName("TransactionSiteService/Account/AccountBalance")
    suspend fun getAccountBalance(): BonusV2BalanceResponse

    @PartName("Account/PlayerWallets")
    suspend fun getPlayerWallets(): CDAccountWalletResponse
}
