package com.selvetia.app.application.location

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.selvetia.app.utils.ScreenUtils
import com.selvetia.data.configs.Config
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Tells whether the app may be used in the device's country, by the general config's country
 * lists (Config.restrictedCountries and Config.allowedCountries).
 */
class LocationRestrictionViewModel(application: Application) : AndroidViewModel(application) {

    private val restricted = MutableStateFlow(false)

    val restrictedFlow: StateFlow<Boolean> = restricted.asStateFlow()

    /**
     * Restricted when the country is on the restricted list, or when there is an allowed list and
     * the country is not on it.
     */
    fun loadRestrictions() {
        val country = ScreenUtils.getCountryIsoCode(getApplication())
        val allowed = Config.allowedCountries
        restricted.value = Config.restrictedCountries.orEmpty().any { it.equals(country, ignoreCase = true) } ||
            (!allowed.isNullOrEmpty() && allowed.none { it.equals(country, ignoreCase = true) })
    }
}
