package obrovik

import com.selvetia.casino.domain.enums.responsible.gaming.AccessLimitType

/**
 * Every field defaults to null, so an empty instance carries no limit data.
 */
internal data class AccessLimitDataEntity(
    val accessLimitType: AccessLimitType? = null,
    val repetitive: AccessLimitRepetitiveEntity? = null,
    val specificDateLimits: List<*>? = null,
    val password: String? = null,
    val accessLimitDate: String? = null
)
