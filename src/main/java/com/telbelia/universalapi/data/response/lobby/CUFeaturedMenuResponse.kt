/*
 * Holds one featured menu entry read from JSON. It carries the entry's link, names and images,
 * together with its login requirement, country check type and lists of languages, ISO codes,
 * client categories, currencies and player segments.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Several properties are named differently from their JSON keys: IsoCode fills isoCodes,
 * ClientCategories fills userCategories and PlayerSegments fills userSegments. Unknown keys are
 * ignored, and null properties are left out when written. onlyLoggedInPlayers stays null when
 * absent rather than defaulting to false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUFeaturedMenuResponse(
    @field:JsonProperty("Id") val id: Long = 0,
    @field:JsonProperty("DefaultName") val defaultName: String? = null,
    @field:JsonProperty("MenuItemUrl") val menuItemUrl: String? = null,
    @field:JsonProperty("ImageSetting") val imageSetting: Int = 0,
    @field:JsonProperty("Names") val names: List<NamesItem>? = null,
    @field:JsonProperty("Images") val images: List<ImagesItem>? = null,
    @field:JsonProperty("ProductItemUrlType") val productItemUrlType: Int = 0,
    @field:JsonProperty("ShowLoginPopup") val showLoginPopup: Boolean = false,
    @field:JsonProperty("OpenInNewTab") val openInNewTab: Boolean = false,
    @field:JsonProperty("OnlyLoggedInPlayers") val onlyLoggedInPlayers: Boolean? = null,
    @field:JsonProperty("CountryCheckType") val countryCheckType: Int = 0,
    @field:JsonProperty("Languages") val languages: List<String>? = null,
    @field:JsonProperty("IsoCode") val isoCodes: List<String>? = null,
    @field:JsonProperty("ClientCategories") val userCategories: List<Int>? = null,
    @field:JsonProperty("Currencies") val currencies: List<String>? = null,
    @field:JsonProperty("PlayerSegments") val userSegments: List<Int>? = null
)
