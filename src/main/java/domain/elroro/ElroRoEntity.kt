/*
 * Groups two untyped lists with optional period, currentPeriod and pendingDate values; readers
 * must cast list elements themselves.
 */
package domain.elroro

import app.schedule.ElroRoPeriodEntity

data class ElroRoEntity(
    val elroRoPeriodItemEntity: List<*>,
    val period: ElroRoPeriodEntity?,
    val currentPeriod: ElroRoPeriodEntity?,
    val pendingDate: String?,
    val reasons: List<*>,
)
