/*
 * Immutable UI state for the authentication flow: optional credentials, separate success flags, an
 * untyped validation map, and the loading and error fields UiState requires.
 */
package app.registration

import com.selvetia.data.auth.UserCredentialData
import state.UiState

/**
 * Every parameter defaults to false or null, so a no-argument call gives the starting state, and
 * copy can set one flag while keeping the rest.
 */
data class AuthenticationState(
    val userCredential: UserCredentialData? = null,
    val codeSuccess: Boolean = false,
    val regSuccess: Boolean = false,
    val resetSuccess: Boolean = false,
    val userNameSuccess: Boolean = false,
    val pdfSuccess: Boolean = false,
    val emailSuccess: Boolean = false,
    val documentsValidationByNationality: Map<*, *>? = null,
    val isRealTimeCheckEnabled: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
