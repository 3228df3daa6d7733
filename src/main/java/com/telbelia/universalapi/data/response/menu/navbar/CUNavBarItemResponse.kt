package com.telbelia.universalapi.data.response.menu.navbar

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.universalapi.data.CUNameTranslationResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUNavBarItemResponse(
    @JsonProperty("Id") val id: Long = 0,
    @JsonProperty("IsDefault") val isDefault: Boolean = false,
    @JsonProperty("Name") val name: String? = null,
    @JsonProperty("SwitcherRedirectionUrl") val switcherRedirectionUrl: String? = null,
    @JsonProperty("ImageUrl") val imageUrl: String? = null,
    @JsonProperty("Paths") val paths: List<String>? = null,
    @JsonProperty("NavBarItems") val navBarItems: List<NavBarItem>? = null
) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class NavBarItem(
        @JsonProperty("LogedinState") val loginState: Int = 0,
        @JsonProperty("DefaultName") val defaultName: String? = null,
        @JsonProperty("ItemType") val itemType: Int? = null,
        @JsonProperty("OpenInNewTab") val openInNewTab: Boolean = false,
        @JsonProperty("IconFont") val iconFont: String? = null,
        @JsonProperty("IconColor") val iconColor: String? = null,

        @JsonProperty("Url") val url: String? = null,
        @JsonProperty("Names") val names: List<CUNameTranslationResponse> = emptyList(),
        @JsonProperty("ItemIconTypes") val itemIconTypes: Int? = null,
        @JsonProperty("ProductItemUrlType") val productItemUrlType: Int? = null,
        @JsonProperty("PngImageUrl") val iconUrl: String? = null,
        @JsonProperty("ItemIsMore") val isRainbowMenuItem: Boolean = false
    )
}
