package usecase

import declaration.DeclarationEntity
import kotlinx.coroutines.flow.Flow

/**
 * Saves the sources chosen for one declaration; emits once the save is done.
 */
interface SaveUserDeclarationSources {
    fun save(
        declarationId: Long,
        chosenOptions: Map<DeclarationEntity.SourceItem, List<DeclarationEntity.SourceOption>>,
    ): Flow<Unit>
}
