/*
 * Describes one control in a nested control tree as read from JSON, with its identity, type, root
 * and parent ids, flags and properties. Its nestedControls list holds items of this same type, so
 * a whole subtree is read in one pass.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, and absent keys keep the defaults below, so a leaf's nestedControls is
 * null rather than an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NestedControlsItem(
    @field:JsonProperty("id") val id: Long = 0,
    @field:JsonProperty("parentId") val parentId: Int = 0,
    @field:JsonProperty("rootId") val rootId: Int = 0,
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
    @field:JsonProperty("properties") val properties: FeaturedMenuNestedScrollsProperties? = null
)
