/*
 * Shows a Compose sign-in form and passes login to the activity-scoped AuthenticationViewModel, so
 * the outcome comes back through that model's user LiveData and two-factor flows. The arguments
 * written by newInstance pick the section, the exit route and any prefilled credentials. onCreate
 * may swap the form for another section's screen before any view exists. A second login path runs
 * from the two-factor sheet and reuses credentials the model holds. When the observed user turns
 * non-null, the fragment either opens the start page or only finishes the activity.
 */
package app.fenvimex

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.forgotpassword.ui.ForgotPasswordFragment
import app.forgotusername.ForgotUsernameFragment
import app.navigation5.ActivityRouter
import app.registration.OneClickRegistrationFragment
import app.registration.RegistrationFragment
import app.security.verification.TwoFactorVerificationSheet
import app.util4.finishSafely
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationScreen
import com.selvetia.app.application.authentication.AuthenticationViewModel
import com.selvetia.app.application.authentication.signin.SignInFormViewModel
import com.selvetia.app.application.authentication.signin.SignInSecondaryBaseFragment
import com.selvetia.data.auth.UserCredentialData
import com.selvetia.data.prefs.TranslationsPrefService
import dagger.hilt.android.AndroidEntryPoint

/**
 * The sign-in form: user name and password, logged in through the activity's
 * AuthenticationViewModel. A signed-in player goes on to the start page, unless the caller asked
 * to return to the previous activity. Opened at another section, it hands its place in the
 * container to that section's screen.
 */
@AndroidEntryPoint
class SignInFragment : SignInSecondaryBaseFragment() {

    /**
     * Shared with the host activity and its other fragments, so a login started here is seen by
     * whichever screen observes it.
     */
    private val authViewModel: AuthenticationViewModel by activityViewModels()
    /**
     * Scoped to this fragment; here it only decides which registration screen the Register section
     * opens.
     */
    private val signInForm: SignInFormViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored value is the enum ordinal, so it maps back correctly only while
        // AuthenticationScreen keeps its entry order; Bundle.getInt gives 0 for a missing key,
        // which picks the first entry.
        val section = AuthenticationScreen.entries[requireArguments().getInt(KEY_SECTION)]
        // Skipped on recreation, when the fragment manager restores its fragments from saved
        // state; id is the container this fragment sits in, so the section screen takes its place
        // and this form is removed.
        if (savedInstanceState == null) sectionScreen(section)?.let { screen ->
            parentFragmentManager.beginTransaction().replace(id, screen).commit()
        }
    }

    /** The screen of a section other than Login; Login, and a section whose screen isn't built, show this form. */
    private fun sectionScreen(section: AuthenticationScreen): Fragment? = when (section) {
        AuthenticationScreen.ForgotPassword -> ForgotPasswordFragment()
        AuthenticationScreen.ForgotUsername -> ForgotUsernameFragment()
        // Register opens the one-click or the full registration form, as the form view model
        // decides; both get true, and the full form also gets the section name.
        AuthenticationScreen.Register -> if (signInForm.isOneClickRegistrationEnabled()) OneClickRegistrationFragment.newInstance(true)
            else RegistrationFragment.newInstance(true, section.name)
        else -> null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a non-null user acts; a null emission, such as before any login, leaves the form
        // open.
        authViewModel.getUserStateLiveData().observe(viewLifecycleOwner) { user ->
            if (user != null) {
                // With keepPreviousActivity false, the default, the start page opens before the
                // activity finishes; with true the activity only finishes, so the screen beneath
                // it shows again.
                if (!requireArguments().getBoolean(KEY_KEEP_PREVIOUS)) ActivityRouter.navigateToStartPage(view.context)
                activity?.finishSafely()
            }
        }
    }

    @Composable
    override fun renderContent() {
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val loginData = args.getParcelable<UserCredentialData>(AuthenticationActivity.LOGIN_DATA)
        // rememberSaveable keeps the typed text across configuration changes; the first values
        // come from LOGIN_DATA, or stay empty when none was passed.
        var login by rememberSaveable { mutableStateOf(loginData?.login.orEmpty()) }
        var password by rememberSaveable { mutableStateOf(loginData?.password.orEmpty()) }
        val texts = TranslationsPrefService.login
        // These three flows drive the code sheet: it shows while a two-factor user or pending
        // credentials are held, and wrongCode turns on its error.
        val twoFactorUser by authViewModel.getTwoFactorUserFlow().collectAsStateWithLifecycle()
        val pendingCredentials by authViewModel.getPendingCredentialsFlow().collectAsStateWithLifecycle()
        val wrongCode by authViewModel.getTwoFactorVerificationRequiredFlow().collectAsStateWithLifecycle()
        // A login that needs the authenticator's code asks for it in the code sheet: its button sends the code, as the
        // player result's verification or as a login again with the held credentials.
        TwoFactorVerificationSheet(
            texts.donetButton,
            { authViewModel.logout() },
            showSheet = twoFactorUser != null || pendingCredentials != null,
            showError = wrongCode,
            onSendCode = authViewModel::onTwoFactorCodeEntered,
            onSendRecoveryCode = { code ->
                twoFactorUser?.let { authViewModel.verifyTwoFactorCode(code, it) } ?: pendingCredentials?.let {
                    // Reached only when no two-factor user is held; with neither value held, the
                    // entered code is dropped.
                    authViewModel.login(it.login, it.password, "Login", it.dormantCode, code,
                        screenName = args.getString(AuthenticationActivity.EXTRAS_SCREEN_NAME))
                }
            },
        )
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedTextField(
                value = login,
                onValueChange = { login = it },
                label = { Text(texts.userName.ifEmpty { "User name" }) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                label = { Text(texts.password.ifEmpty { "Password" }) },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth(),
            )
            // The keyboard is dismissed before the login call, and the fields' current values are
            // sent as they are, with no empty check here.
            Button(
                onClick = {
                    dismissKeyboard()
                    authViewModel.login(
                        login = login,
                        password = password,
                        referringSection = "Login",
                        isManuallyTyped = true,
                        screenName = args.getString(AuthenticationActivity.EXTRAS_SCREEN_NAME),
                    )
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(texts.loginForm.ifEmpty { "Log in" }) }
        }
    }

    companion object {
        private const val KEY_SECTION = "section"
        private const val KEY_KEEP_PREVIOUS = "keepPreviousActivity"

        /**
         * All the defaults give the plain Login form with empty fields, which ends on the start
         * page.
         */
        fun newInstance(
            sectionId: AuthenticationScreen = AuthenticationScreen.Login,
            keepPreviousActivity: Boolean = false,
            loginData: UserCredentialData? = null,
            screenName: String? = null,
        ) = SignInFragment().apply {
            // The section is stored as its ordinal and read back in onCreate; a null loginData or
            // screenName is stored as null.
            arguments = bundleOf(
                KEY_SECTION to sectionId.ordinal,
                KEY_KEEP_PREVIOUS to keepPreviousActivity,
                AuthenticationActivity.LOGIN_DATA to loginData,
                AuthenticationActivity.EXTRAS_SCREEN_NAME to screenName,
            )
        }
    }
}
