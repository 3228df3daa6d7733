/*
 * Rebuilds the whole warning state from the current player every time the shared user flow emits,
 * as well as when dismissWarning is called directly. Each rebuild reads the KYC tool type and the
 * translated texts fresh and decides whether the warning and its button are shown.
 */
package com.selvetia.casino.feature.profile.userwarning

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.flags4.FlavorHelper
import app.profile.UserWarningFlowByPartnerScreenState
import com.selvetia.casino.domain.enums.kyc.KycStatus
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.enums.Kyc
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The partner's verification warning: shown, where the flavour turns it on, while the player's
 * KYC status is not verified; its button starts the partner's KYC tool.
 */
@HiltViewModel
class UserWarningViewModel @Inject constructor(
    private val userSharedObservable: StateFlow<UserShared?>,
    private val flavorHelper: FlavorHelper,
) : BaseMviViewModel<UserWarningFlowByPartnerScreenState>() {

    /**
     * Lazy, so the first read builds the state from the user present at that moment.
     */
    override val initialState: UserWarningFlowByPartnerScreenState by lazy {
        warningFor(userSharedObservable.value)
    }

    /**
     * A StateFlow emits its current value as soon as collection starts, so the state is rebuilt
     * right away and again for each new user.
     */
    init {
        userSharedObservable.onEach { dismissWarning(it) }.launchIn(viewModelScope)
    }

    /** Builds the warning again from [user]; it goes away once the player is verified. */
    fun dismissWarning(user: UserShared? = userSharedObservable.value) {
        // The state is replaced as a whole, with no fields carried over from the previous one.
        mutableState.update { warningFor(user) }
    }

    private fun warningFor(user: UserShared?): UserWarningFlowByPartnerScreenState {
        // With no KYC tool, the button is hidden while the warning itself can still show.
        val kyc = Kyc.getKycToolType()
        // Compared with Verified.ordinal as an Int. A null status counts as not verified, but
        // showWarning also needs a logged-in user.
        val status = user?.kycVerificationStatus
        val account = TranslationsPrefService.account
        return UserWarningFlowByPartnerScreenState(
            userData = user,
            message = AnnotatedString(account.profileWarningText),
            title = account.profileWarningTitle,
            buttonText = account.profileWarningButton,
            showButton = kyc != null,
            status = status,
            kyc = kyc,
            showWarning = user != null && flavorHelper.showUserWarningFlowByPartner() &&
                status != KycStatus.Verified.ordinal,
        )
    }
}
