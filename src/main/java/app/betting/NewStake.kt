/*
 * Immutable record for one stake: ids, display names, stake type, decimal odd, many boolean flags
 * and a factors map; equality compares every field.
 */
package app.betting

data class NewStake(
    val id: Long,
    val name: String,
    val en: String,
    val sn: String,
    val stakeTypeId: Int,
    val stakeTypeName: String,
    val sc: Int,
    val argument: Double?,
    val odd: Double,
    val isEx: Boolean,
    val orderingId: Long,
    val stakeOrderId: Int,
    val stakeFullName: String,
    val ss: Boolean,
    val fd: Int,
    val isC: Boolean,
    val isA: Boolean,
    val isLive: Boolean,
    val isF: Boolean,
    val isBF: Boolean,
    val d: Boolean,
    val fp: String,
    val rf: Int,
    val ed: String,
    val isWinner: Boolean,
    val factors: Map<*, *>,
    val oscId: Int,
    val lId: String,
    val srt: Int,
    val aa: String,
    val oddText: String
)
