/*
 * Implementations are called as a function, since invoke is an operator. Being a map, each
 * emission holds at most one limit per period.
 */
package app.pelrenix

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import kotlinx.coroutines.flow.Flow

/** The player's loss limits, by period. */
interface LossLimitsContract {
    operator fun invoke(): Flow<Map<RGLimitTimeType, RGLimitsEntity>>
}
