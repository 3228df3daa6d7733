package app.pelrenix

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import kotlinx.coroutines.flow.Flow

/** Applies (playerApprove) or resets a pending limit of a limitation type and period. */
interface LimitSettingsSource {
    suspend fun fetchLimits(limitationType: Int, periodType: Int, playerApprove: Boolean): Flow<Map<RGLimitTimeType, RGLimitsEntity>?>
}
