/*
 * Shows a scrollable, horizontally centred column inside BaseScreen, holding a translated account
 * message and a full-width primary button that hands control back through onContinue. Both strings
 * are read from TranslationsPrefService when the screen composes.
 */
package app.zalvovik.identify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.authentication.base.BaseScreen
import themeconfig.ThemeConfig
import app.promo.AppColors
import spacer.ColumnSpacer
import app.util4.htmlToAnnotated
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * onContinue defaults to an empty lambda, so the button does nothing unless the caller passes a
 * handler; the caller's modifier gets fillMaxSize added before it reaches BaseScreen.
 */
@Composable
fun ServicePortalLimitsScreen(
    modifier: Modifier = Modifier,
    onContinue: () -> Unit = {},
) {
    // The inner Column applies verticalScroll before padding, so the padding scrolls with the
    // content; AppColors.contentSpacing() sets both that padding and the gap between children.
    BaseScreen(
        modifier = modifier.fillMaxSize(),
        content = {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(AppColors.contentSpacing()),
                verticalArrangement = Arrangement.spacedBy(AppColors.contentSpacing()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The message is passed through htmlToAnnotated and coloured with the theme's
                // onBackground.
                Text(
                    text = htmlToAnnotated(TranslationsPrefService.account.stateServicesPortalInfoSecond),
                    color = MaterialTheme.colorScheme.onBackground,
                )
                // ColumnSpacer sits between the message and the button, in addition to the
                // spacedBy gap.
                ColumnSpacer()
                // The button is always enabled, has no icon, and forwards each click to
                // onContinue.
                ThemeConfig.current().buttons().PrimaryButton(
                    text = TranslationsPrefService.general.onBrdContinue,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                    icon = null,
                    onClick = { onContinue() },
                )
            }
        },
    )
}
