/*
 * Drives a promotion details screen: it starts from the promotion handed in by the caller, reloads
 * that promotion each time the user data flow emits, keeps the login response in state as a JSON
 * string, and lets the user join a campaign. Every change goes through updateState, which copies
 * the current state. A successful join reloads the promotion and records the joined campaign id as
 * refreshedId.
 */
package com.selvetia.casino.feature.promotions.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.shared.UserState
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import casino.promotions.state.PromotionDetailsState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import promotions2.GetPromotionUseCase
import promotions2.PromotionsFlowSource
import kotlinx.coroutines.Dispatchers

@Suppress("TooManyFunctions")
class PromotionDetailsViewModel @AssistedInject constructor(
    @Assisted private val promotion: PromotionEntity,
    private val userTokenData: LiveData<LoginResponse?>,
    private val userData: StateFlow<UserShared?>,
    private val getPromotion: GetPromotionUseCase,
    private val joinToCampaign: PromotionsFlowSource
) : BaseMviViewModel<PromotionDetailsState>() {

    override val initialState: PromotionDetailsState by lazy {
        createInitialState()
    }

    private fun createInitialState() = PromotionDetailsState(promotion = promotion)

    /**
     * Calling updateState with no arguments keeps the promotion and token string but resets
     * refreshedId, showLoading and error.
     */
    override fun onReady() {
        updateState()
    }

    /**
     * userData is a StateFlow, so it emits its current value at once: the promotion is loaded on
     * creation and again on each later user change, each time in a separate coroutine.
     */
    init {
        observeUserLogin()
        userData.onEach {
            loadPromotion()
        }.launchIn(viewModelScope)
    }

    private fun showError(throwable: Throwable) {
        updateState()
    }

    // Keeps the serialized login response in the state while the token changes
    private fun observeUserLogin() {
        userTokenData.asFlow()
            .onEach { userTokenData ->
                updateState(
                    userTokenDataStr = userTokenData?.let {
                        // A null login response, or one that fails to serialize, leaves
                        // userTokenDataStr null rather than keeping the previous string.
                        try {
                            objectMapper.writeValueAsString(userTokenData)
                        } catch (e: JsonProcessingException) {
                            e.printStackTrace()
                            null
                        }
                    }
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * promotion and userTokenDataStr default to their current values, while the other three fields
     * reset; for example updateState(promotion = p) also clears an earlier error and hides
     * loading.
     */
    private fun updateState(
        promotion: PromotionEntity = currentState.promotion,
        refreshedId: Long? = null,
        userTokenDataStr: String? = currentState.userTokenDataStr,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update { state ->
            state.copy(
                promotion = promotion,
                refreshedId = refreshedId,
                userTokenDataStr = userTokenDataStr,
                showLoading = showLoading,
                error = error
            )
        }
    }

    private fun loadPromotion() {
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

        viewModelScope.launch(context = errorHandler) {
            // The query uses the id and categories of the promotion currently in state, so each
            // reload builds on the last collected promotion.
            val promotionDetails = getPromotion
                .observePromotions(
                    id = currentState.promotion.id,
                    allCategories = currentState.promotion.categories
                )
                .catchNetworkError { throwable ->
                    updateState(error = throwable.errorMessage)
                }

            // Network errors are handled above with their errorMessage; other exceptions from the
            // flow land here, and anything thrown outside it reaches errorHandler, which only
            // prints the stack trace.
            promotionDetails
                .catch { throwable ->
                    updateState(error = throwable.message)
                }
                .collect { promotion ->
                    updateState(promotion = promotion)
                }
        }
    }

    fun joinCampaign(campaignId: Long) {
        // With no user, the call logs the user out and skips the request entirely.
        if (userData.value == null) {
            UserState.logoutUser(true)
            return
        }
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            showError(throwable)
        }

        viewModelScope
            .launch(
                context = errorHandler + Dispatchers.IO
            ) {
                // onStart shows loading first; an emission or a caught error then hides it,
                // because showLoading defaults to false.
                joinToCampaign
                    .promotionFlow(promotionId = campaignId)
                    .onStart {
                        updateState(showLoading = true)
                    }
                    .catch {
                        val message = it.extractErrorMessage()
                        updateState(error = message)
                    }
                    .collect {
                        loadPromotion()
                        updateState(refreshedId = campaignId)
                    }
            }
    }

    /**
     * Dagger supplies every constructor dependency except the promotion, which the caller passes
     * to create.
     */
    @AssistedFactory
    interface PromotionDetailsViewModelFactory {
        fun create(promotion: PromotionEntity): PromotionDetailsViewModel
    }

    companion object {
        /**
         * One mapper is shared by all instances.
         */
        private val objectMapper = ObjectMapper()
    }
}
