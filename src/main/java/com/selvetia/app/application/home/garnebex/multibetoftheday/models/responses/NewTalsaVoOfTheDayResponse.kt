/*
 * Holds one day's multi-bet payload as Jackson deserializes it, mapping the short JSON keys onto
 * named Kotlin properties. Each property is nullable and defaults to null, so a key missing from
 * the JSON leaves that property null.
 */
package com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NewTalsaVoOfTheDayResponse constructor(
    @field:JsonProperty("N")
    val dayTitle: String? = null,
    @field:JsonProperty("NB")
    val dayMbetId: Int? = null,
    @field:JsonProperty("PR")
    val pr: String? = null,
    @field:JsonProperty("BF")
    val bonusFactor: Double? = null,
    @field:JsonProperty("E")
    val talsaVoMatch: List<NewTalsaVoMatchResponse>? = null,
    @field:JsonProperty("BC")
    val betCount: Int? = null,
    @field:JsonProperty("DefaultLanguageId")
    val defaultLanguageId: Int? = null
)
