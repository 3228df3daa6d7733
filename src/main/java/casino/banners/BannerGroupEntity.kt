/*
 * Describes a banner group: its id, the ids of its blocks, banner type, grid layout and optional
 * layout arrangement, defaulting to a billboard shown in a standard pager.
 */
package casino.banners

import com.selvetia.casino.domain.enums.banners.CDMobileBannerGridViewType
import com.selvetia.casino.domain.enums.banners.CUBannerType

data class BannerGroupEntity(
    val bannerId: Int,
    val blockIds: List<Int> = listOf(),
    val bannerType: CUBannerType = CUBannerType.Billboard,
    val bannerLayoutType: CDMobileBannerGridViewType = CDMobileBannerGridViewType.StandardPager,
    val layoutArrangement: List<Int>? = null,
)
