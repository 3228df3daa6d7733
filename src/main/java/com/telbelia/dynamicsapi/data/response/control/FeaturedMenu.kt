/*
 * Models one featured menu node read from JSON: its identity, root and parent references, type,
 * flags, nested child controls and a FeaturedMenuProperties block. It is reached through
 * FeaturedMenuResponse.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and null fields are dropped on write. However, id, typeId,
 * typeCategory and the four flags are non-null, so a menu built with defaults still writes id 0
 * and isVisible false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class FeaturedMenu(
    @field:JsonProperty("id") val id: Long = 0,
    @field:JsonProperty("parentId") val parentId: String? = null,
    @field:JsonProperty("rootId") val rootId: String? = null,
    @field:JsonProperty("rootName") val rootName: String? = null,
    @field:JsonProperty("typeId") val typeId: Int = 0,
    @field:JsonProperty("typeName") val typeName: String? = null,
    @field:JsonProperty("typeCategory") val typeCategory: Int = 0,
    @field:JsonProperty("name") val name: String? = null,
    @field:JsonProperty("lastUpdateTime") val lastUpdateTime: String? = null,
    @field:JsonProperty("isAuthorised") val isAuthorised: Boolean = false,
    @field:JsonProperty("isVisible") val isVisible: Boolean = false,
    @field:JsonProperty("isRequired") val isRequired: Boolean = false,
    @field:JsonProperty("isDefault") val isDefault: Boolean = false,
    @field:JsonProperty("nestedControls") val nestedControls: List<NestedControlsItem>? = null,
    @field:JsonProperty("properties") val properties: FeaturedMenuProperties? = null
)
