/*
 * Builds story entities and their slides from two sources: story blocks, which carry their own
 * slides, and banner groups, whose slides are built by toBannerSlide and passed in. Image roots
 * are prepended to relative icon and thumbnail paths, while slides keep their root separately in
 * rootUrl. isViewed and position pass through as the viewed flag and the starting slide index.
 */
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
 * The thumbnail is always prefixed with imageRootUrl.
 */
internal fun BlocksItem.toStoryEntity(
    imageRootUrl: String,
    isViewed: Boolean,
    position: Int
): StoryEntity {
    // A null id or order becomes zero through longOrZero and doubleOrZero, and a null stories list
    // gives an empty list. Each slide gets imageRootUrl as its rootUrl.
    return StoryEntity(
        id = id.longOrZero(),
        order = order.doubleOrZero(),
        stories = stories?.map { it.toStorySlide(imageRootUrl) }?.sortedBy { it.order }
            .orEmpty(),
        title = name,
        icon = icon,
        iconUrl = if (iconUrl.isNullOrEmpty()) null else imageRootUrl + iconUrl,
        thumbnail = imageRootUrl + imageUrl,
        isViewed = isViewed,
        startSlideIndex = position
    )
}

/**
 * Slides arrive already built and are not sorted here. blockId is converted with toLong without a
 * zero fallback, and order, icon and thumbnail are not set.
 */
internal fun BannerGroupsBlocksItem.toBannerStoryEntity(
    slides: List<StorySlideEntity>,
    cdnUrl: String,
    isViewed: Boolean,
    position: Int
): StoryEntity {
    return StoryEntity(
        id = blockId.toLong(),
        stories = slides,
        title = name,
        iconUrl = if (iconUrl.isNullOrEmpty()) null else cdnUrl + iconUrl,
        isViewed = isViewed,
        startSlideIndex = position
    )
}

/**
 * The action button shows only when its name is non-empty. The root url is stored as rootUrl,
 * separate from imagePath.
 */
internal fun StoriesItem.toStorySlide(imageUrl: String): StorySlideEntity {
    // When properties is null, the name, button and image fields are null and showButton is false.
    return StorySlideEntity(
        rootUrl = imageUrl,
        id = id.longOrZero(),
        order = order.intOrZero(),
        name = properties?.name,
        buttonText = properties?.actionButtonName,
        showButton = !properties?.actionButtonName.isNullOrEmpty(),
        buttonAction = properties?.actionButtonLink,
        imagePath = properties?.imageUrl,
        imageAltText = properties?.imageAltName,
    )
}

/**
 * The button text is bannerText turned into plain text, and the button shows when the raw
 * bannerText is non-empty. The action is imageRootUrl followed by actionParam, so "/promo/" and
 * "bonus" give "/promo/bonus". The slide id is the block id; the banner's own id goes in bannerId.
 */
internal fun BannerItemResponse.toBannerSlide(
    imageUrl: String,
    imageRootUrl: String,
): StorySlideEntity {
    return StorySlideEntity(
        rootUrl = imageUrl,
        id = bannerGroupsBlockId.toLong(),
        order = order,
        name = name,
        buttonText = htmlToPlainText(bannerText),
        showButton = !bannerText.isNullOrEmpty(),
        buttonAction = imageRootUrl + actionParam,
        imagePath = bannerUrl,
        bannerId = bannerId
    )
}
