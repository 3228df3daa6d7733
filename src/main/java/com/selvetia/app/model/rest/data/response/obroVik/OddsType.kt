/*
 * Jackson-mapped odds type with an id and a name; a missing "Id" reads as 0 rather than null, and
 * null fields are left out on write.
 */
package com.selvetia.app.model.rest.data.response.obroVik

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class OddsType(
    @field:JsonProperty("Id")
    val id: Int? = 0,

    @field:JsonProperty("Name")
    val name: String? = null
)
