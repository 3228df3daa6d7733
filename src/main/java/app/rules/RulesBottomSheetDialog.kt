/*
 * Shows one rule entity in a bottom sheet that has a close icon. If the entity carries HTML
 * content, that content is rendered in a web view. Otherwise a native column is built from an
 * optional image, a paragraph, a "do not show" switch and an action button. Both paths pass URLs
 * through DeepLinkResolver and hand the resulting NavigateAction to the caller's onActionClick.
 * The switch reports the entity's name and its new checked state through onCheckBoxChange.
 */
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
import app.util4.htmlToAnnotated
import dimens.defaultSpacing
import un.SwitchWithLabel
import themeconfig.ThemeConfig
import ui.components.image.ShapedImage

/**
 * Each block appears only when its entity flag or text allows it, so an entity with every flag off
 * and no paragraph renders an empty padded column.
 */
@Composable
private fun PopupNativeContent(
    entity: RuleDialogUIEntity,
    onNotShowChange: (String?, Boolean) -> Unit,
    onButtonClick: (NavigateAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(defaultSpacing),
        verticalArrangement = Arrangement.spacedBy(defaultSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (entity.showImage) {
            ShapedImage(
                model = entity.imageUrl,
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth(),
                shape = MaterialTheme.shapes.medium
            )
        }
        // A null paragraph and an empty one both skip this block; any other value is parsed from
        // HTML into styled text.
        if (!entity.paragraphText.isNullOrEmpty()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                text = htmlToAnnotated(entity.paragraphText),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
        // DoNotShow Switch
        if (entity.doNotShowSwitchIsVisible) {
            // The checked state is held only in this composition and starts false each time the
            // switch enters it; the entity does not supply an initial value.
            var isChecked by remember { mutableStateOf(false) }
            SwitchWithLabel(
                text = TranslationsPrefService.general.notShowText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = defaultSpacing),
                checked = isChecked
            ) { checked ->
                isChecked = checked
                // Every toggle is reported, on as well as off, with entity.name, which may be
                // null.
                onNotShowChange(entity.name, checked)
            }
        }

        // Action Button
        if (entity.showActionButton) {
            // A null actionButtonText gives an empty label. The button stays disabled while
            // urlToNavigate is null or empty, so the click only resolves a non-empty URL.
            ThemeConfig.current().buttons().PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = entity.actionButtonText ?: "",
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
    onActionClick: (NavigateAction) -> Unit = { _ -> },
    onCheckBoxChange: (String?, Boolean) -> Unit = { _, _ -> },
    onDismissRequest: () -> Unit = {},
) {
    // A null titleText shows as an empty title, and the sheet's onDismiss goes straight to the
    // caller.
    BottomSheet(
        modifier = modifier,
        title = data.titleText ?: "",
        showCloseIcon = true,
        onDismiss = onDismissRequest,
        content = {
            if (!data.htmlContent.isNullOrEmpty()) {
                // The height is data.height in dp, so 300 gives 300.dp. The caller's modifier is
                // applied here as well as on the sheet.
                WebViewContent(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(data.height.dp),
                    htmlContent = data.htmlContent,
                    isDarkTheme = ThemeWrapper.isDarkMode,
                    isForceDark = BuildConfigApp.HAS_THEME_SWITCH,
                    onLinkClick = { url ->
                        onActionClick(DeepLinkResolver.resolveNavigation(url))
                    },
                )
            } else {
                // This is used whenever htmlContent is null or empty. The callbacks are passed by
                // position and match PopupNativeContent's parameter order.
                PopupNativeContent(data, onCheckBoxChange, onActionClick)
            }
        }
    )
}
