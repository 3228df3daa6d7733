/*
 * Request body that pairs an old stake ID with a new one under the short keys "os" and "ns".
 */
package com.selvetia.app.model.rest.data.request.account.worldcup

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both IDs are optional. A null one is dropped from the output, so sending only "ns" means passing
 * only newStakeId.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PredictionPromoStakeChange(
    @field:JsonProperty("os")
    val oldStakeId: Long? = null,
    @field:JsonProperty("ns")
    val newStakeId: Long? = null,
)
