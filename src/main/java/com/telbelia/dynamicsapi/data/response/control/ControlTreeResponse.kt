/*
 * Describes one control tree node as sent back to callers. Its child nodes are
 * NestedControlsResponse, and its settings are a PropertyResponse.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * rootName and parentId are typed Any?, so they accept a string, a number, an object or null
 * without failing. By contrast, ControlTree reads parentId as Int. typeId stays a raw Int and id
 * is a Long, with no enum mapping. isVisible defaults to false, so a node whose JSON has no
 * isVisible key comes out hidden.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ControlTreeResponse(
    @field:JsonProperty(value = "isRequired") val isRequired: Boolean = false, @field:JsonProperty(
        value = "rootId"
    ) val rootId: String? = null,
    @field:JsonProperty(value = "rootName") val rootName: Any? = null,
    @field:JsonProperty(value = "typeName") val typeName: String? = null,
    @field:JsonProperty(value = "isAuthorised") val isAuthorised: Boolean = false,
    @field:JsonProperty(value = "isVisible") val isVisible: Boolean = false,
    @field:JsonProperty(
        value = "typeCategory"
    ) val typeCategory: Int = 0,
    @field:JsonProperty(value = "parentId") val parentId: Any? = null,
    @field:JsonProperty(
        value = "isDefault"
    ) val isDefault: Boolean = false,
    @field:JsonProperty(value = "name") val name: String? = null,
    @field:JsonProperty(
        value = "typeId"
    ) val typeId: Int = 0,
    @field:JsonProperty(value = "id") val id: Long = 0,
    @field:JsonProperty(value = "nestedControls") val nestedControls: List<NestedControlsResponse>? = null,
    @field:JsonProperty(value = "properties") val propertyResponse: PropertyResponse? = null,
    @field:JsonProperty(value = "lastUpdateTime") val lastUpdateTime: String? = null,
) {
}
