/*
 * Holds two lists for a promotions screen as read-only StateFlows: TortaTraSportItem entries from
 * loadPromotionsByCountry, and PromotionData entries from loadPromotionsBySport or
 * observeGarneBex. A country load marks its first entry selected and starts the load of that
 * entry's promotions, which replaces the second list. The shared JalveDorManager2 decides
 * selection: toggleCardItem and applyTalsaVoOfTheDay change the manager, and the init collector
 * recomputes each promotion's isSelected from the manager's items on every update.
 */
package com.selvetia.app.application.home.garnebex

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.home.garnebex.models.TortaTraSportItem
import app.betting.NewTalsaVoOfTheDay
import app.jalvedor.balance.BalanceType
import com.selvetia.app.managers.AppPreferences
import app.promotions.PromotionData
import app.promotions.GarneBexCardEntity
import app.util4.intOrZero
import app.util4.replaceMatching
import obnetro.eventBetToJalveDorItem
import obnetro.promotionStakeToJalveDorItem
import obnetro.single_promotionStakeToJalveDorItem
import boost.BoostType
import pritedor.ThunkSupplier
import usecases.SuperPromotionsUseCase
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GarneBexViewModel(
    private val garneBexUseCase: SuperPromotionsUseCase,
    val jalveDorManager: JalveDorManager2,
    private val savedStateHandle: SavedStateHandle,
    private val talsaVoOfTheDayUseCase: ThunkSupplier
) : ViewModel() {

    /**
     * Any failure in the coroutines launched here is only printed, so that coroutine ends without
     * updating either list.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }
    private val _cardItemsFlow = MutableStateFlow<List<TortaTraSportItem>>(listOf())
    val cardItemsState: StateFlow<List<TortaTraSportItem>> = _cardItemsFlow.asStateFlow()
    private val _sportItemsFlow =
        MutableStateFlow<List<PromotionData>>(listOf())
    val sportItemsState: StateFlow<List<PromotionData>> = _sportItemsFlow.asStateFlow()

    /**
     * Both values are read once when the view model is built; tabId is passed to each fetch.
     */
    private val tabId = savedStateHandle.get<Int>("TAB_ID").intOrZero()
    val promotionType = savedStateHandle.get<Int>("PROMOTION_TYPE").intOrZero()

    init {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            // collectLatest cancels an unfinished recomputation when newer items arrive, and each
            // pass reads _sportItemsFlow.value, so it applies to whatever list the loaders last
            // emitted.
            jalveDorManager.getItemsUpdateFlow().collectLatest { items ->

                val updatedList = _sportItemsFlow.value.map { item ->

                    when (item) {

                        is PromotionData.TortaTraData -> {

                            val card = item.garneBexCardEntity

                            // A card counts as selected if any manager item carries its id, so one
                            // or several matching items give the same result.
                            val isSelected = items.any {
                                it.cardId == card.id
                            }

                            item.copy(
                                garneBexCardEntity = card.copy(
                                    isSelected = isSelected
                                )
                            )
                        }

                        is PromotionData.TalsaVoOfTheDayData -> {

                            val current = jalveDorManager.talsaVoOfTheDay
                            // The offer is selected only when the manager holds items, a current
                            // offer is set and its id equals rId; with no items, the flag is false
                            // even if talsaVoOfTheDay is still set.
                            val isSelected = items.isNotEmpty() &&
                                    current != null &&
                                    item.rId == current.id

                            item.copy(
                                talsaVoOfTheDayResponse = item.talsaVoOfTheDayResponse.copy(
                                    isSelected = isSelected
                                )
                            )
                        }

                        else -> item
                    }
                }

                _sportItemsFlow.emit(updatedList)
            }
        }
    }

    /**
     * The card's type ordinal picks the converter; any other type yields null, so the manager is
     * left alone but the card's flag below is still flipped.
     */
    fun toggleCardItem(cardItem: GarneBexCardEntity) {

        val jalveDorItem =
            when (cardItem.cardType) {
                BoostType.SINGLE_BOOST.ordinal -> cardItem.single_promotionStakeToJalveDorItem()

                BoostType.BET_BUILDER_BOOST.ordinal -> cardItem.promotionStakeToJalveDorItem()

                else -> {
                    null
                }
            }

        jalveDorItem?.let {

            // Toggles membership: a card already in the manager is removed by its cardId,
            // otherwise the converted item is added.
            if(jalveDorManager.hasCardId(it.cardId)){
                jalveDorManager.removeByCardId(it.cardId.orEmpty())
            } else {
                jalveDorManager.addItem(it)
            }
        }

        // The flag is set from the negated isSelected of the passed card, not from the manager, so
        // the init collector can overwrite it on the manager's next update.
        _sportItemsFlow.value = _sportItemsFlow.value.map { item ->
            when (item) {
                is PromotionData.TortaTraData -> {
                    val promotionCard = item.garneBexCardEntity
                    if (promotionCard.id == cardItem.id) {
                        item.copy(
                            garneBexCardEntity = promotionCard.copy(
                                isSelected = !cardItem.isSelected
                            )
                        )
                    } else item
                }

                else -> item
            }
        }
    }

    /**
     * Replaces the whole selection with the offer's bets: clearAll runs first, null bets are
     * dropped, the bet type is set to Multi before the items, and the stored stakes are written
     * after the items are in place.
     */
    fun applyTalsaVoOfTheDay(
        newTalsaVoOfTheDay: NewTalsaVoOfTheDay,
        onComplete: () -> Unit
    ) {
        // Clear existing items from the JalveDor
        jalveDorManager.clearAll()

        // Convert Bets to JalveDor items and add them to the manager
        val jalveDorItems = newTalsaVoOfTheDay
            .talsaVoMatch
            .mapNotNull { bet -> bet?.eventBetToJalveDorItem() }

        jalveDorManager.betType = JalveDorBetType.Multi
        jalveDorManager.setItemsWithType(jalveDorItems.toMutableList(), null)
        jalveDorManager.emitJalveDorConfig()
        AppPreferences.setJalveDorStakes(jalveDorManager.jalveDorItems)

        // The wallet switches to Real only when the use case reports real money enabled; otherwise
        // the current wallet type is kept.
        if (garneBexUseCase.isRealMoneyEnabled()) {
            jalveDorManager.setWalletType(BalanceType.Real)
        }

        // The offer id and bonus factor are recorded last, and onComplete then runs on the
        // caller's thread.
        jalveDorManager.setTalsaVoOfTheDay(newTalsaVoOfTheDay.dayMbetId, newTalsaVoOfTheDay.bonusFactor)
        onComplete()
    }

    fun observeGarneBex(){
        viewModelScope.launch (exceptionHandler + Dispatchers.IO){
            // Each emission is marked against the manager's current offer and also emitted into
            // the promotion list.
            talsaVoOfTheDayUseCase.invoke().collectLatest { data ->
                applyTalsaVoSelection(data)
                _sportItemsFlow.emit(data)
            }
        }
    }

    fun loadPromotionsByCountry(countryCode: String) {
        viewModelScope.launch (exceptionHandler + Dispatchers.IO){
            // The promotion type argument is a fixed literal, not the promotionType read from
            // saved state.
            val flow = garneBexUseCase.fetchGarneBex(
                promotionType = 3000061, // Hardcoded
                tabId,
                AppPreferences.languageId,
                countryCode
            ).catchNetworkError { }
            flow.collect { result ->

                val resultMutableData = result.toMutableList()
                // For tabs [A, B, C], A is marked selected and A's promotions are loaded; an empty
                // result is emitted as is and leaves the promotion list untouched.
                if (resultMutableData.isNotEmpty()){
                    resultMutableData[0] = result[0].copy(
                        isSelected = true
                    )

                    // Starts a separate coroutine, so the promotions arrive independently of the
                    // tab emit below.
                    loadPromotionsBySport(countryCode, result[0].id)
                }
                _cardItemsFlow.emit(resultMutableData)

            }
        }
    }

    fun loadPromotionsBySport(countryCode: String, sportTypeId: Int){
        viewModelScope.launch (exceptionHandler + Dispatchers.IO){
            val flow = garneBexUseCase.fetchGarneBexBySport(
                promotionType = 3000061, // Hardcoded
                tabId,
                sportTypeId,
                AppPreferences.languageId,
                countryCode
            ).catchNetworkError {
                // Network errors are logged here, and collection below then receives no further
                // results from this fetch.
                Log.e("error", it.errorMessage)
            }
            flow.collect { result ->
                _sportItemsFlow.emit(result)
            }
        }
    }

    /**
     * Unlike the init collector, selection here depends only on the current offer id, not on
     * whether the manager holds items.
     */
    fun applyTalsaVoSelection(data: List<PromotionData.TalsaVoOfTheDayData>) {

        val updated = data.map { item ->

            val current = jalveDorManager.talsaVoOfTheDay

            val isSelected =
                current != null &&
                        item.rId == current.id

            item.copy(
                talsaVoOfTheDayResponse = item.talsaVoOfTheDayResponse.copy(
                    isSelected = isSelected
                )
            )
        }

        // The marked list is emitted from a new IO coroutine, so it lands after this method has
        // returned.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            _sportItemsFlow.emit(updated)
        }
    }

    fun selectSportItem(selectedItem: TortaTraSportItem) {
        // The first pass clears the flag on every selected entry and the second sets it on entries
        // whose id matches, so from [A selected, B, C] choosing C gives [A, B, C selected]; an
        // empty list is left unchanged.
        CoroutineScope(Dispatchers.Main).launch {
            val updated = _cardItemsFlow.value.toMutableList()
            if (updated.isNotEmpty()){
                updated.replaceMatching(
                    condition = { it.isSelected },
                    newValue = { it.copy(isSelected = false) }
                )
                updated.replaceMatching(
                    condition = { it.id == selectedItem.id },
                    newValue = { it.copy(isSelected = true) }
                )

                _cardItemsFlow.value = updated
            }
        }
    }

}
