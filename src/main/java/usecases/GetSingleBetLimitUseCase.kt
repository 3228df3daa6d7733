package usecases

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import kotlinx.coroutines.flow.Flow

/** The player's single-bet limit, emitted again on every change of the signed-in player. */
interface GetSingleBetLimitUseCase {
    operator fun invoke(): Flow<RGLimitsEntity>
}
