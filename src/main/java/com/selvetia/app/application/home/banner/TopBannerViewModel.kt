/*
 * Feeds the home top banner carousel. loadBanners fetches announces, and updateAnnounces attaches
 * socket-cached matches, sports and tournaments to them. It then either posts the list at once or
 * requests the matches and posts once onAllMatchesUpdated delivers them. Card selection flags
 * mirror jalveDorManager's items and are refreshed on each item-update emission, on load and on a
 * card click, which also toggles the item in the manager. Stake and match callbacks patch cached
 * matches and post the index of the affected announce.
 */
package com.selvetia.app.application.home.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import util.collections.ElementList
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.home.viewmodel.HomeBaseViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.rest.data.response.home.Announce
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Stake
import app.util4.intOrZero
import app.util4.isNullOrZero
import app.util4.replaceMatching
import androidx.collection.contains
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import obnetro.announceToJalveDorItem
import obnetro.announceToSingleJalveDorItem
import boost.BoostType
import banner.BannerType
import banner.SportBannerRequest
import app.api.ApiRequestSource

class TopBannerViewModel(
    private val sportBannerUseCase: ApiRequestSource,
    private val jalveDorManager: JalveDorManager2
) : HomeBaseViewModel() {

    /**
     * Lazy, so the init collector, the callbacks and observers all share one instance.
     */
    private val announcesLiveData by lazy { createAnnouncesLiveData() }
    private val selectedIndexLiveData by lazy { createSelectedIndexLiveData() }
    /**
     * Read from the shared UiStateManager singleton on every access, so load gating follows global
     * UI state.
     */
    private val loadFinishedLiveData: MutableLiveData<Boolean> get() = UiStateManager.getInstance().eventsLoadFinishedMutableLiveData

    private var announces: ArrayList<Announce>? = null

    init {
        // Runs for the life of viewModelScope; exceptions are only printed.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        } + Dispatchers.IO) {
            // collectLatest cancels an unfinished rebuild when a newer item update arrives.
            jalveDorManager.getItemsUpdateFlow().collectLatest {
                // Copies the list and each announce so a new value is posted; if nothing has been
                // posted yet, this is null and null is posted.
                val newAnnounces = announcesLiveData.value?.toMutableList()
                newAnnounces?.replaceAll { banner ->
                    banner.copy().apply {
                        cardItem = banner.cardItem?.copy(
                            isSelected = jalveDorManager.getJalveDorItems()
                                .any { it.cardId == banner.cardItem?.cardId }
                        )
                        talsaVoOfTheDay = banner.talsaVoOfTheDay?.copy(
                            isSelected = jalveDorManager.talsaVoOfTheDay?.id == banner.talsaVoOfTheDay?.id
                        )
                    }
                }
                announcesLiveData.postValue(newAnnounces)
            }
        }
    }

    fun loadBanners(topBannerType: BannerType = BannerType.TOP_BANNER) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        } + Dispatchers.IO) {
            // Emissions arriving while loadFinishedLiveData is not true are dropped, not queued.
            sportBannerUseCase.loadBanners(SportBannerRequest(topBannerType)).collect { list ->
                if (loadFinishedLiveData.value == true) {
                    UiStateManager.getInstance().errors.postValue(list)
                    updateAnnounces(list as List<Announce>?)
                }
            }
        }
    }

    fun observeAnnounces(): LiveData<List<Announce>?> = getAnnouncesMutable()
    fun observeSelectedIndex(): LiveData<Int> = getSelectedIndexMutable()

    /**
     * Unsubscribes, clears the carousel index, then reloads the default top banners.
     */
    fun resetTopBanners() {
        unsubscribeAll()

        getSelectedIndexMutable().value = null

        loadBanners()
    }

    fun onUpdateEvent(updateEvent: UpdateEvent) {
        // Reloads only when the event's match is one of the matches cached for the current
        // banners.
        if (matchCache?.contains(updateEvent.matchId) == true) {
            loadBanners()
        }
    }

    fun onCardClicked(announce: Announce) {
        // Maps the card type by BoostType ordinal; other types make no item, yet the list flag
        // below is still flipped.
        val jalveDorItem = when (announce.cardItem?.cardType) {
            BoostType.SINGLE_BOOST.ordinal -> announce.announceToSingleJalveDorItem()
            BoostType.BET_BUILDER_BOOST.ordinal -> announce.announceToJalveDorItem()
            else -> null
        }

        // Toggles the item: removes it if its cardId is already held, otherwise adds it.
        jalveDorItem?.let { item ->
            if (jalveDorManager.hasCardId(item.cardId)) {
                jalveDorManager.removeByCardId(item.cardId.orEmpty())
            } else {
                jalveDorManager.addItem(item)
            }
        }

        // Flips the flag locally with setValue, so this must run on the main thread; the
        // item-update flow later recomputes flags from the manager.
        val updatedAnnounces = getAnnouncesMutable().value?.toMutableList()
        updatedAnnounces?.replaceMatching(
            condition = { isSameCard(announce, it) },
            newValue = { it.copyAnnounceWithSelection() }
        )
        getAnnouncesMutable().value = updatedAnnounces
    }

    /**
     * Searches the working list, not the posted one.
     */
    override fun onMatchUpdated(matchUpdate: Match?) {
        super.onMatchUpdated(matchUpdate)

        val index = announces?.indexOfFirst { it.match?.id == matchUpdate?.id }

        if (index != -1) {
            getSelectedIndexMutable().postValue(index)
        }
    }

    /**
     * An existing stake gets the new factor; a missing one is appended through a new list assigned
     * back. Stakes whose match is not cached are skipped.
     */
    override fun onStakesCreated(param: MutableList<Any?>) {
        (param as List<Stake>).forEach { stake ->
            (matchCache?.get(stake.matchId) as Match?)?.let { match ->
                match.stakes.find { it.id == stake.id }?.apply {
                    factorUpdate = stake.factor
                } ?: run {
                    val newList = match.stakes.toMutableList()
                    newList.add(stake)
                    match.stakes = newList
                }
            }
        }
        // Only the first stake's matchId picks the index.
        updateSelectedIndex(param as List<Stake>)

    }

    override fun onStakesDeleted(param: MutableList<Any?>) {
        (param as List<Stake>).forEach { stake ->
            (matchCache?.get(stake.matchId) as Match?)?.let { match ->
                match.stakes.find { it.id == stake.id }?.let { currentStake ->
                    val newList = match.stakes.toMutableList()
                    newList.remove(currentStake)
                    match.stakes = newList
                }
            }
        }
        updateSelectedIndex(param as List<Stake>)
    }

    override fun onAllMatchesUpdated(allMatches: ElementList<*>) {
        super.onAllMatchesUpdated(allMatches)

        removeSubscription(155)

        announces?.forEach { announce ->
            val newMatch = allMatches[announce.eventId] as Match?

            newMatch?.let { nonNullMatch ->
                val stakesList = nonNullMatch.stakes.toList()

                // stakesList is a toList copy taken before the merge, so the clear below cannot
                // empty it even if both matches share one list; the announce's match ends with the
                // incoming stakes.
                announce.match?.updateFull(nonNullMatch)

                announce.match?.stakes?.clear()
                announce.match?.stakes?.addAll(stakesList)
            }

            // Recomputed here because the posted list is this working list itself.
            announce.cardItem = announce.cardItem?.copy(
                isSelected = jalveDorManager.getJalveDorItems().any {
                    it.cardId == announce.cardItem?.cardId
                }
            )

            announce.talsaVoOfTheDay = announce.talsaVoOfTheDay?.copy(
                isSelected = jalveDorManager.talsaVoOfTheDay?.id == announce.talsaVoOfTheDay?.id
            )
        }

        getAnnouncesMutable().postValue(announces)
    }

    /**
     * Unlike onMatchUpdated, this searches the posted list.
     */
    override fun onStakesChanged(match: Match?) {
        val currentList = observeAnnounces().value.orEmpty()

        val index = currentList.indexOfFirst { match != null && match.id == it.match?.id }

        if (index != -1) {
            getSelectedIndexMutable().postValue(index)
        }
    }

    /**
     * A non-empty list rebuilds the cache and working list; null or empty posts null.
     */
    private fun updateAnnounces(announceList: List<Announce>?) {
        if (!announceList.isNullOrEmpty()) {
            // Cleared so only matches of the current banners count in onUpdateEvent.
            matchCache?.clear()
            val matchIds = mutableListOf<Int>()
            announces = ArrayList()

            announceList.forEach { announce ->
                val eventId = announce.eventId

                SocketDataManager.getInstance().getMatchById(eventId)?.let { match ->
                    matchIds.add(eventId)

                    // Forces the match id to the banner's eventId before caching.
                    match.id = eventId

                    val sport = SocketDataManager.getInstance().getSportByItemId(eventId)

                    cacheMatch(match)
                    announce.match = match
                    // sportId becomes 0 when the sport is unknown.
                    announce.sportId = sport?.id.intOrZero()

                    val tournament =
                        SocketDataManager.getInstance().getTournamentByItemId(eventId)
                    if (tournament != null && sport != null) {
                        announce.tournament = tournament
                    }
                }
                // A tournament found by match id overrides the one set above.
                val tournament =
                    SocketDataManager.getInstance().getTournamentByMatchId(eventId)
                if (tournament != null) {
                    announce.tournament = tournament
                }

                // Keep announces without an event, or whose match or tournament is known
                if (eventId.isNullOrZero() || (!eventId.isNullOrZero() && announce.match != null) || (!eventId.isNullOrZero() && announce.tournament != null)) {
                    // For example, an eventId of 0 is kept, while eventId 42 with no match and no
                    // tournament is dropped, though its flags are still set below.
                    announces?.add(announce)
                }

                // Selected when any manager item shares this cardId.
                announce.cardItem = announce.cardItem?.copy(
                    isSelected = jalveDorManager.getJalveDorItems().any {
                        it.cardId == announce.cardItem?.cardId
                    }
                )

                announce.talsaVoOfTheDay = announce.talsaVoOfTheDay?.copy(
                    isSelected = jalveDorManager.talsaVoOfTheDay
                        ?.let {
                            // Without a manager item of the day, the flag is false.
                            it.id == announce.talsaVoOfTheDay?.id
                        } ?: false
                )
            }

            if (matchIds.isNotEmpty()) {
                // The list is posted once the requested matches arrive in onAllMatchesUpdated
                requestMatchesDefault(matchIds, 155)
            } else {
                // No matched events means nothing to wait for, so a copy is posted right away.
                getAnnouncesMutable().postValue(announces?.toMutableList())
            }
        } else {
            getAnnouncesMutable().postValue(null)
        }
    }

    private fun updateSelectedIndex(param: List<Stake>) {
        // With an empty list the matchId is null, so the first announce without a match is chosen.
        val index = announces?.indexOfFirst { it.match?.id == param.firstOrNull()?.matchId }

        if (index != -1) {
            getSelectedIndexMutable().postValue(index)
        }
    }

    private fun getAnnouncesMutable(): MutableLiveData<List<Announce>?> = announcesLiveData
    private fun getSelectedIndexMutable(): MutableLiveData<Int> = selectedIndexLiveData

    companion object {
        private fun createAnnouncesLiveData(): MutableLiveData<List<Announce>?> = MutableLiveData()
        /**
         * Starts as null, so no index is selected until a callback posts one.
         */
        private fun createSelectedIndexLiveData(): MutableLiveData<Int> = MutableLiveData(null)

        /**
         * Negates both flags on a copy; a missing card or item of the day stays null.
         */
        private fun Announce.copyAnnounceWithSelection(): Announce {
            return copy().also { announce ->
                announce.cardItem = cardItem?.copy(isSelected = cardItem?.isSelected != true)
                announce.talsaVoOfTheDay = talsaVoOfTheDay?.copy(isSelected = talsaVoOfTheDay?.isSelected != true)
            }
        }

        /**
         * Two announces without card ids compare equal, since both sides are null.
         */
        private fun isSameCard(item: Announce, target: Announce): Boolean {
            return target.cardItem?.cardId == item.cardItem?.cardId
        }
    }
}
