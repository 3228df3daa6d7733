package app.rules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheet
import com.selvetia.casino.domain.entity.rules.RuleDialogUIEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import app.navigation3.DeepLinkResolver
import app.theme.ThemeWrapper
import app.ui.webview.WebViewContent
import app.util4.htmlToAnnotatedOrDefault
import config.AppConfigHolder
import dimens.defaultSpacing
import un.SwitchWithLabel
import ui.components.image.shapedImage

@Composable
private fun PopupNativeContent(
    entity: RuleDialogUIEntity,
    onNotShowChange: (String?, Boolean) -> Unit,
    onButtonClick: (NavigateAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(defaultSpacing),
        verticalArrangement = Arrangement.spacedBy(defaultSpacing),
        horizontalAlignment = Alignment.g()
    ) {
        if (entity.isShowImage) {
            shapedImage(
                imageUrl = entity.imageUrl,
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth(),
                radius = MaterialTheme.shapes.c()
            )
        }
        if (!entity.paragraphText.isNullOrEmpty()) {
            // The paragraph is skipped when it is null or empty. Otherwise it is rendered from
            // HTML and scrolls on its own.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                text = entity.paragraphText.htmlToAnnotatedOrDefault(),
                style = MaterialTheme.typography.a(),
                color = MaterialTheme.colorScheme.u()
            )
        }
        // DoNotShow Switch
        if (entity.isDoNotShowSwitchIsVisible) {
            // The switch starts unchecked every time it enters composition. It does not read any
            // previously saved choice.
            var isChecked by remember { mutableStateOf(false) }
            SwitchWithLabel(
                title = TranslationsPrefService.general.notShowText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = defaultSpacing),
                checked = isChecked
            ) { checked ->
                isChecked = checked
                // Called on every toggle, including unchecking with false. entity.name is passed
                // through even when null.
                onNotShowChange(entity.name, checked)
            }
        }

        // Action Button
        if (entity.isShowActionButton) {
            // The button is disabled when urlToNavigate is null or empty, so onClick only resolves
            // a non-empty URL. A null button text shows as an empty title.
            AppConfigHolder.config().actionButton().Content(
                modifier = Modifier.fillMaxWidth(),
                title = entity.actionButtonText ?: "",
                enabled = !entity.urlToNavigate.isNullOrEmpty(),
                icon = null,
                onClick = {
                    onButtonClick(DeepLinkResolver.resolveNavigation(entity.urlToNavigate))
                }
            )
        }
    }
}

@Composable
fun RulesBottomSheetDialog(
    data: RuleDialogUIEntity,
    modifier: Modifier = Modifier,
    onNavigate: (NavigateAction) -> Unit = { _ -> },
    onNotShowChange: (String?, Boolean) -> Unit = { _, _ -> },
    onDismiss: () -> Unit = {},
) {
    // A null titleText shows as an empty title.
    BottomSheet(
        modifier = modifier,
        title = data.titleText ?: "",
        isShowConstructedHeader = true,
        contentScrollable = true,
        isShowDivider = true,
        isSwipeable = true,
        dismissActionHandler = onDismiss,
        sheetContent = {
            if (!data.htmlContent.isNullOrEmpty()) {
                // Non-empty HTML content takes priority. The native layout is used only when
                // htmlContent is null or empty. The WebView height comes from data.height, read as
                // dp.
                WebViewContent(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(data.height.dp),
                    htmlResult = data.htmlContent,
                    isDarkTheme = ThemeWrapper.isDarkMode,
                    hasThemeSwitch = BuildConfigApp.HAS_THEME_SWITCH,
                    onNavigate = { url ->
                        onNavigate(DeepLinkResolver.resolveNavigation(url))
                    },
                )
            } else {
                PopupNativeContent(data, onNotShowChange, onNavigate)
            }
        }
    )
}
