/*
 * Gives a view favourite lookups and bet-mode flags, based on an injected balance LiveData and two
 * favourites stores. Lookups answer directly from the stores. The flags wrap the balance's current
 * value in a new LiveData on each call. Add, remove and observe calls launch coroutines in
 * viewModelScope on Dispatchers.IO, so they end when the ViewModel is cleared. Each launch has its
 * own exception handler, so a failure is printed instead of reaching the scope.
 */
package com.selvetia.app.application.bettype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.quatalio.JalveDorLocalSource
import app.quatalio.JalveDorStore
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.data.configs.Config
import com.selvetia.data.response.balance.SportBalance
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * sportBalance is only read through .value at call time and never observed, so it may still be
 * null before a balance loads; both flag methods then return false.
 */
class BetTypeViewModel(private val sportBalance: MutableLiveData<SportBalance>, private val favoriteTournamentUseCase: JalveDorLocalSource, private val favoriteMatchUseCase: JalveDorStore) :
    BaseViewModel() {

    fun getFavoriteTournamentUseCase(): JalveDorLocalSource {
        return favoriteTournamentUseCase
    }

    fun isFavoriteTournament(tournamentId: Int) = favoriteTournamentUseCase.isPending(tournamentId)

    fun isFavoriteMatch(matchId: Int) = favoriteMatchUseCase.containsBet(matchId)

    /** Whether the loaded balance is the real-money wallet; a snapshot like getSelectBetAvailability. */
    fun getRealMoneyMode(): LiveData<Boolean> = MutableLiveData(sportBalance.value?.isRealWager() == true)

    /**
     * True only when Config.isSelectBetEnable is on, a balance is loaded, bonusBalance is at least
     * Config.minBetAmount and the balance is not a real wager; e.g. bonusBalance 10, minimum 5 and
     * isRealWager false give true, while a null balance fails the last test through ?: true.
     */
    fun getSelectBetAvailability(): LiveData<Boolean> {
        val isAvailable = Config.isSelectBetEnable && sportBalance.value != null &&
                sportBalance.value?.bonusBalance!! >= Config.minBetAmount &&
                !(sportBalance.value?.isRealWager() ?: true)
        return MutableLiveData(isAvailable)
    }

    /**
     * collect() without an action runs the loadBet flow until it completes or the scope is
     * cancelled, and drops every emitted value.
     */
    fun observeFavoriteMatch(matchId: Int) {
        viewModelScope.launch(ObserveFavoriteMatchErrorHandler(null) + Dispatchers.IO) {
            favoriteMatchUseCase.loadBet(matchId).collect()
        }
    }

    /**
     * Calls loadLatest on the tournament store off the main thread and ignores its result.
     */
    fun removeFavoriteTournament(tournamentId: Int) {
        viewModelScope.launch(RemoveFavoriteTournamentErrorHandler(null) + Dispatchers.IO) {
            getFavoriteTournamentUseCase().loadLatest(tournamentId)
        }
    }

    fun addFavoriteMatch(matchId: Int) {
        viewModelScope.launch(AddFavoriteMatchErrorHandler(null) + Dispatchers.IO) {
            favoriteMatchUseCase.loadBetSummary(matchId).collect {
                // TODO Handle response
            }
        }
    }

    fun addFavoriteTournament(tournamentId: Int) {
        viewModelScope.launch(AddFavoriteTournamentErrorHandler(null) + Dispatchers.IO) {
            getFavoriteTournamentUseCase().loadHistory(tournamentId)
        }
    }

    /**
     * The four handlers are identical: each prints the stack trace, then calls onError, which
     * every launch here passes as null, so failures are only logged.
     */
    class ObserveFavoriteMatchErrorHandler(private val onError: ((Throwable) -> Unit)?) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            run { exception.printStackTrace() }
            onError?.invoke(exception)
        }
    }

    class AddFavoriteMatchErrorHandler(private val onError: ((Throwable) -> Unit)?) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            run { exception.printStackTrace() }
            onError?.invoke(exception)
        }
    }

    class RemoveFavoriteTournamentErrorHandler(private val onError: ((Throwable) -> Unit)?) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            run { exception.printStackTrace() }
            onError?.invoke(exception)
        }
    }

    class AddFavoriteTournamentErrorHandler(private val onError: ((Throwable) -> Unit)?) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            run { exception.printStackTrace() }
            onError?.invoke(exception)
        }
    }

}
