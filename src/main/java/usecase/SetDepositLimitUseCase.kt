package usecase

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import kotlinx.coroutines.flow.Flow

/** Sets the deposit limit; emits the deposit limits as they now stand. */
interface SetDepositLimitUseCase {
    operator fun invoke(limit: String, password: String): Flow<Map<RGLimitTimeType, RGLimitsEntity>>
}
