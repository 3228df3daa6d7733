/*
 * Carries one banner group to and from JSON through Jackson: numeric and boolean display settings,
 * an optional banners list of CDBannerItemResponse entries, and an integer list under layout. Each
 * property maps to the JSON key of the same name, and there is no logic or checking, so values
 * pass through as received.
 */
package com.telbelia.dynamicsapi.data.response.casino.banners

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops only the nullable properties when they are null; Int and Boolean ones are still
 * written at 0 or false. Unknown incoming keys are skipped rather than failing the read.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class CDBannerDataResponse(

    @JsonProperty("id")
    val id: Int = 0,
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("pageId")
    val pageId: Int = 0,
    @JsonProperty("type")
    val type: Int = 0,
    @JsonProperty("animationType")
    val animationType: Int = 0,
    @JsonProperty("animationSpeed")
    val animationSpeed: Int = 0,
    @JsonProperty("autoPlay")
    val autoPlay: Boolean = false,
    @JsonProperty("pagination")
    val pagination: Boolean = false,
    @JsonProperty("arrows")
    val arrows: Boolean = false,
    @JsonProperty("arrowsPosition")
    val arrowsPosition: Int = 0,
    @JsonProperty("counter")
    val counter: Boolean = false,
    @JsonProperty("mobileGridViewType")
    val mobileGridViewType: Int? = null,
    @JsonProperty("isDesktopGridLayoutEnabled")
    val isDesktopGridLayoutEnabled: Boolean = false,
    @JsonProperty("isMobileGridLayoutEnabled")
    val isMobileGridLayoutEnabled: Boolean = false,
    @JsonProperty("iconName")
    val iconName: String? = null,
    @JsonProperty("hasIcon")
    val hasIcon: Boolean = false,
    @JsonProperty("banners")
    val banners: List<CDBannerItemResponse>? = null,
    @JsonProperty("layout")
    val layout: List<Int>? = null

)
