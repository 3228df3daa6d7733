package usecase

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import kotlinx.coroutines.flow.Flow

/** Sets the single-bet limit; emits the limit as it now stands. */
interface SetSingleBetLimitUseCase {
    operator fun invoke(limitType: RGLimitTimeType, limit: Int, password: String): Flow<RGLimitsEntity?>
}
