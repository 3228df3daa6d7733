/*
 * Carries a single count of new bonuses as JSON, read while skipping unknown keys and written
 * without null fields.
 */
package com.telbelia.dynamicsapi.data.response.bonus.v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ActiveBonusCountResponse(
    @field:JsonProperty("newBonusesCount") val newBonusesCount: Int = 0
)
