/*
 * Immutable state that the passkey screen reads: flags for the two sheets, loading and the empty
 * placeholder, plus the passkey data and any error.
 */
package passkey.compose

import passkey.model.PasskeysEntity
import state.UiState

data class PasskeyState(
	val showAddPasskeyBottomSheet: Boolean = false,
	val showDeletePasskeyBottomSheet: Boolean = false,
	val passkeys: PasskeysEntity? = null,
	val showEmptyState: Boolean = false,
	override val showLoading: Boolean = false,
	override val error: String? = null,
) : UiState
