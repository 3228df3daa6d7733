/*
 * Immutable landing-screen UI state: layout sections, optional shared user, badge and
 * unverified-user dialog flags, plus the loading and error fields UiState requires.
 */
package com.selvetia.app.application.landing

import com.selvetia.casino.domain.enums.LandingLayout
import com.selvetia.data.response.user.UserShared
import state.UiState

data class LandingScreenState(
    val landingLayout: List<LandingLayout<*>>,
    val userShared: UserShared? = null,
    val showBadge: Boolean = false,
    val shouldShowDialogForUnverifiedUser: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState{

    fun hasUserShared(): Boolean {
        return userShared != null
    }
}
