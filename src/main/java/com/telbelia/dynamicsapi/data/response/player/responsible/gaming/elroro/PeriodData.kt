package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.elroro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * reasonId and resourceId default to -1 and elroRoPeriod to 0. A sent value equal to these
 * defaults looks the same as the default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PeriodData(
    @field:JsonProperty("elroRoPeriod")
    val elroRoPeriod: Int = 0,
    @field:JsonProperty("updatedDate")
    val updatedDate: String? = null,
    @field:JsonProperty("elroRoExpireDate")
    val elroRoExpireDate: String? = null,
    @field:JsonProperty("reasonId")
    val reasonId: Long = -1,
    @field:JsonProperty("resourceId")
    val resourceId: Int = -1,
    @field:JsonProperty("comment")
    val comment: String? = null,
)
