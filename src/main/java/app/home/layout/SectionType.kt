/*
 * Fixes the set of section layouts as a sealed hierarchy, so a when over it can cover every case.
 * Layouts with no settings are singletons. Layouts that need a row count, column count, ratio,
 * images or flags carry them as fields. SectionContent reads rows, columns and aspectRatio from
 * some of them, and defaultSection always yields Default.
 */
package app.home.layout

import arrangement.GameArrangement

/**
 * How a lobby or landing section lays out its banners or games. The mappers pick one per widget
 * from the back end's style, grid type and banner type; the plain layouts are objects.
 */
sealed class SectionType {

    data object Default : SectionType()
    data object LegacyHorizontalRow : SectionType()
    data object SingleHorizontalRowLargeX : SectionType()
    data object SquareDouble : SectionType()
    data object SquareGrid : SectionType()
    data object Thumbnail5Column : SectionType()
    data object Thumbnail9Column : SectionType()
    data object Billboard : SectionType()
    data object RectangleAd : SectionType()
    data object Button2 : SectionType()
    data object StandardCarousel : SectionType()
    data object Story : SectionType()
    data object ParallaxImagePager : SectionType()
    data object GamesSpotlight : SectionType()
    data object Casinos : SectionType()

    /**
     * Mosaic is a plain class, so two instances are equal only if they are the same object. Code
     * must test for it with is rather than with ==.
     */
    class Mosaic : SectionType()

    /**
     * rows is how many items SectionContent stacks in each sideways column, and values below 1 are
     * treated as 1.
     */
    data class LegacyHorizontalGrid(val rows: Int) : SectionType()

    /**
     * SectionContent uses aspectRatio as the page's width over height, and a value of 0 or less
     * falls back to 2.1333 there.
     */
    data class StandardPager(val aspectRatio: Float) : SectionType()

    data class DynamicStandardPager(val aspectRatio: Float) : SectionType()

    data class ParallaxGridXPager(val spans: List<Int>) : SectionType()

    data class HorizontalBannerWithVerticalItems(val itemRatio: Float) : SectionType()

    data class CuHorizontalBannerWithVerticalItems(val itemRatio: Float) : SectionType()

    /**
     * Of these fields, SectionContent reads only rows.
     */
    data class HorizontalGridX(
        val rows: Int,
        val backgroundImageUrl: String?,
        val hasIndex: Boolean,
        val arrangement: GameArrangement,
        val showGameName: Boolean,
        val showChip: Boolean,
    ) : SectionType()

    data class CollectionX(
        val title: String?,
        val backgroundUrl: String?,
        val gradientImageUrl: String?,
        val isParallax: Boolean,
    ) : SectionType()

    /**
     * GamesSlideDeck and GamesCarousel hold the same eleven fields but are separate types, so
     * equality and when branches still tell them apart. SectionContent ignores this columns field
     * and gives the type 0 columns, or 3 when expanded.
     */
    data class GamesSlideDeck(
        val columns: Int,
        val titleText: String?,
        val descriptionText: String?,
        val mainImage: String,
        val backgroundImage: String,
        val isParallax: Boolean,
        val isProviderLogoOn: Boolean,
        val providerLogoImage: String?,
        val arrangement: GameArrangement,
        val isRibbonOn: Boolean,
        val isCarousel: Boolean,
    ) : SectionType()

    data class GamesCarousel(
        val columns: Int,
        val titleText: String?,
        val descriptionText: String?,
        val mainImage: String,
        val backgroundImage: String,
        val isParallax: Boolean,
        val isProviderLogoOn: Boolean,
        val providerLogoImage: String?,
        val arrangement: GameArrangement,
        val isRibbonOn: Boolean,
        val isCarousel: Boolean,
    ) : SectionType()

    /**
     * This is the only type whose own columns field sets the grid width in SectionContent.
     */
    data class GameList(
        val columns: Int,
        val mainImage: String,
        val backgroundImage: String,
        val isParallax: Boolean,
        val arrangement: GameArrangement,
        val isRibbonOn: Boolean,
    ) : SectionType()

    companion object {
        /** The layout of a section whose widget names none. */
        @get:JvmName("defaultSection")
        val defaultSection: SectionType get() = Default

        // Returns the same Default object as the property. The property's getter is given the JVM
        // name defaultSection because the default name, getDefaultSection, would clash with this
        // function.
        fun getDefaultSection(): SectionType = defaultSection
    }
}
