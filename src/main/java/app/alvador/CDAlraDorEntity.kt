package app.alvador

import com.selvetia.data.enums.CDAlraDorCalculationType
import com.selvetia.data.enums.CDAlraDorPeriod

data class CDAlraDorEntity(
    val empty: Boolean = false,
    val isBrandLevel: Boolean = false,
    val period: CDAlraDorPeriod = CDAlraDorPeriod.None,
    val periods: List<CDAlraDorPeriod> = CDAlraDorPeriod.entries,
    val checkCalculationType: CDAlraDorCalculationType? = null,
    val currentStatus: String = "",
    val timeUntilNextDialog: Long = 0,
) {

    companion object {
        /**
         * DEFAULT is flagged empty, and its other fields keep their defaults, so periods lists
         * every CDAlraDorPeriod entry.
         */
        val DEFAULT = CDAlraDorEntity(empty = true)
    }
}
