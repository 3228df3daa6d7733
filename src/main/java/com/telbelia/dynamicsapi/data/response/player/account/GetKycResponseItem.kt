/*
 * Describes one KYC record parsed from JSON, ignoring unknown keys and leaving out null fields
 * when serialized.
 */
package com.telbelia.dynamicsapi.data.response.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * id, type and option default to 0 when their keys are absent, while state, the date strings and
 * urls stay null. urls is a list, so one record may reference several URLs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class GetKycResponseItem(
    @JsonProperty("urls") val urls: List<String>? = null,
    @JsonProperty("validTill") val validTill: String? = null,
    @JsonProperty("createdDate") val createdDate: String? = null,
    @JsonProperty("address") val address: String? = null,
    @JsonProperty("documentNumber") val documentNumber: String? = null,
    @JsonProperty("id") val id: Long = 0L,
    @JsonProperty("state") val state: Int? = null,
    @JsonProperty("type") val type: Int = 0,
    @JsonProperty("option") val option: Int = 0
)
