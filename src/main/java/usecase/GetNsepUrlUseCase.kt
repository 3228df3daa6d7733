package usecase

import kotlinx.coroutines.flow.Flow

/** The address of the national self-exclusion page. */
interface GetNsepUrlUseCase {
    operator fun invoke(): Flow<String>
}
