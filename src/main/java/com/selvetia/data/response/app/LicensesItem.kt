/*
 * Holds one license record mapped from JSON by Jackson, keeping both timestamps as raw strings.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read and nulls are omitted on write; a missing id becomes 0,
 * description takes any JSON shape, and domains may hold null entries.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LicensesItem(
    @field:JsonProperty("sealId") val sealId: String? = null,
    @field:JsonProperty("creationTime") val creationTime: String? = null,
    @field:JsonProperty("name") val name: String? = null,
    @field:JsonProperty("description") val description: Any? = null,
    @field:JsonProperty("domains") val domains: List<DomainsItem?>? = null,
    @field:JsonProperty("id") val id: Long = 0,
    @field:JsonProperty("body") val body: String? = null,
    @field:JsonProperty("lastUpdateTime") val lastUpdateTime: String? = null
)
