/*
 * Describes one game entry in a bonus game listing: record and game ids, a display name, two image
 * links, a contribution value, a provider number and a product link. Each field maps to a JSON key
 * of the same name.
 */
package com.telbelia.dynamicsapi.data.response.bonus.v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * id and gameProviderId are non-null numbers, so NON_NULL never drops them and they are written as
 * 0 when unset. The nullable fields are left out of the output when null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class EldeNexGameV2Response(
    @field:JsonProperty("id")
    val id: Long = 0,
    @field:JsonProperty("contribution")
    val contribution: Double? = null,
    @field:JsonProperty("gameId")
    val gameId: Long? = null,
    @field:JsonProperty("gameName")
    val gameName: String? = null,
    @field:JsonProperty("gameImageUrl")
    val gameImageUrl: String? = null,
    @field:JsonProperty("gameVerticalImageUrl")
    val gameVerticalImageUrl: String? = null,
    @field:JsonProperty("gameProviderId")
    val gameProviderId: Int = 0,
    @field:JsonProperty("productUrl")
    val productUrl: String? = null,
)
