/*
 * Holds four boolean flags read from JSON. All of them default to false, so an empty object `{}`
 * yields every flag false.
 */
package com.telbelia.universalapi.data.response.menu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The property names differ from their keys, for example "IsMore" binds to
 * showRainbowMenuInNavBar. This is a plain class, so it gets no generated equals, hashCode or
 * copy.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
class CUMenuFixItemsConfigResponse(

    @field:JsonProperty("IsMenu")
    val showDrawerMenuInNavBar: Boolean = false,

    @field:JsonProperty("IsProfile")
    val showProfileMenuInNavBar: Boolean = false,

    @field:JsonProperty("IsMore")
    val showRainbowMenuInNavBar: Boolean = false,

    @field:JsonProperty("IsSwitcher")
    val showSwitcherMenuInDrawerNavBar: Boolean = false
)
