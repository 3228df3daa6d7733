/*
 * Chooses the home-section layout for a banner group from its grid view type; only slider and
 * horizontal-scrolling types look at the per-item line counts, and every other type gets a
 * standard pager at aspectRatio.
 */
package app.mapping

import app.home.layout.SectionType
import com.selvetia.casino.domain.enums.banners.CDMobileBannerGridViewType
import com.selvetia.data.configs.BuildConfigApp

class BannerSizeResolver(
    private val aspectRatio: Float,
    private val bannerLayoutType: CDMobileBannerGridViewType,
    maxLines: List<Int>?,
) {
    /**
     * A line count of 2 becomes span 4 and any other value span 1; null maxLines gives an empty
     * list.
     */
    private val spans: List<Int> = maxLines?.map {
        when (it) {
            2 -> 4
            else -> 1
        }
    } ?: emptyList()

    private fun buildHorizontalScrollSize(): SectionType {
        // Example: maxLines [1, 2] gives spans [1, 4], so a parallax grid; [1, 1] or null falls
        // back to the pager.
        return if (spans.isNotEmpty() && spans.any { it != 1 })
            SectionType.ParallaxGridXPager(spans)
        else
            SectionType.StandardPager(aspectRatio)
    }

    /**
     * Same span test as the horizontal case, but the fallback ratio depends on
     * BuildConfigApp.hasDynamicCasino rather than aspectRatio.
     */
    private fun buildSliderSize(): SectionType {
        return if (spans.isNotEmpty() && spans.any { it != 1 })
            SectionType.ParallaxGridXPager(spans)
        else
            SectionType.HorizontalBannerWithVerticalItems(
                if (BuildConfigApp.hasDynamicCasino) 180.0f / 252.0f
                else 0.7128713f
            )
    }

    fun resolveSize(): SectionType {
        return when (bannerLayoutType) {
            CDMobileBannerGridViewType.Slider ->
                buildSliderSize()

            CDMobileBannerGridViewType.HorizontalScrolling ->
                buildHorizontalScrollSize()

            else ->
                SectionType.StandardPager(aspectRatio)
        }
    }
}
