/*
 * Keeps one tournament's non-live matches in a cache and publishes them sorted through LiveData,
 * while keeping favorite flags in sync. handleTreeReferences creates the cache if needed,
 * subscribes to the tournament's matches under id 142 and starts the stake and match
 * subscriptions. onMatchesLoaded drops subscription 142 and publishes the full list; onMatchLoaded
 * and onUpdateEvent then add or remove single matches. Favorite changes come from setFavorite or
 * from FavoritesNotifier, which is observed for the view model's whole life. Each change is posted
 * to the session, sent to the store on the IO dispatcher, and written to the cached match.
 */
package com.selvetia.app.application.sports.matches

import android.util.Pair
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.quatalio.JalveDorLocalSource
import app.quatalio.JalveDorStore
import util.collections.ElementList
import com.selvetia.app.application.favorites.FavoritesNotifier
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.managers.DelayedFetcher
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.websocket.data.TreeReferences
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.sortMatches
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import session.AppSessionHolder
import app.util4.toList
import kotlinx.coroutines.Dispatchers

class SportMatchesViewModel(
    private val favoriteTournamentUseCase: JalveDorLocalSource,
    private val favoriteMatchesUseCase: JalveDorStore,
) : BaseMatchUpdateViewModel() {

    private val matchesLiveData by lazy { createMatchesLiveData() }
    /**
     * Nullable so releaseUpdateScheduler can drop it; after that, setUpdateListener and
     * scheduleUpdates do nothing.
     */
    private var updateScheduler: DelayedFetcher? = DelayedFetcher()
    /**
     * Lazy, so the same observer instance registered in init is the one removed in onCleared.
     */
    private val favoriteObserver by lazy { createFavoriteObserver() }
    private fun createMatchesLiveData() = MutableLiveData<List<Match>>()
    private fun createFavoriteObserver() = Observer<Pair<*, *>> { pair -> onFavoriteChanged(pair)}
    private fun onFavoriteChanged(favoritePair: Pair<*, *>) {
        handleFavoritePair(favoritePair)
    }

    /**
     * Prints the stack trace, then calls the optional callback; addFavorite passes null, so
     * failures are only logged.
     */
    class AddFavoriteErrorHandler(key: CoroutineExceptionHandler.Key, private val handler: ((Throwable) -> Unit)?) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            handler?.invoke(exception)
        }
    }

    private fun addFavorite(id: Int) {
        val dispatcher = Dispatchers.IO
        val addFavoriteErrorHandler = AddFavoriteErrorHandler(CoroutineExceptionHandler, null)
        // With this handler in the context, an exception from the store flow is handled here
        // instead of crashing.
        val context = addFavoriteErrorHandler.plus(dispatcher)
        viewModelScope.launch(context) {
            // The flow is collected only for its side effects; emitted values are discarded.
            favoriteMatchesUseCase.loadBetSummary(id).collect()
        }
    }

    private fun handleFavoritePair(favoritePair: Pair<*, *>) {
        // Assumes the pair is (Number, Boolean); any other shape throws ClassCastException. For
        // example, Pair(17L, true) becomes applyFavorite(true, 17).
        val isFavorite = favoritePair.second as Boolean
        val matchId = (favoritePair.first as Number).toInt()
        applyFavorite(isFavorite, matchId)
    }
    private fun applyFavorite(add: Boolean, id: Int) {
        // The session post and the cache update happen right away, while the store call finishes
        // later on IO.
        AppSessionHolder.getInstance().post(Pair(add, id))
        if (add) addFavorite(id) else removeFavorite(id)
        setFavoriteInMatchCache(id, add)
    }
    private fun setFavoriteInMatchCache(matchId: Int, isFavorite: Boolean) {
        // With no cache, or no cached match for this id, the flag is not set.
        val match = matchCache?.get(matchId) as Match? ?: return
        match.setFavorite(isFavorite)
    }

    init {
        observeFavorites()
    }

    private fun releaseUpdateScheduler() {
        updateScheduler?.let { scheduler ->
            scheduler.detach()
            scheduler.cancel()
            updateScheduler = null
        }
    }

    private fun loadTournamentMatches(treeReferences: TreeReferences) {
        // A repeated call keeps the existing cache and its entries.
        if (matchCache == null) matchCache = ElementList<Any?>()
        val tournament = treeReferences.tournament
        val tournamentMatches = tournament.matches
        // With a null or empty list, nothing is subscribed and no list is published.
        if (!tournamentMatches.isNullOrEmpty()) {
            subscribeToMatches(tournamentMatches, 142)
        }
    }

    private fun initializeSubscriptions() {
        subscribeStakeChanges()
        subscribeMatchUpdates()
        subscribeStakeUpdates()
        subscribeStakeRemovals()
    }

    private fun removeFavorite(id: Int) {
        val dispatcher = Dispatchers.IO
        val removeFavoriteErrorHandler = RemoveFavoriteErrorHandler(CoroutineExceptionHandler, null)
        val context = removeFavoriteErrorHandler.plus(dispatcher)
        viewModelScope.launch(context) {
            favoriteMatchesUseCase.loadBet(id).collect()
        }
    }

    private fun observeFavorites() {
        FavoritesNotifier.getUpdates().observeForever(favoriteObserver)
    }

    fun setFavorite(isFavorite: Boolean, id: Int) {
        applyFavorite(isFavorite, id)
    }

    fun onUpdateEvent(updateEvent: UpdateEvent) {
        // Events that arrive before any tree references are loaded are ignored.
        val matchCacheRef = matchCache ?: return
        if (updateEvent.isCreated) {
            // The loaded match arrives through onMatchLoaded, which caches it and republishes the
            // list.
            loadMatch(updateEvent.matchId)
        } else {
            matchCacheRef.remove(updateEvent.matchId)
            // The unchecked cast assumes every cached element is a Match.
            matchesLiveData.postValue((matchCacheRef.toList() as List<Match>).sortMatches())
            setFailure(false)
        }
    }

    fun handleTreeReferences(treeReferences: TreeReferences) {
        loadTournamentMatches(treeReferences)
        initializeSubscriptions()
    }

    fun observeMatches(): LiveData<*> = matchesLiveData

    fun setUpdateListener(listener: DelayedFetcher.Listener?) {
        updateScheduler?.setListener(listener)
    }

    fun scheduleUpdates(matches: List<Match>, taskScheduleInterval: Long) {
        updateScheduler?.fetchDelayed(matches, taskScheduleInterval)
    }

    fun refreshMatches() {
        unsubscribeAll()
    }

    override fun onMatchesLoaded(allMatches: ElementList<*>) {
        // Uses the same id as the subscription made in loadTournamentMatches, so it stops after
        // the first full load.
        removeSubscription(142)
        matchesLiveData.postValue((allMatches.toList() as List<Match>).sortMatches())
        setFailure(false)
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever is not tied to a lifecycle, so without this the notifier would keep a
        // reference to this view model.
        FavoritesNotifier.getUpdates().removeObserver(favoriteObserver)
    }

    override fun detachObservers(owner: LifecycleOwner) {
        super.detachObservers(owner)
        observeMatches().removeObservers(owner)
        // After this, the scheduler calls do nothing for the rest of the view model's life.
        releaseUpdateScheduler()
    }

    /**
     * Synchronized so that concurrent loads cannot interleave a put with another call's snapshot
     * of the list.
     */
    @Synchronized
    override fun onMatchLoaded(match: Match) {
        val matchCacheRef = matchCache
        // Live matches are neither cached nor published.
        if (matchCacheRef != null && !match.isLiveNow) {
            matchCacheRef.put(match.id, match)
            matchesLiveData.postValue(
                (matchCacheRef.toList() as List<Match>).sortMatches()
            )
            setFailure(false)
        }
    }

    /**
     * Same behaviour as AddFavoriteErrorHandler; removeFavorite also passes null, so failures are
     * only logged.
     */
    class RemoveFavoriteErrorHandler(key: CoroutineExceptionHandler.Key, private val handler: ((Throwable) -> Unit)?) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()

            handler?.invoke(exception)
        }
    }
}
