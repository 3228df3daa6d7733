/*
 * Shows a verification screen for a migrated user and logs that user in with the credentials
 * chosen on it. The user data comes from a parcelable extra on the host activity's intent. A
 * remembered submit flag and the view model's login-state LiveData work together: the flag is set
 * when a login starts, and when the observed state changes while it is set, the app moves to the
 * start page and closes the host activity. Both back actions log out before leaving.
 */
package com.selvetia.app.application.authentication.verify.sr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationViewModel
import com.selvetia.data.response.user.MigratedUserVerificationBaseData
import app.navigation5.ActivityRouter
import app.util4.finishSafely
import app.util4.isTiramisuOrHigher as isTiramisuOrLater
import com.selvetia.casino.domain.enums.authentication.AuthenticationFlowType
import account.verification.AccountVerificationSrMainScreen

class AccountVerificationSrFragment : AccountVerificationSrBaseFragment() {

    @Composable
    override fun renderContent() {
        // Kept across recompositions; it stops a second login request and keeps a login state that
        // existed before submitting from closing the screen.
        val isSubmitting = remember { mutableStateOf(false) }
        val authenticationViewModel: AuthenticationViewModel = hiltViewModel()
        val loginResult by authenticationViewModel.getUserStateLiveData().observeAsState()

        // Runs again each time the observed login state changes, so the login is only completed
        // after a new value arrives while a submission is pending.
        LaunchedEffect(loginResult) {
            if (loginResult != null && isSubmitting.isSubmitting) {
                finishVerification()
            }
        }

        // Stays null if there is no activity, the activity is finishing, or the intent or extra is
        // missing; in those cases nothing is drawn.
        val verificationUserData =
            activity?.run {
                if (!isFinishing) {
                    intent?.let {
                        // API 33 and later use the overload that takes the class, and older
                        // versions use the generic one; both read the same key.
                        if (isTiramisuOrLater()) {
                            it.getParcelableExtra(
                                "alterFirstLoginForSerbian",
                                MigratedUserVerificationBaseData::class.java
                            )
                        } else {
                            it.getParcelableExtra<MigratedUserVerificationBaseData>(
                                "alterFirstLoginForSerbian"
                            )
                        }
                    }
                } else null
            }

        verificationUserData?.let {
            // One back action relaunches authentication and finishes this activity, and the other
            // hands the back press to the activity.
            AccountVerificationSrMainScreen(
                migratedUserVerificationBaseData = it,
                onVariantSelected = { userAuthData ->
                    // Only the first submission triggers a login request
                    if (!isSubmitting.isSubmitting) {
                        // Set before the request starts, so taps made while it is running are
                        // dropped.
                        isSubmitting.isSubmitting = true
                        authenticationViewModel.loginDefault(
                            loginName = userAuthData.username,
                            pass = userAuthData.password,
                            referringSection = "Account verification",
                            authFlowType = AuthenticationFlowType.MANUAL_LOGIN,
                        )
                    }
                },
                onCreatePasswordBack = {
                    authenticationViewModel.logout(requireContext())
                    AuthenticationActivity.launchWithScreen(requireContext(), true)
                    activity?.finishSafely()
                },
                onHomeBack = {
                    authenticationViewModel.logout(requireContext())
                    activity?.onBackPressed()
                }
            )
        }
    }

    private fun finishVerification() {
        ActivityRouter.navigateToStartPage(requireContext())
        // Finishing after navigating removes the verification screen from the back stack.
        activity?.finishSafely()
    }
}

/**
 * Reads and writes the state's value, so Compose still tracks every change.
 */
private var MutableState<Boolean>.isSubmitting: Boolean
    get() = value
    set(value) {
        this.value = value
    }
