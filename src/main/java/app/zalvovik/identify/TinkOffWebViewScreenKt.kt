/*
 * Shows an identification web page for a link supplied by IdentificationViewModel. On entry the
 * screen launches the view model's submitTinkoff and collects tinkoffResultFlow. Once that flow
 * holds a non-empty URL, it renders the web view with a history action in place of the loader.
 */
package app.zalvovik.identify

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import casino.ui.buttons.HistoryButton
import app.ui.loading.LoadingLayout
import com.selvetia.casino.feature.zalvovik.identify.IdentificationViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.consent2.AppDialogManager

/**
 * onActionClick reaches only the history button in the app bar actions, while the web view's
 * profile click opens the app dialog through AppDialogManager instead of calling back; one
 * modifier sizes both the loader layout and the web view.
 */
@Composable
fun TinkOffWebViewScreen(
    modifier: Modifier = Modifier,
    viewModel: IdentificationViewModel = viewModel(),
    showSubmit: Boolean = true,
    onActionClick: () -> Unit = {},
    onBack: () -> Unit,
) {
    val tinkOffLink by viewModel.tinkoffResultFlow.collectAsState()
    // The loader shows until the link is non-empty; showSubmit shows the web view's app bar.
    LoadingLayout(
        isLoading = tinkOffLink.isNullOrEmpty(),
        content = {
            tinkOffLink?.let { webUrl ->
                ZalvovikIdentificationWebView(
                    url = webUrl,
                    modifier = modifier.fillMaxSize(),
                    showAppBar = showSubmit,
                    title = TranslationsPrefService.account.extendLimitsSection,
                    actions = {
                        HistoryButton(onClick = onActionClick)
                    },
                    onBack = onBack,
                    onMyProfileClick = {
                        AppDialogManager.showDialogVisible()
                    }
                )
            }
        },
        modifier = modifier.fillMaxSize()
    )
    // Keyed on the view model, so submitTinkoff runs once when the screen enters composition and
    // again only if a different view model instance is passed; ordinary recomposition does not
    // repeat it.
    LaunchedEffect(viewModel) {
        viewModel.submitTinkoff()
    }
}
