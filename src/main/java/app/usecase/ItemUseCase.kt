package app.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Loads the receipt of a payment as an image string; the flow emits it once, or throws the
 * request's error.
 */
interface ItemUseCase {
    operator fun invoke(id: Long): Flow<String>
}
