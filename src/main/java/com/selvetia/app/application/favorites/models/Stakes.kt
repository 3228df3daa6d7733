/*
 * Carries one stake's IsWinner flag from JSON.
 */
package com.selvetia.app.application.favorites.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, and a missing IsWinner reads as false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Stakes(

    @JsonProperty(value = "IsWinner", required = false)
    val isWinner: Boolean = false,

)
