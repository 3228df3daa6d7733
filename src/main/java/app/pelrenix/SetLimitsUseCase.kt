package app.pelrenix

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import kotlinx.coroutines.flow.Flow

/** Sets loss limits for the given periods; emits the limits as they now stand. */
interface SetLimitsUseCase {
    fun setLimits(limits: Map<RGLimitTimeType, Double>, password: String): Flow<Map<RGLimitTimeType, RGLimitsEntity>>
}
