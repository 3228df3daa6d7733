package com.selvetia.casino.feature.rules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.businessrules2.BusinessRulesUpdateUseCase
import kotlinx.coroutines.launch

class BusinessRulesDialogViewModel(
    private val notShowBusinessRules: BusinessRulesUpdateUseCase,
) : ViewModel() {

    /**
     * Passes the business rule [alias] and the [isNotShown] flag to [notShowBusinessRules].
     * This is an asynchronous "fire-and-forget" operation launched within the [viewModelScope].
     *
     * @param alias The alias of the business rule.
     * @param isNotShown The flag handed over together with the alias.
     */
    fun setBusinessRuleNotShown(alias: String, isNotShown: Boolean) {
        // Fire-and-forget: the call is cancelled if the ViewModel is cleared first, and neither
        // its result nor a failure reaches the caller.
        viewModelScope.launch {
            notShowBusinessRules.updateRules(alias, isNotShown)
        }
    }
}
