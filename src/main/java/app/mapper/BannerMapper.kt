/*
 * Converts two kinds of banner response into BannerEntity values. The map-based path turns each
 * non-empty group into one BannerWrapper. Every banner in a group shares a bannerId, which is the
 * ordinal of the CDBannerType looked up from the group's name, and takes its list index as its
 * position. Image URLs are built from the base URL, lobby alias, group name, banner id and
 * extension. The single-item path instead prepends an image prefix and resolves the redirect URL
 * from the action parameter.
 */
package app.mapper

import bannertypes.BannerActionType
import casino.banners.BannerEntity
import casino.banners.BannerGroupEntity
import casino.banners.BannerWrapper
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.banners.CDBannerType
import com.selvetia.casino.domain.enums.banners.CDMobileBannerGridViewType
import com.telbelia.dynamicsapi.data.response.casino.banners.CDBannerDataResponse
import com.telbelia.dynamicsapi.data.response.casino.banners.CDBannerItemResponse
import com.telbelia.universalapi.data.response.banner.BannerItemResponse

fun Map<String, CDBannerDataResponse>.toBannerGroups(
    baseUrl: String?,
    alias: LobbyType,
): List<BannerWrapper> {
    // Groups whose banners list is null or empty are dropped, so no wrapper is ever emitted
    // without items. Map keys are ignored and only the values are used.
    return filter { (_, value) -> value.banners.isNullOrEmpty().not() }
        .map { (_, value) ->
            val name = value.name
            // The group name does three jobs: it selects the banner type, it is copied to every
            // banner as groupName, and it forms one segment of each image path.
            val bannerType = CDBannerType.getByDynamicsKey(name)
            BannerWrapper(
                group = BannerGroupEntity(
                    bannerId = bannerType.ordinal,
                    bannerLayoutType = CDMobileBannerGridViewType.fromType(value.mobileGridViewType),
                    layoutArrangement = if (value.isMobileGridLayoutEnabled) {
                        // The layout is kept only when the mobile grid layout is enabled;
                        // otherwise the arrangement is null whatever the response contains.
                        value.layout
                    } else {
                        null
                    },
                ),
                banners = value.banners.orEmpty().mapIndexed { index, banner ->
                    toBannerEntity(
                        response = banner,
                        bannerId = bannerType.ordinal,
                        baseUrl = baseUrl,
                        groupName = name,
                        type = alias,
                        position = index,
                    )
                },
            )
        }
}

private fun toBannerEntity(
    response: CDBannerItemResponse,
    bannerId: Int,
    baseUrl: String?,
    groupName: String?,
    type: LobbyType,
    position: Int,
): BannerEntity {
    return BannerEntity(
        bannerId = bannerId,
        id = response.id,
        groupName = groupName,
        bannerImageUrl = buildBannerUrl(
            response = response,
            baseUrl = baseUrl,
            groupName = groupName,
            lobbyAlias = type.alias
        ),
        redirectUrl = response.url,
        name = response.name,
        description = response.description,
        lobbyType = type,
        position = position,
    )
}

private fun buildBannerUrl(
    response: CDBannerItemResponse,
    baseUrl: String?,
    groupName: String?,
    lobbyAlias: String?,
): String {
    // No separator is inserted before "img", so baseUrl must end with a slash. For example,
    // baseUrl "cdn/", alias "casino", group "Top", id 5 and extension ".png" give
    // "cdn/img/banners/casino/Top/5.png". trim only strips whitespace at the two ends.
    return "${baseUrl}img/banners/${lobbyAlias}/${groupName}/${response.id}${response.extension}"
        .trim()
}

fun BannerItemResponse.toBannerItem(
    imageUrl: String,
    actionBaseUrl: String?,
): BannerEntity {
    // imageUrl is a prefix that is joined directly to bannerUrl, with no separator added.
    return BannerEntity(
        id = id,
        bannerId = bannerId,
        bannerImageUrl = imageUrl + bannerUrl,
        redirectUrl = resolveActionUrl(
            baseUrl = actionBaseUrl,
            actionParam = actionParam
        ),
        name = name,
        groupName = categoryTypeName,
        description = bannerText,
        position = order,
        bannerActionType = BannerActionType.fromId(actionTypeId),
    )
}

/**
 * A null actionParam yields an empty string. A value starting with "http", in any letter case, is
 * kept as an absolute URL. Any other value is treated as relative: its leading slash is removed
 * and baseUrl is prepended, so baseUrl "site/" with "/promo" gives "site/promo".
 */
private fun resolveActionUrl(baseUrl: String?, actionParam: String?): String =
    actionParam?.let {
        if (it.startsWith("http", true)) {
            it.removePrefix("/").trim()
        } else {
            baseUrl + it.removePrefix("/").trim()
        }
    } ?: ""
