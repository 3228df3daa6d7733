package eldenex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.bonus.general.bonusGeneralDetails
import app.bonus.ui.bonusCardOverlay
import app.bonus.ui.bonusImageBadge
import app.resources.DrawableResources
import coil.compose.AsyncImage
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.prefs.TranslationsPrefService
import resources.icons.iconResource
import ui.button.FilledButton
import app.promo.AppColors

/*
 * This file holds one part of EldeNexComponents.kt: the casino free bet,
 * free spin and real wager info blocks and the pause and resume buttons.
 * Members declared in other parts and used here:
 *   fun bonusInfoAndIdText(entity: BonusEntity, modifier: Modifier)
 *   fun bonusAmountCardByType(entity: BonusEntity, function: ((BonusEntity) -> Unit)?)
 */
@Composable
private fun generalContentCasinoFreeBetInfo(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
    onDepositSuccess: ((BonusEntity) -> Unit)? = null,
    onAccountInfo: () -> Unit = { },
) {
    // The free bet, free spin and real wager cards share this layout. They differ only in the
    // details padding and how the deposit callback is passed.
    Box(modifier = modifier) {
        Column {
            Box {
                // A remote image when a URL is present, otherwise the bundled drawable
                if (entity.getWagerTurnoverText().isNotEmpty()) {
                    // Both branches use aspect ratio 2, so the image height is always half its
                    // width (a 360dp wide card gives 180dp). The card does not change height when
                    // the remote image is missing. The remote image is scaled to the width, and
                    // the drawable is cropped to fill the box.
                    AsyncImage(
                        model = entity.getWagerTurnoverText(),
                        contentDescription = entity.getWagerTurnoverText(),
                        modifier = Modifier.fillMaxWidth().aspectRatio(2f),
                        contentScale = ContentScale.FillWidth,
                    )
                } else {
                    Image(
                        painter = painterResource(entity.getActivationDateIfInactive()),
                        contentDescription = "Item Image",
                        modifier = Modifier.fillMaxWidth().aspectRatio(2f),
                        contentScale = ContentScale.Crop,
                    )
                }
                // The badge sits over the lower left corner of the image, 24dp above its bottom
                // edge. It appears only when isVersion2 is true.
                if (entity.isVersion2()) {
                    bonusImageBadge(
                        entity,
                        Modifier.padding(start = 8.dp, bottom = 24.dp).align(Alignment.BottomStart)
                    )
                }
            }
            bonusInfoAndIdText(entity, Modifier)
            // The free bet card uses freeBetContentPadding. The free spin and real wager cards use
            // contentPadding.
            bonusGeneralDetails(
                entity,
                Modifier.padding(horizontal = AppColors.freeBetContentPadding)
            )
            // Passed as is, so a null callback reaches bonusAmountCardByType as null.
            bonusAmountCardByType(entity, onDepositSuccess)
        }
        // Declared after the Column, so inside the Box it draws on top of the image, texts and
        // amount card.
        bonusCardOverlay(entity, onAccountInfo)
    }
}

/**
 * Does nothing when function is null. Otherwise the text is read fresh from the translations on
 * every call.
 */
private fun invokeBonusDeviceTypeText(function: Function1<String, Unit>?) {
    function?.invoke(TranslationsPrefService.offers.bonusDeviceTypeText)
}

@Composable
private fun pauseBonusButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: () -> Unit = { },
) {
    // The label and its description share the H color, and the icon uses V. The label is read from
    // the translations on each composition.
    FilledButton(
        modifier = modifier,
        enabled = isEnabled,
        text = TranslationsPrefService.offers.pauseButton,
        contentColor = MaterialTheme.colorScheme.H(),
        contentDescriptionColor = MaterialTheme.colorScheme.H(),
        iconColor = MaterialTheme.colorScheme.V(),
        icon = iconResource(DrawableResources.ic_pause),
        shape = MaterialTheme.shapes.large,
        onClick = onClick
    )
}

@Composable
private fun generalContentCasinoFreeSpinInfo(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
    onDepositSuccess: ((BonusEntity) -> Unit)? = null,
    onAccountInfo: () -> Unit = { }
) {
    Box(modifier = modifier) {
        Column {
            Box {
                // A remote image when a URL is present, otherwise the bundled drawable
                if (entity.getWagerTurnoverText().isNotEmpty()) {
                    AsyncImage(
                        model = entity.getWagerTurnoverText(),
                        contentDescription = entity.getWagerTurnoverText(),
                        modifier = Modifier.fillMaxWidth().aspectRatio(2f),
                        contentScale = ContentScale.FillWidth,
                    )
                } else {
                    Image(
                        painter = painterResource(entity.getActivationDateIfInactive()),
                        contentDescription = "Item Image",
                        modifier = Modifier.fillMaxWidth().aspectRatio(2f),
                        contentScale = ContentScale.Crop,
                    )
                }
                if (entity.isVersion2()) {
                    bonusImageBadge(
                        entity,
                        Modifier.padding(start = 8.dp, bottom = 24.dp).align(Alignment.BottomStart)
                    )
                }
            }
            bonusInfoAndIdText(entity, Modifier)
            bonusGeneralDetails(
                entity,
                Modifier.padding(horizontal = AppColors.contentPadding)
            )
            // Unlike the other two cards, this always passes a non-null callback. It reports this
            // card's entity and ignores the value handed in, so a null onDepositSuccess does
            // nothing.
            bonusAmountCardByType(
                entity,
                { depositedBonus: BonusEntity -> onDepositSuccess?.invoke(entity) }
            )
        }
        // Declared after the Column, so it draws on top of the whole card.
        bonusCardOverlay(entity, onAccountInfo)
    }
}

@Composable
private fun resumeBonusButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: () -> Unit = { },
) {
    // Same styling as the pause button, with a resume label and icon.
    FilledButton(
        modifier = modifier,
        enabled = isEnabled,
        text = TranslationsPrefService.offers.resumeButton,
        contentColor = MaterialTheme.colorScheme.H(),
        contentDescriptionColor = MaterialTheme.colorScheme.H(),
        iconColor = MaterialTheme.colorScheme.V(),
        icon = iconResource(DrawableResources.ic_resume_outline),
        shape = MaterialTheme.shapes.large,
        onClick = onClick
    )
}

@Composable
private fun generalContentCasinoRealWagerInfo(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
    onDepositSuccess: ((BonusEntity) -> Unit)? = null,
    onAccountInfo: () -> Unit = { },
) {
    Box(modifier = modifier) {
        Column {
            Box {
                // A remote image when a URL is present, otherwise the bundled drawable
                if (entity.getWagerTurnoverText().isNotEmpty()) {
                    AsyncImage(
                        model = entity.getWagerTurnoverText(),
                        contentDescription = entity.getWagerTurnoverText(),
                        modifier = Modifier.fillMaxWidth().aspectRatio(2f),
                        contentScale = ContentScale.FillWidth,
                    )
                } else {
                    Image(
                        painter = painterResource(entity.getActivationDateIfInactive()),
                        contentDescription = "Item Image",
                        modifier = Modifier.fillMaxWidth().aspectRatio(2f),
                        contentScale = ContentScale.Crop,
                    )
                }
                if (entity.isVersion2()) {
                    bonusImageBadge(
                        entity,
                        Modifier.padding(start = 8.dp, bottom = 24.dp).align(Alignment.BottomStart)
                    )
                }
            }
            bonusInfoAndIdText(entity, Modifier)
            bonusGeneralDetails(
                entity,
                Modifier.padding(horizontal = AppColors.contentPadding)
            )
            // Passed as is, so a null callback reaches bonusAmountCardByType as null.
            bonusAmountCardByType(entity, onDepositSuccess)
        }
        // Declared after the Column, so it draws on top of the whole card.
        bonusCardOverlay(entity, onAccountInfo)
    }
}
