/*
 * Jackson model for one entry of a group's "C" list, read from the short keys FID and N.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.group

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, and an absent FID stays 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Competitor(
    @JsonProperty("FID") val flagId: Int = 0,
    @JsonProperty("N") val name: String? = null,
)
