package app.pelrenix

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import kotlinx.coroutines.flow.Flow

/** Sets bet limits for the given periods; emits the limits as they now stand. */
interface LimitsUpdateContract {
    fun setLimits(limits: Map<RGLimitTimeType, Double?>, password: String): Flow<Map<RGLimitTimeType, RGLimitsEntity>>
}
