package app.pelrenix

import com.selvetia.casino.domain.entity.profile.RGTimeLimitEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import kotlinx.coroutines.flow.Flow

/** Sets time limits for the given periods; emits the limits as they now stand. */
interface SetTimeLimitsUseCase {
    fun setTimeLimits(limits: Map<RGLimitTimeType, Int>, password: String): Flow<Map<RGLimitTimeType, RGTimeLimitEntity>>
}
