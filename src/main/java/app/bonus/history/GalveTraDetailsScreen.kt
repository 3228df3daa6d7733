/*
 * Shows the details of one bonus. The screen asks the view model to load them when it appears,
 * keeps a loading layout up until they arrive, and then lists the bonus item, a card of its info
 * and device types, and one card per linked game. State flows one way, from viewModel.uiState into
 * GalveTraDetailsScreen, which hands parts of the loaded BonusDetailsEntity to the private card
 * composables. The optional callbacks are passed unchanged to GalveTraItem.
 */
package app.bonus.history

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.promo.spacingMedium
import app.promo.spacingSmall
import dimens.spacingLarge
import app.resources.StringIds
import app.ui.components.BaseCard
import app.ui.dividers.divider as Divider
import app.ui.loading.LoadingLayout
import bonus.ui.BonusRowItem
import bonus.ui.BonusTitleText
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Wraps content in a transparent card with a 1dp border in the theme's surface colour and vertical
 * padding of spacingLarge.
 */
@Composable
private fun BonusDetailsSection(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    BaseCard(
        modifier = modifier.padding(
            vertical = spacingLarge
        ),
        containerColor = Color.Transparent,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.surface),
        content = content,
    )
}

@Composable
private fun BonusDetailsCard(
    entity: BonusDetailsEntity,
    modifier: Modifier = Modifier
) {
    val bonus = entity.bonus
    // remember has no key, so getDisplayInfo() runs once when this card enters composition. If a
    // different entity is passed to the same card later, it still shows the first list.
    val details by remember { mutableStateOf(bonus.getDisplayInfo()) }

    // When the display info is empty, nothing is drawn, not even the device-types row.
    if (details.isNotEmpty()) {
        BonusDetailsSection(modifier.fillMaxWidth()) {
            Column(
                modifier = modifier
                    .padding(spacingSmall)
                    .fillMaxWidth()
            ) {
                // Each entry is split into title and value, and the value is shown through
                // toString().
                details.forEach { (title, value) ->
                    BonusRowItem(label = title, value = value.toString())
                }

                // getDeviceTypesText can return null. Both null and an empty string leave out the
                // device row.
                bonus.getDeviceTypesText(LocalContext.current)?.let { types ->
                    if (types.isNotEmpty()) {
                        DeviceTypes(types)
                    }
                }
            }
        }
    }

}


@Composable
private fun BonusGameCard(game: BonusGameEntity, modifier: Modifier = Modifier) {
    BaseCard(
        modifier = modifier
            .padding(vertical = spacingLarge)
            .fillMaxWidth(),
        containerColor = Color.Transparent,
    ) {
        val name = game.gameName
        val percentage = game.percentage

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingLarge),
            verticalArrangement = Arrangement.spacedBy(spacingLarge)
        ) {
            Divider(modifier = Modifier.padding(vertical = spacingLarge))
            // A null or empty game name leaves out the title and keeps only the rows.
            name?.takeIf { it.isNotEmpty() }?.let {
                BonusTitleText(it)
            }

            val gamePercent = TranslationsPrefService.offers.gamePercent

            // A present percentage is formatted through StringIds.percentage after toInt(). For a
            // floating value this drops the fraction, so 12.7 shows as 12. A null percentage shows
            // "-".
            val value = when {
                percentage != null -> stringResource(
                    StringIds.percentage,
                    percentage.toInt()
                )

                else -> "-"
            }

            BonusRowItem(label = gamePercent, value = value)

            BonusRowItem(
                label = TranslationsPrefService.offers.minAmount, value = game.formattedAmount
            )
        }
    }
}

@Composable
internal fun GalveTraDetailsScreen(
    bonus: BonusEntity,
    viewModel: CUBonusViewModel,
    modifier: Modifier = Modifier,
    isCancellable: Boolean = false,
    onClick: ((BonusEntity) -> Unit)? = null,
    onDetails: ((BonusEntity) -> Unit)? = null,
    onActivate: ((BonusEntity) -> Unit)? = null,
    onRemove: ((BonusEntity) -> Unit)? = null,
    onTap: ((BonusEntity) -> Unit)? = null
) {
    val state by viewModel.uiState.collectAsState(viewModel.initialState)

    // Requests the details of the given bonus when the screen enters composition
    LaunchedEffect(viewModel) {
        viewModel.loadBonusDetails(bonus)
    }

    // Loading also stays on while details is null, so the list is never drawn before the first
    // result arrives.
    val showLoading = state.showLoading || state.details == null

    LoadingLayout(modifier = modifier.fillMaxSize(), isLoading = showLoading) {

        state.details?.let { details ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(spacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                item {
                    // The item is built from the loaded details.bonus, not from the bonus
                    // parameter. isMyBonus is always true here.
                    GalveTraItem(
                        bonusEntity = details.bonus,
                        isMyBonus = true,
                        isCancellable = isCancellable,
                        onClick = onClick,
                        onDetails = onDetails,
                        onActivate = onActivate,
                        onRemove = onRemove,
                        onTap = onTap,
                    )
                }

                item {
                    BonusDetailsCard(details)
                }

                if (details.games.isNotEmpty()) {
                    // Adds one card per game, in list order, after the item and the details card.
                    items(details.games) { game ->
                        BonusGameCard(game)
                    }
                }

            }
        }
    }

}

/**
 * A full-width row whose label comes from the translated account strings and whose value is the
 * device-types text.
 */
@Composable
private fun DeviceTypes(text: String, modifier: Modifier = Modifier) {
    BonusRowItem(
        label = TranslationsPrefService.account.deviceType,
        value = text,
        modifier = modifier.fillMaxWidth()
    )
}
