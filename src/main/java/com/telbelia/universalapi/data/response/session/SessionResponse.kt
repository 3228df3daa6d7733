package com.telbelia.universalapi.data.response.session

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @JsonIgnoreProperties(ignoreUnknown = true) ensures that the library ignores
 * any "unknown" fields in the JSON that are not defined in this class.
 * @JsonInclude(JsonInclude.Include.NON_NULL) ensures that if a field value is null,
 * then the field will not be included in the JSON serialization
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SessionResponse(
    @JsonProperty("Id")
    val id: Int = 0,

    @JsonProperty("DeviceName")
    val deviceName: String = "",

    @JsonProperty("DeviceKey")
    val deviceKey: String = "",

    @JsonProperty("LastLoginDate")
    val lastLoginDate: String = "",

    @JsonProperty("FirstLoginDate")
    val firstLoginDate: String = "",

    @JsonProperty("deviceType")
    val deviceType: Int = -1,
)
