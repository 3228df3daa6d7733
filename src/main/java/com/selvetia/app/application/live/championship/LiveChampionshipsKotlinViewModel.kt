package com.selvetia.app.application.live.championship

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api3.LiveFeedApi
import app.quatalio.JalveDorLocalSource
import app.quatalio.JalveDorStore
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.model.rest.data.request.matches.RecommendedLiveMatchPayload
import com.selvetia.casino.domain.usecases.footer.FooterUseCase
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for live championships.
 *
 * This ViewModel handles:
 * - Loading the footer championship list
 * - Loading recommended live matches
 * - Following / unfollowing matches
 * - Exposing favorite matches and tournaments
 */
open class LiveChampionshipsKotlinViewModel(
    private val informationFooterUseCase: FooterUseCase,
    private val favoriteTournamentUseCase: JalveDorLocalSource,
    private val favoriteMatchesUseCase: JalveDorStore,
    private val apiLiveFeedService: LiveFeedApi
) : BaseMatchUpdateViewModel() {

    /**
     * Lazily created [MutableLiveData] holding the footer championship list.
     */
    @get:JvmName("championshipsStateHolder")
    private val championshipsState by lazy {
        // This property is declared above the init block, so the delegate already exists when
        // loadChampionships reads it.
        createChampionshipsState()
    }

    /**
     * Starts loading footer championships when footer support is enabled.
     */
    init {
        // With the footer disabled nothing ever loads, and the championship LiveData stays null
        // for the ViewModel's lifetime.
        if (BuildConfigApp.FOOTER_IN_SPORT) {
            loadChampionships()
        }
    }

    /**
     * Creates the [MutableLiveData] for the championship list, with no initial value.
     */
    private fun createChampionshipsState(): MutableLiveData<List<Any>> = MutableLiveData<List<Any>>(null)

    /**
     * Returns the lazily initialized championship list state.
     */
    private fun getChampionshipsState(): MutableLiveData<List<Any>> {
        return championshipsState
    }

    /**
     * Loads footer championships.
     *
     * The list is fetched on the [Dispatchers.IO] dispatcher and then set on
     * the championship list state.
     */
    private fun loadChampionships() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                fetchFooterChampionships()
            }

            // This runs back on the viewModelScope dispatcher (main), where LiveData.setValue is
            // allowed. Calling it from IO would throw.
            getChampionshipsState().value = result
        }
    }

    /**
     * Fetches footer championship items from the information footer use case.
     *
     * @return A list of footer championship items.
     *         Returns an empty list if the footer data cannot be loaded.
     */
    private suspend fun fetchFooterChampionships(): List<Any> {
        return try {
            informationFooterUseCase.load()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed load publishes an empty list, so observers can tell "loaded, nothing to
            // show" apart from null (not loaded yet).
            emptyList()
        }
    }

    /**
     * Follows a match by its ID.
     *
     * Runs on the IO dispatcher and logs any exception.
     *
     * @param matchId The ID of the match to follow.
     */
    fun followMatch(matchId: Int) {
        // Failures are only logged. Callers get no signal that following did not happen.
        viewModelScope.launch(
            context = Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }
        ) {
            // The emitted values are discarded; collecting only drives the flow to completion so
            // its side effects run.
            favoriteMatchesUseCase.loadBetSummary(matchId).collect()
        }
    }

    /**
     * Returns the list of favorite matches.
     */
    fun getFavoriteMatches(): List<Any> {
        return favoriteMatchesUseCase.getBets()
    }

    /**
     * Returns the list of favorite tournaments.
     */
    fun getFavoriteTournaments(): List<Any> {
        return favoriteTournamentUseCase.getActiveBets()
    }


    /**
     * Returns the footer championship list used by the UI.
     *
     * @return [LiveData] containing the championship list.
     */
    fun getChampionshipsLiveData(): LiveData<List<Any>> {
        return getChampionshipsState()
    }

    /**
     * Loads recommended live matches and invokes [onSuccess] with the list when the request succeeds.
     *
     * @param onSuccess Callback invoked with the recommended live match list, or an empty list.
     */
    fun loadRecommendedMatches(onSuccess: (List<Any>) -> Unit) {
        viewModelScope.launch(
            context = Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }
        ) {
            val response = apiLiveFeedService.getRecommendedLiveEvents(RecommendedLiveMatchPayload())
            if (response.isSuccess) {
                // This callback runs on the IO dispatcher, not the main thread, so callers must
                // switch threads before touching views. It is never called when the request fails
                // or throws.
                onSuccess.invoke(
                    response.data ?: emptyList()
                )
            }
        }
    }

    /**
     * Unfollows a match by its ID.
     *
     * Runs on the IO dispatcher and logs any exception.
     *
     * @param matchId The ID of the match to unfollow.
     */
    fun unfollowMatch(matchId: Int) {
        viewModelScope.launch(
            context = Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }
        ) {
            // The emitted values are discarded; collecting only drives the flow to completion so
            // its side effects run.
            favoriteMatchesUseCase.loadBet(matchId).collect()
        }
    }
}
