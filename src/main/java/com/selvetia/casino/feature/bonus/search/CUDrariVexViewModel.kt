/*
 * Filters a list of bonus games by name for a search screen. showBonusGames stores the full list
 * in the screen state. search writes the games whose names contain the query into
 * filteredBonusGames, so it only finds games stored before it runs. The query text is held in its
 * own StateFlow by updateQuery and does not start a search by itself. Every write through
 * updateState clears showLoading and error.
 */
package com.selvetia.casino.feature.bonus.search

import androidx.lifecycle.viewModelScope
import drarivex.CUDrariVexScreenState
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.common.arch.BaseMviViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CUDrariVexViewModel : BaseMviViewModel<CUDrariVexScreenState>() {

    private val queryState by lazy { createQueryState() }

    override val initialState = CUDrariVexScreenState()

    private fun createQueryState() = MutableStateFlow("")

    val query
        get() = queryState.asStateFlow()

    /**
     * filteredBonusGames is kept as it was and is not recomputed until search is called again.
     */
    fun showBonusGames(bonusGames: List<BonusGameEntity>) {
        updateState(allBonusGames = bonusGames)
    }

    /**
     * Games with a null name never match, and an empty query matches every named game. For
     * example, "star" matches "Gold Star" but not "Goldrush".
     */
    fun search(query: String) {
        // Passing the CoroutineExceptionHandler key registers this element as the coroutine's
        // exception handler; with a null callback, a failure is only printed.
        viewModelScope.launch(SearchExceptionHandler(CoroutineExceptionHandler, null)) {
            currentState.allBonusGames.filter {
                it.gameName?.contains(query, ignoreCase = true) == true
            }.let {
                updateState(filteredBonusGames = it)
            }
        }
    }

    fun updateQuery(query: String) {
        queryState.value = query
    }

    /**
     * Updates the current state with the given values.
     */
    private fun updateState(
        allBonusGames: List<BonusGameEntity> = currentState.allBonusGames,
        filteredBonusGames: List<BonusGameEntity> = currentState.filteredBonusGames,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        // Omitting showLoading or error clears them, since they default to false and null. The
        // copy arguments are positional, so their order must match CUDrariVexScreenState.
        val state = mutableState
        state.update {
            it.copy(
                allBonusGames,
                filteredBonusGames,
                showLoading,
                error
            )
        }
    }

    /**
     * Prints an uncaught coroutine exception and passes it to [handler], if any.
     */
    class SearchExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val handler: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Coroutines look this element up as their exception handler only when it is built with
         * CoroutineExceptionHandler's key, as search does.
         */
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            exception.printStackTrace()

            handler?.invoke(exception)
        }
    }
}
