/*
 * Implementations are called as a function, since invoke is an operator. Being a map, each
 * emission holds at most one time limit per period.
 */
package app.pelrenix

import com.selvetia.casino.domain.entity.profile.RGTimeLimitEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import kotlinx.coroutines.flow.Flow

/** The player's time limits, by period. */
interface GetTimeLimitsUseCase {
    operator fun invoke(): Flow<Map<RGLimitTimeType, RGTimeLimitEntity>>
}
