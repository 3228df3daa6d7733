/*
 * Renders the time-limits settings screen as a scrollable column with an intro text followed by
 * one card per entry of the given limits map. Each card shows a title from the limit type, the
 * current and new limits in hours, and, when allowed, a button that passes the whole limit entity
 * to onSetLimitClick. The screen keeps no state of its own: everything comes from its parameters
 * and from the account texts in TranslationsPrefService, so changes appear only when the caller
 * supplies a new map.
 */
package garririo.timelimits

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.authentication.base.BaseScreen
import app.util4.isPositiveInt
import dimens.cardPadding
import dimens.screenPadding
import ui.button.TextButton
import com.selvetia.casino.domain.entity.profile.RGTimeLimitEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The key of each limits entry picks the card title, and its value supplies the figures and the
 * isCalendarBase flag; the caller handles the click, for example by opening an editor for that
 * entity.
 */
@Composable
fun TimeLimitsScreen(
    limits: Map<RGLimitTimeType, RGTimeLimitEntity>,
    onSetLimitClick: (RGTimeLimitEntity) -> Unit,
) {
    BaseScreen(Modifier.fillMaxSize()) {

        // Padding is applied after verticalScroll, so it lies inside the scrolling content and
        // scrolls with it, and the 16 dp spacing also separates each card from its tooltip.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(screenPadding),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = TranslationsPrefService.account.rngTimeLimitText1,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyLarge
            )

            // Cards appear in the map's iteration order, and an entry's tooltip is emitted right
            // after its card.
            limits.forEach { (type, limit) ->
                // Limits can still be set or changed unless both current and new limits are set
                val canSetLimit = !limit.newLimit.isPositiveInt() || !limit.currentLimit.isPositiveInt()

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(8.dp))
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                            RoundedCornerShape(8.dp)
                        )
                        .padding(cardPadding)
                ) {
                    // The title text depends on both the type and whether the limit is calendar
                    // based, so the same type can be labelled differently.
                    Text(
                        text = type.rngTimeLabel(limit.isCalendarBase),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.surfaceContainerHigh, RoundedCornerShape(8.dp))
                            .padding(vertical = 18.dp),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 11.dp)
                            .fillMaxWidth()
                    ) {
                        Text(
                            text = TranslationsPrefService.account.rngCurrentTimeLimit,
                            modifier = Modifier.weight(1f)
                        )
                        // A positive value is shown with the hours word after it, for example 5
                        // becomes "5" plus the hours text; any value that fails isPositiveInt,
                        // such as zero, is shown as the no-limit text.
                        Text(
                            text = limit.currentLimit?.takeIf { it.isPositiveInt() }?.let {
                                "$it ${TranslationsPrefService.account.rngTimeLimitHours}"
                            } ?: TranslationsPrefService.account.noLimit,
                            color = MaterialTheme.colorScheme.outline
                        )
                    }

                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 11.dp)
                            .fillMaxWidth()
                    ) {
                        Text(
                            text = TranslationsPrefService.account.rngNewTimeLimit,
                            modifier = Modifier.weight(1f)
                        )
                        // Formatted the same way as the current limit, so a pending limit of 3
                        // reads as "3" plus the hours text.
                        Text(
                            text = limit.newLimit?.takeIf { it.isPositiveInt() }?.let {
                                "$it ${TranslationsPrefService.account.rngTimeLimitHours}"
                            } ?: TranslationsPrefService.account.noLimit,
                            color = MaterialTheme.colorScheme.outline
                        )
                    }
                    // For example, with current 5 and no new limit, canSetLimit is true and the
                    // button shows; with current 5 and new 3, it is false and the button is
                    // replaced by the tooltip below.
                    if (canSetLimit) {
                        // The label says change when a positive current limit exists and set
                        // otherwise, while the click hands over the same entity in both cases.
                        TextButton(
                            text = if (limit.currentLimit.isPositiveInt())
                                TranslationsPrefService.account.changeLimitButton
                            else
                                TranslationsPrefService.account.setLimitButton,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 10.dp),
                            textStyle = MaterialTheme.typography.bodyMedium,
                            alignment = Arrangement.Center,
                            onClick = {
                                onSetLimitClick(limit)
                            }
                        )
                    }
                }
                // The tooltip sits outside the card's bordered column, so it appears under the
                // card rather than inside it.
                if (!canSetLimit) {
                    Text(
                        text = TranslationsPrefService.account.validationTooltipText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

        }
    }
}
