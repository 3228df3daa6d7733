/*
 * Carries alrador settings as CUAlraDorPeriod values, with every field defaulting to false, empty,
 * zero or null.
 */
package app.alvador

import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.CUAlraDorPeriod

data class CUAlraDorEntity(
    val empty: Boolean = false,
    val isBrandLevel: Boolean = false,
    val period: CUAlraDorPeriod? = null,
    val platAlraDorPeriods: List<CUAlraDorPeriod> = listOf(),
    val currentStatus: String = "",
    val timeUntilNextDialog: Long = 0,
    val netWon: String = "",
    val coolOfPeriod: CUAlraDorPeriod? = null,
    val isChangePasswordEnable: Boolean = false,
) {

    companion object {
        /**
         * DEFAULT is flagged empty and, unlike CDAlraDorEntity.DEFAULT, has an empty period list.
         */
        val DEFAULT = CUAlraDorEntity(empty = true)
    }
}
