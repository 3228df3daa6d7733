/*
 * Jackson-mapped bank entry with a name, a language id and a numeric id.
 */
package com.telbelia.dynamicsapi.data.response.brand.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read; id reads as 0 when absent and, being a primitive, is never
 * dropped by NON_NULL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BanksItem(
        @field:JsonProperty("name")
        val name: String? = null,
        @field:JsonProperty("languageId")
        val languageId: String? = null,
        @field:JsonProperty("id")
        val id: Int = 0
)
