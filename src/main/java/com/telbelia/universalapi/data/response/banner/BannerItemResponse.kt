/*
 * Holds one banner entry from a JSON payload, mapping each PascalCase JSON key to a camelCase
 * Kotlin property. Dates, URLs and colours stay as raw strings, and the numeric type and id fields
 * stay as plain Ints, so any parsing or meaning is left to the code that reads them.
 */
package com.telbelia.universalapi.data.response.banner

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the read. A missing key leaves the property at
 * its default: 0, false or null. When written back out, only null properties are dropped, so Int
 * zeros and false booleans are still emitted. The JsonProperty annotations target the backing
 * fields, so the mapping depends on those fields, and renaming a Kotlin property does not change
 * its JSON key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BannerItemResponse(
    @field:JsonProperty("BannerGroupsBlockId") val bannerGroupsBlockId: Int = 0,
    @field:JsonProperty("ActionTypeId") val actionTypeId: Int = 0,
    @field:JsonProperty("IconBrandType") val iconBrandType: String? = null,
    @field:JsonProperty("AltTags") val altTags: String? = null,
    @field:JsonProperty("PartnerId") val partnerId: Int = 0,
    @field:JsonProperty("TranslationCategoryTypeNames") val translationCategoryTypeNames: List<String>? = null,
    @field:JsonProperty("BannerText") val bannerText: String? = null,
    @field:JsonProperty("Languages") val languages: List<String>? = null,
    @field:JsonProperty("PageOpenType") val pageOpenType: Int = 0,
    @field:JsonProperty("Name") val name: String? = null,
    @field:JsonProperty("IconColor") val iconColor: String? = null,
    @field:JsonProperty("StartDate") val startDate: String? = null,
    @field:JsonProperty("IconFont") val iconFont: String? = null,
    @field:JsonProperty("ClientCategories") val clientCategories: List<Int>? = null,
    @field:JsonProperty("WebPageId") val webPageId: Int = 0,
    @field:JsonProperty("CategoryTypeName") val categoryTypeName: String? = null,
    @field:JsonProperty("BannerSectionId") val bannerSectionId: Int = 0,
    @field:JsonProperty("BannerUrl") val bannerUrl: String? = null,
    @field:JsonProperty("BackgroundUrl") val backgroundUrl: String? = null,
    @field:JsonProperty("Order") val order: Int = 0,
    @field:JsonProperty("ActionParam") val actionParam: String? = null,
    @field:JsonProperty("IsDefaultLanguages") val isDefaultLanguages: Boolean = false,
    @field:JsonProperty("ClientLoginState") val clientLoginState: Int = 0,
    @field:JsonProperty("EndDate") val endDate: String? = null,
    @field:JsonProperty("Currencies") val currencies: List<String>? = null,
    @field:JsonProperty("IsDefaultCurrencies") val isDefaultCurrencies: Boolean = false,
    @field:JsonProperty("DeviceType") val deviceType: Int = 0,
    @field:JsonProperty("BannerType") val bannerType: Int = 0,
    @field:JsonProperty("Id") val id: Int = 0,
    @field:JsonProperty("BannerId") val bannerId: Int = 0
)
