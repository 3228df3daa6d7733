/*
 * Renders a scrollable, paged list of bonus cards with Jetpack Compose. showList hosts a
 * LazyColumn, and buildItems adds one slot per paged bonus. Each bonus is drawn by bonusItem as a
 * card with three parts: a header (status dot, optional category pill, reward star, title, id and
 * dates), a block of label/value property rows, and a footer of action buttons. Every action
 * callback is nullable, and a null callback keeps its button off the card. All labels are read
 * from TranslationsPrefService.
 */
package eldenex.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.util4.isPositiveInt
import app.promo.AppColors
import app.resources.R
import androidx.compose.ui.res.painterResource
import app.ui.components.BaseCard
import bonusbuttons.BonusButtonsState
import bonusbuttons.rememberBonusButtonsState
import buttonkit.IconTextButton
import buttons.DetailsButton
import buttons.PrimaryButton
import buttons.SecondaryButton
import casino.ui.texts.DateText
import casino.ui.texts.IdText
import indicators.ColorDot
import spacers.WeightSpacer
import texts.LabelValueRow
import ui.dividers.AppDivider
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.BonusTriggerType
import com.selvetia.casino.domain.enums.bonuses.BonusTypeAlt
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Public entry point that passes every callback and showBottomButtons through to each card
 * unchanged. Passing null for onActivate, onPause, onResume or onCancel keeps that footer button
 * from appearing. A null onSeeDetails removes the details button.
 */
@Composable
fun showList(
    bonuses: LazyPagingItems<BonusEntity>,
    modifier: Modifier = Modifier,
    showBottomButtons: Boolean = false,
    onReward: ((BonusEntity) -> Unit)? = null,
    onPause: ((BonusEntity) -> Unit)? = null,
    onResume: ((BonusEntity) -> Unit)? = null,
    onActivate: ((BonusEntity) -> Unit)? = null,
    onCancel: ((BonusEntity) -> Unit)? = null,
    onSeeDetails: ((BonusEntity) -> Unit)? = null,
    onAmountChange: (String) -> Unit = {}
) {
    // The list fills the available space and centers each card horizontally inside the shared
    // content padding.
    LazyColumn(
        modifier = modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(AppColors.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            buildItems(
                bonuses = bonuses,
                showBottomButtons = showBottomButtons,
                onReward = onReward,
                onPause = onPause,
                onResume = onResume,
                onActivate = onActivate,
                onCancel = onCancel,
                onSeeDetails = onSeeDetails,
                onAmountChange = onAmountChange
            )
        }
    )
}

/**
 * Draws the status row of a card: a 6dp colored dot, the status label, and an optional category
 * pill after a WeightSpacer.
 */
@Composable
private fun BonusEntity.drawStatus(modifier: Modifier = Modifier, showCategory: Boolean = false) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ColorDot(
            size = 6.dp,
            color = status.getColor(),
            padding = PaddingValues(end = AppColors.spacingSmall)
        )

        drawStatusText(
            text = status.text,
            modifier = Modifier
                .padding(horizontal = AppColors.spacingSmall),
            color = when (status) {
                BonusStatus.Expired -> MaterialTheme.colorScheme.outline
                else -> MaterialTheme.colorScheme.onSurface
            }
        )
        WeightSpacer()
        // The pill needs both showCategory and the IS_NEW_PLAT build flag. bonusItem passes
        // !isVersion2, so on the new platform the pill appears only for bonuses whose isVersion2
        // is false.
        if (showCategory && BuildConfigApp.IS_NEW_PLAT) {
            categoryText(text = bonusFamily.text)
        }
    }
}

/**
 * Limited to one ellipsized line, so a long status label cannot push the reward button out of the
 * header row.
 */
@Composable
private fun drawStatusText(text: String, modifier: Modifier = Modifier, color: Color = MaterialTheme.colorScheme.onSurface) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.Normal,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Public title text, capped at two lines and ellipsized after that, with a fixed 21sp line height.
 */
@Composable
fun drawTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 21.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * The background comes before the padding, so the rounded fill covers the padded area and the text
 * sits inset inside the pill.
 */
@Composable
private fun categoryText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier
            .background(MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.extraLarge)
            .padding(AppColors.paddingMedium()),
        color = MaterialTheme.colorScheme.outline,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Shows one label/value row with vertical spacing; the icon and its click handler are optional and
 * go straight to LabelValueRow.
 */
@Composable
fun enumProperty(
    label: String,
    value: String?,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    icon: Painter? = null,
    onIconClick: (() -> Unit)? = null
) {
    // Rows without a value are not shown
    if (!value.isNullOrEmpty()) {
        // Inside the emptiness check, value is smart-cast to a non-null String.
        LabelValueRow(
            modifier = modifier.padding(vertical = AppColors.spacingSmall),
            label = label,
            value = value,
            maxLines = maxLines,
            icon = icon,
            onClick = onIconClick
        )
    }
}

/**
 * Adds one lazy item per bonus in the paged source, forwarding all callbacks to bonusItem.
 */
private fun LazyListScope.buildItems(
    bonuses: LazyPagingItems<BonusEntity>,
    showBottomButtons: Boolean,
    onReward: ((BonusEntity) -> Unit)?,
    onPause: ((BonusEntity) -> Unit)?,
    onResume: ((BonusEntity) -> Unit)?,
    onActivate: ((BonusEntity) -> Unit)?,
    onCancel: ((BonusEntity) -> Unit)?,
    onSeeDetails: ((BonusEntity) -> Unit)?,
    onAmountChange: (String) -> Unit
) {
    // Indexing through bonuses[index] both reads the item and tells Paging which position is in
    // view, so further pages load as the list scrolls. A slot whose item is still null (a
    // placeholder) is skipped by apply and renders nothing.
    items(count = bonuses.itemCount) { index ->
        bonuses[index]?.apply {
            // cancellable is not passed here, so it keeps its default of false.
            bonusItem(
                modifier = Modifier.fillMaxWidth(),
                showBottomButtons = showBottomButtons,
                onReward = onReward,
                onPause = onPause,
                onResume = onResume,
                onActivate = onActivate,
                onCancel = onCancel,
                onSeeDetails = onSeeDetails,
                onAmountChange = onAmountChange
            )
        }
    }
}

/**
 * Cancel is drawn as a secondary button labeled from the general translations.
 */
@Composable
private fun cancelButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    SecondaryButton(
        TranslationsPrefService.general.cancelButton,
        modifier,
        true,
        onClick = onClick
    )
}

/**
 * Pause button with an icon; bonusButtons never passes enabled, so it stays enabled whenever it is
 * shown.
 */
@Composable
private fun pauseButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    val icon = painterResource(R.drawable.ic_pause)
    IconTextButton(
        icon,
        TranslationsPrefService.offers.pauseButton,
        modifier,
        enabled,
        onClick = onClick
    )
}

/**
 * Resume button with an outline icon; like pause, it is shown only as enabled.
 */
@Composable
private fun resumeButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    val icon = painterResource(R.drawable.ic_resume_outline)
    IconTextButton(
        icon,
        TranslationsPrefService.offers.resumeButton,
        modifier,
        enabled,
        onClick = onClick
    )
}

/**
 * Activate is the primary button, and it can be shown disabled through enabled.
 */
@Composable
private fun activateButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    PrimaryButton(
        modifier,
        TranslationsPrefService.general.activateButton,
        enabled,
        onClick
    )
}

/**
 * The 100dp corner radius is larger than half the button height, so the button is fully round
 * around the star icon.
 */
@Composable
private fun rewardButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.outlineVariant),
        contentPadding = PaddingValues(AppColors.spacingSmall)
    ) {
        Icon(imageVector = Icons.Filled.Star, contentDescription = null)
    }
}

/**
 * Stacks the bonus id above its start/end date text, vertically centered.
 */
@Composable
private fun BonusEntity.secondaryTexts(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        val spacing = AppColors.textPadding()
        IdText(
            id.toString(),
            modifier = Modifier.padding(vertical = spacing)
        )

        // The date line is omitted when startEndText is empty, leaving only the id.
        if (startEndText.isNotEmpty()) {
            DateText(
                text = startEndText,
                modifier = Modifier.padding(top = spacing)
            )
        }
    }
}

/**
 * Footer row of actions. Cancel can sit beside at most one of activate, resume or pause.
 */
@Composable
private fun bonusButtons(
    modifier: Modifier = Modifier,
    footer: BonusButtonsState = rememberBonusButtonsState(),
    onExtra: () -> Unit = {},
    onResume: () -> Unit = {},
    onDetails: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // The buttons state decides visibility, so showBottomButtons and the can* flags reach this row
    // only through it.
    if (footer.isVisible) {
        Row(
            modifier = modifier
                .padding(AppColors.contentPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppColors.paddingMedium())
        ) {
            // Cancel does not depend on the when below. When it is shown together with another
            // button, both have weight 1f and split the row equally, minus the spacedBy gap.
            if (footer.canCancel) {
                cancelButton(
                    modifier = Modifier.weight(1f),
                    onClick = onCancel
                )
            }
            when {
                // Only the first true branch is drawn, so activate wins over resume and resume
                // wins over pause. For example, a bonus that can both activate and pause shows
                // only activate.
                footer.canActivate -> {
                    activateButton(
                        modifier = Modifier.weight(1f),
                        enabled = !footer.isActivateDisabled,
                        onClick = onDetails
                    )
                }

                footer.canResume -> {
                    resumeButton(
                        modifier = Modifier.weight(1f),
                        onClick = onResume
                    )
                }

                footer.canPause -> {
                    // The pause button calls onExtra, which bonusItem wires to onPause.
                    pauseButton(
                        modifier = Modifier.weight(1f),
                        onClick = onExtra
                    )
                }
            }
        }
    }
}

/**
 * Header column: the status row with an optional reward star, then the title, then the id and date
 * texts.
 */
@Composable
private fun BonusEntity.bonusHeader(
    modifier: Modifier = Modifier,
    showCategory: Boolean = false,
    onReward: ((BonusEntity) -> Unit)? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = AppColors.paddingMedium())
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = AppColors.contentPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            drawStatus(showCategory = showCategory)
            // The star appears only when hasAttachedBonus() is true. Its click passes this bonus
            // to onReward, and does nothing if onReward is null.
            if (hasAttachedBonus()) {
                rewardButton(onClick = { onReward?.invoke(this@bonusHeader) })
            }
        }
        // The title is the bonus typeText; the bonus name appears later as a property row.
        drawTitle(
            text = typeText,
            modifier = Modifier
                .padding(bottom = AppColors.spacingSmall)
                .fillMaxWidth()
        )
        secondaryTexts(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Property rows in a fixed order. Each row hides itself through enumProperty when its value is
 * null or empty.
 */
@Composable
private fun BonusEntity.bonusProperties(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(vertical = AppColors.paddingMedium()).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        enumProperty(
            label = TranslationsPrefService.offers.bonusName,
            value = this@bonusProperties.name
        )
        enumProperty(
            label = TranslationsPrefService.offers.amount,
            value = this@bonusProperties.amountText
        )
        enumProperty(
            label = TranslationsPrefService.offers.redeemedAmount,
            value = this@bonusProperties.redeemedAmountText
        )
        enumProperty(
            label = TranslationsPrefService.offers.betType,
            value = this@bonusProperties.betType?.text
        )
        // Min odds are hidden for the RealMoney UI type. With minOdds 1.5 and a type text of
        // "Decimal", the value reads "1.5 (Decimal)". With a blank type text it reads "1.5 " with
        // only a trailing space.
        if (this@bonusProperties.minOdds != null
            && this@bonusProperties.type != BonusUIType.RealMoney) {
            enumProperty(
                label = TranslationsPrefService.offers.minOdd,
                value = "${ this@bonusProperties.minOdds } ${this@bonusProperties.minOddType?.text?.takeIf { it.isNotBlank() }?.let { "($it)" }.orEmpty()}"
            )
        }
        // Max odds follow the same rules and format as min odds.
        if (this@bonusProperties.maxOdds != null
            && this@bonusProperties.type != BonusUIType.RealMoney) {
            enumProperty(
                label = TranslationsPrefService.offers.maxOdd,
                value = "${ this@bonusProperties.maxOdds } ${this@bonusProperties.maxOddType?.text?.takeIf { it.isNotBlank() }?.let { "($it)" }.orEmpty()}"
            )
        }
        // The balance type shows only when not on the new platform and newType matches
        // BonusTypeAlt.RealMoney.type. This is a separate field from the type checked for the odds
        // rows.
        if ((!BuildConfigApp.IS_NEW_PLAT)
            && this@bonusProperties.newType == BonusTypeAlt.RealMoney.type) {
            enumProperty(
                label = TranslationsPrefService.offers.balanceType,
                value = this@bonusProperties.walletTypeText
            )
        }
        // The selections row is gated by isPositiveInt. toString is called through ?. because the
        // field is nullable.
        if (this@bonusProperties.minNumberOfSelections.isPositiveInt()) {
            enumProperty(
                label = TranslationsPrefService.offers.minNumSelections,
                value = this@bonusProperties.minNumberOfSelections?.toString()
            )
        }
        enumProperty(
            label = TranslationsPrefService.offers.wagerRemaining,
            value = this@bonusProperties.turnoverLeftText
        )
        // The triggered date is shown for every trigger type except NoTrigger.
        if (this@bonusProperties.trigger != BonusTriggerType.NoTrigger) {
            enumProperty(
                label = TranslationsPrefService.offers.dateTriggered,
                value = this@bonusProperties.dateTriggered
            )
        }
        enumProperty(
            label = TranslationsPrefService.offers.period,
            value = this@bonusProperties.periodHours
        )
    }
}

/**
 * Builds one bonus card and derives which footer actions apply from both the bonus state and the
 * callbacks provided.
 */
@Composable
private fun BonusEntity.bonusItem(
    modifier: Modifier = Modifier,
    cancellable: Boolean = false,
    showBottomButtons: Boolean = false,
    onReward: ((BonusEntity) -> Unit)? = null,
    onPause: ((BonusEntity) -> Unit)? = null,
    onResume: ((BonusEntity) -> Unit)? = null,
    onActivate: ((BonusEntity) -> Unit)? = null,
    onCancel: ((BonusEntity) -> Unit)? = null,
    onSeeDetails: ((BonusEntity) -> Unit)? = null,
    onAmountChange: (String) -> Unit = {}
) {
    // The card gets small vertical spacing so stacked items do not touch.
    BaseCard(
        modifier = modifier
            .padding(vertical = AppColors.spacingSmall)
            .fillMaxWidth(),
        content = {
            val sectionPadding = PaddingValues(
                horizontal = AppColors.contentPadding,
                vertical = AppColors.spacingSmall
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding()
                    .clickable { onSeeDetails?.invoke(this@bonusItem) },
                horizontalAlignment = Alignment.End
            ) {
                // The category pill is requested only for bonuses whose isVersion2 is false.
                bonusHeader(
                    modifier = Modifier.padding(sectionPadding),
                    showCategory = !isVersion2,
                    onReward = onReward
                )
                AppDivider(Modifier.padding(horizontal = AppColors.contentPadding))
                bonusProperties(Modifier.padding(sectionPadding))

                // Each flag needs both the bonus condition and a non-null handler. For example, an
                // activatable bonus with onActivate null gets no activate button.
                val canActivate = isActivatable() && onActivate != null
                // Cancel also requires cancellable, which buildItems leaves at false, so cards
                // built through showList never set canCancel.
                val canCancel = isCancelable() && cancellable && onCancel != null
                // Both pause and resume need the bonus canPause property, and isPaused() splits
                // them, so at most one of the two is true.
                val canPause = this@bonusItem.canPause && !isPaused() && onPause != null
                val canResume = this@bonusItem.canPause && isPaused() && onResume != null
                // The footer state is built from these five values, and bonusButtons reads its
                // visibility and button flags only from this state.
                val footer = rememberBonusButtonsState(showBottomButtons, canResume, canPause, canCancel, canActivate)
                bonusButtons(
                    modifier = Modifier.fillMaxWidth(),
                    footer = footer,
                    onExtra = { onPause?.invoke(this@bonusItem) },
                    onResume = { onResume?.invoke(this@bonusItem) },
                    onDetails = { onActivate?.invoke(this@bonusItem) },
                    onCancel = { onCancel?.invoke(this@bonusItem) }
                )
                // The divider and details button appear only when onSeeDetails is set. Because it
                // is a parameter, the null check smart-casts it, so it is invoked without ?. here.
                if (onSeeDetails != null) {
                    AppDivider()
                    DetailsButton(onClick = { onSeeDetails.invoke(this@bonusItem) })
                }
            }
        }
    )
}
