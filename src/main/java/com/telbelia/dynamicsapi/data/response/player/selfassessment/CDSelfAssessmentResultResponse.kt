/*
 * Holds a scored self-assessment outcome read from JSON. Id and score default to 0 when their keys
 * are absent.
 */
package com.telbelia.dynamicsapi.data.response.player.selfassessment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDSelfAssessmentResultResponse(
    @JsonProperty("id") val id: Long = 0,
    @JsonProperty("score") val score: Int = 0,
    @JsonProperty("result") val result: String? = null
)
