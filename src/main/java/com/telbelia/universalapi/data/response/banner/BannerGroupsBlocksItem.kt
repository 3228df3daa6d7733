/*
 * Describes one entry of a banner group's BannerGroupsBlocks list: block id, display name,
 * localized NamesItem names and icon styling.
 */
package com.telbelia.universalapi.data.response.banner

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.universalapi.data.response.lobby.NamesItem

/**
 * Extra server keys are skipped rather than failing the parse. Missing keys leave fields null and
 * blockId 0, and nulls are dropped on output. The wire key PngImageUrl is bound to iconUrl, so
 * renaming the property keeps the JSON name, while editing the annotation changes it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BannerGroupsBlocksItem(
    @param:JsonProperty(value = "IconFont")
    @field:JsonProperty(value = "IconFont")
    val iconFont: String? = null,

    @param:JsonProperty(value = "Names")
    @field:JsonProperty(value = "Names")
    val names: List<NamesItem>? = null,

    @param:JsonProperty(value = "IconBrandType")
    @field:JsonProperty(value = "IconBrandType")
    val iconBrandType: Int? = null,

    @param:JsonProperty(value = "BlockId")
    @field:JsonProperty(value = "BlockId")
    val blockId: Int = 0,

    @param:JsonProperty(value = "Name")
    @field:JsonProperty(value = "Name")
    val name: String? = null,

    @param:JsonProperty(value = "IconColor")
    @field:JsonProperty(value = "IconColor")
    val iconColor: String? = null,

    @param:JsonProperty(value = "PngImageUrl")
    @field:JsonProperty(value = "PngImageUrl")
    val iconUrl: String? = null
)
