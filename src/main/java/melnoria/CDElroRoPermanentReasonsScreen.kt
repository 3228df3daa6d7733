/*
 * Builds a screen with a heading, a description, a scrolling list of reason rows and, optionally,
 * a continue button. The single flag showContinue picks which pair of translated texts is shown
 * and whether the button is added, so one composable serves both variants. Each row forwards its
 * item's route to onReasonClick, and the continue button calls onContinueClick. Both callbacks
 * default to no-ops.
 */
package melnoria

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import themeconfig.ThemeConfig
import app.casino.menu.SingleMenuItem
import app.menu2.MenuItem2
import app.promo.AppColors
import ui.theme.listItemShape
import com.selvetia.casino.routing.MenuData
import com.selvetia.data.prefs.TranslationsPrefService
import spacer.ColumnSpacer as FillSpacer

@Composable
fun CDElroRoPermanentReasonsScreen(
    modifier: Modifier = Modifier,
    list: List<MenuItem2> = emptyList(),
    showContinue: Boolean = false,
    onReasonClick: (MenuData) -> Unit = {},
    onContinueClick: () -> Unit = {},
) {

    // With showContinue true the decision texts are used, and with false the exclusion texts are
    // used; the same flag decides at the end whether the continue button is drawn.
    val title = if (showContinue) {
        TranslationsPrefService.account.elroRoDecisionTitle
    } else {
        TranslationsPrefService.account.elroRoDecisionExclusionTitle
    }

    val desc = if (showContinue) {
        TranslationsPrefService.account.elroRoDecisionDescription
    } else {
        TranslationsPrefService.account.elroRoDecisionExclusionDescription
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = AppColors.horizontalPadding, vertical = AppColors.verticalPadding)
    ) {

        // The explicit fontSize and fontWeight arguments override the style passed below, so the
        // title renders at 18sp in Black weight, while the description takes Medium weight from
        // its style.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(top = AppColors.textPadding()),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 18.sp,
            fontWeight = FontWeight.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
        )

        Text(
            text = desc,
            modifier = Modifier.fillMaxWidth().padding(vertical = AppColors.textPadding()),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
        )

        // The caller's modifier is applied here as well as on the outer column, and this inner
        // column scrolls on its own so long lists stay within the screen.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = AppColors.listSpacing)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each row's shape comes from its index compared with list.lastIndex; for example,
            // three items give indices 0 to 2 against lastIndex 2, and an empty list draws no
            // rows.
            list.forEachIndexed { index, item ->
                // The row draws on surfaceContainer itself.
                SingleMenuItem(
                    text = item.getTitle(),
                    modifier = Modifier.fillMaxWidth(),
                    shape = listItemShape(index, list.lastIndex),
                    onMenuItemClick = {

                        item.getRoute()?.let {
                            // A click is forwarded only when getRoute() returns a route, so a row
                            // without one does nothing when tapped.
                            onReasonClick(it)
                        }
                    }
                )
            }
        }

        if (showContinue) {
            // The spacer sits between the list and the button, and the button is always enabled
            // with no icon.
            FillSpacer()
            ThemeConfig.buttons().PrimaryButton(
                text = TranslationsPrefService.general.onBrdContinue,
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                icon = null,
                onClick = onContinueClick
            )
        }
    }
}
