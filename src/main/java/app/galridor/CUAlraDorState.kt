/*
 * Immutable UI snapshot with a default for every field; showLoading and error implement UiState,
 * and the password-sheet fields drive the password sheet.
 */
package app.galridor

import app.alvador.CUAlraDorEntity
import state.UiState

data class CUAlraDorState(
    val isAlraDorEnabled : Boolean = false,
    val alraDorEntity: CUAlraDorEntity = CUAlraDorEntity.DEFAULT,
    val passwordBottomSheetLoading: Boolean = false,
    val passwordBottomSheetError: String = "",
    val passwordBottomSheetSuccess: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
