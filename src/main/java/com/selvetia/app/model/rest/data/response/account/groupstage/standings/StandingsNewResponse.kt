/*
 * Jackson-mapped standings reply carrying a numeric result, a message, untyped parameters and a
 * list of DataItem rows; unknown keys are skipped and null fields are dropped on output.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.standings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class StandingsNewResponse(
    @JsonProperty("Parameters")
    val parameters: List<Any>? = null,
    @JsonProperty("Message")
    val message: String? = null,
    @JsonProperty("Data")
    val data: List<DataItem>? = null,
    @JsonProperty("Result")
    val result: Int? = null,
)
