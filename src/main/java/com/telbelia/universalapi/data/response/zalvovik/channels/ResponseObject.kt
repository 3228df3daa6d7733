/*
 * Holds one category entry from a JSON reply, mapping capitalised keys such as ClientCategoryId
 * onto properties. SportCategoryResponse carries it as its payload, and each element of
 * translations is a Translation.
 */
package com.telbelia.universalapi.data.response.zalvovik.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When written to JSON, null optional strings are left out. When read, keys with no matching
 * property are skipped.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseObject(
    @JsonProperty("ClientCategoryId")
    val clientCategoryId: Int,

    @JsonProperty("CategoryName")
    val categoryName: String,

    @JsonProperty("ShowOnWebsite")
    val showOnWebsite: Boolean,

    @JsonProperty("TextColor")
    val textColor: String? = null,

    @JsonProperty("BackgroundColour")
    val backgroundColour: String? = null,

    @JsonProperty("RedirectUrl")
    val redirectUrl: String? = null, // Nullable by default

    @JsonProperty("DesktopIcon")
    val desktopIcon: String? = null, // Nullable by default

    @JsonProperty("MobileIcon")
    val mobileIcon: String? = null, // Nullable by default

    @JsonProperty("Translations")
    val translations: List<Translation>
)
