/*
 * Shows a read-only summary with a title, a description, period and reason rows, a comment box, a
 * confirmation checkbox and a continue button. The caller supplies all texts and the continue
 * callback. The screen keeps only one piece of state of its own, the checkbox value. The continue
 * button's enabled flag is derived from that checkbox together with the caller's reasonText, so
 * ticking the box or changing the reason recomputes whether the user can move on.
 */
package melnoria

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.material3.Checkbox as AppCheckbox
import themeconfig.ThemeConfig
import app.casino.menu.DoubleActionMenu
import app.menu2.BetLimitOption
import spacer.ColumnSpacer as FillSpacer
import dimens.sectionSpacing
import app.promo.AppColors

@Composable
fun CDElroRoSummaryScreen(
    modifier: Modifier = Modifier,
    periodText: String? = null,
    reasonText: String? = null,
    commentText: String? = null,
    onContinueClick: () -> Unit = {},
) {
    // Held with remember, not rememberSaveable, so the box starts unchecked whenever the screen
    // enters composition and does not survive activity recreation.
    var periodChecked by remember { mutableStateOf(false) }
    // Continue is only possible once the period box is checked and a reason is given
    val continueEnabled by remember(periodChecked, reasonText) {
        // The remember keys rebuild the derived state when either input changes. For example,
        // reasonText null gives null from ?.trim(), and "   " trims to "". Both count as blank, so
        // the button stays disabled even with the box checked. "Self-exclusion" with the box
        // checked gives true.
        derivedStateOf { periodChecked && !reasonText?.trim().isNullOrBlank() }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = AppColors.horizontalPadding,
                vertical = sectionSpacing,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = TranslationsPrefService.account.elroRoSummary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppColors.itemSpacing),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
        )
        Text(
            text = TranslationsPrefService.account.elroRoSummaryDescription,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = sectionSpacing),
            color = MaterialTheme.colorScheme.outline,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
        )
        // Period and reason are passed in exactly as received, null included, so this screen does
        // no formatting or fallback text for them.
        DoubleActionMenu(
            listOf(
                BetLimitOption(
                    title = TranslationsPrefService.account.elroRoPeriod,
                    endValue = periodText,
                ),
                BetLimitOption(
                    title = TranslationsPrefService.account.elroRoReasonTitle,
                    endValue = reasonText,
                ),
            ),
            Modifier.fillMaxWidth(),
        )
        Text(
            text = TranslationsPrefService.account.elroRoCommentTitle,
            modifier = Modifier.padding(vertical = AppColors.itemSpacing),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodySmall,
        )
        // Reading the shape once means the fill, clip and border all use the same outline, so
        // their corners line up.
        val commentShape = MaterialTheme.shapes.medium
        // The minimum height keeps the comment area visible as a fixed-size box even when there is
        // no comment, while longer text can still make it grow.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 120.dp)
                .background(MaterialTheme.colorScheme.surfaceContainerHigh, commentShape)
                .clip(commentShape)
                .border(1.dp, MaterialTheme.colorScheme.onSurface, commentShape),
            contentAlignment = Alignment.TopStart,
        ) {
            // A null comment becomes an empty string, so the box still renders, just blank.
            Text(
                text = commentText ?: "",
                modifier = Modifier.padding(AppColors.itemSpacing),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = sectionSpacing),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets the label take all the width left after the checkbox and wrap onto
            // more lines, which keeps the checkbox pinned to the right edge.
            Text(
                text = TranslationsPrefService.account.elroRoPeriodCheckBox,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = AppColors.itemSpacing),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            // Writing periodChecked here is the only way the local state changes, and it drives
            // the recomputation of continueEnabled.
            AppCheckbox(
                modifier = Modifier.padding(start = AppColors.spacingMedium),
                checked = periodChecked,
                onCheckedChange = { periodChecked = it },
            )
        }
        FillSpacer()
        // The derived flag is the only gate on this button. The screen performs no further checks
        // before invoking onContinueClick.
        ThemeConfig.buttons().PrimaryButton(
            TranslationsPrefService.general.onBrdContinue,
            Modifier.fillMaxWidth(),
            continueEnabled,
            null,
            onContinueClick,
        )
    }
}
