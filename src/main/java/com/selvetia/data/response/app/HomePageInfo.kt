/*
 * Carries isSystem, prefix, alias and id between JSON and Kotlin through Jackson.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL can drop only prefix and alias; the non-null isSystem and id are always written,
 * defaulting to false and 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class HomePageInfo(
    @field:JsonProperty("isSystem")
    val isSystem: Boolean = false,
    @field:JsonProperty("prefix")
    val prefix: String? = null,
    @field:JsonProperty("alias")
    val alias: String? = null,
    @field:JsonProperty("id")
    val id: Long = 0L
)
