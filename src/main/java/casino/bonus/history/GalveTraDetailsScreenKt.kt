/*
 * Renders the detail view of one bonus, starting a details fetch on the view model and showing a
 * loader until loaded details arrive. Once details exist, it stacks four sections: a header card
 * with type-dependent general rows, a sport card for sport-style types, a casino games card with a
 * bottom sheet for casino-style types, and the description. The three private composables each
 * turn an entity into labelled rows whose titles come from TranslationsPrefService.offers. The
 * screen holds one boolean for the games sheet. The casino card's "see more" tap sets it, and the
 * sheet's dismiss and close callbacks clear it.
 */
package casino.bonus.history

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.BaseCard
import app.ui.loading.LoadingLayout
import bonus.ui.BonusRowItem
import app.ui.texts.RowItem
import eldenex.components.EldeNexDescription
import eldenex.components.EldeNexHistoryItemHeader
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.casino.feature.eldenex.EldeNexViewModel
import com.selvetia.casino.feature.eldenex.history.v2.sheet.EldeNexHistoryV2GamesSheet
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.screenPadding as ContentPadding
import dimens.horizontalContentPadding as HorizontalTextPadding
import dimens.spacingSmall as TopTextPadding
import app.util4.intOrZero
import app.util4.isPositiveInt
import app.util4.toPlainDecimalString
import theme.AppTheme

/**
 * Shows the casino section of the bonus details with the game contributions.
 */
@Composable
private fun GalveTraCasinoProperties(entity: BonusDetailsEntity,
                     modifier: Modifier = Modifier,
                     onSeeMoreClick: () -> Unit = {}) {
    // Same bordered card frame as the sport card: a 1dp border in the card border color, with the
    // inner column padded by the screen padding.
    BaseCard(modifier = modifier,
             containerColor = AppTheme.colors.cardBackground,
             border = BorderStroke(
                 1.dp,
                 AppTheme.colors.cardBorder
             )) {
        Column(
            modifier = Modifier
                .padding(ContentPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = TranslationsPrefService.offers.casinoSection,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.sectionTitle,
            )
            entity.games.forEach {
                RowItem(title = it.gameName,
                        value = it.contributionPercent?.let { "${it.toDouble()}%" } ?: "")
            }
            // Only a part of the games is listed here; the rest is opened on demand
            if (entity.gamesCount > 10) {
                val seeMoreButton = TranslationsPrefService.offers.seeMoreButton
                // clickable comes before both paddings in the chain, so the padded area around the
                // label is part of the tap target.
                Text(
                    modifier = Modifier
                        .clickable(onClick = onSeeMoreClick)
                        .padding(top = TopTextPadding)
                        .padding(horizontal = HorizontalTextPadding),
                    text = seeMoreButton,
                    color = AppTheme.colors.secondaryText,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.caption,
                )
            }
        }
    }
}

/**
 * Shows general bonus details.
 */
@Composable
private fun GalveTraGeneralProperties(entity: BonusEntity, modifier: Modifier = Modifier) {
    // The caller's modifier is applied directly to this column, so outer padding comes from the
    // screen, and rows are spaced 8dp apart.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Three row layouts: RealMoney shows four basic rows, FreeSpin adds spin-specific rows,
        // and every other type gets the full wagering set.
        when (entity.type) {
            BonusUIType.RealMoney -> {
                RowItem(
                    title = TranslationsPrefService.offers.bonusName,
                    value = entity.name
                )
                // When amountText is null the value falls back to a zero amount with the currency,
                // e.g. currency X reads "0.0 X".
                RowItem(
                    title = TranslationsPrefService.offers.amount,
                    value = entity.amountText ?: "0.0 ${entity.currency}"
                )
                RowItem(
                    title = TranslationsPrefService.offers.trigger,
                    value = entity.trigger.text()
                )
                RowItem(
                    title = TranslationsPrefService.offers.dateTriggered,
                    value = entity.startTime
                )
            }
            BonusUIType.FreeSpin -> {
                RowItem(
                    title = TranslationsPrefService.offers.bonusName,
                    value = entity.name
                )
                // Count and amount text are joined with " x ", e.g. freeSpinCount 10 and
                // amountText "A" give "10 x A".
                RowItem(
                    title = TranslationsPrefService.offers.amount,
                    value = "${entity.freeSpinCount} x ${entity.amountText}"
                )
                RowItem(
                    title = TranslationsPrefService.offers.trigger,
                    value = entity.trigger.text()
                )
                RowItem(
                    title = TranslationsPrefService.offers.dateTriggered,
                    value = entity.startTime
                )
                // The activation row appears only for a non-null date that has some non-whitespace
                // text, so a blank date hides the row instead of showing an empty value.
                if (entity.activationDate != null && entity.activationDate.isNotBlank()) {
                    RowItem(
                        title = TranslationsPrefService.offers.activationDate,
                        value = entity.activationDate
                    )
                }
                // Only a true flag adds this row; there is no "not available" variant, so a false
                // flag simply omits it.
                if (entity.autoCancellation) {
                    RowItem(
                        title = TranslationsPrefService.offers.bonusAutoCancellation,
                        value = TranslationsPrefService.offers.available
                    )
                }
                // Each count passes through intOrZero before the two are joined with a slash, so 3
                // used out of 10 reads "3/10".
                RowItem(
                    title = TranslationsPrefService.offers.usedFreeSpinCount,
                    value = "${entity.usedFreeSpinCount.intOrZero()}/${entity.freeSpinCount.intOrZero()}"
                )
            }
            else -> {
                // Every type other than RealMoney and FreeSpin lands here, including the sport and
                // mixed wager types, so they all get the winning, turnover, min bet, wagering, max
                // win and remaining rows.
                RowItem(
                    title = TranslationsPrefService.offers.bonusName,
                    value = entity.name
                )
                RowItem(
                    title = TranslationsPrefService.offers.amount,
                    value = entity.amountText ?: "0.0 ${entity.currency}"
                )
                // Winnings use the same zero-with-currency fallback as the amount row when
                // redeemedAmountText is null.
                RowItem(
                    title = TranslationsPrefService.offers.winningAmount,
                    value = entity.redeemedAmountText ?: "0.0 ${entity.currency}"
                )
                RowItem(
                    title = TranslationsPrefService.offers.trigger,
                    value = entity.trigger.text()
                )
                RowItem(
                    title = TranslationsPrefService.offers.dateTriggered,
                    value = entity.startTime
                )
                if (entity.activationDate != null && entity.activationDate.isNotBlank()) {
                    RowItem(
                        title = TranslationsPrefService.offers.activationDate,
                        value = entity.activationDate
                    )
                }
                // The redeemedAmount label is paired with turnoverLeftText. This and the following
                // BonusRowItem rows pass their text on as given, with no fallback applied here.
                BonusRowItem(
                    label = TranslationsPrefService.offers.redeemedAmount,
                    value = entity.turnoverLeftText
                )
                BonusRowItem(
                    label = TranslationsPrefService.offers.minBetAmount,
                    value = entity.getMinBetAmountText()
                )
                BonusRowItem(
                    label = TranslationsPrefService.offers.wageringAmount,
                    value = entity.getWagerTurnoverText()
                )
                if (entity.autoCancellation) {
                    RowItem(
                        title = TranslationsPrefService.offers.bonusAutoCancellation,
                        value = TranslationsPrefService.offers.available
                    )
                }
                BonusRowItem(
                    label = TranslationsPrefService.offers.maxWinAmount,
                    value = entity.getMaxRedeemedAmountText()
                )
                // Remaining also falls back to "0.0" plus the currency when getRemainText returns
                // null.
                RowItem(
                    title = TranslationsPrefService.offers.remaining,
                    value = entity.getRemainText() ?: "0.0 ${entity.currency}"
                )
            }
        }
    }
}

/**
 * Shows sport bonus details.
 */
@Composable
private fun GalveTraSportProperties(entity: BonusEntity, modifier: Modifier = Modifier) {
    // Uses the same card frame and padded column as the casino section so both cards line up.
    BaseCard(modifier = modifier,
             containerColor = AppTheme.colors.cardBackground,
             border = BorderStroke(
                 1.dp,
                 AppTheme.colors.cardBorder
             )) {
        Column(
            modifier = Modifier
                .padding(ContentPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = TranslationsPrefService.offers.sportSection,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.sectionTitle,
            )
            // The bet type and event type values may be null when the entity lacks them; they are
            // handed to BonusRowItem as they are.
            BonusRowItem(
                label = TranslationsPrefService.offers.betType,
                value = entity.betType?.text
            )
            BonusRowItem(
                label = TranslationsPrefService.offers.eventType,
                value = entity.sportEventType?.title?.invoke()
            )
            // Cashout and one-time-bet rows are always present and show either available or
            // notAvailable. The bonus abuse row below appears only when its flag is true.
            RowItem(
                title = TranslationsPrefService.offers.cashoutAllowed,
                value = if (entity.isCashoutAllowed) TranslationsPrefService.offers
                    .available else TranslationsPrefService.offers.notAvailable
            )
            RowItem(
                title = TranslationsPrefService.offers.oneTimeBetAllowed,
                value = if (entity.oneTimeBetAllowed) TranslationsPrefService.offers
                    .available else TranslationsPrefService.offers.notAvailable
            )
            if (entity.bonusAbuseCheck) {
                RowItem(
                    title = TranslationsPrefService.offers.bonusAbuse,
                    value = TranslationsPrefService.offers.available
                )
            }
            // Each odds range needs both bounds non-null; if either is missing the whole row is
            // hidden. The bounds are formatted separately with toPlainDecimalString and joined as
            // "min - max".
            if (entity.minEventOdds != null && entity.maxEventOdds != null) {
                RowItem(
                    title = TranslationsPrefService.offers.eventOdds,
                    value = "${entity.minEventOdds.toPlainDecimalString()} - ${entity.maxEventOdds.toPlainDecimalString()}"
                )
            }
            if (entity.minTotalOdds != null && entity.maxTotalOdds != null) {
                RowItem(
                    title = TranslationsPrefService.offers.maxOddTotal,
                    value = "${entity.minTotalOdds.toPlainDecimalString()} - ${entity.maxTotalOdds.toPlainDecimalString()}"
                )
            }
            // The selection count row shows only when isPositiveInt holds, so a count of 0 hides
            // it.
            if (entity.minNumberOfSelections.isPositiveInt()) {
                RowItem(
                    title = TranslationsPrefService.offers.minNumberOfSelections,
                    value = "${entity.minNumberOfSelections}"
                )
            }
            // The pellaDex odds range follows the same both-bounds rule as the event and total
            // odds rows.
            if (entity.pellaDexMinTotalOdds != null && entity.pellaDexMaxTotalOdds != null) {
                RowItem(
                    title = TranslationsPrefService.offers.pellaDexOdds,
                    value = "${entity.pellaDexMinTotalOdds.toPlainDecimalString()} - ${entity.pellaDexMaxTotalOdds.toPlainDecimalString()}"
                )
            }
            // Like the main selection count, this row needs isPositiveInt to hold before it
            // appears.
            if (entity.pellaDexMinNumberOfSelections.isPositiveInt()) {
                RowItem(
                    title = TranslationsPrefService.offers.pellaDexMinNumberOfSelections,
                    value = "${entity.pellaDexMinNumberOfSelections}"
                )
            }
        }
    }
}

/**
 * Shows details for the selected bonus.
 */
@Composable
fun EldeNexHistoryV2DetailsScreen(bonus: BonusEntity,
                       viewModel: EldeNexViewModel,
                       modifier: Modifier = Modifier) {
    // Until the details flow emits, the state starts from viewModel.initialDetailsState, which
    // has no details, so the loader shows first.
    val detailsState = viewModel.detailsStateV2.collectAsState(initial = viewModel.initialDetailsState)
    // Sheet visibility survives recomposition and starts hidden. Only the see-more tap and the
    // sheet's two callbacks change it.
    var visible by remember { mutableStateOf(false) }
    // The effect is keyed on the view model, so the fetch runs when the screen enters composition
    // and again only if a different view model is passed. A new bonus with the same view model
    // does not restart it.
    LaunchedEffect(key1 = viewModel) {
        viewModel.fetchBonusDetails(bonus)
    }
    // The loader stays up while either showLoading is set or no details have arrived. For example,
    // showLoading false with null details still shows the loader.
    LoadingLayout(modifier = modifier.fillMaxSize(),
                  isLoading = (detailsState.value.showLoading || detailsState.value.details == null)) {
        // The null check is repeated here so it inside the block is the non-null details object,
        // and the content is composed only when details exist.
        detailsState.value.details?.let {
            // The content scrolls vertically with its own remembered scroll state. Sections are
            // spaced 16dp apart.
            Column(
                modifier = modifier
                    .padding(ContentPadding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The header card stacks the item header and the general rows in one centered
                // column.
                BaseCard(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        EldeNexHistoryItemHeader(it.bonus,
                                                 modifier = Modifier
                                                     .padding(top = ContentPadding)
                                                     .padding(horizontal = ContentPadding))
                        GalveTraGeneralProperties(it.bonus,
                                          modifier = Modifier.padding(ContentPadding))
                    }
                }
                // WagerMixedV2 is in this sport list and in the casino list below, so a mixed
                // bonus shows both the sport card and the casino card.
                val types: List<BonusUIType> = listOf(
                    BonusUIType.SportFreeBet, BonusUIType.SportRealWagering,
                    BonusUIType.SportWagering,
                    BonusUIType.WagerSportV2, BonusUIType.WagerMixedV2
                )
                if (types.contains(it.bonus.type)) {
                    GalveTraSportProperties(it.bonus,
                                    modifier = Modifier.fillMaxWidth())
                }
                val set: List<BonusUIType> = listOf(
                    BonusUIType.FreeBet, BonusUIType.FreeSpin,
                    BonusUIType.FreeAmount, BonusUIType.WagerMixedV2, BonusUIType.CombinationSpinV2
                )
                // Casino-related rows appear only for these types, and only when the bonus is not
                // marked as covering all casino games.
                if (set.contains(it.bonus.type)) {
                    if (!it.bonus.isAllCasinoGames) {
                        GalveTraCasinoProperties(it,
                                         modifier = Modifier.fillMaxWidth(),
                                         onSeeMoreClick = { visible = true })
                        // The sheet is composed whenever the casino card is, and isSheetVisible
                        // decides whether it is shown. Its id and type come from the bonus
                        // parameter, not from the loaded details.
                        EldeNexHistoryV2GamesSheet(
                            bonusId = bonus.bonusId,
                            bonusType = bonus.type,
                            onDismissRequest = { visible = false },
                            modifier = Modifier.fillMaxSize(),
                            isSheetVisible = visible,
                            onClose = { visible = false }
                        )
                    }
                }
                // The description block is added only when the loaded bonus has non-empty
                // description text.
                if (it.bonus.description.isNotEmpty()) {
                    EldeNexDescription(it.bonus)
                }
            }
        }
    }
}
