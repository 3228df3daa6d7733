/*
 * Renders the empty state for passkeys as three fixed onboarding rows, each pairing an icon with a
 * translated title and hint from TranslationsPrefService.account. EmptyPasskeyScreen decides which
 * icon goes with which text pair and the order they appear in. EmptyPasskeyDescriptionItem owns
 * the layout and text styling shared by every row, so a spacing or font change there applies to
 * all three.
 */
package ui.passkey.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvetia.data.prefs.TranslationsPrefService
import app.resources.DrawableResources
import app.promo.AppColors

@Composable
fun EmptyPasskeyScreen(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied only to this outer column; each row is built with its own
    // default Modifier, so sizing passed in does not reach the rows.
    Column(modifier = modifier) {
        // Call order here is display order: fingerprint, shield, then password, each matched to
        // the text pair with the same number suffix.
        EmptyPasskeyDescriptionItem(
            icon = painterResource(id = DrawableResources.passkey_fingerprint_ic),
            title = TranslationsPrefService.account.passkeyOnbText1,
            description = TranslationsPrefService.account.passkeyOnbTextHint1,
        )

        EmptyPasskeyDescriptionItem(
            icon = painterResource(id = DrawableResources.passkey_shield_ic),
            title = TranslationsPrefService.account.passkeyOnbText2,
            description = TranslationsPrefService.account.passkeyOnbTextHint2,
        )

        EmptyPasskeyDescriptionItem(
            icon = painterResource(id = DrawableResources.passkey_password_ic),
            title = TranslationsPrefService.account.passkeyOnbText3,
            description = TranslationsPrefService.account.passkeyOnbTextHint3,
        )
    }
}

@Composable
private fun EmptyPasskeyDescriptionItem(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    description: String,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppColors.horizontalSpacing(),
                vertical = AppColors.verticalSpacing
            )
    ) {
        // The title doubles as the icon's contentDescription, so accessibility services announce
        // the same text shown beside it.
        Image(
            painter = icon,
            contentDescription = title,
            modifier = Modifier.padding(end = AppColors.horizontalSpacing())
        )

        Column {
            // The title is limited to one line and the description to two, with an ellipsis on
            // overflow, so long translations are cut off instead of making the row taller.
            Text(
                text = title,
                modifier = Modifier.padding(top = AppColors.verticalSpacing, bottom = 16.dp),
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle2.copy(fontWeight = FontWeight.Medium)
            )

            Text(
                text = description,
                modifier = Modifier.padding(bottom = AppColors.verticalSpacing),
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium)
            )
        }
    }
}
