/*
 * Renders a promo code's details as a composable: the code's message text, followed by a bordered
 * card whose content depends on how many bonuses the code carries. With more than one bonus, the
 * card shows a shared multi-bonus banner, a translated heading, a tinted list of each bonus's
 * family text and count, and a button. With exactly one bonus, it shows that family's own image,
 * text and button title. With none, the card stays empty. Both buttons report a family to the
 * caller through onFamilyClick, which does nothing by default.
 */
package promo

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import config.AppConfigHolder
import dimens.cardPadding
import dimens.defaultSpacing
import app.promo2.PromoCodeEntity
import app.resources.DrawableResources
import app.ui.components.BaseCard
import com.selvetia.casino.domain.enums.promocode.PromoCodeUIFamily
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The data is only read here; the single effect this composable produces is calling onFamilyClick
 * when a button is pressed.
 */
@Composable
fun PromoCodeDetailsSheet(
    data: PromoCodeEntity,
    modifier: Modifier = Modifier,
    onFamilyClick: (PromoCodeUIFamily) -> Unit = {}
) {
    // Padding, width and padding are applied in that order, so the column first takes vertical
    // padding, then fills the width, then insets its content horizontally inside that width.
    Column(
        modifier = modifier
            .padding(vertical = defaultSpacing)
            .fillMaxWidth()
            .padding(horizontal = defaultSpacing),
        verticalArrangement = Arrangement.spacedBy(defaultSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // A null message becomes an empty string, so the Text is still composed and the spacedBy
        // gap before the card remains.
        Text(
            text = data.message.orEmpty(),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyLarge,
        )

        BaseCard(
            modifier = Modifier
                .padding(vertical = defaultSpacing)
                .fillMaxWidth(),
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(defaultSpacing),
                horizontalAlignment = Alignment.Start,
            ) {

                // The list is read once, so the size check, the rows and the click lambdas all use
                // the same list.
                val bonuses = data.bonusInfos
                // Choosing the layout: three bonuses take this branch and produce three rows. One
                // bonus takes the else branch and shows that family's own layout. Zero bonuses
                // also fall to the else branch, where firstOrNull is null, so the card's column is
                // left empty.
                if (bonuses.size > 1) {

                    // This banner uses one fixed drawable for the multi-bonus case rather than any
                    // family's image.
                    Image(
                        painter = painterResource(DrawableResources.promo_multiple_bonus),
                        contentDescription = "Image",
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop,
                    )

                    Text(
                        text = TranslationsPrefService.offers.bonusesUnlocked,
                        modifier = Modifier
                            .padding(horizontal = defaultSpacing)
                            .fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleLarge
                    )

                    // Modifier order matters here. The outer padding makes a margin, the
                    // background is drawn with the rounded shape inside that margin, and the last
                    // padding keeps the rows off the tinted edge.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = cardPadding, vertical = defaultSpacing)
                            .fillMaxWidth()
                            .background(
                                color = MaterialTheme.colorScheme.outlineVariant,
                                shape = RoundedCornerShape(12.dp),
                            )
                            .padding(cardPadding),
                        verticalArrangement = Arrangement.spacedBy(defaultSpacing),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Each list entry gets its own row, so two entries of the same family
                        // appear as two rows.
                        bonuses.forEach { bonus ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The weight gives the family text all the width the count does
                                // not need, which keeps the count at the right edge; a long family
                                // text wraps instead of pushing the count out.
                                Text(
                                    text = bonus.family.text,
                                    modifier = Modifier.fillMaxWidth().weight(1f),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    style = MaterialTheme.typography.bodySmall,
                                )

                                Text(
                                    text = bonus.count.toString(),
                                    color = MaterialTheme.colorScheme.outline,
                                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 11.sp),
                                )
                            }
                        }
                    }

                    // In the multi-bonus layout the button reports only the first bonus's family.
                    // For example, with bonuses [A count 2, B count 1], pressing it calls
                    // onFamilyClick(A). Since size is above one here, firstOrNull always finds an
                    // element.
                    AppConfigHolder.components().primaryButton
                        .Content(
                            text = TranslationsPrefService.account.seeBonusButton,
                            modifier = Modifier
                                .padding(
                                    start = defaultSpacing,
                                    end = defaultSpacing,
                                    bottom = defaultSpacing,
                                )
                                .fillMaxWidth(),
                            enabled = true,
                            icon = null,
                            onClick = { bonuses.firstOrNull()?.let { onFamilyClick(it.family) } },
                        )
                } else {
                    // When the list is empty, the ?.let chain makes the image, text and button all
                    // disappear together.
                    bonuses.firstOrNull()?.family?.let { family ->
                        Image(
                            painter = painterResource(family.image),
                            contentDescription = "Image",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.Crop,
                        )

                        Text(
                            text = family.text,
                            modifier = Modifier
                                .padding(horizontal = defaultSpacing)
                                .fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.titleLarge,
                        )

                        // The button is labelled with the family's own buttonTitle, and pressing
                        // it passes that same family to the caller.
                        AppConfigHolder.components().primaryButton
                            .Content(
                                text = family.buttonTitle,
                                modifier = Modifier
                                    .padding(
                                        start = defaultSpacing,
                                        end = defaultSpacing,
                                        bottom = defaultSpacing,
                                    )
                                    .fillMaxWidth(),
                                enabled = true,
                                icon = null,
                                onClick = { onFamilyClick(family) },
                            )
                    }
                }
            }
        }
    }
}
