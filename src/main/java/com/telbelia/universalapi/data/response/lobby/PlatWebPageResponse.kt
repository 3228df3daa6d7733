/*
 * Describes a web page entry: id, name, setup and open-page type codes, menu and second entry
 * URLs, and a template type id. As a plain class, it has no generated equals, copy or toString.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key TempletTypeId binds to templateTypeId, so renaming the property must leave the
 * annotation string unchanged.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

@JsonInclude(JsonInclude.Include.NON_NULL)
class PlatWebPageResponse(
    @field:JsonProperty("Id")
    val id: Int = 0,
    @field:JsonProperty("Name")
    val name: String? = null,
    @field:JsonProperty("SetupType")
    val setupType: Int = 0,
    @field:JsonProperty("MenuItemUrl")
    val menuItemUrl: String? = null,
    @field:JsonProperty("OpenPageType")
    val openPageType: Int = 0,
    @field:JsonProperty("SecondEntryUrl")
    val secondEntryUrl: String? = null,
    @field:JsonProperty("TempletTypeId")
    val templateTypeId: Int = 0,
)
