/*
 * Drives a promotions highlights screen by holding one state with a login flag, promotions grouped
 * by category, a loading flag and an error message. Each emission of the user flow refreshes the
 * login flag and starts a highlights load. Joining a campaign runs only when logged in, and on
 * success it reloads highlights. Every write goes through one helper.
 */
package com.selvetia.casino.feature.promotions.highlights

import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.shared.UserState
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import feature.promotions.highlights.PromotionsHighlightsScreenState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import promotions2.GameFilter
import promotions2.PromotionsFlowSource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PromotionHighlightViewModel(
    private val getPromotionsHighlights: GameFilter,
    private val userData: StateFlow<UserShared?>,
    private val joinToCampaign: PromotionsFlowSource
) :
    BaseMviViewModel<PromotionsHighlightsScreenState>() {

    /**
     * Read lazily, so the login flag reflects the user value at first access; the init block then
     * corrects it on each emission.
     */
    override val initialState: PromotionsHighlightsScreenState by lazy {
        PromotionsHighlightsScreenState(isLoggedIn = userData.value != null)
    }

    init {
        // A StateFlow gives its current value to a new collector at once, so the first load starts
        // as soon as the view model is created.
        userData.onEach {
            updateState(isLoggedIn = it != null)
            loadHighlights()
        }.launchIn(viewModelScope)
    }

    /**
     * Promotions and login default to the current state, but loading and error default to false
     * and null, so every call clears both unless it passes them.
     */
    private fun updateState(
        promotions: Map<PromotionCategoryEntity, List<PromotionEntity>> = currentState.promotions,
        isLoggedIn: Boolean = currentState.isLoggedIn,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        mutableState.update {
            it.copy(
                isLoggedIn = isLoggedIn,
                promotions = promotions,
                showLoading = showLoading,
                error = error
            )
        }
    }

    fun loadHighlights() {
        getPromotionsHighlights()
            .flowOn(Dispatchers.IO)
            .onStart { updateState(showLoading = true) }
            .onEach { promotions ->
                // Groups every promotion under each of its categories, keeping encounter order
                val highlightMap = promotions
                    .flatMap { promo -> promo.categories.map { category -> category to promo } }
                    .groupBy({ it.first }) { it.second }
                // Example: promo A with categories X and Y and promo B with Y give X to [A] and Y
                // to [A, B].
                updateState(highlightMap, showLoading = false)
            }
            .catch { updateState(showLoading = false, error = it.message) }
            .launchIn(viewModelScope)
    }

    fun joinCampaign(campaignId: Long) {
        // When logged out, the call goes to UserState.logoutUser(true) and nothing is launched.
        if (!currentState.isLoggedIn) {
            UserState.logoutUser(true)
            return
        }

        val onError: (Throwable) -> Unit = {
            updateState()
        }
        // Receives exceptions the flow's catch does not see, such as one thrown inside collect,
        // and resets the state to no loading and no error.
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
                onError(exception)
            }
        }

        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            joinToCampaign.promotionFlow(campaignId)
                .onStart { updateState(showLoading = true) }
                .catch { updateState(error = it.extractErrorMessage()) }
                .collect {
                    // Each emission clears loading and error, then reloads highlights so the
                    // joined campaign shows.
                    updateState()
                    loadHighlights()
                }
        }
    }
}
