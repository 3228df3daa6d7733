/*
 * Implements a WorkerCallback whose callbacks start coroutines on the injected scope. onStarted
 * refreshes promotion info unless the cached item already carries the current status. onResult
 * connects the socket store and publishes the outcome to oblaTixIsReady. onCompleted loads pending
 * unlimited bets, stores the canceled ones, and requests a mega bet for the first pending bet when
 * an access token exists. onFailed fetches top sports and live events in parallel and posts them
 * to UiStateManager. Shared state lives in TelvaViaData, the token LiveData and the readiness
 * StateFlow passed into the constructor.
 */
package com.selvetia.app.worker

import androidx.lifecycle.MutableLiveData
import app.api3.BettingApi
import app.api3.CommonApi
import app.api3.LiveFeedApi
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.model.rest.data.request.BasePayload
import com.selvetia.app.model.rest.data.request.matches.GetTopSportRequest
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.data.response.user.SportUserToken
import com.selvetia.websocket.megabet.MegaBetOrderStatus
import app.fenvimex.FeatureFlags
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.injection2.toWsResponse
import app.socket2.ConnectionStore
import app.util4.doubleOrZero
import util.parseDateToMillisOrDefault

class JalveDorSyncWorker(
    private val scope: CoroutineScope,
    private val apiCommonService: CommonApi,
    private val apiBettingService: BettingApi,
    private val telvaViaData: TelvaViaData,
    private val jalveDorManagerNew: JalveDorManager2,
    private val userTokenMutableLiveData: MutableLiveData<SportUserToken>,
    private val lorveBexService: LorveBexService,
    private val apiLiveFeedService: LiveFeedApi,
    private val oblaTixConnectionUseCase: ConnectionStore,
    private val oblaTixIsReady: MutableStateFlow<Boolean>,

    ) : WorkerCallback {

    override fun onStarted() {
        // Status 2 when either flag is enabled, otherwise 0
        val takenPromotionUserStatus =
            if (FeatureFlags.isPromoEnabled() || FeatureFlags.isBonusEnabled()) {
                2
            } else {
                0
            }

        val value = telvaViaData.promotionInfoItem.value
        // The cached status acts as a "loaded for this flag state" marker. For example, with the
        // promo flag on the status is 2, and a cached takenUserStatus of 2 skips the request. A
        // null item or a null status never equals it, so the request goes ahead.
        if (value?.takenUserStatus?.equals(takenPromotionUserStatus) == true) return

        // If getPromotionInfo throws, the handler only prints the trace, and promotionInfoItem
        // keeps its previous value.
        scope.launch(PromotionErrorHandler()) {
            val response = apiCommonService.getPromotionInfo(
                3000061,
                AppPreferences.languageId,
                takenPromotionUserStatus
            )

            telvaViaData.promotionInfoItem.value = response.body()
            // Stamping the status lets the check above skip the next call. If body() was null, the
            // safe call stamps nothing, so the next onStarted fetches again.
            telvaViaData.promotionInfoItem.value?.takenUserStatus = takenPromotionUserStatus
        }
    }

    override fun onResult(socketUrl: String, guid: String, id: Int, countryIso: String) {
        // This launch has no local exception handler, so a failing connect is handled by whatever
        // the scope provides.
        scope.launch {
            oblaTixConnectionUseCase.connect(
                url = socketUrl,
                code = guid,
                appType = id,
                aff = countryIso
            )
                .let {
                    // A StateFlow conflates equal values, so emitting the same result twice does
                    // not notify collectors a second time.
                    oblaTixIsReady.emit(it)
                }
        }
    }

    override fun onCompleted() {
        scope.launch(PendingBetsErrorHandler()) {
            val pendingBets = apiBettingService
                .getPendingUnlimitBets()

            // Statuses are compared by enum ordinal, so reordering MegaBetOrderStatus constants
            // changes which server codes count as canceled.
            val pendingList = pendingBets
                .filter {
                    it.status == MegaBetOrderStatus.CanceledBySystem.ordinal ||
                            it.status == MegaBetOrderStatus.CanceledByPlayer.ordinal ||
                            it.status == MegaBetOrderStatus.CanceledByOperator.ordinal

                }
                .map {
                    it.toWsResponse()
                }

            jalveDorManagerNew.megaBetManager.setPendingBets(pendingList)

            // Only the first pending bet is used. Without an access token, neither the replacement
            // nor the mega bet request happens.
            pendingBets
                .find {
                    it.status == MegaBetOrderStatus.Pending.ordinal
                }
                ?.let { pendingItemResponse ->
                    userTokenMutableLiveData.value?.accessToken?.let { userToken ->
                        if (pendingItemResponse.offerAmount.doubleOrZero() > .0) {
                            // This replaces the canceled list set just above with only this bet.
                            // When the offer amount does not convert to a value above zero, the
                            // canceled list stays in place, but requestMegaBet still runs.
                            jalveDorManagerNew.megaBetManager.setPendingBets(
                                listOf(pendingItemResponse.toWsResponse())
                            )
                        }

                        jalveDorManagerNew.requestMegaBet(
                            token = userToken,
                            optionId = pendingItemResponse.orderNumber,
                            trackingId = pendingItemResponse.creationDate.parseDateToMillisOrDefault()
                        )
                    }
                }
        }
    }

    override fun onFailed() {
        scope.launch(UserDataErrorHandler()) {
            // Both requests start before either is awaited, so they run concurrently. An exception
            // in either one fails the whole launched coroutine, so possibly neither result is
            // posted.
            val liveFeedService = async { apiLiveFeedService.getTopEventsLive(BasePayload()) }
            val topSportService =
                async { lorveBexService.getTopSportsList(GetTopSportRequest()) }

            topSportService.await().let {
                if (it.isSuccess && it.data != null) {
                    // postValue hands the value to the main thread, so this works whatever
                    // dispatcher the scope uses.
                    UiStateManager.getInstance().result.postValue(it.data)
                }
            }

            liveFeedService.await().let {
                if (it.isSuccess && it.data != null) {
                    UiStateManager.getInstance().sportsData.postValue(it.data)
                }
            }
        }
    }

    /**
     * This handler and the two below only print the exception. Nothing is retried or reset, and
     * the failed coroutine simply ends.
     */
    private class PromotionErrorHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private class PendingBetsErrorHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(
            CoroutineExceptionHandler
        ) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private class UserDataErrorHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
