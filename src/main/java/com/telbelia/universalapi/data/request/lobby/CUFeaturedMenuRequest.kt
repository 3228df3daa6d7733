/*
 * Builds the JSON body of a featured-menu request, where pageId and clientCategoryId are optional
 * and deviceType defaults to 2.
 */
package com.telbelia.universalapi.data.request.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops a null PageId or ClientCategoryId from the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUFeaturedMenuRequest(
    @field:JsonProperty("PageId")
    val pageId: Int? = null,
    @field:JsonProperty("ClientCategoryId")
    val clientCategoryId: Int? = null,
    @field:JsonProperty("DeviceType")
    val deviceType: Int = 2
)
