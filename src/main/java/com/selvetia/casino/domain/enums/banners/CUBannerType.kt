/*
 * Maps integer banner codes to banner kinds and picks the home layout SectionType used to render
 * each kind.
 */
package com.selvetia.casino.domain.enums.banners

import app.home.layout.SectionType

enum class CUBannerType(val type: Int) {
    Billboard(1),
    RectangleAd(2),
    Thumbnail5(3),
    Thumbnail9(4),
    Button(5),
    LargeThumbnail(6),
    Popup(7),
    Square(8),
    Story(9),
    PeekCarousel(10),
    CardStream(11),
    ParallaxBillboard(12);

    /**
     * Only LargeThumbnail and Popup use aspectRatio, both as DynamicStandardPager; every other
     * kind ignores it.
     */
    fun getByBannerType(aspectRatio: Float) = when (this) {
        Thumbnail5 -> SectionType.Thumbnail5Column
        Thumbnail9 -> SectionType.Thumbnail9Column
        Square -> SectionType.SquareGrid
        Billboard -> SectionType.Billboard
        RectangleAd -> SectionType.RectangleAd
        Button -> SectionType.Button2
        LargeThumbnail -> SectionType.DynamicStandardPager(aspectRatio)
        Popup -> SectionType.DynamicStandardPager(aspectRatio)
        PeekCarousel -> SectionType.StandardCarousel
        Story -> SectionType.Story
        CardStream -> SectionType.CuHorizontalBannerWithVerticalItems(0.7128713f)
        ParallaxBillboard -> SectionType.ParallaxImagePager
    }

    companion object {
        /**
         * Matches on the explicit type code rather than the ordinal, so 3 gives Thumbnail5; an
         * unmatched code such as 0 or 13 falls back to Billboard.
         */
        fun findByType(type: Int): CUBannerType {
            return entries.firstOrNull { it.type == type } ?: Billboard
        }
    }
}
