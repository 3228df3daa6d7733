/*
 * Carries the JSON description of a login form control: its identity, type, root and parent
 * references, flags, a properties object and any nested controls. It has no behaviour of its own,
 * and Jackson fills it field by field.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the read, and null fields are left out on
 * output, while false booleans and zero numbers are still written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LoginForm(
    @field:JsonProperty("isRequired") val isRequired: Boolean = false,
    @field:JsonProperty("rootId") val rootId: String? = null,
    @field:JsonProperty("rootName") val rootName: String? = null,
    @field:JsonProperty("typeName") val typeName: String? = null,
    @field:JsonProperty("isAuthorised") val isAuthorised: Boolean = false,
    @field:JsonProperty("isVisible") val isVisible: Boolean = false,
    @field:JsonProperty("typeCategory") val typeCategory: Int = 0,
    @field:JsonProperty("parentId") val parentId: String? = null,
    @field:JsonProperty("isDefault") val isDefault: Boolean = false,
    @field:JsonProperty("name") val name: String? = null,
    @field:JsonProperty("typeId") val typeId: Int = 0,
    @field:JsonProperty("id") val id: Long = 0,
    @field:JsonProperty("nestedControls") val nestedControls: List<NestedControlsResponse>? = null,
    @field:JsonProperty("properties") val properties: PropertyResponse? = null,
    @field:JsonProperty("lastUpdateTime") val lastUpdateTime: String? = null,
)
