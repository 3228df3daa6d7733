/*
 * Maps numeric provider ids to categories, each with an optional icon and a big jackpot drawable.
 * Lookup by id goes through a map built once from all entries.
 */
package game.jackpot

import androidx.annotation.DrawableRes
import com.selvetia.melbetgh.R

enum class ProviderCategory(
    val id: Int,
    val icon: Int? = null,
    @DrawableRes val jackpotBigIcon: Int = R.drawable.jackpot_misterybox_big
) {
    None(-1),
    Sport(2, icon = R.drawable.ic_sport_outlined),
    PragmaticPlay(3, icon = R.drawable.ic_provider_pragmatic, jackpotBigIcon = R.drawable.jackpot_pragmatic_big),
    AmusnetEGT(1, icon = R.drawable.ic_provider_amusnet, jackpotBigIcon = R.drawable.jackpot_amusnet_big);

    companion object {
        /**
         * Unknown or null ids fall back to None. For example, fromId(5) gives None, while
         * fromIdOrNull(5) gives null.
         */
        fun fromId(id: Int?): ProviderCategory = lookupMap[id] ?: None
        fun fromIdOrNull(id: Int?): ProviderCategory? = lookupMap[id]

        private val lookupMap = entries.associateBy { it.id }
    }
}
