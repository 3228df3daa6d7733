/*
 * Carries a self-assessment submission: an integer gender, a birth date kept as plain text, and an
 * optional list of integer answers.
 */
package com.telbelia.dynamicsapi.data.request.player.selfassessment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because of NON_NULL, a null answers list is left out of the written JSON, and unknown incoming
 * fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDSubmitSelfAssessmentRequest(
    @JsonProperty("gender")
    val gender: Int,
    @JsonProperty("birthDate")
    val birthDate: String,
    @JsonProperty("answers")
    val answers: List<Int>? = null,
)
