package app.pelrenix

import domain.elroro.ElroRoConfirmedEntity
import kotlinx.coroutines.flow.Flow

/** Confirms a self-exclusion with the token of its confirmation link. */
interface GameFilter {
    fun confirmElroRo(token: String): Flow<ElroRoConfirmedEntity>
}
