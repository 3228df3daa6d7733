/*
 * Composes the password-recovery notice. A top bar with a close icon forwards its onBack to
 * onClose. Below it, a padded, centered column holds a spacer, an email illustration and
 * translated recovery text. The caller supplies the outer modifier and the close handler. The
 * dialog passes fillMaxSize and dismiss.
 */
package app.recoverpassword

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.promo.AppColors
import app.ui.appbar.SimpleAppBar
import com.selvetia.data.prefs.TranslationsPrefService
import resources.icons.IconDrawables
import verify.base.getEmailIconRes

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun screen(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {}
) {
    // The background is applied to the caller's modifier, so it covers whatever size the caller
    // gives, including the full screen the dialog passes.
    Column(
        modifier = modifier.background(MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // onBack is wired to onClose, so tapping the close icon runs the caller's handler; with
        // the default empty lambda the tap does nothing.
        SimpleAppBar(
            navIcon = IconDrawables.getCloseIcon(),
            tint = MaterialTheme.colorScheme.background,
            titleAlignment = Alignment.End,
            onBack = onClose
        )

        // fillMaxSize here takes the space left below the app bar. spacedBy puts contentSpacing
        // between each pair of the spacer, image and text.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = AppColors.screenHorizontalPadding,
                    vertical = AppColors.screenVerticalPadding
                ),
            verticalArrangement = Arrangement.spacedBy(AppColors.contentSpacing()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The top gap is 16dp plus one contentSpacing, because spacedBy also adds spacing
            // after this spacer.
            Spacer(modifier = Modifier.height(16.dp))

            // getEmailIconRes chooses the drawable. The fixed description is what accessibility
            // services read for the image.
            Image(
                painter = painterResource(getEmailIconRes()),
                contentDescription = "Verify Email",
                modifier = Modifier.size(228.dp)
            )

            // The message comes from the changePassword group of TranslationsPrefService. Full
            // width with centered alignment centers each wrapped line inside the horizontal
            // padding.
            Text(
                text = TranslationsPrefService.changePassword.passwordRecoveryText,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center
            )
        }

    }
}
