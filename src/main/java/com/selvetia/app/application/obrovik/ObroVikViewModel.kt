/*
 * Loads a booked coupon by its booking number and publishes it as bottom-sheet state. loadCoupon
 * collects a flow from CouponApi: onStart turns loading on, a network error sets a translated
 * booking-id error, and each emitted coupon with items is checked through the bet slip manager
 * before its data is published. All state changes go through updateState.
 */
package com.selvetia.app.application.obrovik

import androidx.lifecycle.viewModelScope
import app.obrovik.ObroVikBottomSheetDataState
import app.obrovik.ObroVikData
import app.booking.CouponApi
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.managers.AppPreferences
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByBookingNumberPayload
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ObroVikViewModel(
    private val getCouponByBookingNumberUseCase: CouponApi,
    val jalveDorManagerNew: JalveDorManager2
) : BaseMviViewModel<ObroVikBottomSheetDataState>() {

    override val initialState: ObroVikBottomSheetDataState by lazy { ObroVikBottomSheetDataState() }

    /**
     * Every argument has a default, so fields a caller omits are reset; for example
     * updateState(isLoading = true) also sets data and error to null.
     */
    private fun updateState(data: ObroVikData? = null, isLoading: Boolean = false, errorMessage: String? = null) {
        mutableState.update { it.copy(data = data, showLoading = isLoading, error = errorMessage) }
    }

    fun loadCoupon(bookingNumber: Long) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

        viewModelScope.launch(handler) {
            getCouponByBookingNumberUseCase.getCouponByBookingNumber(
                GetCouponByBookingNumberPayload(bookingNumber, AppPreferences.languageId)
            ).onStart {
                updateState(isLoading = true)
            }.catchNetworkError {
                updateState(
                    isLoading = false,
                    errorMessage = TranslationsPrefService.sportTranslations.bookIdError
                )
            }
                .collect {
                    val jalveDorItems = it?.jalveDorItems
                    // A null coupon, or one whose item list is null or empty, causes no state
                    // update at all.
                    if (jalveDorItems != null && jalveDorItems.isNotEmpty()) {
                        // If the manager reports no active matches for these items, only the
                        // events-not-found error is shown and the coupon data is not published.
                        if (jalveDorManagerNew.hasNoActiveMatches(jalveDorItems)) {
                            updateState(
                                isLoading = false,
                                errorMessage = TranslationsPrefService.sportTranslations.betShareEventsNotFound
                            )
                        } else {
                            updateState(data = it, isLoading = false)
                        }
                    }
                }
        }
    }
}
