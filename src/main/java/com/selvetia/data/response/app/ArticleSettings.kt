/*
 * Three flags that each switch articles on for the homepage, the casino lobby or sports.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "homepage" maps to homePage, so renaming the property leaves the wire name intact.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ArticleSettings(
    @field:JsonProperty("homepage")
    val homePage: Boolean = false,
    @field:JsonProperty("casinoLobby")
    val casinoLobby: Boolean = false,
    @field:JsonProperty("sports")
    val sports: Boolean = false,
)
