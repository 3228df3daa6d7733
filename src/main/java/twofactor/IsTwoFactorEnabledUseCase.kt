package twofactor

import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the signed-in player has two-factor login on; no player counts as off. */
class IsTwoFactorEnabledUseCase(private val userShared: MutableStateFlow<UserShared?>) {
    suspend operator fun invoke(): Boolean = userShared.value?.isTwoFactorAuthEnabled == true
}
