/*
 * Gathers live e-sport championships from SocketDataManager for each id in Constants.eSportGids,
 * flags stored favourite tournaments, sorts them and publishes a snapshot through LiveData. The
 * championships set is shared by loading, refreshing, reloading and cleanup. refreshChampionships
 * must run first, because reloadChampionships does nothing while the set is empty. Filter,
 * analytics and tournament queries are passed straight to their managers.
 */
package com.selvetia.app.application.esport.esports.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.betslipnew.managers.isTournamentActive
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.utils.sort
import com.selvetia.app.utils.sortBaseDataByOrder
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.configs.Config
import com.selvetia.data.constants.Constants
import app.util4.convertDateTimeZoneOrDefault
import app.quatalio.JalveDorLocalSource

class ESportChampionshipsViewModel(
    val jalveDorManager: JalveDorManager2,
    private val favoriteTournamentUseCase: JalveDorLocalSource,
    private val casinoAnalyticsManager: CasinoAnalyticsManager
) : BaseMatchUpdateViewModel() {

    /**
     * Rebuilt on each load; whether it is empty is how reloadChampionships tells that a load has
     * already happened.
     */
    private var championships: MutableSet<Championship> = mutableSetOf()
    private val championshipsLiveData: MutableLiveData<Set<Championship>> by lazy {
        createChampionshipsLiveData()
    }

    private fun clearChildLists() {
        if (championships.isNotEmpty()) {
            // Only child lists are nulled; the set keeps its entries, so a later reload still
            // runs.
            championships.forEach { championship -> championship.setChildList(null) }
        }
    }

    private fun loadChampionships() {
        // Cleared first so each load holds only current socket data.
        championships.clear()
        Constants.eSportGids.forEach { ids ->
            SocketDataManager.getInstance().getSportByGId(ids, false)
            @Suppress("UNCHECKED_CAST")
            (SocketDataManager.getInstance().getLiveChildrenOfSport(ids) as List<Championship>?)?.distinctBy { it.id }
                ?.let { championshipList ->
                    championships.addAll(championshipList.sort())
                }
        }

        if (championships.isNotEmpty()) {
            // Favourites are flagged only when at least one championship was loaded.
            applyFavoriteTournaments()

            championships.forEach { championship ->
                championship.tournaments?.let { tournaments ->
                    if (tournaments.isNotEmpty()) {
                        // Both lists are sorted only when tournaments is non-null and non-empty.
                        tournaments.sortBaseDataByOrder()
                        championship.childList.sortBaseDataByOrder()
                    }
                }
            }
        }
    }

    private fun applyFavoriteTournaments() {
        // A stored gid with no reference or tournament is skipped by the safe calls.
        val favoriteTournaments = favoriteTournamentUseCase.historyBets
        favoriteTournaments.forEach { favoriteGId ->
            SocketDataManager.getInstance().getReferencesByGId(favoriteGId)?.tournament?.favorite =
                true
        }
    }

    private fun createChampionshipsLiveData(): MutableLiveData<Set<Championship>> =
        MutableLiveData()

    val championshipsData: LiveData<Set<Championship>>
        get() = championshipsLiveData

    fun refreshChampionships() {
        loadChampionships()
        if (championships.isNotEmpty()) {
            // toSet hands observers a separate set, so a later clear or addAll does not change
            // what they receive.
            championshipsLiveData.postValue(championships.toSet())
        } else {
            championshipsLiveData.postValue(emptySet())
        }
    }

    val filterTypeLiveData
        get() = SocketDataManager.getInstance().getTabLiveData(false)

    fun setPreMatchFilterType(preMatchFilterType: List<*>?) {
        // Null is passed on as an empty list.
        SocketDataManager.getInstance().updateSports(preMatchFilterType ?: emptyList<Any>())
    }

    fun isJalveDorEmpty(): Boolean {
        return isTournamentActive()
    }

    val tournamentStartTimeText: String
        get() = Config.tournamentStartTime.convertDateTimeZoneOrDefault()

    fun trackPageOpen(pageName: String) {
        casinoAnalyticsManager.onPageOpenEvent(pageName)
    }

    // Only reloads once championships have been loaded before.
    fun reloadChampionships() {
        if (championships.isEmpty()) return
        // Unlike refreshChampionships, this posts nothing to the LiveData.
        loadChampionships()
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // Base observers are removed first, then this LiveData's, then child lists are dropped.
        super.removeObservers(owner)
        championshipsLiveData.removeObservers(owner)
        clearChildLists()
    }
}
