/*
 * Drives a password-reset form by loading its form controls as a flow and building one map of
 * NavigationItem entries per Column group, keyed by field name. User edits are mirrored into both
 * the declarative fields and those maps. Field edits and focus loss recompute whether Password and
 * ConfirmPassword match, then enable the recover button only when every tracked item is selected.
 * Submission reads the Password entry from the maps and the token restored from SavedStateHandle,
 * then runs the reset flow. Loading, success and error are all reported through updateState.
 */
package com.selvetia.app.application.authentication.dialog.recoverpassword

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormGroup
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import app.form.InputFieldParams
import app.auth.form.GetRecoverPassFormControlsUseCase
import app.ui.forms.NavigationItem
import app.mapper.buildRegistrationParams
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.recovery.SessionFlowSource
import app.authentication.recoverpassword.RecoverPasswordState

class RecoverPasswordViaViewModel(
    private val stateHandle: SavedStateHandle,
    private val getRecoverPassFormControls: GetRecoverPassFormControlsUseCase,
    private val recoverPasswordViaLink: SessionFlowSource,
) : BaseMviViewModel<RecoverPasswordState>() {

    /**
     * Lazy, so the token is read from the saved state handle only when the base class first asks
     * for the initial state; it stays null if the key is absent.
     */
    override val initialState: RecoverPasswordState by lazy {
        RecoverPasswordState(
            resetPasswordToken = stateHandle.get<String>(RESET_PASSWORD_TOKEN)
        )
    }

    /**
     * With CONFLATED, only the latest unsent Unit is kept, so several sendEvent calls made before
     * the collector reads collapse into a single event.
     */
    private val _events = Channel<Unit>(Channel.CONFLATED)
    val events = _events.receiveAsFlow()

    /**
     * Compose state holding the latest form description; onFieldChanged and findPasswordField
     * search it for fields to update.
     */
    private val _formGroups = mutableStateOf<List<FormInputType>>(emptyList())

    /**
     * Holds one map per Column group, keyed by field name; updateValidity and submitPasswordReset
     * read the entered text and selection flag from these maps.
     */
    private val _formGroupsState: SnapshotStateList<MutableMap<String, NavigationItem>> by lazy { mutableStateListOf() }

    init {
        // Loading of the form controls starts as soon as the view model is created.
        collectFormControls()
    }

    private fun getFormGroupsState() = _formGroupsState

    fun getFormGroups() = _formGroups.value

    private fun collectFormControls() {
        // Runs on IO; any uncaught exception in this coroutine goes to the handler, which only
        // prints the stack trace.
        viewModelScope.launch(
            context = Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        ) {
            getRecoverPassFormControls()
                .onStart {
                    // updateState overwrites all four flags on every call, so the current button
                    // state is passed back in to leave it unchanged.
                    updateState(bIsRecoverButtonEnabled = currentState.isRecoverButtonEnabled, resetSuccess = false, isLoading = true, error = null)
                }
                .catchNetworkError { apiError ->
                    updateState(bIsRecoverButtonEnabled = currentState.isRecoverButtonEnabled, resetSuccess = false, isLoading = false, error = apiError.errorMessage)
                }.collect(::handleFormGroups)
        }
    }

    private fun handleFormGroups(groups: List<FormInputType>) {
        // Clears loading and error once a list of groups arrives.
        updateState(currentState.isRecoverButtonEnabled, false, isLoading = false, null)
        setFormGroups(groups)
        // Only Column groups get a map, and within them only FormField entries; each entry starts
        // as a NavigationItem built from the field name alone.
        groups.forEach { inputType ->
            if (inputType is FormInputType.Column) {
                val groupMap = mutableMapOf<String, NavigationItem>()
                // The map is added to the state list before it is filled, so the list holds the
                // same instance that is filled in place.
                getFormGroupsState().add(groupMap)
                inputType.fields.forEach { field ->
                    if (field is FormField) {
                        groupMap[field.params.name] = NavigationItem(field.params.name)
                    }
                }
            }
        }
    }

    private fun setFormGroups(groups: List<FormInputType>) {
        _formGroups.value = groups
    }

    fun submitPasswordReset() {
        val groups = getFormGroupsState()
        val fieldValues = groups.buildRegistrationParams()
        val resetPasswordToken = currentState.resetPasswordToken
        // The lookup key is the case-sensitive "Password", the same as PASSWORD. A blank password
        // or missing token disables the button and returns without a network call.
        val newPassword = fieldValues["Password"]?.toString()
        if (newPassword.isNullOrBlank() || resetPasswordToken.isNullOrBlank()) {
            updateState(false, false, isLoading = false, null)
            return
        }
        // The flow is cold until launchIn subscribes it in viewModelScope: onStart shows loading,
        // each emission marks success, and catch turns a failure into an error message.
        recoverPasswordViaLink.createFlow(newPassword, resetPasswordToken)
            .onStart {
                updateState(currentState.isRecoverButtonEnabled, false, isLoading = true, null)
            }.onEach {
                updateState(currentState.isRecoverButtonEnabled, true, isLoading = false, null)
            }
            .catch { e ->
                updateState(currentState.isRecoverButtonEnabled, false, isLoading = false, e.extractErrorMessage())
            }.launchIn(viewModelScope)
    }

    fun sendEvent() {
        viewModelScope.launch {
            _events.send(Unit)
        }
    }

    private fun updateState(
        bIsRecoverButtonEnabled: Boolean,
        resetSuccess: Boolean,
        isLoading: Boolean,
        error: String?
    ) {
        mutableState.update { currentState ->
            currentState.copy(
                isRecoverButtonEnabled = bIsRecoverButtonEnabled,
                resetSuccess = resetSuccess,
                showLoading = isLoading,
                error = error
            )
        }
    }

    fun onFieldChanged(data: NavigationItem) {
        var resolvedItem = data
        // For each Column, the field with the same name, ignoring case, receives the entered text.
        // Password fields then go through matchPasswordField, which may return a copy with a
        // different isSelected.
        for (inputType in getFormGroups()) {
            if (inputType !is FormInputType.Column) continue

            // Find matching field in the declarative UI model
            val matchingField = inputType.fields
                .filterIsInstance<FormField>()
                .find { it.params.name.equals(data.name, ignoreCase = true) }

            matchingField?.value?.value = resolvedItem.subtitle ?: ""

            if (matchingField is FormInputType.Password) {
                resolvedItem = matchPasswordField(
                    password = matchingField,
                    updatedItem = data
                )
            } else {
                matchingField?.value?.value = data.subtitle ?: ""
            }
        }

        // Find the specific map that tracks this group, and update it in the state list
        val groupsState = getFormGroupsState()
        // Writes the possibly rewritten item into every map that tracks that field name.
        for (groupState in groupsState) {
            if (groupState.containsKey(resolvedItem.name)) {
                groupState[data.name] = resolvedItem
            }
        }

        updateValidity()
    }

    /**
     * all returns true on an empty list or an empty map, so with no groups loaded the button
     * becomes enabled; this call also clears resetSuccess and error.
     */
    private fun updateValidity() {
        // The form is valid only when every item in every group is valid
        val allValid = getFormGroupsState().all { group ->
            group.values.all { it.isSelected }
        }

        // Enable the recover button accordingly
        updateState(
            bIsRecoverButtonEnabled = allValid,
            resetSuccess = false,
            isLoading = false,
            error = null
        )
    }

    /**
     * Acts only when either password field loses focus and ConfirmPassword already holds text. For
     * example, the stored subtitles "abc" and "abd" set isMatch to false on both fields.
     */
    fun onFocusChanged(hasFocus: Boolean, params: InputFieldParams) {
        if (!hasFocus) {
            // We lost focus. Check if this was one of our password fields.
            if (params.name == PASSWORD || params.name == CONFIRM_PASSWORD) {

                val restoredMaps = getFormGroupsState()
                val confirmPassMap = restoredMaps.find { it.containsKey(CONFIRM_PASSWORD) }
                val confirmPassNavItem = confirmPassMap?.get(CONFIRM_PASSWORD)

                // Check if user has actually entered a confirm password
                if (!confirmPassNavItem?.subtitle.isNullOrEmpty()) {
                    val passNavItem = restoredMaps.find { it.containsKey(PASSWORD) }?.get(PASSWORD)

                    val isMatch = passNavItem?.subtitle == confirmPassNavItem?.subtitle

                    val formGroups = getFormGroups()
                    val passField = findPasswordField(PASSWORD, formGroups) as? FormInputType.Password
                    val confirmField = findPasswordField(CONFIRM_PASSWORD, formGroups) as? FormInputType.Password

                    passField?.isMatch?.value = isMatch
                    confirmField?.isMatch?.value = isMatch

                    updateValidity()
                }
            }
        }
    }

    // Keeps the match state of the Password and ConfirmPassword fields in sync
    private fun matchPasswordField(
        password: FormInputType.Password,
        updatedItem: NavigationItem
    ): NavigationItem {

        // Branches on the exact name of the edited field; names other than the two constants pass
        // the item through untouched.
        return when (password.params.name) {
            CONFIRM_PASSWORD -> {
                val passNavItem = getFormGroupsState().find { it.containsKey(PASSWORD) }
                    ?.get(PASSWORD)

                // Example: with Password stored as "abc" and selected, typing "abc" here yields
                // isSelected true, while typing "ab" yields false on both fields' isMatch and on
                // the returned item.
                val isMatch = password.value.value == passNavItem?.subtitle

                password.isMatch.value = isMatch
                val mainPass = findPasswordField(PASSWORD, getFormGroups())
                if (mainPass is FormInputType.Password) {
                    mainPass.isMatch.value = isMatch
                }

                if (isMatch && passNavItem?.isSelected == true) {
                    updatedItem.copy(isSelected = true)
                } else {
                    updatedItem.copy(isSelected = false)
                }
            }

            PASSWORD -> {

                // When the password changes and a confirmation was already typed, the match is
                // recomputed and the confirmation's isSelected is written straight into its map.
                // The password item itself is returned unchanged.
                val confirmPassMap = getFormGroupsState().find { it.containsKey(CONFIRM_PASSWORD) }
                val confirmPassNavItem = confirmPassMap?.get(CONFIRM_PASSWORD)
                if (confirmPassNavItem != null && !confirmPassNavItem.subtitle.isNullOrEmpty()) {
                    val isMatch = password.value.value == confirmPassNavItem.subtitle
                    password.isMatch.value = isMatch
                    val confirmPass = findPasswordField(CONFIRM_PASSWORD, getFormGroups())
                    if (confirmPass is FormInputType.Password) {
                        confirmPass.isMatch.value = isMatch
                    }

                    confirmPassMap.set(
                        CONFIRM_PASSWORD,
                        confirmPassNavItem.copy(isSelected = isMatch)
                    )
                }
                updatedItem
            }

            else -> updatedItem
        }
    }

    /**
     * Searches FormGroup entries, flattening their fields, and matches Password fields by name
     * ignoring case; returns null when none is found.
     */
    private fun findPasswordField(name: String, inputItems: List<FormInputType>): FormField? {
        return (
            inputItems
                .filterIsInstance<FormGroup>()
                .flatMap { it.fields }
                .filterIsInstance<FormInputType.Password>()
                .find { it.params.name.equals(name, ignoreCase = true) }
        )
    }

    companion object {
        /**
         * These must equal the params names of the form fields: onFocusChanged and the map lookups
         * compare them exactly, while the field searches ignore case.
         */
        internal const val PASSWORD = "Password"
        internal const val CONFIRM_PASSWORD = "ConfirmPassword"
        private const val RESET_PASSWORD_TOKEN = "resetPasswordTokenKey"
    }
}
