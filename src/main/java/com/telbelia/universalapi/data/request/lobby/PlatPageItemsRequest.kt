/*
 * Page items request body that Jackson serializes, addressing a page by lobby and page id.
 */
package com.telbelia.universalapi.data.request.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null ids are omitted; both device fields default to 2 and always appear.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class PlatPageItemsRequest(
    @field:JsonProperty("LobbyId")
    val lobbyId: Int? = null,
    @field:JsonProperty("PageId")
    val pageId: Int? = null,
    @field:JsonProperty("DeviceType")
    val deviceType: Int = 2,
    @field:JsonProperty("DeviceTypeId")
    val deviceTypeId: Int = 2,
)
