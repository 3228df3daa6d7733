/*
 * Loads match results, the countries for the same sport and date range, and the sport list for a
 * partner through LorveBexService. Each request runs on Dispatchers.IO inside viewModelScope and
 * passes its responses to a callback. For the results screen, the results and countries requests
 * run concurrently, and the callback fires only after both finish.
 */
package com.selvetia.app.application.results

import androidx.lifecycle.viewModelScope
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.model.rest.data.request.matches.GetResultsRequest
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.matches.CountryForResults
import com.selvetia.app.model.rest.data.response.matches.SportForResults
import com.selvetia.app.model.rest.data.response.matches.results.ChampionshipResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class ResultKotlinViewModel(
    private val lorveBexService: LorveBexService
) : BaseViewModel() {

    /**
     * The country query reuses the request's sportID and date range, converted to Long. The
     * current AppPreferences.languageId is read when the coroutine runs, not when this method is
     * called.
     */
    fun loadResults(requestData: GetResultsRequest, onSuccess: (ResponseData<List<ChampionshipResult>>, ResponseData<List<CountryForResults>>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO + ResultsExceptionHandler()) {
            // Both async blocks are children of the launch. If either fails, the other is
            // cancelled and the exception reaches ResultsExceptionHandler on the root.
            val resultsAsync = async {
                lorveBexService.getResults(requestData)
            }
            val countriesAsync = async {
                lorveBexService.getCountries(
                    requestData.sportID,
                    requestData.startDate.toLong(),
                    requestData.endDate.toLong(),
                    AppPreferences.languageId,
                    AppPreferences.languageId,
                )
            }
            // Awaits the results first and the countries second. onSuccess runs once, on the IO
            // thread, and only when both calls succeed.
            onSuccess.invoke(resultsAsync.await(), countriesAsync.await())
        }
    }

    fun loadPartnerResults(partnerId: Int, languageId: Int, onSuccess: ((ResponseData<List<SportForResults>>) -> Unit)) {
        // The response is passed to onSuccess with no null check. If getSports throws, the
        // callback is skipped and ResultsErrorHandler only logs.
        viewModelScope.launch(ResultsErrorHandler() + Dispatchers.IO) {
            val response = lorveBexService.getSports(partnerId, languageId)
            onSuccess.invoke(response)
        }
    }

    /**
     * ViewModel context handler is unhandled exceptions which are thrown in coroutines,
     * allowing to avoid app crash
     */
    private class ResultsExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Prints the stack trace only; the caller's callback never learns of the failure.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * ViewModel context handler is unhandled exceptions which are thrown in coroutines,
     * allowing to avoid app crash
     */
    private class ResultsErrorHandler(private val onError: ((Throwable) -> Unit)? = null) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Here the handler is created without onError, so only the stack trace is printed.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }
}
