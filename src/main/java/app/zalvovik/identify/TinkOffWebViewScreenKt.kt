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

@Composable
fun TinkOffWebViewScreen(
    modifier: Modifier = Modifier,
    viewModel: IdentificationViewModel = viewModel(),
    showSubmit: Boolean = true,
    onActionClick: () -> Unit = {},
    onBack: () -> Unit,
) {
    // Collected as state so the screen recomposes once the link arrives.
    val tinkOffLink by viewModel.tinkOffLink.collectAsState()
    // The loader shows until the link is non-empty. Note that showSubmit is passed inverted as
    // isSubmitted.
    LoadingLayout(
        isLoading = tinkOffLink.isNullOrEmpty(),
        content = {
            tinkOffLink?.let { webUrl ->
                WebViewContent(
                    uri = webUrl,
                    modifier = modifier.fillMaxSize(),
                    isSubmitted = !showSubmit,
                    title = TranslationsPrefService.account.extendLimitsSection,
                    actionContent = {
                        HistoryButton(onClick = onActionClick)
                    },
                    onBack = onBack,
                    onClose = {
                        AppDialogManager.dismiss()
                    }
                )
            }
        },
        modifier = modifier.fillMaxSize()
    )
    // Keyed on the view model, so the link is requested once per instance, not on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.loadTinkOffLink()
    }
}
