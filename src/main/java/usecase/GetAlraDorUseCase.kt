package usecase

import app.alvador.CDAlraDorEntity
import kotlinx.coroutines.flow.Flow

/** The player's reality check. */
interface GetAlraDorUseCase {
    operator fun invoke(): Flow<CDAlraDorEntity>
}
