/*
 * Describes one game provider in the lobby, with its logos, backgrounds and an optional list of
 * CDLobbyGameResponse entries. CDLobbyProvidersResponse gathers these providers into a list.
 */
package com.telbelia.dynamicsapi.data.response.projectx.lobby

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * id and priority are required and non-null. isParallax defaults to false and totalGameCount
 * defaults to 0. Neither default is null, so NON_NULL still writes both. Every other field
 * defaults to null and is left out when absent. totalGameCount is a separate field and is not
 * computed from games, so the two can differ: a games list of 3 can sit next to a totalGameCount
 * of 40.
 */
@com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
class CDLobbyProviderResponse(
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("priority")
    val priority: Int,
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("aggregator")
    val aggregator: String? = null,
    @JsonProperty("logo")
    val logo: String? = null,
    @JsonProperty("games")
    val games: List<CDLobbyGameResponse>? = null,
    @JsonProperty("mobileBackgroundPath")
    val mobileBackgroundPath: String? = null,
    @JsonProperty("desktopBackgroundPath")
    val desktopBackgroundPath: String? = null,
    @JsonProperty("uniqueUrlName")
    val uniqueUrlName: String? = null,
    @JsonProperty("isParallax")
    val isParallax: Boolean = false,
    @JsonProperty("parallaxDesktopBackgroundPath")
    val parallaxDesktopBackgroundPath: String? = null,
    @JsonProperty("parallaxMobileBackgroundPath")
    val parallaxMobileBackgroundPath: String? = null,
    @JsonProperty("totalGameCount")
    val totalGameCount: Int = 0,
    @JsonProperty("darkLogo")
    val darkLogo: String? = null,
    @JsonProperty("lightLogo")
    val lightLogo: String? = null,
    @JsonProperty("favicon")
    val favicon: String? = null,
)
