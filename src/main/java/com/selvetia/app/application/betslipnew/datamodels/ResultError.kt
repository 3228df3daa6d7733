/*
 * Maps a JSON error object with Code, Description and ErrorData keys through Jackson, and skips
 * unknown keys when reading.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ResultError(
    @field:JsonProperty("Code")
    val code: Int = 0,
    @field:JsonProperty("Description")
    val description: String = "",
    @field:JsonProperty("ErrorData")
    val errorData: String = ""
)
