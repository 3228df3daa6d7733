/*
 * Shows a campaign's HTML description in a web view with horizontal padding on both sides. The
 * description fragment goes into a full HTML document: its title comes from the offers
 * translations, body text is white, and links take the theme's primary colour. Link taps go to the
 * hosting activity as a bottom-sheet URL navigation action, but only when that activity implements
 * ActionListener.
 */
package app.campaign.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import app.ui.webview.WebViewContent
import app.util4.activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.toArgb
import app.theme.ThemeWrapper
import app.theme.toHexString2
import app.navigation3.ActionListener
import app.promo.AppColors
import kotlin.text.trimIndent

@Composable
fun CampaignDescriptionWebComponent(description: String, modifier: Modifier = Modifier) {
    // The context is read during composition so the link callback, which runs later on a tap, can
    // still reach the activity.
    val context: Context = LocalContext.current
    Column(
        modifier = modifier
            .padding(start = AppColors.horizontalPadding(), end = AppColors.horizontalPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title: String = TranslationsPrefService.offers.campaignSection
        // The primary colour goes ARGB int, then string through toHexString2, so it can be placed
        // into the CSS rule for links.
        val fontColor: String = MaterialTheme.colorScheme.primary.toArgb().toHexString2()
        // Trailing spaces after the link colour and the description are part of the markup.
        val htmlData: String = """
            <!DOCTYPE html>
            <html lang="ru">
            <head>
                <meta charset="UTF-8">
                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                <title>$title</title>
                <style>
                    body {
                        color: white;
                        margin: 0;
                        padding: 0;
                        overflow-x: hidden;
                        max-width: 100%;
                        box-sizing: border-box;
                        word-wrap: break-word;
                        overflow-wrap: break-word;
                    }
                    a {
                        color: $fontColor; 
                        text-decoration: underline;
                    }
                </style>
            </head>
            <body>
                $description 
            </body>
            </html>
        """.trimIndent()

        // The dark-mode flag follows ThemeWrapper, and force-dark is on only when the build has a
        // theme switch.
        val isDarkMode = ThemeWrapper.isDarkMode
        // The trailing lambda gets the tapped URL; if the activity is not an ActionListener, the
        // safe cast yields null and the tap does nothing.
        WebViewContent(
            htmlContent = htmlData,
            isDarkTheme = isDarkMode,
            isForceDark = BuildConfigApp.HAS_THEME_SWITCH,
        ) {
            (context.activity as? ActionListener)?.onActionEvent(
                NavigateAction.OpenUrlOnBottomSheet(it, true), null, null
            )
        }
    }
}
