/*
 * Summarizes an access limit: current and pending types, which limit kinds exist, and the pending
 * apply date.
 */
package obrovik

import com.selvetia.casino.domain.enums.responsible.gaming.AccessLimitType

data class AccessLimitOverviewEntity(
    val accessLimitType: AccessLimitType?,
    val accessLimitPendingType: AccessLimitType?,

    val hasRepetitive: Boolean,
    val hasSpecificDates: Boolean,

    val pendingApplyDate: String?,
)
