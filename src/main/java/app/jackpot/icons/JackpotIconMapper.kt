/*
 * Maps a jackpot level and material style to drawable resource IDs, one method for the level icon
 * and one for its background. Levels 4, 3 and 2 each have their own drawable, and any other value,
 * including 0, negatives or numbers above 4, falls back to the level 1 drawable. Both methods are
 * stateless and can be called in any order.
 */
package app.jackpot.icons

import app.jackpot.R
import app.material.MaterialType

object JackpotIconMapper {
    
    @JvmStatic
    fun getLevelIcon(level: Int, style: MaterialType): Int {
        return when (level) {
            4 -> if (style == MaterialType.Diamond) R.drawable.ic_jackpot_lv_4 else R.drawable.ic_jackpot_lvl_4
            3 -> if (style == MaterialType.Diamond) R.drawable.ic_jackpot_lv_3 else R.drawable.ic_jackpot_lvl_3
            2 -> if (style == MaterialType.Diamond) R.drawable.ic_jackpot_lv_2 else R.drawable.ic_jackpot_lvl_2
            else -> if (style == MaterialType.Diamond) R.drawable.ic_jackpot_lv_1 else R.drawable.ic_jackpot_lvl_1
        }
    }

    @JvmStatic
    fun getLevelBackground(level: Int, style: MaterialType, isLight: Boolean): Int {
        // Metal style ignores both level and isLight and returns one shared background.
        if (style == MaterialType.Metal) {
            return R.drawable.sport_jackpot_pager_new_bg
        }
        
        return if (isLight) {
             when (level) {
                4 -> R.drawable.ic_jackpot_lvl_4_bg_light
                3 -> R.drawable.ic_jackpot_lvl_3_bg_light
                2 -> R.drawable.ic_jackpot_lvl_2_bg_light
                else -> R.drawable.ic_jackpot_lvl_1_bg_light
            }
        } else {
            when (level) {
                4 -> R.drawable.ic_jackpot_lvl_4_bg
                3 -> R.drawable.ic_jackpot_lvl_3_bg
                2 -> R.drawable.ic_jackpot_lvl_2_bg
                else -> R.drawable.ic_jackpot_lvl_1_bg
            }
        }
    }
}
