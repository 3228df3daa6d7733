/*
 * Groups the six logo and favicon references of an app, each parsed into its own type.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each reference defaults to null, so a missing key stays null and is omitted again when the
 * object is serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Logo(
    @field:JsonProperty("faviconUrl") val faviconUrl: FaviconUrl? = null,
    @field:JsonProperty("logoLink") val logoLink: LogoLink? = null,
    @field:JsonProperty("invertLogoUrl") val invertLogoUrl: InvertLogoUrl? = null,
    @field:JsonProperty("mobileLogoUrl") val mobileLogoUrl: MobileLogoUrl? = null,
    @field:JsonProperty("logoUrl") val logoUrl: LogoUrl? = null,
    @field:JsonProperty("invertMobileLogoUrl") val invertMobileLogoUrl: InvertMobileLogoUrl? = null
)
