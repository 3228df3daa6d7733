/*
 * Carries one filter entry as JSON: optional numeric limits, currency and language ids, nested
 * LobbyThemesItem entries and an integer type.
 */
package com.telbelia.dynamicsapi.data.response.casino.filters

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * type is always written, even as 0, because NON_NULL drops only null values.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class FilterItem(

    @JsonProperty("minLimit") val minLimit: Double? = null,
    @JsonProperty("maxLimit") val maxLimit: Double? = null,
    @JsonProperty("currencyId") val currencyId: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("languageId") val languageId: String? = null,
    @JsonProperty("lobbyThemes") val lobbyThemes: List<LobbyThemesItem>? = null,
    @JsonProperty("type") val type: Int = 0

)
