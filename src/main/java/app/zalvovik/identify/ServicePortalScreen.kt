/*
 * Shows a scrollable, horizontally centred screen with the service portal text and one full-width
 * button that calls onBack. With the default onBack, a no-op, the button does nothing.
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
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.screenPadding
import spacer.ColumnSpacer
import themeconfig.ThemeConfig

@Composable
fun ServicePortalScreen(modifier: Modifier = Modifier, onBack: () -> Unit = {}) {
    // The caller's modifier is extended with fillMaxSize, so any size constraints the caller
    // passes are combined with filling the available space.
    BaseScreen(modifier = modifier.fillMaxSize(), content = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(screenPadding),
            verticalArrangement = Arrangement.spacedBy(screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = TranslationsPrefService.account.textServicePortal,
                color = MaterialTheme.colorScheme.onBackground
            )
            ColumnSpacer()

            // The button is always enabled and has no icon. A click only forwards to onBack.
            ThemeConfig.current().buttons().PrimaryButton(
                text = TranslationsPrefService.general.onBrdContinue,
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = true,
                icon = null,
                onClick = { onBack.invoke() }
            )
        }
    })
}
