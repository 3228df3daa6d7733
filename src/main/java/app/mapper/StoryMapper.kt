package app.mapper

import com.selvetia.casino.domain.entity.story.StoryEntity
import com.selvetia.casino.domain.entity.story.StorySlideEntity
import com.telbelia.dynamicsapi.data.response.story.BlocksItem
import com.telbelia.dynamicsapi.data.response.story.StoriesItem
import com.telbelia.universalapi.data.response.banner.BannerGroupsBlocksItem
import com.telbelia.universalapi.data.response.banner.BannerItemResponse
import app.util4.doubleOrZero
import app.util4.htmlToPlainText
import app.util4.intOrZero
import app.util4.longOrZero

/**
 * Slides are sorted by ascending order. An empty iconUrl becomes null rather than a bare root.
 * imagePath is always prefixed with imageRootUrl.
 */
internal fun BlocksItem.toStoryEntity(
    imageRootUrl: String,
    isViewed: Boolean,
    position: Int
): StoryEntity {
    return StoryEntity(
        id = id.longOrZero(),
        order = order.doubleOrZero(),
        stories = stories?.map { it.toStorySlide(imageRootUrl) }?.sortedBy { it.order }
            .orEmpty(),
        name = name,
        icon = icon,
        iconUrl = if (iconUrl.isNullOrEmpty()) null else imageRootUrl + iconUrl,
        imagePath = imageRootUrl + imageUrl,
        isViewed = isViewed,
        position = position
    )
}

/**
 * Uses prebuilt slides as given, without sorting. An empty iconUrl becomes null; otherwise it is
 * prefixed with cdnUrl.
 */
internal fun BannerGroupsBlocksItem.toBannerStoryEntity(
    slides: List<StorySlideEntity>,
    cdnUrl: String,
    isViewed: Boolean,
    position: Int
): StoryEntity {
    return StoryEntity(
        id = blockId,
        stories = slides,
        name = name,
        iconUrl = if (iconUrl.isNullOrEmpty()) null else cdnUrl + iconUrl,
        isViewed = isViewed,
        position = position
    )
}

/**
 * The action button shows only when its name is non-empty. The root url is stored as imageUrl,
 * separate from imagePath.
 */
internal fun StoriesItem.toStorySlide(imageUrl: String): StorySlideEntity {
    return StorySlideEntity(
        id = id.longOrZero(),
        order = order.intOrZero(),
        name = properties?.name,
        actionButtonText = properties?.actionButtonName,
        showActionButton = !properties?.actionButtonName.isNullOrEmpty(),
        actionButtonLink = properties?.actionButtonLink,
        imagePath = properties?.imageUrl,
        imageUrl = imageUrl,
        imageAltName = properties?.imageAltName,
    )
}

/**
 * The button text is bannerText with its HTML stripped, shown only when bannerText is non-empty.
 * The link is actionParam prefixed with imageRootUrl.
 */
internal fun BannerItemResponse.toBannerSlide(
    imageUrl: String,
    imageRootUrl: String,
): StorySlideEntity {
    return StorySlideEntity(
        id = bannerGroupsBlockId,
        order = order,
        name = name,
        actionButtonText = htmlToPlainText(bannerText),
        showActionButton = !bannerText.isNullOrEmpty(),
        actionButtonLink = imageRootUrl + actionParam,
        imagePath = bannerUrl,
        imageUrl = imageUrl,
        bannerId = bannerId
    )
}
