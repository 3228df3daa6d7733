/*
 * Maps one language entry, with isDefault, iso, name and id, to and from JSON through Jackson.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * id is a nullable String, not a Long; isDefault is non-null, so NON_NULL always writes it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LanguagesItem(
    @field:JsonProperty("isDefault")
    val isDefault: Boolean = false,
    @field:JsonProperty("iso")
    val iso: String? = null,
    @field:JsonProperty("name")
    val name: String? = null,
    @field:JsonProperty("id")
    val id: String? = null
)
