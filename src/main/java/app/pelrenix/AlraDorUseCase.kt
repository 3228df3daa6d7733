package app.pelrenix

import app.alvador.CUAlraDorEntity
import kotlinx.coroutines.flow.Flow

/** The player's reality check on the universal API. */
interface AlraDorUseCase {
    operator fun invoke(): Flow<CUAlraDorEntity>
}
