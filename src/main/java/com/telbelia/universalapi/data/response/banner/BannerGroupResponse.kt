/*
 * Maps one banner group JSON object, whose keys are PascalCase, onto Kotlin properties. Its nested
 * block entries are read as BannerGroupsBlocksItem.
 */
package com.telbelia.universalapi.data.response.banner

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading. Null lists are left out when writing. The Int ids fall
 * back to 0 when absent and are always written. Each key sits on both parameter and field, so
 * reading and writing use one name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BannerGroupResponse(
    @param:JsonProperty(value = "BlockIds")
    @field:JsonProperty(value = "BlockIds")
    val blockIds: List<Int>? = null,

    @param:JsonProperty(value = "BannerId")
    @field:JsonProperty(value = "BannerId")
    val bannerId: Int = 0,

    @param:JsonProperty(value = "BannerGroupTypeId")
    @field:JsonProperty(value = "BannerGroupTypeId")
    val bannerGroupTypeId: Int = 0,

    @param:JsonProperty(value = "BannerGroupsBlocks")
    @field:JsonProperty(value = "BannerGroupsBlocks")
    val bannerGroupsBlocks: List<BannerGroupsBlocksItem>? = null
)
