package com.selvetia.app.application.details

import android.util.Log
import androidx.lifecycle.ViewModel
import app.alleto.RepeatBetEntity
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.managers.AppPreferences
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import garnebex.BetTypeEnum

/**
 * Registered under the CoroutineExceptionHandler key, so adding it to a context replaces any
 * handler already there. It prints the stack trace, then passes the throwable to the optional
 * callback.
 */
class ExceptionLoggingHandler(
    private val onException: ((throwable: Throwable) -> Unit)? = null
) : AbstractCoroutineContextElement(key = CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onException?.invoke(exception)
    }
}

class ExceptionPrintingHandler(
    private val onException: ((Throwable) -> Unit)? = null
) : AbstractCoroutineContextElement(key = CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        exception.printStackTrace()
        onException?.invoke(exception)
    }
}

class JalveDorCollector(
    private val viewModel: LiveMatchDetailsKotlinViewModel,
) : FlowCollector<RepeatBetEntity> {

    override suspend fun emit(value: RepeatBetEntity) {
        collectJalveDor(value)
    }

    /**
     * A slip with no stakes adds nothing. The match is refreshed with the repeat-bet-unavailable
     * message instead.
     */
    private suspend fun collectJalveDor(jalveDor: RepeatBetEntity) {
        if (jalveDor.couponStakeEntity.isNotEmpty()) {
            var betType: JalveDorBetType? = jalveDor.betType
            // System and multi bets need enough stakes, otherwise the type is left unset
            if (betType == JalveDorBetType.System && jalveDor.couponStakeEntity.size < 3
                || betType == JalveDorBetType.Multi && jalveDor.couponStakeEntity.size < 2
            ) {
                // For example, a System slip with 2 stakes is still added, but with a null type.
                betType = null
            }
            viewModel.jalveDorManager.addBets(
                betItemsList = jalveDor.couponStakeEntity.toList(),
                type = betType
            )
            // The order is: add the bets, update the slip, then post the side effect.
            viewModel.jalveDorManager.updateJalveDor()
            // postValue can be called off the main thread, and observers still receive the value
            // on the main thread.
            viewModel.sideEffectsLiveData.postValue(true)
        } else {
            viewModel.refreshMatch(TranslationsPrefService.sportTranslations.errorRepeatBetUnavailable)
        }
    }
}

class BetUnavailableErrorHandler(
    private val viewModel: LiveMatchDetailsKotlinViewModel,
) {
    /**
     * The collector and error details are ignored. Every API error leads to the same
     * unavailable-message refresh.
     */
    suspend fun onError(
        collector: FlowCollector<*>,
        error: APIError,
    ) {
        viewModel.refreshMatch(TranslationsPrefService.sportTranslations.errorRepeatBetUnavailable)
    }
}

class JalveDorRequestCoroutine(
    private val viewModel: LiveMatchDetailsKotlinViewModel,
) {

    suspend fun run(matchId: Int, matchKey: String) {
        viewModel.eventCardsUseCase
            .getCards(
                cardType = 3000061,
                externalMatchId = matchId,
                languageId = AppPreferences.languageId,
                externalMatchKey = matchKey
            ).catchNetworkError {
                // Network errors are only logged here and never reach cardItemsState.
                Log.e("error", it.errorMessage)
            }.collect {
                // Multi-bet-of-the-day cards are dropped before publishing. An empty result is
                // still emitted.
                val result = it.filter { entry ->
                    entry.cardType != BetTypeEnum.MULTI_BET_OF_THE_DAY.id
                }
                viewModel.cardItemsState.emit(result)
            }
    }
}
