package usecases

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import kotlinx.coroutines.flow.Flow

/** Sets deposit limits for the given periods; emits the limits as they now stand. */
interface SetDepositLimitUseCase {
    operator fun invoke(limits: Map<RGLimitTimeType, Double>, password: String): Flow<Map<RGLimitTimeType, RGLimitsEntity>>
}
