/*
 * Maps four optional SettingsItem entries to the numeric JSON keys "1" to "4", named promotion,
 * deposit, withdrawal and bonus in code.
 */
package com.telbelia.dynamicsapi.data.request.notifications

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null entries are left out, so setting only depositSettings yields {"2":{...}}; the key strings,
 * not field order, decide where each value goes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Settings(

    @field:JsonProperty("1")
    val promotionSettings: SettingsItem? = null,

    @field:JsonProperty("2")
    val depositSettings: SettingsItem? = null,

    @field:JsonProperty("3")
    val withdrawalSettings: SettingsItem? = null,

    @field:JsonProperty("4")
    val bonusSettings: SettingsItem? = null,
)
