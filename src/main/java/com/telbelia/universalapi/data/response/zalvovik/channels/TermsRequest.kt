/*
 * Request body carrying one FeedType number. Being a non-null Int, it is always written despite
 * NON_NULL.
 */
package com.telbelia.universalapi.data.response.zalvovik.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class TermsRequest(
   @field:JsonProperty("FeedType")
    val feedType: Int

)
