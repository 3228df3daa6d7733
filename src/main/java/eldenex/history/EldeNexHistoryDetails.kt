/*
 * Shows the detail screen for one bonus from the history list, built with Jetpack Compose. The
 * public screen collects the view model's details state, asks the view model to fetch details for
 * the given bonus, and shows a loading layout until details arrive. After that, a lazy column
 * stacks the bonus header, a conditions card and one card per bonus game. The conditions card sits
 * in a container that measures itself and stops drawing when it is shorter than a fixed threshold.
 * Every label text comes from TranslationsPrefService.
 */
package eldenex.history

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.feature.eldenex.EldeNexViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import java.util.Locale
import bonus.ui.BonusItem
import bonus.ui.BonusRowItem
import bonus.ui.BonusTitleText
import ui.dividers.AppDivider
import app.promo.AppColors
import app.ui.loading.LoadingLayout
import app.ui.components.BaseCard

/**
 * Wraps content in an outlined transparent card, but only while the last measured height of that
 * card is at least initHeight.
 */
@Composable
private fun BonusDetailsContainer(
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)
) {
    val initHeight = 49.dp
    // Starts at the threshold, so the first composition always draws the card and can measure it;
    // remember keeps the measured value across recompositions.
    var boxHeight by remember { mutableStateOf(initHeight) }
    val dens = LocalDensity.current
    // The card stays visible only while its measured height is at least the initial height
    val expanded by remember(boxHeight) {
        derivedStateOf {
            boxHeight >= initHeight
        }
    }
    val verticalPadding = if (expanded) AppColors.spacingMedium() else 0.dp
    if (expanded) {
        // Once a measurement below 49.dp sets expanded to false, the card leaves composition, so
        // onGloballyPositioned no longer runs and boxHeight keeps that small value.
        BaseCard(
            modifier
                .padding(vertical = verticalPadding)
                .onGloballyPositioned { coordinates ->
                    boxHeight = with(dens) {
                        // Converts measured pixels to dp with the current density, e.g. 147 px at
                        // density 3 gives 49.dp, which still passes the >= check.
                        coordinates.size.height.toDp()
                    }
                },
            Color.Transparent,
            BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
            content = content
        )
    }
}

/**
 * Lists the bonus conditions as label and value rows under a heading, inside the height-checked
 * container.
 */
@Composable
private fun BonusDetailsCard(details: BonusDetailsEntity, modifier: Modifier = Modifier) {
    BonusDetailsContainer(modifier = modifier.fillMaxWidth()) {
        val item = details.bonus
        Column(modifier = modifier
            .padding(AppColors.spacingLarge)
            .fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(
            AppColors.spacingMedium()
        )) {
            MoreConditionTitleText()
            BonusRowItem(label = TranslationsPrefService.offers.trigger, value = item.trigger.text())
            BonusRowItem(
                label = TranslationsPrefService.offers.minAmount,
                value = item.getMinBetAmountText()
            )
            BonusRowItem(
                label = TranslationsPrefService.offers.maxTransferAmount,
                value = item.getMaxTransferAmountText()
            )
            BonusRowItem(
                label = TranslationsPrefService.offers.redeemedAmount,
                value = item.getMaxRedeemedAmountText()
            )
            // periodHours is passed as it is, with no formatting here.
            BonusRowItem(label = TranslationsPrefService.offers.period, value = item.periodHours)
            BonusRowItem(
                label = TranslationsPrefService.offers.playthroughAmount,
                value = item.getPlayTroughAmountText()
            )
            // The counts are converted to text only when present; a null count is passed to the
            // row as null.
            BonusRowItem(
                label = TranslationsPrefService.offers.playthroughCount,
                value = item.playTroughCount?.toString()
            )
            BonusRowItem(
                label = TranslationsPrefService.offers.usedFreeSpins,
                value = item.usedFreeSpinCount?.toString()
            )
            BonusRowItem(
                label = TranslationsPrefService.offers.cashout,
                value = item.getCashoutAmountText()
            )
            // These three rows appear only when their flag is true; when the flag is false the row
            // is left out.
            if (item.oneTimeBetAllowed) {
                BonusRowItem(
                    label = TranslationsPrefService.offers.oneTimeBetAllowed,
                    value = TranslationsPrefService.offers.available
                )
            }
            if (item.bonusAbuseCheck) {
                BonusRowItem(
                    label = TranslationsPrefService.offers.bonusAbuse,
                    value = TranslationsPrefService.offers.available
                )
            }
            if (item.autoCancellation) {
                BonusRowItem(
                    label = TranslationsPrefService.offers.bonusAutoCancellation,
                    value = TranslationsPrefService.offers.autoCancellationAvailable,
                    onClick = {})
            }
            BonusRowItem(
                label = TranslationsPrefService.offers.provider,
                value = item.provider
            )
            // Adds a device type row only when the bonus yields non-empty device text.
            DeviceTypeLabel(item)
        }

    }
}


/**
 * Shows one bonus game in a borderless transparent card, with its name, percentage and formatted
 * amount.
 */
@Composable
private fun BonusGameCard(entity: BonusGameEntity, modifier: Modifier = Modifier) {
    BaseCard(
        modifier
            .padding(vertical = AppColors.spacingMedium())
            .fillMaxWidth(),
        Color.Transparent
    ) {
        val name = entity.gameName
        val percentage = entity.percentage
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppColors.spacingMedium()), verticalArrangement = Arrangement.spacedBy(
            AppColors.spacingMedium()
        )) {
            // The divider at the top of each game card separates consecutive games in the list.
            AppDivider(Modifier.padding(vertical = AppColors.spacingMedium()))
            // The title is skipped when the game name is null or empty.
            if (!name.isNullOrEmpty()) {
                BonusTitleText(text = name)
            }
            // Locale.US keeps the dot as decimal separator, e.g. 12.5 becomes "12.500000%"; a null
            // percentage shows "-".
            BonusRowItem(
                label = TranslationsPrefService.offers.gamePercent,
                value = percentage?.let { "%f%%".format(Locale.US, it) } ?: "-"
            )
            BonusRowItem(
                label = TranslationsPrefService.offers.minAmount, value = entity
                    .formattedAmount
            )
        }
    }
}


/**
 * The callbacks are passed unchanged to BonusItem; the screen itself handles no clicks.
 */
@Composable
fun EldeNexHistoryDetailsScreen(
    bonus: BonusEntity,
    viewModel: EldeNexViewModel,
    modifier: Modifier = Modifier,
    onBonusClick: ((BonusEntity) -> Unit)? = null,
    onBonusRequired: ((BonusEntity) -> Unit)? = null,
    onBonusDetails: ((BonusEntity) -> Unit)? = null,
    onBonusActivated: ((BonusEntity) -> Unit)? = null,
    onBonusRemoved: ((BonusEntity) -> Unit)? = null,
) {
    // Until the flow emits, the screen renders from initialDetailsState.
    val state by viewModel.detailsStateV2.collectAsState(initial = viewModel.initialDetailsState)
    // Keyed on the view model, so the fetch runs once per view model instance and is not repeated
    // when only bonus changes.
    LaunchedEffect(viewModel) {
        viewModel.fetchBonusDetails(bonus)
    }

    // The spinner stays while the view model reports loading or while no details exist yet.
    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = state.showLoading || state.details == null
    ) {
        // Leaves the content empty if it is still composed while details are null.
        val item = state.details ?: return@LoadingLayout
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .padding(AppColors.spacingSmall()), horizontalAlignment = Alignment.CenterHorizontally) {
            // The header shows item.bonus from the fetched details, not the bonus argument.
            item {
                BonusItem(
                    bonus = item.bonus,
                    onBonusClicked = onBonusClick,
                    onBonusRequired = onBonusRequired,
                    onBonusDetails = onBonusDetails,
                    onBonusActivated = onBonusActivated,
                    onBonusRemoved = onBonusRemoved
                )
            }
            item {
                BonusDetailsCard(details = item)
            }
            // Game cards are added only when the details list at least one game; they are placed
            // by position, with no keys.
            if (item.games.isNotEmpty()) {
                val gamesList: List<BonusGameEntity> = item.games

                items(gamesList) { game ->
                    BonusGameCard(game)
                }
            }
        }
    }
}


/**
 * Adds a full-width device type row built from the bonus and the Android context.
 */
@Composable
private fun DeviceTypeLabel(item: BonusEntity, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // A null result and an empty string both leave the row out.
    item.getDeviceTypesText(context)?.let {
        if (it.isNotEmpty()) {
            BonusRowItem(
                label = TranslationsPrefService.account.deviceType,
                value = it,
                modifier = modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Heading above the condition rows, using the general "more" translation in the theme's
 * onSurfaceVariant colour.
 */
@Composable
private fun MoreConditionTitleText() {
    Text(
        text = TranslationsPrefService.general.more,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.bodyMedium
    )
}
