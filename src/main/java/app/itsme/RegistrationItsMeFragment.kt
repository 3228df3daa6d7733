/*
 * Shows a registration form whose inputs come from the registration view model's loadingStateFlow,
 * and keeps each field's value and validity in that view model's params and fieldValidity maps,
 * keyed by field name. The submit button is enabled only while every tracked field is valid, and
 * pressing it passes a code from the host activity's intent to the view model. Separately, the
 * fragment observes the authentication view model's user state, and the first non-null user
 * launches the next activity through the router and finishes this one. When the registration error
 * flag is true, it logs in with the stored UserName and Password params, which can lead to that
 * same navigation.
 */
package app.itsme

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvetia.app.application.authentication.AuthenticationViewModel
import com.selvetia.app.application.authentication.itsme.ItsmeAuthBaseFragment
import com.selvetia.app.application.authentication.itsme.RegistrationItsMeViewModel
import com.selvetia.app.application.webview.WebViewActivity
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.data.response.user.UserShared
import app.navigation5.ActivityRouter
import app.util4.finishActivity
import app.consent2.AppDialogManager as SnackBarMessage
import app.snackbar.SnackBarHost
import app.ui.forms.composeInput
import app.ui.loading.LoadingLayout
import app.ui.appbar.SimpleAppBar
import app.authentication.base.AppGradientScreen
import header.DialogHeader
import spacer.ColumnSpacer
import casino.ui.buttons.PrimaryButtonFilled
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.defaultSpacing
import app.theme.Dimens

class RegistrationItsMeFragment : ItsmeAuthBaseFragment() {

    /**
     * newInstance attaches an empty Bundle, so arguments is never null for instances made through
     * it.
     */
    companion object Factory {
        fun newInstance(): RegistrationItsMeFragment = RegistrationItsMeFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Both view models are obtained with viewModels(), so they are scoped to this fragment and not
     * shared with the activity.
     */
    private val authenticationViewModel: AuthenticationViewModel by viewModels()
    private val registrationItsMeViewModel: RegistrationItsMeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loginResultLiveData = authenticationViewModel.getUserStateLiveData()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // re-created view does not add a second observer.
        loginResultLiveData.observe(viewLifecycleOwner) { userShared ->
            onUserShared(userShared)
        }
    }

    private fun onUserShared(userShared: UserShared?) {
        // A null user state is ignored, so only a signed-in user triggers navigation.
        userShared ?: return
        navigateBackWithResult()
    }

    private fun navigateBackWithResult() {
        val context = requireContext()
        val intent = Intent().apply {
            // The "openDeposit" extra takes the current isLoading value of the registration view
            // model.
            putExtra("openDeposit", registrationItsMeViewModel.isLoading)
        }
        // The next screen is started before this activity is finished, while the context is still
        // valid.
        ActivityRouter.navigateWithTermsCheck(context, intent)
        activity.finishActivity()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun renderContent() {
        val snackBarMessage = SnackBarMessage.stateHolderFlow
        val errorStateFlow = registrationItsMeViewModel.errorStateFlow
        val isError = errorStateFlow.collectAsStateWithLifecycle()
        // This check sits in the composable body, so login is called on each recomposition while
        // the flag stays true, with params entries that are null if those keys were never stored.
        if (isError.value) {
            val userName = registrationItsMeViewModel.params["UserName"]
            val password = registrationItsMeViewModel.params["Password"]
            authenticationViewModel.login(userName, password, "")
        }
        val showProgressObservable = registrationItsMeViewModel.loadingFlag
        val showProgressObservable2 = authenticationViewModel.loadingFlag
        val progressState = showProgressObservable.observeAsState(false)
        val progressState2 = showProgressObservable2.observeAsState(false)
        val loadingLayoutFlow = registrationItsMeViewModel.loadingStateFlow
        val showLoading =
            loadingLayoutFlow.collectAsStateWithLifecycle()
        AppGradientScreen(modifier = Modifier.fillMaxSize()) {
            LoadingLayout(
                modifier = Modifier.fillMaxSize(),
                isLoading = progressState.value == true || progressState2.value == true
            ) {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        SimpleAppBar(onBack = { activity?.onBackPressed() })
                    },
                    snackbarHost = {
                        SnackBarHost(data = snackBarMessage.value)
                    },
                    containerColor = Color.Transparent
                ) { paddingValues ->
                    Column(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = Dimens.horizontalPadding, vertical = defaultSpacing),
                        verticalArrangement = Arrangement.spacedBy(defaultSpacing),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Submitting is allowed only while every tracked field is valid
                        val allFieldsAccepted = remember(registrationItsMeViewModel.fieldValidity) {
                            derivedStateOf {
                                // all on an empty map returns true, so with no tracked fields the
                                // button starts enabled; one false entry disables it.
                                registrationItsMeViewModel.fieldValidity.values.all { it }
                            }
                        }
                        DialogHeader(Modifier)
                        // A null or empty field list renders no inputs, leaving only the header
                        // and button.
                        if (!showLoading.value.isNullOrEmpty()) {
                            showLoading.value?.forEach { inputType ->
                                if (inputType is FormField) {
                                    val key = inputType.params.name
                                    // The elvis fallback writes an entry only when the key is
                                    // missing, so values the user already entered survive
                                    // recomposition and each new form field starts with an empty
                                    // value.
                                    registrationItsMeViewModel.params[key] =
                                        registrationItsMeViewModel.params[key] ?: ""
                                    // New fields start as invalid, which keeps the button disabled
                                    // until their own callback reports them valid; inputs that are
                                    // not FormField enter the map only once they report.
                                    registrationItsMeViewModel.fieldValidity[key] =
                                        registrationItsMeViewModel.fieldValidity[key] ?: false
                                }
                                // Both callbacks write validity and value under the field name;
                                // for the terms input the checked state serves as its validity.
                                composeInput(
                                    inputType = inputType,
                                    modifier = Modifier.fillMaxWidth(),
                                    onValueChanged = {
                                        registrationItsMeViewModel.fieldValidity[it.name] = it.isValid
                                        registrationItsMeViewModel.params[it.name] = it.value.toString()
                                    },
                                    openUrl = { url, title ->
                                        WebViewActivity.launch(
                                            requireContext(),
                                            url,
                                            title
                                        )
                                    },
                                    updateTermsCheck = { name, value, checked ->
                                        registrationItsMeViewModel.fieldValidity[name] = checked
                                        registrationItsMeViewModel.params[name] = value
                                    }
                                )
                            }
                        }
                        ColumnSpacer()
                        PrimaryButtonFilled(
                            text = TranslationsPrefService.general.registerWithItsMe,
                            enabled = allFieldsAccepted.value
                        ) {
                            // Submitting does not read params here; it relies only on the code
                            // held by the host activity.
                            onItsMeCodeLoaded()
                        }
                    }
                }
            }
        }
    }

    private fun onItsMeCodeLoaded() {
        val intent = activity?.intent
        val itsMeCode = intent?.getStringExtra("its_me_code")
        // Without an "its_me_code" extra on the activity intent, pressing the button does nothing.
        if (itsMeCode == null) {
            return
        }
        // The code is handed to the view model exactly as it was read from the intent.
        registrationItsMeViewModel.submitCode(itsMeCode)
    }
}
