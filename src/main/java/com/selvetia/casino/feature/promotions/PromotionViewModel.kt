/*
 * Holds the promotions screen state (categories, the promotion list for the selected category, the
 * tab index, promotion details, the login flag, loading and error) and updates it from loaders and
 * services. loadCategories picks a category and passes it to selectCategory, which fetches
 * promotions on the IO dispatcher and stores them. Changes in userData and successful campaign
 * joins both rerun selectCategory for the current category. Each state write in this class goes
 * through updateState, which resets showLoading and error unless they are passed, so any write
 * clears the previous loading or error flag.
 */
package com.selvetia.casino.feature.promotions

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import uistate.UiState

import calendar.PromotionFilterParams

import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.configs.Config
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.shared.UserState

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage

import app.util4.appendEndpoint
import app.util4.isWebUrl
import app.util4.removeWwwPrefix

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import promotions.PromotionUiState

import promotions2.PromotionCategoryLoader
import promotions2.GetPromotionUseCase
import promotions2.PromotionsFlowSource
import promotions2.PromotionsService

class PromotionViewModel(
    private val getPromotions: PromotionsService,
    private val getPromotion: GetPromotionUseCase,
    private val getCategories: PromotionCategoryLoader,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
    private val userData: StateFlow<UserShared?>,
    private val eventDelegate: EventDelegate,
    private val joinToCampaign: PromotionsFlowSource,
) : BaseMviViewModel<PromotionUiState>() {
    /**
     * The login flag is read from userData once, when initialState is first accessed.
     */
    private val _initialState: Lazy<PromotionUiState> = lazy {
        PromotionUiState(isLoggedIn = userData.value != null)
    }

    private val _state = MutableStateFlow<UiState<PromotionUiState>>(UiState.empty())

    override val initialState: PromotionUiState
        get() = _initialState.value

    init {
        // userData is a StateFlow, so this runs at once for the current user and again on each
        // change. With no category selected it passes -1, which selectCategory treats as no
        // category filter.
        userData.onEach { user ->
            updateState(isLoggedIn = user != null)
            selectCategory(
                promotionCategoryId = currentState.selectedCategory?.id ?: -1,
                index = currentState.tabIndex
            )
        }.launchIn(viewModelScope)
    }

    /**
     * Matches a link against the promotions already held in state; it never fetches. It returns
     * null when no promotions are loaded or the link is empty.
     */
    fun findPromotionByLink(link: String): PromotionEntity? {
        if (currentState.promotions.isEmpty() || link.isEmpty()) return null

        val fullLink = if (link.isWebUrl()) {
            link
        } else {
            // Relative links are appended to Config.originUrl. If originUrl is null, the result is
            // an empty string, which fails the web URL check below and returns null.
            Config.originUrl?.appendEndpoint(link).orEmpty()
        }

        return if (!fullLink.isWebUrl()) {
            null
        } else {
            // Returns the first promotion whose action button link or button link, with its www
            // prefix removed, equals fullLink ignoring case. Blank links never match.
            currentState.promotions.firstOrNull {
                val actionButtonLink = it.actionButtonLink
                val buttonLink = it.buttonLink
                (!actionButtonLink.isNullOrBlank() &&
                    fullLink.equals(actionButtonLink.removeWwwPrefix(), ignoreCase = true)) ||
                    (!buttonLink.isNullOrBlank() && fullLink.equals(buttonLink.removeWwwPrefix(), ignoreCase = true))
            }
        }
    }

    fun selectCategory(promotionCategoryId: Long, index: Int) {
        // Ids of zero or below, such as the -1 sentinel, send a null categoryId, so the fetch is
        // unfiltered. The lookup below still uses the raw id, so -1 normally selects no category.
        val categoryId = if (promotionCategoryId > 0) promotionCategoryId else null
        val category = currentState.categories.firstOrNull { it.id == promotionCategoryId }
        // Marks the screen as loading before the fetch. The later updateState with the promotions
        // resets showLoading to false by default.
        updateState(
            selectedType = category,
            tabSelectedIndex = index,
            showLoading = true
        )
        // Failures are only printed; no state update follows them.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
        }) {
            // The category list is read from state when the coroutine runs, not when
            // selectCategory was called.
            getPromotions.fetch(
                request = PromotionFilterParams(categoryId = categoryId),
                availableCategories = currentState.categories
            ).also { promos ->
                updateState(promotions = promos)
            }
        }
    }

    fun joinCampaign(campaignId: Long) {
        if (!currentState.isLoggedIn) {
            // Guests do not join. UserState.logoutUser(true) is called instead, and nothing is
            // launched.
            UserState.logoutUser(true)
            return
        }

        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
            // handleError only resets showLoading and error.
            handleError(e)
        } + Dispatchers.IO) {
            // onStart shows loading, and catch stores the extracted error message. Each emitted
            // value clears both flags and reloads promotions for the current category, so the list
            // reflects the join.
            joinToCampaign.promotionFlow(campaignId)
                .onStart { updateState(showLoading = true) }
                .catch { updateState(error = it.extractErrorMessage()) }
                .collect {
                    updateState()
                    selectCategory(
                        promotionCategoryId = currentState.selectedCategory?.id ?: -1,
                        index = currentState.tabIndex
                    )
                }
        }
    }

    fun onLogoClick() {
        // Events are posted from viewModelScope on its default dispatcher.
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    fun navigateToProfile(bundle: Bundle? = null) {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.NavigateToProfile(bundle))
        }
    }

    fun onPromoCodeSeeAll(promoCodeName: String, promoCodeId: Long) {
        casinoAnalyticsManager.onPromoCodeSeeAllInsideEvent(promoCodeId, promoCodeName)
    }

    fun onPromoCodeActionClick(promoCodeName: String, promoCodeId: Long) {
        casinoAnalyticsManager.onPromotionsActionClick(promoCodeId, promoCodeName)
    }

    /**
     * Fetches the promotions again for the category already selected, keeping the current tab.
     */
    fun reselectCategory() {
        val selectedCategory = currentState.selectedCategory
        selectCategory(
            promotionCategoryId = selectedCategory?.id ?: -1,
            index = currentState.tabIndex
        )
    }

    // region States

    fun loadCategories(promotionCategoryId: Long) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
        } + Dispatchers.IO) {
            // With -1L the first category is selected. Otherwise the one with the matching id is
            // selected. For example, ids [3, 7] and id 7 give index 1 and a fetch for 7.
            val categoriesList = getCategories.load()
            if (categoriesList.isNotEmpty()) {
                val category = if (promotionCategoryId == -1L)
                    categoriesList.firstOrNull() // Select first category
                else
                    categoriesList.firstOrNull { it.id == promotionCategoryId } // Select specific category

                // An unknown id leaves category null, so indexOf returns -1. The tab index becomes
                // -1 and no promotions are fetched.
                val index = categoriesList.indexOf(category)

                updateState(
                    promotionsCategories = categoriesList,
                    selectedType = category,
                    tabSelectedIndex = index,
                )

                category?.let {
                    selectCategory(it.id, index)
                }
            } else {
                // An empty category list changes no data and only clears loading and error.
                updateState()
            }
        }
    }

    fun loadPromotionDetails(promotionId: Long) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
        }) {
            // This runs on viewModelScope's default dispatcher, not IO. catchNetworkError handles
            // network errors first, and catch stores the message of any other error.
            getPromotion.observePromotions(promotionId, currentState.categories)
                .onStart { updateState(showLoading = true) }
                .catchNetworkError { updateState(error = it.errorMessage) }
                .catch { updateState(error = it.message) }
                .collect {
                    updateState(promotionDetails = it)
                }
        }
    }

    /**
     * Defaults keep the current data. showLoading and error default to false and null, so callers
     * must pass them on every write that should keep them set.
     */
    private fun updateState(
        promotions: List<PromotionEntity> = currentState.promotions,
        promotionsCategories: List<PromotionCategoryEntity> = currentState.categories,
        selectedType: PromotionCategoryEntity? = currentState.selectedCategory,
        tabSelectedIndex: Int = currentState.tabIndex,
        promotionDetails: PromotionEntity? = currentState.promotionDetails,
        isLoggedIn: Boolean = currentState.isLoggedIn,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        mutableState.update {
            it.copy(
                promotions = promotions,
                isLoggedIn = isLoggedIn,
                categories = promotionsCategories,
                tabIndex = tabSelectedIndex,
                selectedCategory = selectedType,
                promotionDetails = promotionDetails,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    /**
     * The throwable is ignored, and the current data is kept.
     */
    private fun handleError(it: Throwable) {
        updateState()
    }
    // endregion
}
