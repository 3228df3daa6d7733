/*
 * Jackson model for one group: its rounds under "R", competitors under "C", its name, and
 * GroupDefaultId, the same key EventItem reads.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.group

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent lists stay null, so readers must check for null as well as empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GroupStageGroupResponse(
    @JvmField @field:JsonProperty("R") val rounds: List<Round>? = null,
    @JvmField @field:JsonProperty("C") val competitors: List<Competitor>? = null,
    @JvmField @field:JsonProperty("N") val name: String? = null,
    @JvmField @field:JsonProperty("GroupDefaultId") val groupDefaultId: Int = 0,
)
