/*
 * Jackson fills this partner settings payload: ids, host-name lists, language ids, tax rules,
 * bonus, limits and two SystemSettings blocks. Its companion builds a placeholder marked by the
 * empty flag, so callers can tell it from a real load.
 */
package com.selvetia.data.response.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The unnamed JsonProperty keeps the key empty, and partnerDataMobileConfig, having no annotation,
 * is a mutable var that can be set after deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LoadPartnerToCache(
    @field:JsonProperty
    var empty: Boolean = false,
    @field:JsonProperty("Id") val id: Int? = 0,
    @field:JsonProperty("GuId") val guId: String? = "",
    @field:JsonProperty("FavAmounts") val favAmounts: Map<String, Any>? = null,
    @field:JsonProperty("RulesHostNames") val rulesHostNames: List<String>? = listOf(),
    @field:JsonProperty("SportHostNames") val sportHostNames: List<String>? = listOf(),
    @field:JsonProperty("SystemSettings") val systemSettings: SystemSettings? = null,
    @field:JsonProperty("logOutSystemSettings") val logOutSystemSettings: SystemSettings? = null,
    @field:JsonProperty("LanguageIds") val languageIds: List<Int>? = listOf(),
    @field:JsonProperty("TaxRules") val taxRules: List<TaxRulesItem>? = listOf(),
    @field:JsonProperty("BettingBonus") val bettingBonus: BettingBonus? = null,
    @field:JsonProperty("SystemLimitsWithCurrencies") val systemLimitsWithCurrencies: SystemLimitsWithCurrencies? = null,
    var partnerDataMobileConfig: PartnerResponse? = null
){
    companion object {
        /**
         * Only the flag differs from the defaults, so Id is still 0; test empty, not Id, to spot
         * this placeholder.
         */
        fun empty() = LoadPartnerToCache(empty = true)
    }
}
