/*
 * Shows a bonus's reward in a bottom sheet titled with the translated reward label. Inside is a
 * bordered card whose column stacks a translated reward text, the award type's image, the award
 * type text and the bonus title. The bonus entity supplies the image resource, the type text
 * through getAwardTypeText and the title. The private composables only draw what they are handed
 * and keep no state. Dismissal goes to the caller's onDismiss, which does nothing by default.
 */
package app.bonus.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheet
import card.AppCard
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.defaultSpacing

@Composable
internal fun EldeNexRewardBottomSheet(
    bonus: BonusEntity,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {}
) {
    // The caller's modifier comes first and fillMaxWidth is chained after it, so the sheet is
    // always widened to full width.
    BottomSheet(
        modifier = modifier.fillMaxWidth(),
        title = TranslationsPrefService.offers.bonusReward,
        showDragHandle = true,
        skipPartiallyExpanded = true,
        onDismiss = onDismiss
    ) {
        AppCard(
            Modifier
                .padding(defaultSpacing)
                .fillMaxWidth(),
            MaterialTheme.colorScheme.I(),
            BorderStroke(1.dp, MaterialTheme.colorScheme.X())
        ) {
            // Padding is applied twice, once all round and again at the bottom, so the bottom
            // inset is two default spacings. spacedBy puts one default spacing between each of the
            // four rows.
            Column(
                modifier = Modifier
                    .padding(defaultSpacing)
                    .fillMaxWidth()
                    .padding(bottom = defaultSpacing),
                verticalArrangement = Arrangement.spacedBy(defaultSpacing)
            ) {
                EldeNexText()
                EldeNexImage(painterResource(bonus.awardType.image))
                EldeNexTypeText(bonus.getAwardTypeText())
                // A null title becomes an empty string, so the title row is still composed and
                // still takes its spacing gap.
                EldeNexTitle(bonus.title.orEmpty())
            }
        }
    }
}

@Composable
private fun EldeNexImage(painter: Painter, modifier: Modifier = Modifier) {
    Image(
        painter = painter,
        contentDescription = TranslationsPrefService.offers.bonusReward,
        modifier = modifier
            .clip(MaterialTheme.shapes.c())
            .fillMaxWidth()
    )
}

@Composable
private fun EldeNexTitle(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        style = MaterialTheme.typography.c(),
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.u()
    )
}

@Composable
private fun EldeNexTypeText(awardTypeText: String, modifier: Modifier = Modifier) {
    Text(
        text = awardTypeText,
        style = MaterialTheme.typography.m(),
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.u()
    )
}

@Composable
private fun EldeNexText(modifier: Modifier = Modifier) {
    Text(
        text = TranslationsPrefService.offers.bonusRewardText,
        style = MaterialTheme.typography.c(),
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.u()
    )
}
