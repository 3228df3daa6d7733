/*
 * Maps one gender entry to and from JSON through Jackson.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped and null fields omitted; nickName and info, typed Any?, take any JSON
 * shape.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GendersItem(
    @field:JsonProperty("nickName")
    val nickName: Any? = null,
    @field:JsonProperty("name")
    val name: String? = null,
    @field:JsonProperty("id")
    val id: Long = 0L,
    @field:JsonProperty("info")
    val info: Any? = null
)
