/*
 * Holds the display settings for a single-game card, namely visibility flags for title,
 * description, parallax and provider logo, nullable layout and style numbers, image URLs and
 * translations, around one required game.
 */
package app.home.widgets

import com.selvetia.casino.domain.entity.game.BaseGameEntity

data class CUSingleGameEntity(
    val lobbyId: Long?,
    val cardLayout: Int?,
    val deviceType: Int?,
    val isTitleOnCardOn: Boolean,
    val isDescriptionOnCardOn: Boolean,
    val isParallaxOn: Boolean,
    val mainImageUrl: String?,
    val backgroundImageUrl: String?,
    val isProviderLogoOn: Boolean,
    val providerLogoStyle: Int?,
    val providerLogoUrl: String?,
    val tabNameTranslation: String?,
    val titleTranslation: String?,
    val descriptionTranslation: String?,
    val game: BaseGameEntity
)
