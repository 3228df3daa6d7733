/*
 * Maps one auto-bet JSON record onto its event id, its own id, and flags for whether it is a
 * duplicate and whether it is live. Unknown JSON properties are ignored.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AutoBet(
    @field:JsonProperty(value="eventId", required = false, defaultValue = "")
    val eventId: Int,

    @field:JsonProperty(value="id", required = false, defaultValue = "")
    val id: Long,

    @field:JsonProperty(value="isDuplicate", required = false, defaultValue = "")
    val isDuplicate: Boolean,

    @field:JsonProperty(value="isLive", required = false, defaultValue = "")
    val isLive: Boolean,

    )
