/*
 * Describes each kind of section a landing screen can hold as one sealed hierarchy, whose type
 * parameter names the entity that section shows and whose order property every variant carries.
 * Most variants also carry a LandingLayoutProperties payload, while CountDown, LiveMatches,
 * TopMatches and CalviDex hold only an order. Because the class is sealed, an exhaustive when over
 * it must list every variant, so adding one breaks each such when until it is handled.
 */
package com.selvetia.casino.domain.enums

import app.article2.ArticleUiModel
import app.home.layout.SectionType
import casino.banners.BannerEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import com.selvetia.casino.domain.entity.story.StoryEntity
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import com.selvetia.jackpot.domain.entity.JackpotEntity
import featured.FeaturedProductEntity
import footer2.FooterSection
import landing.LandingLayoutProperties

/**
 * Both properties are open and each variant overrides order, so reading order on any variant
 * returns that variant's own value, not the one stored by this constructor.
 */
sealed class LandingLayout<T>(
    open val order: Int = 0,
    open val data: LandingLayoutProperties<*> = LandingLayoutProperties<Any>()
) {
    /**
     * Internal, so code outside this module cannot build or type-check against a Banner.
     */
    internal data class Banner(
        override val order: Int = 0,
        override val data: LandingLayoutProperties<*>,
        val bannerType: SectionType = SectionType.defaultSection
    ) : LandingLayout<BannerEntity>(order, data)

    data class FeaturedProducts(
        override val order: Int = 0,
        override val data: LandingLayoutProperties<*>
    ) : LandingLayout<FeaturedProductEntity>(order, data)

    /**
     * Only data reaches the base constructor, so the base keeps its order default of 0; the
     * overridden order still reads the value given here.
     */
    data class Stories(
        override val order: Int = 0,
        override val data: LandingLayoutProperties<*> = LandingLayoutProperties<Any>()
    ) : LandingLayout<StoryEntity>(data = data)

    data class GameGroup(
        override val order: Int = 0,
        override val data: LandingLayoutProperties<*>,
        val lobbyType: LobbyType? = null,
        // Falls back to the category id resolved for the lobby type
        val categoryId: Long? = lobbyType?.let {
            /**
             * The default is evaluated at construction, so copy(lobbyType = x) keeps the old
             * categoryId rather than looking it up again.
             */
            CategoryCache.getCategoryForLobby(
                lobby = it
            ).id
        },
        val bannerType: SectionType = SectionType.defaultSection
    ) : LandingLayout<BaseGameEntity>(order, data)

    data class SportJackPot(
        override val order: Int = 0,
        override val data: LandingLayoutProperties<*>
    ) : LandingLayout<JackpotEntity.Sport>(order, data)

    /**
     * pageWidgetId has no default, so every RelumJackPot must be given one.
     */
    data class RelumJackPot(
        override val order: Int = 0,
        override val data: LandingLayoutProperties<*>,
        val setId: Int = 0,
        val pageWidgetId: Long
    ) : LandingLayout<RelumJackpotEntity>(order, data)

    data class JackPot(
        override val order: Int = 0,
        override val data: LandingLayoutProperties<*>,
        val pageItemId: Int = 0
    ) : LandingLayout<DirectJackpotsWrapperEntity>(order, data)

    /**
     * With no data override, this variant's data is the base default, a new empty
     * LandingLayoutProperties, and equals compares only order.
     */
    data class CountDown(
        override val order: Int = 0
    ) : LandingLayout<Any>(order)

    data class LiveMatches(
        override val order: Int = 0
    ) : LandingLayout<Any>(order)

    data class TopMatches(
        override val order: Int = 0
    ) : LandingLayout<Any>(order)

    data class CalviDex(
        override val order: Int = 0
    ) : LandingLayout<Any>(order)

    data class LastPlayedGames(
        override val order: Int = 0,
        override val data: LandingLayoutProperties<*>
    ) : LandingLayout<BaseGameEntity>(order, data)

    data class LatestArticles(
        override val order: Int = 0,
        override val data: LandingLayoutProperties<*>,
    ) : LandingLayout<ArticleUiModel>(order, data)

    /**
     * As with Stories, order is not forwarded, so the base field stays 0 while the override
     * returns the given value.
     */
    data class InformationFooter(
        override val order: Int = 0,
        override val data: LandingLayoutProperties<*> = LandingLayoutProperties<Any>()
    ) : LandingLayout<FooterSection>(data = data)
}
