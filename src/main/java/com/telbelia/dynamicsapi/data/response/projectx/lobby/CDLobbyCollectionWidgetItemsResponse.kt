/*
 * Carries a list of collection widget items together with a hasNext flag. Each item bundles a
 * name, a translation key, desktop and mobile background paths, parallax versions of those paths,
 * an isParallax flag, an id and its own list of CDLobbyGameResponse games.
 */
package com.telbelia.dynamicsapi.data.response.projectx.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The data list is nullable and defaults to null, while hasNext is a non-null Boolean that
 * defaults to false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDLobbyCollectionWidgetItemsResponse(
    @field:JsonProperty("data") val data: List<CDCollectionWidgetItem>? = null,
    @field:JsonProperty("hasNext") val hasNext: Boolean = false,
) {
    /**
     * One widget item. isParallax defaults to false and id defaults to 0L. Every path, the name,
     * the translation key and the games list stay nullable. The two parallax paths sit beside the
     * plain desktop and mobile paths.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class CDCollectionWidgetItem(
        @field:JsonProperty("desktopBackgroundPath") val desktopBackgroundPath: String? = null,
        @field:JsonProperty("translationKey") val translationKey: String? = null,
        @field:JsonProperty("parallaxDesktopBackgroundPath") val parallaxDesktopBackgroundPath: String? = null,
        @field:JsonProperty("parallaxMobileBackgroundPath") val parallaxMobileBackgroundPath: String? = null,
        @field:JsonProperty("mobileBackgroundPath") val mobileBackgroundPath: String? = null,
        @field:JsonProperty("name") val name: String? = null,
        @field:JsonProperty("isParallax") val isParallax: Boolean = false,
        @field:JsonProperty("games") val games: List<CDLobbyGameResponse>? = null,
        @field:JsonProperty("id") val id: Long = 0L,
    )
}
