package jackpot

import game.jackpot.ProviderCategory

/**
 * One tab of a direct-jackpots widget: the provider's jackpot it shows, the link a tap opens, and
 * how its tab is labelled (name, image above the text, label on or off).
 */
data class JackpotItem(
    val providerCategory: ProviderCategory,
    val redirectionLink: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val showImageAboveText: Boolean = false,
    val showLabel: Boolean = false,
)
