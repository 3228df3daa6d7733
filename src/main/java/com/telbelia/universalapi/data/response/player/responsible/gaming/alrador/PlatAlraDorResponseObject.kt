/*
 * Holds a response body that Jackson reads from and writes to JSON, mapping PascalCase keys onto
 * camelCase properties; it only stores the parsed fields and has no behaviour of its own.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming.alrador

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped instead of failing the read, and null properties are left out when
 * written. Absent keys fall back to the defaults below, such as zero codes, false flags or an
 * empty client settings list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PlatAlraDorResponseObject(
    @JsonProperty("ApiObject")
    val apiObject: Any? = null,
    @JsonProperty("ClientAlraDorSettings")
    val clientAlraDorSettings: List<CUAlraDorPeriod> = emptyList(),
    @JsonProperty("Description")
    val description: String? = null,
    @JsonProperty("ErrorNumber")
    val errorNumber: Int = 0,
    @JsonProperty("IsMultiSignIn")
    val isMultiSignIn: Boolean = false,
    @JsonProperty("Message")
    val message: String? = null,
    @JsonProperty("PartnerAlraDorSettings")
    val partnerAlraDorSettings: PartnerAlraDorSettings? = null,
    @JsonProperty("AlraDorTitle")
    val alraDorTitle: String? = null,
    @JsonProperty("ResponseCode")
    val responseCode: Int = 0
)
