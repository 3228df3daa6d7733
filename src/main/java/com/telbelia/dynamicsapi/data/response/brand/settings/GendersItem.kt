/*
 * Gender option with a name, a nickname, free-text info and a numeric id.
 */
package com.telbelia.dynamicsapi.data.response.brand.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null strings are dropped when written. The id defaults to 0, so it is always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class GendersItem(
        @field:JsonProperty("nickName")
        val nickName: String? = null,
        @field:JsonProperty("name")
        val name: String? = null,
        @field:JsonProperty("id")
        val id: Int = 0,
        @field:JsonProperty("info")
        val info: String? = null
)
