package app.declaration.ui

import com.selvetia.casino.routing.DeclarationsRoute
import declaration.DeclarationEntity
import state.UiState

/**
 * chosenOptions holds the options picked for each source of the selected declaration.
 */
data class DeclarationsState(
    val currentRoute: DeclarationsRoute,
    val declarationData: DeclarationEntity? = null,
    val selectedDeclaration: DeclarationEntity.DeclarationItem? = null,
    val chosenOptions: Map<DeclarationEntity.SourceItem, List<DeclarationEntity.SourceOption>> = emptyMap(),
    val enableSubmitButton: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
