/*
 * Supplies the currency code and brand market country for tax display on the bet slip. The
 * currency is read from the current user state on each call. The market country is loaded once, in
 * the background, when the view model is created, so callers who read it before that load finishes
 * get NONE.
 */
package com.selvetia.app.application.betslipnew.tax

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings2.BrandSettingsRepository
import com.selvetia.casino.domain.enums.brand.CDBrandMarketCountry
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.UserShared
import app.common.CurrencySymbols
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class JalveDorTaxViewModel(
    private val userSharedObservable: StateFlow<UserShared?>,
    private val brandSettings: BrandSettingsRepository,
) : ViewModel() {

    /**
     * Starts as NONE and is overwritten once, by the coroutine launched in init.
     */
    private var marketCountry: CDBrandMarketCountry = CDBrandMarketCountry.NONE

    init {
        viewModelScope.launch {
            marketCountry = fetchMarketCountry()
        }
    }

    fun getCurrencyCode(): String {
        // Falls back to the build's default currency when no user currency is known
        val shortName = userSharedObservable.value?.currencyShortName
            ?: BuildConfigApp.CURRENCY_ID
        return CurrencySymbols.currencyCodeFor(shortName)
    }

    fun getMarketCountry(): CDBrandMarketCountry = marketCountry

    private suspend fun fetchMarketCountry(): CDBrandMarketCountry {
        // A missing settings block or market value yields NONE; otherwise the market id string is
        // parsed to an Int and looked up.
        return brandSettings.getSettings().brandSettings?.market?.let {
            CDBrandMarketCountry.fromId(it.toInt())
        } ?: CDBrandMarketCountry.NONE
    }
}
