/*
 * Carries a game type, bet number, system id and language settings as a JSON request body, written
 * by Jackson from the private annotated fields under the listed keys. The language values are read
 * from AppPreferences when the object is constructed, so a later preference change does not alter
 * an existing instance.
 */
package com.selvetia.app.model.rest.data.request.repeatebet

import com.selvetia.app.managers.AppPreferences
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The one preference language id is written twice, under LanguageId and langId; NON_NULL drops
 * nothing here because no field is nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetUserCouponPayload(
    @field:JsonProperty("GameType")
    private var gameType: Int = 0,

    @field:JsonProperty("BetNumber")
    private val betNumber: Long = 0,

    @field:JsonProperty("SystemId")
    private val systemId: Int = 3000061,

    @field:JsonProperty("LanguageId")
    private val languId: Int = AppPreferences.languageId,

    @field:JsonProperty("langId")
    private val langId: Int = AppPreferences.languageId,

    @field:JsonProperty("LanguageIsoCode")
    private val languageIsoCode: String = AppPreferences.languageIsoCode
)
