package com.telbelia.universalapi.data.request.banner

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both DeviceType and DeviceTypeId default to 2 and are always sent. A null countryIsoCode or
 * languageId drops the key entirely.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PartnerBannerRequest(
    @field:JsonProperty("DeviceType")
    val deviceType:        Int = 2,
    @field:JsonProperty("DeviceTypeId")
    val deviceTypeId:        Int = 2,
    @field:JsonProperty("WebPageId")
    val webPageId:        Long = 1,
    @field:JsonProperty("CountryIsoCode")
    val countryIsoCode:   String? = "AM",
    @field:JsonProperty("LanguageId")
    val languageId:       String? = null
)
