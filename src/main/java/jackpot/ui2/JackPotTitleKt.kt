/*
 * Draws a small centered caption in upper case, colored with the current theme's text color
 * converted for Compose. It starts from the labelSmall typography, and its explicit size, weight
 * and letter spacing override that style.
 */
package jackpot.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.ThemeWrapper
import app.theme.toComposeColor

@Composable
fun jackPotTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text.uppercase(),
        modifier = modifier,
        color = ThemeWrapper.colors().textColor.toComposeColor(),
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.4.sp,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelSmall
    )
}
