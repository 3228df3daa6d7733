package app.pelrenix

import domain.elroro.ElroRoEntity
import kotlinx.coroutines.flow.Flow

/** The player's self-exclusion: its periods, the current one and the reasons to choose from. */
interface GetElroRoUseCase {
    operator fun invoke(): Flow<ElroRoEntity>
}
