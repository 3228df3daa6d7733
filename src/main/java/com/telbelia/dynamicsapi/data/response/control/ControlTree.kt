/*
 * Describes one node of a recursive UI control tree, where each node may hold child ControlTree
 * nodes and optional Properties. The node's type is turned into a NestedControlType by a custom
 * deserializer, not by plain enum-name matching.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.telbelia.dynamicsapi.data.enums.NestedControlType

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ControlTree (@field:JsonProperty(value = "id") val id: Int = 0, @field:JsonProperty(value = "parentId") val parentId: Int = 0, @field:JsonProperty(value = "rootId") val rootId: String? = null, @field:JsonProperty(value = "rootName") val rootName: String? = null, @field:JsonProperty(value = "typeId") @param:JsonDeserialize(using = MyEnumDeserializer::class) val typeId: NestedControlType = NestedControlType.ROW, @field:JsonProperty(value = "typeName") val typeName: String? = null, @field:JsonProperty(value = "typeCategory") val typeCategory: Int = 0, @field:JsonProperty(value = "name") val name: String? = null, @field:JsonProperty(value = "lastUpdateTime") val lastUpdateTime: String? = null,
                   @field:JsonProperty(value = "isAuthorised") val isAuthorised: Boolean = false, @field:JsonProperty(value = "isVisible") val isVisible: Boolean = true,
                   @field:JsonProperty(value = "isRequired") val isRequired: Boolean = false,
                   @field:JsonProperty(value = "isDefault") val isDefault: Boolean = false, @field:JsonProperty(value = "nestedControls") var nestedControls: List<ControlTree>? = null,
                   @field:JsonProperty(value = "properties") val properties: Properties? = null
)
