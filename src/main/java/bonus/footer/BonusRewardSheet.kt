/*
 * Builds the bonus reward bottom sheet and the text and image pieces that fill it.
 * showBonusRewardSheet opens a BottomSheet with a translated title and a close icon. Inside, it
 * places a bordered outlined card that hosts BonusRewardContent. That content calls the public
 * show* wrappers below, and each wrapper forwards to a private draw* composable that fixes its
 * theme colour and type style.
 */
package bonus.footer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.prefs.TranslationsPrefService
import bottomsheet.BottomSheet
import dimens.defaultSpacing

/**
 * Bottom sheet showing the reward of [bonus] inside a bordered card.
 */
@Composable
fun showBonusRewardSheet(bonus: BonusEntity, modifier: Modifier = Modifier, onDismiss: () -> Unit = { }) { BottomSheet(modifier = modifier.fillMaxWidth(), title = TranslationsPrefService.offers.bonusReward, showTitle = true, showCloseIcon = true, onDismiss = onDismiss, content = { OutlinedCard(Modifier.padding(defaultSpacing).fillMaxWidth(), colors = CardDefaults.outlinedCardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer), border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)) { BonusRewardContent(bonus = bonus)() } }) }

/**
 * Clips the image to the theme's medium shape before filling the width. It reuses the sheet's
 * title translation as the image's content description.
 */
@Composable
private fun drawBonusImage(painter: Painter, modifier: Modifier) { Image(painter = painter, contentDescription = TranslationsPrefService.offers.bonusReward, modifier = modifier.clip(MaterialTheme.shapes.medium).fillMaxWidth()) }

/**
 * The intro text is read from the translation store on each composition. Its bodySmall style and
 * onSurface colour are the same ones drawBonusTitle uses.
 */
@Composable
private fun drawBonusText(modifier: Modifier) { val text = TranslationsPrefService.offers.bonusRewardText; Text(text = text, modifier = modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodySmall) }

@Composable
private fun drawBonusTitle(title: String, modifier: Modifier) { Text(text = title, modifier = modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodySmall) }

/**
 * titleLarge makes the type text the largest line in the card.
 */
@Composable
private fun drawBonusTypeText(text: String, modifier: Modifier) { Text(text = text, modifier = modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleLarge) }

/**
 * Each public wrapper has the same parameters as its private draw function but defaults the
 * Modifier, so callers such as BonusRewardContent can leave it out.
 */
@Composable
fun showBonusImage(painter: Painter, modifier: Modifier = Modifier) = drawBonusImage(painter, modifier)

@Composable
fun showBonusText(modifier: Modifier = Modifier) = drawBonusText(modifier)

@Composable
fun showBonusTitle(title: String, modifier: Modifier = Modifier) = drawBonusTitle(title, modifier)

@Composable
fun showBonusTypeText(text: String, modifier: Modifier = Modifier) = drawBonusTypeText(text, modifier)
