/*
 * Holds the promo code the user types, checks its length against a range from the flavor helper,
 * and on activation runs the bonus lookup flow to drive loading, success or error into the MVI UI
 * state. The text is Compose snapshot state, so activateEnabled and lengthError recompute whenever
 * setPromoCode changes it. activatePromoCode does nothing while the text is invalid. Success and
 * failure are each reported to analytics.
 */
package com.selvetia.casino.feature.promo

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.bonus.BonusLookup
import app.flags4.FlavorHelper
import app.promo2.PromoCodeEntity
import app.util4.removeWhitespace
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import promo.PromoUiState

class PromoCodeViewModel(
    private val activateBonusByPromoCode: BonusLookup,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
    private val flavorHelper: FlavorHelper
) : BaseMviViewModel<PromoUiState>() {

    /*
     ---------------------------------------------------------------------
     -------------------------------- Init -------------------------------
     ---------------------------------------------------------------------
     */

    override val initialState by lazy { PromoUiState() }

    /**
     * An inclusive range read on first use, so min 4 and max 12 give 4..12.
     */
    val lengthRange by lazy {
        IntRange(flavorHelper.getPromoMinCharsCount(), flavorHelper.getPromoMaxCharsCount())
    }

    private var promoCodeState by mutableStateOf("")
    val promoCode get() = promoCodeState

    /*
     ---------------------------------------------------------------------
     ---------------------------------- UI -------------------------------
     ---------------------------------------------------------------------
     */

    val activateEnabled by derivedStateOf(::isValidPromoCode)

    /**
     * derivedStateOf tracks the promoCodeState read inside the getter, so it recomputes on every
     * setPromoCode.
     */
    val lengthError by derivedStateOf(::isLengthOutOfRange)

    /**
     * isNotBlank rejects whitespace-only text such as "   ". Length is measured before whitespace
     * is removed, so "AB C" counts as 4 and passes a 4..12 range even though "ABC" is sent.
     */
    private val isValidPromoCode get() = promoCode.isNotEmpty() && promoCode.isNotBlank() && !lengthError

    /**
     * Empty text is not flagged, so a fresh field shows no length error while activation stays
     * disabled.
     */
    private val isLengthOutOfRange get() = (promoCode.length !in lengthRange) && promoCode.isNotEmpty()

    fun setPromoCode(value: String) {
        promoCodeState = value
    }

    /*
    --------------------------------------------------------------------
    -------------------------------- Actions ---------------------------
    --------------------------------------------------------------------
    */

    private fun updateState(
        data: PromoCodeEntity? = null,
        isSuccess: Boolean = false,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        // The update runs atomically on mutableState, so the flow callbacks do not overwrite each
        // other's changes.
        mutableState.update { uiState -> uiState.updated(data, isSuccess, showLoading, error) }
    }

    fun activatePromoCode() {
        if (activateEnabled) {
            // Internal whitespace is stripped before the code is sent.
            activateBonusByPromoCode.fetchBonusById(promoCode.removeWhitespace())
                .flowOn(Dispatchers.IO)
                .onStart { updateState(showLoading = true) }
                .onEach { data ->
                    logActivate(promoCode.removeWhitespace())
                    // Clearing the text makes activateEnabled false, so another tap does nothing
                    // until new input arrives.
                    setPromoCode("")
                    // The default showLoading of false ends the loading shown by onStart.
                    updateState(data, isSuccess = true)
                }.catch { throwable ->
                    val errorMessage = throwable.extractErrorMessage()
                    // The text is not cleared on failure, so it is logged as typed and the user
                    // can retry.
                    logActivateError(promoCode, errorMessage)
                    updateState(error = errorMessage)
                }
                .launchIn(viewModelScope)
        }
    }

    /*
     ---------------------------------------------------------------------
     -------------------------------- Logs -------------------------------
     ---------------------------------------------------------------------
     */

    private fun logActivateError(promoCode: String, error: String) = casinoAnalyticsManager.onPromoCodeActivateErrorEvent(promoCode, error)

    private fun logActivate(promoCode: String) = casinoAnalyticsManager.onPromoCodeActivateEvent(promoCode)
}
