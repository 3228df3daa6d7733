/*
 * Holds live chat settings read from JSON, where the "url" key fills chatUrl.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * accountKey and chatUrl default to an empty string, not null, so NON_NULL still writes them when
 * their keys were absent; type, licenceId and codePlanId become 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LiveChat(
    @JsonProperty("type") var type: Int = 0,
    @JsonProperty("licenceId") var licenceId: Int = 0,
    @JsonProperty("groupId") var groupId: Int? = null,
    @JsonProperty("codePlanId") var codePlanId: Int = 0,

    @JsonProperty("accountKey") val accountKey: String? = "",
    @JsonProperty("licenseIdString") val licenseIdString: String? = null,
    @JsonProperty("url") var chatUrl: String? = "",
    @JsonProperty("appId") val appId: String? = null,
    @JsonProperty("tag") val tag: String? = null,
)
