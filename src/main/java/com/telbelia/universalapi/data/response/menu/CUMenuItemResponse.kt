/*
 * Represents one menu entry read from JSON, with its localized names and, through subItems, child
 * entries of the same type. That nesting lets a whole menu tree arrive as a single document. Other
 * fields carry link, icon, SEO and badge data. Several lists restrict which languages, currencies,
 * ISO codes, client categories and player segments the entry applies to.
 */
package com.telbelia.universalapi.data.response.menu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.universalapi.data.CUNameTranslationResponse

/**
 * Absent keys keep their defaults. Names and SubItems become empty lists. The five filter lists
 * stay null, so "not sent" stays distinct from an empty list. On output NON_NULL leaves out null
 * filter lists, but empty Names and SubItems are still written as []. The nullable Booleans can
 * hold three states: true, false or unset. Some properties are renamed from their keys:
 * ClientCategories to userCategories, PlayerSegments to userSegments, IsoCode to isoCodes and
 * BadgeSettingId to badgeSettingsId.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
class CUMenuItemResponse(
    @field:JsonProperty("Id") val id: Int = 0,
    @field:JsonProperty("DefaultName") val defaultName: String? = null,
    @field:JsonProperty("ParentId") val parentId: Long? = null,
    @field:JsonProperty("BadgeTypeId") val badgeTypeId: Long? = null,
    @field:JsonProperty("Order") val order: Int = 0,
    @field:JsonProperty("ImageUrl") val imageUrl: String? = null,
    @field:JsonProperty("Url") val url: String? = null,
    @field:JsonProperty("ShowLoginPopup") val showLoginPopup: Boolean? = null,
    @field:JsonProperty("OpenInNewTab") val openInNewTab: Boolean? = null,
    @field:JsonProperty("MetaTitle") val metaTitle: String? = null,
    @field:JsonProperty("MetaDescription") val metaDescription: String? = null,
    @field:JsonProperty("Keywords") val keywords: String? = null,
    @field:JsonProperty("IsGroupItem") val isGroupItem: Boolean? = null,
    @field:JsonProperty("IsDropdown") val isDropdown: Boolean? = null,
    @field:JsonProperty("UniqueUrlName") val uniqueUrlName: String? = null,
    @field:JsonProperty("IconFont") val iconFont: String? = null,
    @field:JsonProperty("IconColor") val iconColor: String? = null,
    @field:JsonProperty("OnlyLoggedInPlayers") val onlyLoggedInPlayers: Boolean? = null,
    @field:JsonProperty("IconBrandType") val iconBrandType: Int? = null,
    @field:JsonProperty("Names") val names: List<CUNameTranslationResponse> = emptyList(),
    @field:JsonProperty("SubItems") val subItems: List<CUMenuItemResponse> = emptyList(),
    @field:JsonProperty("ItemIconTypes") val itemIconTypes: Int? = null,
    @field:JsonProperty("ProductItemUrlType") val productItemUrlType: Int? = null,
    @field:JsonProperty("CountryCheckType") val countryCheckType: Int? = null,
    @field:JsonProperty("BadgeSettingId") val badgeSettingsId: Int? = null,
    @field:JsonProperty("Languages") val languages: List<String>? = null,
    @field:JsonProperty("ClientCategories") val userCategories: List<Int>? = null,
    @field:JsonProperty("Currencies") val currencies: List<String>? = null,
    @field:JsonProperty("IsoCode") val isoCodes: List<String>? = null,
    @field:JsonProperty("PlayerSegments") val userSegments: List<Int>? = null,
    @field:JsonProperty("PngImageUrl") val pngImageUrl: String? = null
)
