/*
 * Describes the forgot-password form node: identity, root and parent references, type data, flags,
 * nested controls, a PropertyResponse and last update time.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable with a null default, so an absent key stays null rather than becoming 0
 * or false as in FeaturedMenu, and NON_NULL then omits it on write. rootId, rootName and parentId
 * are Any?, so each accepts a string, number or object. nestedControls allows null entries, so
 * [null, {...}] yields a two-element list whose first item is null. Here id is Int, whereas
 * FeaturedMenu uses Long.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ForgotPasswordFormResponse(
    @field:JsonProperty("isRequired") val isRequired: Boolean? = null,
    @field:JsonProperty("rootId") val rootId: Any? = null,
    @field:JsonProperty("rootName") val rootName: Any? = null,
    @field:JsonProperty("typeName") val typeName: String? = null,
    @field:JsonProperty("isAuthorised") val isAuthorised: Boolean? = null,
    @field:JsonProperty("isVisible") val isVisible: Boolean? = null,
    @field:JsonProperty("typeCategory") val typeCategory: Int? = null,
    @field:JsonProperty("parentId") val parentId: Any? = null,
    @field:JsonProperty("isDefault") val isDefault: Boolean? = null,
    @field:JsonProperty("name") val name: String? = null,
    @field:JsonProperty("typeId") val typeId: Int? = null,
    @field:JsonProperty("id") val id: Int? = null,
    @field:JsonProperty("nestedControls") val nestedControls: List<PasswordNestedControlsResponse?>? = null,
    @field:JsonProperty("properties") val propertyResponse: PropertyResponse? = null,
    @field:JsonProperty("lastUpdateTime") val lastUpdateTime: String? = null
)
