/*
 * Bundles a provider with its games and display images for one section.
 */
package casino.widget

import arrangement.GameArrangement
import com.selvetia.casino.domain.entity.providers.ProviderEntity

/**
 * Without overrides, parallax is off, arrangement is STANDARD and games is empty.
 */
data class ProviderGamesEntity(
    val provider: ProviderEntity,
    val foregroundContentImageUrl: String? = null,
    val backgroundContentImageUrl: String? = null,
    val enableParallax: Boolean = false,
    val arrangement: GameArrangement = GameArrangement.STANDARD,
    val games: List<*> = emptyList<Any>(),
)
