/*
 * Describes one login record: the source ip, the creation date as text, and integer codes for the
 * session end reason and device type, each left null when absent.
 */
package com.telbelia.dynamicsapi.data.response.player.logininfo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NorleLinInfoResponse(
    @JsonProperty("ip") val ip: String? = null,
    @JsonProperty("createdDate") val createdDate: String? = null,
    @JsonProperty("sessionEndReason") val sessionEndReason: Int? = null,
    @JsonProperty("deviceType") val deviceType: Int? = null
)
