/*
 * Draws one campaign as a fixed-height 458dp card: a banner image, its start and end dates, a
 * darkening gradient, the title, a two-line summary and an optional primary button. The card is a
 * shared element keyed by the campaign id, so it animates with a 300ms tween to or from any
 * element in the same transition scope that uses that key. Tapping the card opens the details. The
 * button's label and target depend on whether a reward can be claimed and on the campaign type,
 * and they are routed to onClaimClick, onMenuClick or onSeeDetailsClick.
 */
package app.campaign.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.selvetia.casino.domain.entity.campaign.CampaignEntity
import com.selvetia.casino.feature.campaign.CampaignType
import com.selvetia.data.prefs.TranslationsPrefService
import theme.AppTheme
import app.util4.orZero
import app.format.parseDateToMillis
import themeconfig.ThemeConfig
import app.ui.components.BaseCard
import com.selvetia.casino.domain.enums.NavigateAction
import sizes.buttonMinSize

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.CampaignItem(
    campaign: CampaignEntity,
    modifier: Modifier = Modifier,
    onSeeDetailsClick: (campaign: CampaignEntity) -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onMenuClick: (action: NavigateAction) -> Unit,
    onClaimClick: (campaign: CampaignEntity) -> Unit,
) {
    // Both dates are parsed with a UTC timestamp pattern ending in milliseconds and 'Z', and
    // orZero gives the non-null Long that the date component takes.
    val campaignEnabledFrom: Long = campaign.startDate.parseDateToMillis("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").orZero()
    val campaignEnabledTo: Long = campaign.endDate.parseDateToMillis("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").orZero()

    // A null join flag counts as false, so a reward is claimable only when joining is offered and
    // the player has not joined; for example hasJoin = true with hasPlayerJoined = null gives
    // shouldUserClaimReward = true.
    val hasJoin: Boolean = campaign.hasJoin ?: false
    val hasJoined: Boolean = campaign.hasPlayerJoined ?: false
    val shouldUserClaimReward: Boolean = hasJoin && !hasJoined

    // The key "generalContent/<id>" ties this card to the matching element on the other screen, so
    // changing it here alone stops the transition.
    BaseCard(
        modifier = modifier
            .height(458.dp)
            .sharedElement(
                rememberSharedContentState(
                    key = "generalContent/${campaign.getId()}"
                ),
                animatedVisibilityScope,
                boundsTransform = { _, _ ->
                    tween(
                        durationMillis = 300,
                    )
                },
            )
            .fillMaxWidth(),
        border = BorderStroke(1.dp, AppTheme.colors.cardBorder),
        shape = AppTheme.shapes.cardShape,
    ) {
        // The whole image area opens the details, while the button inside keeps its own click
        // handler.
        Box(
            modifier = Modifier.clickable {
                onSeeDetailsClick(campaign)
            },
        ) {
            // With an empty banner URL, the card falls back to a local drawable taken from the
            // campaign type's titleResId.
            if (campaign.getBannerUrl().isNotEmpty()) {
                AsyncImage(
                    model = campaign.getBannerUrl(),
                    contentDescription = campaign.getBannerUrl(),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Image(
                    painter = painterResource(campaign.type.titleResId),
                    contentDescription = "randomizer",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }

            StaticTimeComponentWithStartAndEndDates(campaignEnabledFrom, campaignEnabledTo, false)

            // Box draws its children in order, so this 380dp gradient covers the lower part of the
            // image. It runs from transparent at the top through overlay colour at alpha 0.4 (30%)
            // and 0.7 (60%) to gradientEnd at the bottom, which keeps the text readable.
            Box(
                modifier = Modifier
                    .height(380.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.3f to AppTheme.colors.overlayColor.copy(alpha = 0.4f),
                            0.6f to AppTheme.colors.overlayColor.copy(alpha = 0.7f),
                            1f to AppTheme.colors.gradientEnd,
                        )
                    ),
            )

            // The column comes after the gradient, so the title, summary and button are drawn on
            // top of it, 32dp above the bottom edge.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 12.dp, end = 12.dp, bottom = 32.dp),
            ) {
                Text(
                    modifier = Modifier.padding(bottom = 16.dp),
                    text = campaign.title,
                    color = AppTheme.colors.titleText,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 27.9.sp,
                )

                Text(
                    modifier = Modifier.padding(bottom = 24.dp),
                    text = campaign.summary,
                    color = AppTheme.colors.secondaryText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.4.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                // The button is hidden only for a Bet campaign with nothing to claim; a Bet
                // campaign with a pending claim shows the claim label, and every other type shows
                // its own buttonText unless a claim is pending.
                if (campaign.type != CampaignType.Bet || shouldUserClaimReward) {
                    ThemeConfig.current().buttons().PrimaryButton(
                        if (shouldUserClaimReward) {
                            TranslationsPrefService.offers.claimButton
                        } else {
                            campaign.type.buttonText
                        },
                        Modifier
                            .sizeIn(minHeight = buttonMinSize)
                            .fillMaxWidth(),
                        true,
                        null,
                    ) {
                        // A pending claim is checked first, so it wins even for Verify or Deposit
                        // campaigns. Any other type without a claim falls through to the details
                        // callback.
                        when {
                            shouldUserClaimReward -> onClaimClick(campaign)
                            // Verify and Deposit campaigns open their menu destination.
                            campaign.type == CampaignType.Verify || campaign.type == CampaignType.Deposit -> {
                                onMenuClick(campaign.type.navigateAction)
                            }

                            else -> onSeeDetailsClick(campaign)
                        }
                    }
                }
            }
        }
    }
}
