/*
 * Jackson model for one bonus game entry with its category and rate fields; unknown keys are
 * skipped and null fields are omitted on output.
 */
package com.telbelia.dynamicsapi.data.response.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BonusGameItem(
    @JsonProperty("minAmount")
    val minAmount: Double? = null,

    @JsonProperty("name")
    val name: String? = null,

    @JsonProperty("id")
    val id: Long = 0,

    @JsonProperty("percent")
    val percent: Double = 0.0,

    @JsonProperty("categoryName")
    val categoryName: String? = null,

    @JsonProperty("categoryId")
    val categoryId: Int = 0
)
