/*
 * Models one node of a control tree for Jackson. Child nodes of the same type sit in
 * nestedControls, so a whole hierarchy maps in one pass. typeId is read through
 * MyEnumDeserializer, and the properties key fills propertyResponse.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.telbelia.dynamicsapi.data.enums.NestedControlType

/**
 * Unknown keys are skipped, and output drops only nulls, so isRequired, typeId and id are always
 * written, for example id 0 when unset. As a data class, equality covers the whole child list.
 * nestedControls is a var, so children can be replaced after parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NestedControlsResponse(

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
    @JsonProperty("nestedControls") var nestedControls: List<NestedControlsResponse>? = null,
    @JsonProperty("properties") val propertyResponse: PropertyResponse? = null,
    @JsonProperty("lastUpdateTime") val lastUpdateTime: String? = null,


    )
