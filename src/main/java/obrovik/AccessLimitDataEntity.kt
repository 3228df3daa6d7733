/*
 * Holds the fields of one access limit setting: its type, repetitive or specific-date limits,
 * password and date, each optional and null by default.
 */
package obrovik

import com.selvetia.casino.domain.entity.profile.accesslimit.AccessLimitSpecificDateRangeEntity
import com.selvetia.casino.domain.enums.responsible.gaming.AccessLimitType

data class AccessLimitDataEntity(
    val accessLimitType: AccessLimitType? = null,
    val repetitive: AccessLimitRepetitiveEntity? = null,
    val specificDateLimits: List<AccessLimitSpecificDateRangeEntity>? = null,
    val password: String? = null,
    val accessLimitDate: String? = null
)
