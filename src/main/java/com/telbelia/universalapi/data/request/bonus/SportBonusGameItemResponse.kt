/*
 * Jackson-mapped bonus entry holding a sport's id, name and nested tournament entries, with every
 * field nullable.
 */
package com.telbelia.universalapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read, and null fields are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class SportBonusGameItemResponse(
  @JsonProperty("SportId") val sportId: Long? = null,
  @JsonProperty("SportName") val sportName: String? = null,
  @JsonProperty("Tournaments") val tournaments: List<BonusSportTournamentItemResponse>? = null
)
