/*
 * Renders a scrollable list of bonus offers: a header first, then one card for each
 * ValviTroItemEntity in the order given. Each card shows a countdown timer built from the entity's
 * end time, its name beside an image, a family and type label, a plain-text description cut to two
 * lines, and a select button. The screen keeps no state of its own; it only reads the list passed
 * in and reports taps through two callbacks. A tap on the card goes to onBonusClick, and a press
 * of the button goes to onSelectBonusClick; both receive the entity of that card.
 */
package app.valvitro

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.authentication.base.BaseScreen
import components.AppComponents
import app.promo.AppColors
import app.ui.components.BaseCard
import ui.components.image.ShapedImage as RemoteImage
import app.util4.parseDateToMillis
import eldenex.components.BonusCountdownTimer as BonusTimer
import com.selvetia.casino.domain.entity.bonus.request.ValviTroItemEntity
import com.selvetia.data.prefs.TranslationsPrefService
import app.icons5.IconIds

/**
 * With the default empty list, only the header item is shown.
 */
@Composable
fun ValviTroListScreen(
    modifier: Modifier = Modifier,
    list: List<ValviTroItemEntity> = emptyList(),
    onBonusClick: (ValviTroItemEntity) -> Unit,
    onSelectBonusClick: (ValviTroItemEntity) -> Unit,
) {
    // The caller's modifier goes to BaseScreen, not to the LazyColumn, which fills the width and
    // uses the shared padding and spacing values from AppColors.
    BaseScreen(
        modifier = modifier,
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(AppColors.contentPadding),
                verticalArrangement = Arrangement.spacedBy(AppColors.listSpacing),
            ) {
                // The header is a lazy item like the cards, so it scrolls with them and gets the
                // same spacing after it.
                item {
                    ValviTroListHeader()
                }
                // Each card passes its own entity to the callbacks, so the caller can tell which
                // offer was tapped.
                items(list) { entity ->
                    BaseCard(
                        modifier = Modifier,
                        containerColor = MaterialTheme.colorScheme.surfaceContainer,
                        shape = RoundedCornerShape(16.dp),
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
                        onClick = {
                            onBonusClick(entity)
                        },
                        content = {
                            Column(
                                modifier = Modifier
                                    .padding(AppColors.contentPadding)
                            ) {
                                // The end date is parsed with a pattern that has no zone offset or
                                // fractional seconds; an unparsable date counts down from zero.
                                val endTime = parseDateToMillis(entity.endTime, "yyyy-MM-dd'T'HH:mm:ss") ?: 0L
                                // The end time is parsed again on every recomposition of the card
                                // and passed to the timer as a millisecond value.
                                BonusTimer(
                                    endTimeMillis = endTime,
                                )
                                Spacer(modifier = Modifier.size(16.dp))
                                // The name and the image each have a weight of 1f, so they split
                                // the row width evenly after the 8dp spacer between them.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                ) {
                                    // A null name shows as empty text, but it still takes its half
                                    // of the row.
                                    Text(
                                        text = entity.name ?: "",
                                        modifier = Modifier.weight(1f),
                                        color = MaterialTheme.colorScheme.onSurface,
                                        style = MaterialTheme.typography.bodyLarge
                                    )
                                    Spacer(modifier = Modifier.size(8.dp))
                                    // Falls back to the bonus type's bundled image when no image URL is set
                                    if (!entity.mobileBannerUrl.isNullOrEmpty()) {
                                        // An empty URL also counts as missing, so the network
                                        // image is used only when the string has content. It is at
                                        // least 74dp tall, scales to fill its width, and has only
                                        // its top corners rounded.
                                        RemoteImage(
                                            model = entity.mobileBannerUrl,
                                            modifier = Modifier
                                                .heightIn(min = 74.dp)
                                                .weight(1f),
                                            contentDescription = entity.type.name,
                                            contentScale = ContentScale.FillWidth,
                                            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                                        )
                                    } else {
                                        // Image has no shape parameter, so the rounded top corners
                                        // are applied with clip instead. This keeps both branches
                                        // the same shape, and both use the type name as the
                                        // content description.
                                        Image(
                                            painter = painterResource(id = entity.bonusFamily.image),
                                            contentDescription = entity.type.name,
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                                                .heightIn(min = 74.dp)
                                                .weight(1f),
                                            contentScale = ContentScale.FillWidth,
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.size(8.dp))
                                // This joins the family text and the type text with a bullet. For
                                // example, a family text of "Welcome" and a type text of
                                // "Cashback" give "Welcome • Cashback".
                                Text(
                                    text = entity.bonusFamily.text + " \u2022 " + entity.type.text,
                                    modifier = Modifier,
                                    style = MaterialTheme.typography.bodySmall
                                )
                                Spacer(modifier = Modifier.size(16.dp))
                                // A null description becomes empty. The HTML is parsed in compact
                                // mode and turned into a plain string, so tags and styling are
                                // dropped and only the text remains, cut with an ellipsis after
                                // two lines.
                                Text(
                                    text = HtmlCompat.fromHtml(entity.description.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
                                    modifier = Modifier,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.bodySmall
                                )
                                Spacer(modifier = Modifier.size(16.dp))
                                // The button label comes from the offers translations. enabled is
                                // fixed to true, so every card's button can be pressed whatever
                                // the entity holds.
                                AppComponents.primaryButton.Content(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = TranslationsPrefService.offers.selectBonusButton,
                                    enabled = true,
                                    icon = IconIds.ic_buy_bonus_outlined,
                                    onClick = {
                                        onSelectBonusClick(entity)
                                    }
                                )
                            }
                        }
                    )
                }
            }
        }
    )
}

/** The list's title and the line under it. */
@Composable
private fun ValviTroListHeader() {
    Column {
        // The title uses the onSurface color and the titleMedium style.
        Text(
            text = TranslationsPrefService.offers.valviTroText,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
        )
        // The subtitle uses the more muted onSurfaceVariant color and a smaller body style, which
        // sets it apart from the title.
        Text(
            text = TranslationsPrefService.offers.valviTroText1,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
