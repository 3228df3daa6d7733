/*
 * Describes a self-assessment quiz as nested Jackson-mapped types: the quiz holds questions, and
 * each question holds answers. Each level ignores unknown JSON fields and omits null members when
 * written back out.
 */
package com.telbelia.dynamicsapi.data.response.player.selfassessment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDSelfAssessmentQuizResponse(
    @JsonProperty("id") val id: Long = 0,
    @JsonProperty("questions") val questions: List<Question>? = null
) {

    /**
     * One quiz question. A missing answers key leaves answers null rather than empty, so callers
     * must null-check it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Question(
        @JsonProperty("id") val id: Long = 0,
        @JsonProperty("question") val question: String? = null,
        @JsonProperty("answers") val answers: List<Answer>? = null
    )

    /**
     * One selectable answer. Value defaults to 0 when absent, so a missing value looks the same as
     * an actual zero.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Answer(
        @JsonProperty("value") val value: Int = 0, @JsonProperty("answer") val answer: String? = null
    )

}
