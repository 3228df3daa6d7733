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
import app.authentication.base.BaseScreen
import app.layout.cache.AppComponent
import app.promo.AppColors
import app.ui.components.BaseCard
import app.ui.components.image.RemoteImage
import app.util.htmlConverter
import app.util.parseDate
import app.util.toMillis
import eldenex.components.BonusTimer
import com.selvetia.casino.domain.entity.bonus.request.ValviTroItemEntity
import com.selvetia.data.prefs.TranslationsPrefService
import resources.icons.IconDrawables
import app.icons5.IconIds

/**
 * Lists bonus requests as cards under one header. Tapping a card calls onBonusClick and tapping
 * its button calls onSelectBonusClick, each with that card's entity.
 */
@Composable
fun ValviTroListScreen(
    modifier: Modifier = Modifier,
    list: List<ValviTroItemEntity> = emptyList(),
    onBonusClick: (ValviTroItemEntity) -> Unit,
    onSelectBonusClick: (ValviTroItemEntity) -> Unit,
) {
    BaseScreen(
        modifier = modifier,
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(AppColors.listPadding),
                verticalArrangement = Arrangement.spacedBy(AppColors.listItemSpacing),
            ) {
                // The header is the first lazy item, so it scrolls with the cards and is still
                // shown when the list is empty.
                item {
                    ValviTroListHeader()
                }
                items(list) { entity ->
                    BaseCard(
                        modifier = Modifier,
                        color = MaterialTheme.colorScheme.I(),
                        shape = RoundedCornerShape(16.dp),
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.V()),
                        onClick = {
                            onBonusClick(entity)
                        },
                        content = {
                            Column(
                                modifier = Modifier
                                    .padding(AppColors.cardPadding)
                            ) {
                                // Start and end dates are parsed with the same pattern, which has
                                // no zone offset or fractional seconds. endTime is held in a local
                                // and passed straight to the timer.
                                val endTime = toMillis(parseDate(entity.endDate, "yyyy-MM-dd'T'HH:mm:ss"))
                                BonusTimer(
                                    startTime = toMillis(parseDate(entity.startDate, "yyyy-MM-dd'T'HH:mm:ss")),
                                    endTime = endTime,
                                    showDays = true,
                                    showHours = true,
                                )
                                Spacer(modifier = Modifier.size(16.dp))
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                ) {
                                    // Name and image both take weight(1f), so they split the width
                                    // left after the 8dp spacer equally. A null name shows as
                                    // empty text.
                                    Text(
                                        text = entity.name ?: "",
                                        modifier = Modifier.weight(1f),
                                        color = MaterialTheme.colorScheme.u(),
                                        style = MaterialTheme.typography.a()
                                    )
                                    Spacer(modifier = Modifier.size(8.dp))
                                    // Falls back to the bonus type's bundled image when no image URL is set
                                    if (!entity.imageUrl.isNullOrEmpty()) {
                                        RemoteImage(
                                            url = entity.imageUrl,
                                            modifier = Modifier
                                                .heightIn(min = 74.dp)
                                                .weight(1f),
                                            contentDescription = entity.bonusType.name,
                                            contentScale = ContentScale.FillWidth,
                                            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                                        )
                                    } else {
                                        // The clip matches the top-rounded shape that RemoteImage
                                        // gets through its shape parameter, so both branches have
                                        // the same corners.
                                        Image(
                                            painter = painterResource(id = entity.bonusType.imageRes),
                                            contentDescription = entity.bonusType.name,
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                                                .heightIn(min = 74.dp)
                                                .weight(1f),
                                            contentScale = ContentScale.FillWidth,
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.size(8.dp))
                                // Joins category and bonus type with a bullet, for example "A" and
                                // "B" give "A • B".
                                Text(
                                    text = entity.category.text + " \u2022 " + entity.bonusType.text,
                                    modifier = Modifier,
                                    style = MaterialTheme.typography.c()
                                )
                                Spacer(modifier = Modifier.size(16.dp))
                                // The description is converted from HTML before display and
                                // limited to two lines, with an ellipsis on overflow.
                                Text(
                                    text = htmlConverter(entity.description),
                                    modifier = Modifier,
                                    color = MaterialTheme.colorScheme.A(),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.c()
                                )
                                Spacer(modifier = Modifier.size(16.dp))
                                // Always enabled. This click is handled on its own and does not go
                                // through the card's onClick, so only onSelectBonusClick is
                                // called.
                                AppComponent.instance().iconButton.Content(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = TranslationsPrefService.offers.selectBonusButton,
                                    enabled = true,
                                    leadingIcon = IconDrawables.icon(IconIds.ic_buy_bonus_outlined),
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
