/*
 * Full-width Compose layout that shows a large icon above centered text, with a close button
 * overlaid at the top-start corner. A Box stacks a Column holding the image and text, then the
 * IconButton; the button is drawn last, so it sits on top. Tapping it only calls onCloseClick, so
 * the caller decides what closing means.
 */
package app.dialog.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.promo.AppColors

/**
 * The caller's modifier comes first in the outer Box's chain, before fillMaxWidth and background.
 * Any padding it adds therefore lies outside the background.
 */
@Composable
fun IconTextFullScreenWidget(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    text: String,
    onCloseClick: () -> Unit
) {

    // Only the width is forced. The Box wraps the Column's height unless the caller's modifier
    // sets one.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.background),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // A fixed 230 dp square, centered horizontally by the Column.
            Image(
                painter = painterResource(id = icon),
                contentDescription = "Dialog Icon",
                modifier = Modifier.size(230.dp)
            )

            // Horizontal padding is AppColors.start and top padding is AppColors.end, which spaces
            // the text below the image.
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = AppColors.start)
                    .padding(top = AppColors.end),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center
            )
        }

        // Close button drawn over the content on a transparent background
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .padding(AppColors.start),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = Color.Transparent,
                contentColor = MaterialTheme.colorScheme.onBackground,
                disabledContentColor = Color.Transparent
            ),
            content = { Icon(imageVector = Icons.Default.Close, contentDescription = null) }
        )
    }
}
