/*
 * Holds the brand, name, id, family and type codes of an attached bonus, as read from a JSON
 * response.
 */
package com.telbelia.dynamicsapi.data.response.bonus.campaign

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent numeric keys read as 0, and only a null name is left out when written back.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AttachedBonusInfoResponse(
    @JsonProperty("brandId") val brandId: Int = 0,
    @JsonProperty("name") val name: String?= null,
    @JsonProperty("id") val id: Long = 0,
    @JsonProperty("bonusFamily") val bonusFamily: Int = 0,
    @JsonProperty("bonusType") val bonusType: Int = 0,
)
