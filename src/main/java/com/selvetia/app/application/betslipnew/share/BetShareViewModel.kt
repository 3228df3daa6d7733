/*
 * Prepares a bet for sharing and exposes the result as state flows. With an order number, it loads
 * a saved bet and fills the share data from its bet number, security key and type. Without one, it
 * maps the current slip items, books them through the stake API and later fills the share data
 * with the returned booking number. buildShareUrl reads whichever share data is current.
 * setBetShareSettings must be called before loadShareBets(null, ...) because the booking payload
 * reads the settings when it is built.
 */
package com.selvetia.app.application.betslipnew.share

import androidx.lifecycle.viewModelScope
import app.jalvedor.mapping.JalveDorShareMapper
import app.booking.StakeApi
import app.obrovik.ShareBetUrlData
import obnetro.JalveDorMapper
import obnetro.JalveDorShareBetData
import com.selvetia.app.application.betslipnew.datamodels.ShareBetStakeItem
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.model.rest.data.request.obrovik.BookStakePayload
import com.selvetia.app.model.rest.data.request.obrovik.BookStakePayloadItem
import com.selvetia.app.model.rest.data.response.obroVik.BookStakeResponse
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import storage.Saver
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class BetShareViewModel(
    private val draveNorDetailsUseCase: Saver,
    val jalveDorManager: JalveDorManager2,
    val userShared: StateFlow<*>,
    private val bookStakesNewUseCase: StakeApi,
    private val prefs: SharedPrefs,
    private val telvaViaData: TelvaViaData
) : BaseMatchUpdateViewModel() {

    /**
     * A null value means nothing has been loaded yet. A failed load leaves the value as it was.
     */
    private val shareItemsState by lazy { MutableStateFlow<List<ShareBetStakeItem>?>(null) }
    private val shareDataState by lazy { MutableStateFlow<ShareBetUrlData?>(null) }
    private val toggleState by lazy { MutableStateFlow(true) }
    /**
     * This is read only when the booking payload is built. Values set afterwards do not affect a
     * booking already launched.
     */
    private var shareSettings: JalveDorShareBetData? = null

    fun getShareData(): StateFlow<ShareBetUrlData?> = shareDataState.asStateFlow()
    fun getShareItems(): StateFlow<List<ShareBetStakeItem>?> = shareItemsState.asStateFlow()
    fun getToggle(): StateFlow<Boolean> = toggleState.asStateFlow()

    fun toggleState() {
        // The state starts as true, so the first call makes it false.
        toggleState.value = !getToggle().value
    }

    /**
     * Returns an empty string while no share data is present. For the TotoAM build, every "iframe"
     * substring is removed from the sport origin.
     */
    fun buildShareUrl(): String {
        val shareUrlBuilder = StringBuilder()
        getShareData().value?.let {
            val originUrl = if(BuildConfigApp.isTotoAM) {
                Config.sportOrigin.replace("iframe", "")
            } else {
                Config.originUrl
            }
            shareUrlBuilder.append(originUrl)
            // A booking number takes precedence, giving origin + "sport/jalvedor-id/" +
            // bookingNumber. Otherwise betNumber 123, securityKey "k" and betType 2 give origin +
            // "sport/jalvedor-id/123-k-2".
            if (it.bookingNumber != null) {
                shareUrlBuilder.append("sport/jalvedor-id/")
                    .append(it.bookingNumber)
                return@let
            }
            shareUrlBuilder.append("sport/jalvedor-id/")
                .append(it.betNumber)
                .append("-")
                .append(it.securityKey)
                .append("-")
                .append(it.betType)
        }
        return shareUrlBuilder.toString()
    }

    fun loadShareBets(orderNumber: Long?, isTournament: Boolean) {
        if (orderNumber != null) {
            setFailure(true)
            // Runs on the IO dispatcher. An exception from the fetch or the mapping goes to
            // DetailsErrorHandler, which only prints it, so neither flow is updated.
            viewModelScope.launch(DetailsErrorHandler() + Dispatchers.IO) {
                val mineTia =
                    draveNorDetailsUseCase.saveById(
                        orderNumber,
                        isTournament
                    )
                // Published before the items and without a booking number, so buildShareUrl
                // produces the betNumber-securityKey-betType form.
                shareDataState.value =
                    ShareBetUrlData(
                        securityKey = mineTia.securityKey,
                        betNumber = orderNumber,
                        betType = mineTia.currentBet.betType
                    )
                val detailsData = mineTia.currentBet
                // Each item is mapped with the systemType of the bet that contains it.
                shareItemsState.emit(detailsData.items.map {
                    JalveDorShareMapper.toShareItemFromBetDetail(
                        item = it,
                        systemType = detailsData.systemType,
                        telvaViaData = telvaViaData
                    )
                })
            }
        } else {
            // Mapping happens on the caller's thread, so the items appear at once. The booking
            // number arrives later, asynchronously.
            val shareBetItems = jalveDorManager.jalveDorItems.map { jalveDorItem ->
                JalveDorShareMapper.toShareBetStakeItem(item = jalveDorItem, telvaViaData = telvaViaData)
            }
            shareItemsState.value = shareBetItems
            bookStakes(shareBetItems)
        }
    }

    fun setBetShareSettings(settings: JalveDorShareBetData?) {
        shareSettings = settings
    }

    private fun bookStakes(shareBetItems: List<ShareBetStakeItem>) {
        val payloadItems = mutableListOf<BookStakePayloadItem>()
        // index is the item's position in shareBetItems. For example, [A with no pellaDexItems, B
        // with two] gives payloads (A, null), (B1, 2) and (B2, 2).
        shareBetItems.forEachIndexed { index, item ->
            if (item.pellaDexItems.isEmpty()) {
                payloadItems.add(JalveDorMapper.toBookStakePayload(item, null))
            } else {
                // Bet builder items are tagged with the 1-based position of their parent item
                item.pellaDexItems.forEach {
                    payloadItems.add(JalveDorMapper.toBookStakePayload(it, index + 1))
                }
            }
        }

        // isLive is true if any single item is live. Without settings, betType falls back to 3 and
        // systemVariant to null.
        val stakePayload = BookStakePayload(
            stakes = payloadItems,
            isLive = shareBetItems.any { it.isLive() },
            is4L2S = true,
            betType = shareSettings?.betType ?: 3,
            systemVariant = shareSettings?.systemVariant
        )
        // Every emission of the flow is collected, so each response that carries a booking number
        // replaces the share data in turn.
        viewModelScope.launch(BookErrorHandler() + Dispatchers.IO) {
            bookStakesNewUseCase.placeStake(stakePayload).collect(BookStakeCollector())
        }
    }

    private inner class BookStakeCollector : FlowCollector<BookStakeResponse> {
        override suspend fun emit(value: BookStakeResponse) {
            // Responses without a bookNumber leave the share data unchanged. Otherwise the new
            // data holds only the booking number, which makes buildShareUrl take the booking form.
            value.bookNumber?.also {
                shareDataState.value =
                    ShareBetUrlData(
                        bookingNumber = it.toLong().toString()
                    )
            }
        }
    }

    /**
     * No callback is passed anywhere in this class, so a failed load is only printed.
     */
    private class DetailsErrorHandler(
        private val handler: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            handler?.invoke(exception)
        }
    }

    /**
     * Same behaviour as DetailsErrorHandler, but for booking. A failed booking leaves the share
     * data at whatever it held before.
     */
    private class BookErrorHandler(
        private val handler: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            handler?.invoke(exception)
        }
    }

    companion object
}
