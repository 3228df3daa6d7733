/*
 * Request body carrying only a WebPageId, which falls back to 1 when the caller supplies none.
 */
package com.telbelia.universalapi.data.request.banner

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * WebPageId is a non-null Long, so it is always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GroupBannerRequest(
    @field:JsonProperty("WebPageId")
    val webPageId: Long = 1
)
