/*
 * Immutable UI state for a personal info screen: form rows, user and player data, visibility and
 * enabled flags for the email and mobile verification buttons, a message and navigation target,
 * plus the loading and error fields required by UiState.
 */
package app.personalinfo

import app.schedule.PlayerEntity
import com.selvetia.data.response.user.UserShared
import state.UiState

data class PersonalInfoState(
    val formData: List<Any> = emptyList(),
    val userData: UserShared? = null,
    val message: String? = null,
    val showVerifyEmailButton: Boolean = false,
    val enableVerifyEmailButton: Boolean = false,
    val showVerifyMobileNumberButton: Boolean = false,
    val enableVerifyMobileNumberButton: Boolean = false,
    val navigateTo: String? = null,
    val playerData: PlayerEntity? = null,
    val sendCode: Boolean = false,
    val needVerify: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
