/*
 * Person option made of a name and a default flag that reads as false when missing.
 */
package com.telbelia.dynamicsapi.data.response.brand.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PersonItem(
        @field:JsonProperty("default")
        val isDefault: Boolean = false,
        @field:JsonProperty("name")
        val name: String? = null
)
