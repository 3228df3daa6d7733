/*
 * Shows the mobile verification screen and keeps the sign-in credentials it was created with in
 * its arguments. A resend repeats the login with those credentials through the authentication view
 * model. The fragment also watches that model's user state: once a user with a non-empty token
 * appears, it opens the start page and then calls finishSafely on the hosting activity.
 */
package authentication.verify

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.base.fragment.ComposeFragment
import app.consent2.AppDialogManager
import app.navigation5.ActivityRouter
import androidx.compose.material3.Scaffold
import app.snackbar.SnackBarHost
import app.util4.finishSafely
import com.selvetia.app.application.authentication.AuthenticationViewModel
import com.selvetia.data.auth.UserCredentialData
import com.selvetia.data.response.user.UserShared
import verify.mobile.VerifyMobileScreen

class VerifyMobileFragment : ComposeFragment() {

    private val viewModel by viewModels<AuthenticationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle. LiveData also delivers any current value on
        // registration, so a user who already holds a token is redirected at once.
        viewModel.getUserStateLiveData().observe(viewLifecycleOwner) { sharedUser ->
            onSharedUser(sharedUser)
        }
    }

    private fun onSharedUser(sharedUser: UserShared?) {
        // A null user and a null or empty token both count as not yet verified and leave the
        // screen as it is.
        if (sharedUser?.plToken.isNullOrEmpty().not()) {
            navigateToHome()
        }
    }

    private fun navigateToHome() {
        // Does nothing while the fragment is detached from an activity.
        activity?.let { context ->
            ActivityRouter.navigateToStartPage(context)
            context.finishSafely()
        }
    }

    @Composable
    override fun renderContent() {
        val snackBarState = AppDialogManager.stateHolderFlow

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = {
                SnackBarHost(
                    data = snackBarState.value,
                )
            },
        ) { paddingValues ->
            VerifyMobileScreen(
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
                // Once a code may be sent again, signing in again with the stored credentials
                // sends it.
                onCanResend = {
                    viewModel.login(
                        login = arguments?.getString("login"),
                        password = arguments?.getString("password"),
                        referringSection = "Verify mobile",
                    )
                },
            )
        }
    }

    companion object {
        /**
         * The keys written here must match the ones read back in the resend callback. Null values
         * are stored as they are and reach login as null.
         */
        fun newInstance(login: String?, password: String?): VerifyMobileFragment {
            return VerifyMobileFragment().apply {
                arguments = Bundle(2).apply {
                    putString("login", login)
                    putString("password", password)
                }
            }
        }

        fun create(userData: UserCredentialData?): VerifyMobileFragment {
            return newInstance(userData?.login, userData?.password)
        }
    }
}
