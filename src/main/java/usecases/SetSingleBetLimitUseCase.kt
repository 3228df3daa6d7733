package usecases

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import kotlinx.coroutines.flow.Flow

/** Sets the single-bet limit; emits the limit as it now stands. */
interface SetSingleBetLimitUseCase {
    operator fun invoke(singleBetLimit: String, password: String): Flow<RGLimitsEntity?>
}
