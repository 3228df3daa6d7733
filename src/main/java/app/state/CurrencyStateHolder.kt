/*
 * Combines the current user and the platform balance into a wallet StateFlow that starts as null
 * and keeps its upstream running for five seconds after the last collector leaves.
 */
package app.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.mapper.toWallet
import com.selvetia.data.response.balance.BalanceShared
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class CurrencyStateHolder(
    userShared: StateFlow<UserShared?>,
    platBalance: LiveData<BalanceShared?>,
    private val mainScope: CoroutineScope
) {
    val currency = combine(
        userShared,
        platBalance.asFlow()
    ) { user, shared ->
        val currencyShortName = user?.currencyShortName
        // Stays null until both the user and the balance are present; the user's currency short
        // name is passed to toWallet even when it is null.
        if (user != null && shared != null) shared.toWallet(currencyShortName) else null
    }.catch {
        // A failure is printed and leaves a null wallet instead of reaching collectors.
        it.printStackTrace()
        emit(null)
    }.stateIn(mainScope, SharingStarted.WhileSubscribed(5000), null)
}
