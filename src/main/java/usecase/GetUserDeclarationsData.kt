package usecase

import declaration.DeclarationEntity
import kotlinx.coroutines.flow.Flow

/**
 * The player's declarations with the form and the partner's source settings they are filled with.
 */
interface GetUserDeclarationsData {
    operator fun invoke(): Flow<DeclarationEntity>
}
