/*
 * Shows the verification form screen. It makes sure camera permission is granted before asking the
 * view model to load forms, then shows the state's form URL in an embedded web view. Remembered
 * local flags drive this flow. The launch effect either loads at once or raises a flag that
 * composes the permission launcher, and the launcher's result clears the flag.
 */
package zalnetra

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.consent2.AppDialogManager as SnackBarManager
import app.snackbar.SnackBarHost
import app.ui.appbar.SimpleAppBar
import app.ui.loading.LoadingLayout
import app.util4.hasCameraPermission
import com.selvetia.casino.feature.zalnetra.viewmodel.ZalneTraViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import briravex.BriraVexWebView
import briravex.rememberBriraVexWebViewState
import camera.cameraPermissionLauncher

/**
 * Main screen for KYC submission.
 * When camera permission is already granted the forms are loaded right away;
 * otherwise the age-restriction dialog is shown first.
 * The loaded form is opened in a web view.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZalneTraMainScreen(
    viewModel: ZalneTraViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit = {}
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates pause while the screen is in the background.
    val overlayState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Seeded from the permission check at first composition. remember keeps the value across
    // recompositions, so afterwards it changes only through the launcher result.
    var cameraGranted by remember { mutableStateOf(context.hasCameraPermission()) }
    var ageRestrictionShown by remember { mutableStateOf(false) }

    // Keyed on Unit, so this runs once when the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        // If permission is already granted: load forms immediately.
        // If not granted: show the dialog first.
        if (cameraGranted) {
            viewModel.loadKycForms()
        } else {
            ageRestrictionShown = true
        }
    }

    // The launcher stays composed only while the flag is true. The callback clears the flag and
    // loads forms only on grant, so a denial leaves the content area empty.
    if (ageRestrictionShown) {
        cameraPermissionLauncher(
            onPermissionResult = { granted ->
                cameraGranted = granted
                ageRestrictionShown = false

                if (granted) {
                    viewModel.loadKycForms()
                }
            }
        )
    }

    val snackState by SnackBarManager.stateHolderFlow

    // The web view appears only for a non-null, non-blank formUrl. Its close callback reuses
    // onNavigateBack, like the app bar's back action.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SimpleAppBar(
                title = TranslationsPrefService.account.verificationForm,
                onBack = onNavigateBack
            )
        },
        snackbarHost = {
            SnackBarHost(
                data = snackState
            )
        },
        content = { padding ->
            LoadingLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                isLoading = overlayState.showLoading,
                content = {
                    overlayState.formUrl?.takeUnless { it.isBlank() }?.let { formUrl ->
                        BriraVexWebView(
                            state = rememberBriraVexWebViewState(formUrl),
                            modifier = Modifier.fillMaxSize(),
                            onClose = onNavigateBack
                        )
                    }
                }
            )
        }
    )
}
