/*
 * Top-level Jackson wrapper whose single key holds the list of GroupStageGroupResponse groups.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.group

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing or null list stays null, and NON_NULL then omits it when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GroupStageData(
    @JsonProperty("GroupStageGroupStageData") val groupStageGroupStageData: List<GroupStageGroupResponse>? = null
)
