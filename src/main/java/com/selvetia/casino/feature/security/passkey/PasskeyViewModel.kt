/*
 * Drives a passkey settings screen: it loads the user's passkeys on creation, registers new ones
 * through the Android Credential Manager and deletes existing ones, all feeding one PasskeyState.
 * Registration is a chain: server options are fetched with the password, handed to
 * createCredential, and the returned JSON is parsed and sent back with device details before the
 * list is reloaded. Each successful register or delete ends in loadPasskeys, which also closes
 * both bottom sheets. Every state change goes through updateState, which clears loading and error
 * unless told otherwise.
 */
package com.selvetia.casino.feature.security.passkey

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CredentialManager
import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.prefs.SharedPrefs
import com.fasterxml.jackson.databind.ObjectMapper
import com.telbelia.dynamicsapi.data.request.passkey.PasskeyRegistrationResponse
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import login.DeletePasskeyUseCase
import login.GetPasskeyRegisterOptionsUseCase
import login.GetPasskeysUseCase
import login.RegisterPasskeyUseCase
import passkey.compose.PasskeyState
import passkey.model.PasskeysEntity

class PasskeyViewModel(
    private val getPasskeysUseCase: GetPasskeysUseCase,
    private val getPasskeyRegisterOptionsUseCase: GetPasskeyRegisterOptionsUseCase,
    private val registerPasskeyUseCase: RegisterPasskeyUseCase,
    private val deletePasskeyUseCase: DeletePasskeyUseCase,
    private val prefs: SharedPrefs,
    private val context: Context,
) : BaseMviViewModel<PasskeyState>() {
    /**
     * Built once from the injected context, which is also the context passed to createCredential.
     */
    private val credentialManager: CredentialManager = CredentialManager.create(context)

    override val initialState: PasskeyState by lazy {
        PasskeyState(showLoading = true)
    }

    init {
        // The first load runs on IO; an exception that escapes the flow's own catch is only
        // printed, and state is left as is.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO) {
            loadPasskeys()
        }
    }

    fun requestRegisterOptions(password: String?) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO) {
            // A null password does nothing at all: no loading indicator and no error.
            if (password != null) {
                getPasskeyRegisterOptionsUseCase(password)
                    .onStart { updateState(showLoading = true) }
                    .catch { updateState(error = it.extractErrorMessage()) }
                    .collect { passkeyOption ->
                        completeRegistration(passkeyOption, password)
                    }
            }
        }
    }

    /**
     * Any exception from building the request, creating the credential, parsing or registering is
     * caught below and shown as the error message.
     */
    private suspend fun completeRegistration(passkeyOption: String?, password: String?) {
        try {
            // A null option string becomes an empty request JSON; trimIndent strips common leading
            // indentation and blank first and last lines.
            val request = CreatePublicKeyCredentialRequest(passkeyOption?.trimIndent().orEmpty())
            val response = withContext(Dispatchers.IO) {
                credentialManager.createCredential(context, request)
            }
            // The platform puts the registration result JSON in the response bundle under this
            // key.
            val json = response.data.getString("androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON")
            if (json.isNullOrBlank()) {
                Log.e("Passkey", "Empty registration response JSON")
                return
            }

            val passkey = ObjectMapper().readValue(json, PasskeyRegistrationResponse::class.java)
            // The parsed response is copied with the password, a device name such as "Google Pixel
            // 7" from MANUFACTURER "Google" and MODEL "Pixel 7", and the stored unique id.
            registerPasskeyUseCase(
                passkey.copy(
                    password = password,
                    deviceName = Build.MANUFACTURER + " " + Build.MODEL,
                    uniqueId = prefs.uniqueId,
                ),
            )
                .catch { updateState(error = it.extractErrorMessage()) }
                .collect {
                    // Reloading shows the new passkey and closes the add sheet.
                    loadPasskeys()
                }
        } catch (e: Exception) {
            updateState(error = e.extractErrorMessage())
            e.printStackTrace()
        }
    }

    /**
     * Like every updateState call, toggling a sheet also clears loading and any shown error.
     */
    fun setAddSylaLioVisible(isVisible: Boolean) = updateState(showAddPasskeyBottomSheet = isVisible)

    fun setDeleteSylaLioVisible(isVisible: Boolean) = updateState(showDeletePasskeyBottomSheet = isVisible)

    fun deletePasskey(passkeyId: Int?, password: String?) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO) {
            // Both an id and a password are needed; if either is null the call is silently
            // ignored.
            if (passkeyId != null && password != null) {
                deletePasskeyUseCase(passkeyId, password)
                    .onStart { updateState(showLoading = true) }
                    .catch {
                        updateState(error = it.extractErrorMessage())
                        Log.e("Passkey", "Error deleting passkey: " + it.message)
                    }
                    .collect {
                        // The reload replaces the list, so the deleted passkey disappears and the
                        // delete sheet closes.
                        loadPasskeys()
                        Log.d("Passkey", "Passkey deleted successfully: $passkeyId")
                    }
            }
        }
    }

    // Sheet, list and empty-state fields keep their current values unless given; loading and error are reset.
    private fun updateState(
        showAddPasskeyBottomSheet: Boolean = currentState.showAddPasskeyBottomSheet,
        showDeletePasskeyBottomSheet: Boolean = currentState.showDeletePasskeyBottomSheet,
        passkeys: PasskeysEntity? = currentState.passkeys,
        showEmptyState: Boolean = currentState.showEmptyState,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        // The copy passes arguments by position, so their order must match PasskeyState's
        // constructor parameters.
        mutableState.update {
            it.copy(showAddPasskeyBottomSheet, showDeletePasskeyBottomSheet, passkeys, showEmptyState, showLoading, error)
        }
    }

    /**
     * onStart shows loading; on failure, loading is cleared and the message shown while the
     * previous list stays.
     */
    private suspend fun loadPasskeys() {
        getPasskeysUseCase()
            .onStart { updateState(showLoading = true) }
            .catch { updateState(error = it.extractErrorMessage()) }
            .collect { passkeys ->
                setAddSylaLioVisible(false)
                // Each sheet call is its own state update, made before the new list is set.
                setDeleteSylaLioVisible(false)
                // A null result and an empty item list are both treated as the empty state, and replace the
                // list, so that a deleted last passkey leaves it.
                if (passkeys?.passkeyItems.isNullOrEmpty()) {
                    updateState(passkeys = passkeys, showEmptyState = true, showLoading = false)
                } else {
                    updateState(passkeys = passkeys, showEmptyState = false, showLoading = false)
                }
            }
    }
}
