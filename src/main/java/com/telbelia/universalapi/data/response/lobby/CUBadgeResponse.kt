/*
 * Holds one badge record read from JSON by Jackson, with each Kotlin property bound to a
 * capitalized JSON key through a field-level JsonProperty annotation.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.universalapi.data.CUNameTranslationResponse

/**
 * Unknown JSON keys are skipped rather than failing the read, and null properties are left out
 * when written. Absent keys keep the defaults, so numbers read as 0 and strings and lists as null.
 * The key PngImageUrl fills iconUrl.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUBadgeResponse(
    @field:JsonProperty("Id") val id: Int = 0,
    @field:JsonProperty("PartnerId") val partnerId: Long = 0,
    @field:JsonProperty("Name") val name: String? = null,
    @field:JsonProperty("BackgroundColor") val backgroundColor: String? = null,
    @field:JsonProperty("TextColor") val textColor: String? = null,
    @field:JsonProperty("BadgeType") val badgeType: Int = 0,
    @field:JsonProperty("IconColor") val iconColor: String? = null,
    @field:JsonProperty("IconFont") val iconFont: String? = null,
    @field:JsonProperty("SystemBadgeSettingsId") val systemBadgeSettingsId: Int? = null,
    @field:JsonProperty("Names") val names: List<CUNameTranslationResponse>? = null,
    @field:JsonProperty("PngImageUrl") val iconUrl: String? = null
)
