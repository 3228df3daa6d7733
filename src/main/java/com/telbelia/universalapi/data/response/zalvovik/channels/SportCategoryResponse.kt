/*
 * Wraps a reply as a numeric ResponseCode with an optional Description and ResponseObject payload.
 * ErrorObject is typed Any?, so whatever JSON appears there is accepted untyped.
 */
package com.telbelia.universalapi.data.response.zalvovik.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class SportCategoryResponse(
    @JsonProperty("ResponseCode")
    val responseCode: Int,

    @JsonProperty("Description")
    val description: String?,

    @JsonProperty("ResponseObject")
    val responseObject: ResponseObject?,

    @JsonProperty("ErrorObject")
    val errorObject: Any?
)
