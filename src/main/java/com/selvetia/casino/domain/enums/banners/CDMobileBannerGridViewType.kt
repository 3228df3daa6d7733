/*
 * Maps a nullable integer code to a mobile banner grid layout by entry position, treating null and
 * 0 as StandardPager.
 */
package com.selvetia.casino.domain.enums.banners

enum class CDMobileBannerGridViewType {
    StandardPager,
    ResponsiveGrid,
    HorizontalScrolling,
    Slider;

    companion object {
        fun fromType(type: Int?): CDMobileBannerGridViewType {
            return if (type == null || type == 0) {
                StandardPager
            } else {
                entries[type]
            }
        }
    }
}
