/*
 * Keeps profile UI state in private mutable flows that are exposed read-only and updated through
 * setAuthButton and updateProfileIndicator.
 */
package app.state

import com.selvetia.casino.domain.enums.authentication.AuthButtonType
import com.selvetia.casino.domain.enums.badges.ProfileIndicatorType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileStateHolder {
    private val _authButtonState = MutableStateFlow<AuthButtonType?>(null)
    private val _verifiedState = MutableStateFlow(false)
    private val _indicatorState = MutableStateFlow(ProfileIndicatorType.NONE)

    val authButtonState get() = _authButtonState.asStateFlow()
    val indicatorState = _indicatorState.asStateFlow()
    val verifiedState get() = _verifiedState.asStateFlow()

    fun setAuthButton(type: AuthButtonType) {
        _authButtonState.value = type
    }

    fun updateProfileIndicator(
        isVerified: Boolean,
        hasNewBonus: Boolean,
        hasInboxMessages: Boolean,
    ) {
        // verifiedState holds the inverse of isVerified, so it is true while the user is
        // unverified.
        _verifiedState.value = !isVerified
        // Only one indicator is shown, chosen in priority order: an unverified user with a new
        // bonus and inbox messages shows UNVERIFIED, while a verified user with both shows BONUS.
        _indicatorState.value = when {
            !isVerified -> ProfileIndicatorType.UNVERIFIED
            hasNewBonus -> ProfileIndicatorType.BONUS
            hasInboxMessages -> ProfileIndicatorType.INBOX
            else -> ProfileIndicatorType.NONE
        }
    }
}
