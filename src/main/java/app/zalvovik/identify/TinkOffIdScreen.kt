/*
 * Shows scrollable translated info text, converted from HTML, followed by a full-width primary
 * continue button that calls the caller's onContinue. The button comes from the current
 * ThemeConfig, so its look follows the active theme.
 */
package app.zalvovik.identify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.authentication.base.BaseScreen
import androidx.compose.material3.MaterialTheme
import app.promo.AppColors
import app.util4.htmlToAnnotated
import com.selvetia.data.prefs.TranslationsPrefService
import spacer.ColumnSpacer
import themeconfig.ThemeConfig

@Composable
fun TinkOffIdScreen(
    modifier: Modifier = Modifier,
    onContinue : () -> Unit = {}
) {

    // verticalScroll comes before padding, so the padding is inside the scrolled content and
    // scrolls with it.
    BaseScreen(
        modifier = modifier.fillMaxSize(),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(AppColors.horizontalPadding()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(AppColors.horizontalPadding()),
            ) {

                // The translation string is treated as HTML and turned into styled annotated text,
                // not shown as raw markup.
                Text(
                    text = htmlToAnnotated(TranslationsPrefService.account.tinkoffIDInfo),
                    color = MaterialTheme.colorScheme.onBackground,
                )



                ColumnSpacer()

                // The button is always enabled and has no icon. Each click only forwards to
                // onContinue, with no state kept here.
                ThemeConfig.current().buttons().PrimaryButton(
                    text = TranslationsPrefService.general.onBrdContinue,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                    icon = null,
                    onClick = { onContinue() },
                )
            }
        }
    )

}
