/*
 * Renders the "description" section of a bonus: a one-line heading, then the bonus's own
 * description wrapped in a small HTML page shown in a WebView. Links tapped inside that page are
 * resolved to navigation actions and passed to the host activity, so link handling depends on both
 * the composable and the Context extension below.
 */
package eldenex.components

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import design.Dimens
import app.extensions.getHostActivity
import app.navigation3.DeepLinkResolver
import app.theme.ThemeWrapper
import app.theme.toHexStringFromLong
import app.ui.webview.WebViewContent
import kotlin.text.trimIndent

@Composable
fun EldeNexDescription(
    bonus: BonusEntity,
    modifier: Modifier = Modifier
) {
    // The composition's Context is captured here so that the click lambda, which runs later
    // outside composition, can still reach the host activity.
    val scope = LocalContext.current
    Column(
        modifier = modifier
            .padding(
                start = Dimens.horizontal,
                top = Dimens.top,
                end = Dimens.horizontal
            )
    ) {
        // The heading is clipped to a single line with an ellipsis, so long translations never
        // push the WebView down.
        Text(
            text = TranslationsPrefService.account.description,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Link color inside the rendered description follows the theme
        val colorHex = MaterialTheme.colorScheme.primary.value.toLong().toHexStringFromLong()
        // The bonus description is inserted as markup into the body; the word-wrap and overflow-x
        // rules keep long words and wide content inside the WebView width, and trimIndent strips
        // the shared leading indentation of the literal.
        val html = """
        <!DOCTYPE html>
        <html lang="ru">
        <head>
            <meta charset="UTF-8">
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <title>${TranslationsPrefService.offers.bonusName}</title>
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
                    color: $colorHex; 
                    text-decoration: underline;
                }
            </style>
        </head>
        <body>
            ${bonus.description} 
        </body>
        </html>
    """.trimIndent()
        // Dark rendering follows the app theme, while forced dark is switched by a build-time flag
        // rather than the current theme.
        WebViewContent(
            modifier = Modifier.padding(top = Dimens.vertical),
            htmlContent = html,
            isDarkTheme = ThemeWrapper.isDarkMode,
            isForceDark = BuildConfigApp.HAS_THEME_SWITCH,
        ) {
            // Each tapped URL from the rendered page arrives here and is routed through
            // onLinkClick.
            scope.onLinkClick(it)
        }
    }

}

// Resolves a clicked link to a navigation action and hands it to the host
private fun Context.onLinkClick(url: String) {
    val action = DeepLinkResolver.resolveNavigation(url)
    // When no host activity can be found from this Context, the resolved action is silently
    // dropped.
    getHostActivity()?.onActionEvent(action, null, null)
}
