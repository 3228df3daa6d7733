/*
 * Builds the dormant-account recovery flow: dormantAccountScreen puts a two-step navigation host
 * inside a loading overlay driven by the authentication view model. The flow starts at the
 * recover-account step and moves to a verification step whose route carries the email or number
 * and the user name. When the verification step reports a code with hasTyping true, that code goes
 * to the view model's login together with the user name and password. Any non-null user the view
 * model then publishes is passed to onShared.
 */
package app.dormant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.ui.appbar.SimpleAppBar
import com.selvetia.app.application.authentication.AuthenticationViewModel
import com.selvetia.casino.feature.verify.registration.RegistrationVerificationViewModel
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.response.user.UserShared
import dimens.horizontalContentPadding
import app.ui.loading.LoadingLayout

/**
 * The default model comes from Hilt's assisted factory, built with this type, true and the
 * contact, so each verification screen gets a model bound to the contact it verifies.
 */
@Composable
private fun dormantAccountVerification(
    type: VerificationType,
    emailOrNumber: String,
    userName: String,
    modifier: Modifier = Modifier,
    sendCodeImmediately: Boolean = false,
    model: RegistrationVerificationViewModel =
        hiltViewModel<RegistrationVerificationViewModel, RegistrationVerificationViewModel.Factory> { factory ->
            factory.create(type, true, emailOrNumber)
        },
    onCodeEntered: (code: String, hasTyping: Boolean) -> Unit = { _, _ -> },
) {
    // Collecting with initialState gives the first frame a value before the flow emits.
    val state by model.uiState.collectAsState(model.initialState)
    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = state.showLoading,
        backgroundColor = Color.Transparent,
    ) {
        // The code field always starts empty and enabled follows sendCodeImmediately. Resend asks
        // the model for a dormant verification code for this user name and contact. onVerify hands
        // code and hasTyping straight to the caller.
        BaseDormantAccountVerifyContent(
            code = "",
            subtitle = state.verificationText,
            modifier = Modifier.fillMaxSize(),
            enabled = sendCodeImmediately,
            onResend = {
                model.requestDormantVerificationCode(
                    userName,
                    emailOrNumber
                )
            },
            onVerify = onCodeEntered
        )
    }
}

@Composable
fun dormantAccountScreen(
    userName: String,
    password: String,
    modifier: Modifier = Modifier,
    model: AuthenticationViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    onShared: (UserShared?) -> Unit = { },
) {
    // Both values come from LiveData, so sharedUser stays null until the model posts a user, and
    // the loading flag reads false until its first emission.
    val sharedUser by model.getUserStateLiveData().observeAsState()
    val showProgress by model.loadingFlag.observeAsState(false)
    // The effect is keyed on sharedUser, so it runs again only when the observed value changes,
    // not for a repeat of an equal value.
    LaunchedEffect(sharedUser) {
        // Null values are skipped, so onShared is only called with a user even though its
        // parameter is nullable.
        sharedUser?.let { onShared(it) }
    }
    LoadingLayout(
        modifier = modifier,
        isLoading = showProgress == true,
    ) {
        // Codes reported with hasTyping false are ignored, so no login is attempted for them.
        dormantAccountNav(userName, onDismiss) { code, hasTyping ->
            if (hasTyping) {
                model.login(
                    userName,
                    password,
                    "Dormant account",
                    code
                )
            }
        }
    }
}

// screen for hard code
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun verificationScreen(
    userName: String,
    emailOrNumber: String,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = { },
    onCodeEntered: (code: String, hasTyping: Boolean) -> Unit = { _, _ -> },
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SimpleAppBar(
            title = "Verify Hard coded",
            tint = MaterialTheme.colorScheme.background,
            onBack = onDismiss
        )
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = horizontalContentPadding),
            contentAlignment = Alignment.Center
        ) {
            // sendCodeImmediately is true here, so the verification content is always shown
            // enabled.
            dormantAccountVerification(
                type = VerificationType.EmailOrMobile,
                emailOrNumber = emailOrNumber,
                userName = userName,
                sendCodeImmediately = true,
                onCodeEntered = onCodeEntered,
            )
        }
    }
}

/**
 * The graph has two destinations. The verification route needs both path segments, which
 * VerificationContent reads back from the entry arguments.
 */
@Composable
private fun dormantAccountNav(
    userName: String,
    onDismiss: () -> Unit,
    onCodeEntered: (code: String, hasTyping: Boolean) -> Unit = { _, _ -> },
) {
    val controller = rememberNavController()
    NavHost(navController = controller, startDestination = "recoverAccount") {
        // A fresh RecoverAccountContent is created each time this destination composes. It holds
        // no state of its own beyond the values passed in.
        composable("recoverAccount") { RecoverAccountContent(userName, controller, onDismiss).content(it) }
        composable("verification/{emailOrNumber}/{userName}", arguments = listOf(
            navArgument("emailOrNumber") { type = NavType.StringType },
            navArgument("userName") { type = NavType.StringType }
        )) { VerificationContent(controller, onCodeEntered).content(it) }
    }
}
