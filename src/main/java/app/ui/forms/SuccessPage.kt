/*
 * Builds the screen shown after a successful registration: a column centred on both axes holding a
 * layered circle badge with a check icon, a bold heading and a smaller line of text. The heading
 * comes from string resources, and the smaller line is read from TranslationsPrefService. Each
 * private composable draws one part. Each takes its padding through a modifier passed in by the
 * screen.
 */
package app.ui.forms

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import com.selvetia.data.prefs.TranslationsPrefService
import resources.icons.IconDrawables
import app.promo.AppColors
import app.promo.getTertiaryColor

@Composable
private fun Circle(
    modifier: Modifier = Modifier
) {
    // drawCircle centres on the canvas by default, and the radius uses only the width, so the
    // circle fits exactly only when the canvas is square, as it is in SuccessIcon.
    Canvas(modifier = modifier.fillMaxSize()) {
        drawCircle(
            color = getTertiaryColor(),
            radius = (size.width / 2)
        )
    }
}


@Composable
fun RegistrationSuccessScreen(
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to the column, while each child gets a fresh Modifier
    // with its own padding.
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        SuccessIcon(
            modifier = Modifier
                .padding(vertical = AppColors.spacing())
        )
        TextCongratulations(
            text = stringResource(R.string.text_congratulations),
            modifier = Modifier.padding(AppColors.spacing())
        )

        SubTextCongratulations(
            text = TranslationsPrefService.registration
                .registrationSuccess,
            modifier = Modifier.padding(AppColors.spacing())
        )

    }

}

@Composable
private fun SubTextCongratulations(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
private fun SuccessIcon(
    modifier: Modifier = Modifier
) {
    // The fixed 74dp square, padded equally on every side, keeps every Circle canvas square.
    Box(
        modifier = modifier
            .size(74.dp),
        contentAlignment = Alignment.Center
    ) {
        // Later children draw on top. A padding p shrinks the canvas to 74dp − 2p and the radius
        // to 37dp − p, so the three circles nest, with the faintest one outermost.
        Circle(modifier = Modifier.fillMaxSize().alpha(0.5f))
        Circle(modifier = Modifier.fillMaxSize().alpha(0.6f).padding(AppColors.circleSpacing()))
        // The opaque innermost circle is inset by spacing.
        Circle(modifier = Modifier.fillMaxSize().padding(AppColors.spacing()))

        // Centred over the circles by the Box's contentAlignment.
        Icon(
            painter = IconDrawables.getCheckIcon(),
            contentDescription = "Success",
            tint = MaterialTheme.colorScheme.primary
        )

    }
}

@Composable
private fun TextCongratulations(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge
    )
}
