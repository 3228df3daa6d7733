/*
 * Mirrors the control-tree node shape for a password screen, with the same JSON keys and defaults.
 * nestedControls recurses into PasswordNestedControlsResponse, so the whole tree keeps this type.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.telbelia.dynamicsapi.data.enums.NestedControlType

/**
 * Unknown keys are ignored and nulls are left out of output, while isRequired, typeId and id
 * always appear. As a plain class rather than a data class, instances compare by identity and have
 * no copy, and the child list is read-only once built.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PasswordNestedControlsResponse(
    @JsonProperty("isRequired") val isRequired: Boolean = false,
    @JsonProperty("rootId") val rootId: Int? = null,
    @JsonProperty("rootName") val rootName: String? = null,
    @JsonProperty("typeName") val typeName: String? = null,
    @JsonProperty("isAuthorised") val isAuthorised: Boolean? = null,
    @JsonProperty("isVisible") val isVisible: Boolean? = null,
    @JsonProperty("typeCategory") val typeCategory: Int? = null,
    @JsonProperty("parentId") val parentId: Int? = null,
    @JsonProperty("isDefault") val isDefault: Boolean? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("typeId")@JsonDeserialize(using = MyEnumDeserializer::class) val typeId: NestedControlType = NestedControlType.ROW,
    @JsonProperty("id") val id: Long = 0,
    @JsonProperty("nestedControls") val nestedControls: List<PasswordNestedControlsResponse>? = null,
    @JsonProperty("properties") val propertyResponse: PropertyResponse? = null,
    @JsonProperty("lastUpdateTime") val lastUpdateTime: String? = null,
)
