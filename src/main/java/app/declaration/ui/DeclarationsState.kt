package app.declaration.ui

import com.selvetia.casino.routing.DeclarationsRoute
import declaration.DeclarationEntity
import state.UiState

/**
 * chosenOptions is star-projected, so reads return Any? and entries cannot be added through this
 * type.
 */
data class DeclarationsState(
    val currentRoute: DeclarationsRoute,
    val declarationData: DeclarationEntity? = null,
    val selectedDeclaration: DeclarationEntity.DeclarationItem? = null,
    val chosenOptions: Map<*, *> = emptyMap<Any, Any>(),
    val enableSubmitButton: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
