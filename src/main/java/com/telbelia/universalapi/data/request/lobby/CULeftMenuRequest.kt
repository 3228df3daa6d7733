/*
 * Builds a left-menu JSON request with an optional itemType and a deviceTypeId that defaults to 2.
 */
package com.telbelia.universalapi.data.request.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null itemType leaves ItemType out of the JSON, while DeviceTypeId is always present.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CULeftMenuRequest(
    @field:JsonProperty("ItemType")
    val itemType: Int? = null,
    @field:JsonProperty("DeviceTypeId")
    val deviceTypeId: Int = 2
)
