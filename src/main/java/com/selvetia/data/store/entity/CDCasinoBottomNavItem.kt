/*
 * Immutable Jackson-mapped bottom-navigation entry whose constructor parameters bind the JSON keys
 * of the same names; unknown keys are ignored when reading, and null properties are left out when
 * writing.
 */
package com.selvetia.data.store.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * menuId is a non-null Int, so it is written even when 0; only the nullable fields are dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDCasinoBottomNavItem(
    @param:JsonProperty("menuId")
    val menuId: Int = 0,
    @param:JsonProperty("iconName")
    val iconName: String? = null,
    @param:JsonProperty("gameGroupId")
    val gameGroupId: Long? = null,
    @param:JsonProperty("lobbyTypeAlias")
    val lobbyTypeAlias: String? = null,
    @param:JsonProperty("casinoCalendarId")
    val casinoCalendarId: Long? = null,
    @param:JsonProperty("casinoCalendarType")
    val casinoCalendarType: Int? = null,
    @param:JsonProperty("customUrl")
    val customUrl: String? = null,
    @param:JsonProperty("title")
    val title: String? = null,
)
