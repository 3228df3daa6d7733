/*
 * Renders the terms-and-conditions sheet. It shows either an embedded web page for the localized
 * terms address, or the translated HTML terms text with a read-more row, and follows either one
 * with the agree/decline buttons row. The caller picks the branch through showWebContent and
 * receives callbacks for decline, agreement and read more. An optional translucent overlay can
 * cover the sheet.
 */
package app.termsandconditions

import actions.ButtonsRow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.contentPadding
import dimens.horizontalPadding
import icons.iconPainter
import overlay.ColoredOverlay
import resources.R
import theme.currentThemeMode
import webview.WebContent

@Composable
fun TermsAndConditionsContent(
    modifier: Modifier = Modifier,
    languageCode: String,
    showOverlay: Boolean = false,
    showWebContent: Boolean = false,
    onDecline: () -> Unit,
    onAgreement: () -> Unit,
    onReadMore: () -> Unit
) {
    Box(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The translated terms string is parsed as HTML with flags 0 and no image getter or
            // tag handler, then appended into an annotated string for Text.
            val termsText = buildAnnotatedString {
                append(
                    HtmlCompat.fromHtml(
                        TranslationsPrefService.account.termsAndConditionsText2Apps,
                        0,
                        null,
                        null
                    )
                )
            }
            // The configured address carries a placeholder for the language code.
            val termsUrl = Config.thermsAndConditionUrl?.let { String.format(it, languageCode) }

            // The web branch needs both the flag and a configured address. With a null address the
            // text branch shows even when showWebContent is true.
            if (showWebContent && termsUrl != null) {
                // weight(1f) gives the page the column height left over after the buttons row.
                WebContent(
                    termsUrl,
                    currentThemeMode(),
                    BuildConfigApp.HAS_THEME_SWITCH,
                    Modifier.weight(1f)
                )
            } else {
                Text(
                    text = termsText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(contentPadding),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 24.sp
                )
                // The read-more row appears only when an address is configured, so onReadMore is
                // reachable only in that case.
                if (termsUrl != null) {
                    Row(
                        modifier = Modifier
                            .clickable { onReadMore() }
                            .padding(horizontal = horizontalPadding)
                            .padding(bottom = contentPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon has no content description; the label text beside it carries
                        // the meaning.
                        Icon(
                            painter = iconPainter(R.drawable.ic_documents_outlined),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = TranslationsPrefService.general.termsAndConditionsText,
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
            // The buttons row sits below whichever branch rendered, so agree and decline are
            // available in both.
            ButtonsRow(
                onAgreement = onAgreement,
                onDecline = onDecline,
                modifier = Modifier.padding(contentPadding)
            )
        }
        // Because it is drawn after the Column inside the Box, the overlay stacks on top of the
        // content. It is at least 200dp tall and uses onBackground at 10% alpha.
        if (showOverlay) {
            ColoredOverlay(
                MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 200.dp)
            )
        }
    }
}
