/*
 * Renders one promotion as a clickable card: a fixed-height image with an optional date banner, a
 * row of categories and badges, the title, an optional HTML short description and at most one
 * action button. What is shown is decided only by fields of the PromotionEntity. Each click is
 * passed on through a callback, with either the entity or its campaign id, and the composable
 * keeps no state of its own. The claim button takes priority over the primary button whenever the
 * promotion has a campaign the user has not joined.
 */
package promotion.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.data.prefs.TranslationsPrefService
import ui.components.image.ImageLoader
import image.crop.CropTransformation
import app.campaign.components.CompletedClaimBadge
import app.ui.components.BaseCard
import badge.BadgeListRow
import app.util4.htmlToAnnotated
import app.promo.AppColors

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PromotionItem(
    data: PromotionEntity,
    modifier: Modifier = Modifier,
    onPrimaryAction: (PromotionEntity) -> Unit = {},
    onCardClick: (PromotionEntity) -> Unit = {},
    onClaimClick: (Long) -> Unit = {}
) {
    // Having joined the campaign counts as completed. It shows the completed badge and suppresses
    // the claim button further down.
    val isCompleted = data.isJoinedToCampaign
    // The primary button needs both the flag and some text, so a null or empty buttonText hides it
    // even when isShowButton is true.
    val showButton = data.isShowButton && !data.buttonText.isNullOrEmpty()
    BaseCard(
        modifier = modifier,
        onClick = { onCardClick(data) },
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        shape = RoundedCornerShape(12.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppColors.spacingMedium),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .clip(MaterialTheme.shapes.large)
                .fillMaxWidth()
        ) {
            // The image area has a fixed height of 205dp, and the date banner is stacked over the
            // image inside this Box.
            Box(
                modifier = Modifier.height(205.dp)
            ) {
                // Only the top corners are rounded, so the image meets the content below with a
                // straight edge. The crop is anchored with VerticalAlignment.TOP.
                ImageLoader(
                    model = data.imageUrl,
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(
                        topStart = 12.dp, topEnd = 12.dp,
                        bottomEnd = 0.dp, bottomStart = 0.dp
                    ),
                    transformation = CropTransformation(
                        CropTransformation.VerticalAlignment.TOP
                    )
                )
                if (data.isShowBanner) {
                    // The start and end instants are each split into a day-month title and a time
                    // title by the entity's own formatters.
                    PromotionDateBanner(
                        startDayTitle = data.formatDayMonth(data.startAt),
                        startTimeTitle = data.formatTime(data.startAt),
                        endDayTitle = data.formatDayMonth(data.endAt),
                        endTimeTitle = data.formatTime(data.endAt),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .align(Alignment.TopCenter)
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the categories all the width left after the badges, so the
                // categories wrap onto new lines instead of pushing the badges out of the row.
                FlowRow(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = AppColors.spacingSmall, top = AppColors.spacingSmall)
                ) {
                    val categories = data.categories
                    // For categories A, B and C this emits "A • ", "B • " and "C". A single
                    // category gets no bullet, and an empty list emits nothing.
                    categories.forEachIndexed { index, item ->
                        // Every category except the last one is followed by a bullet separator
                        PromotionCategoryText(
                            text = if (index < categories.size - 1 && categories.isNotEmpty()) {
                                item.name + " • "
                            } else {
                                item.name
                            }
                        )
                    }
                }
                // Badges are drawn only when the list is non-null and non-empty, so an empty list
                // adds no padded element to the row.
                data.badges?.let { badges ->
                    if (badges.isNotEmpty()) {
                        BadgeListRow(
                            badges = data.badges,
                            modifier = Modifier.padding(
                                top = AppColors.spacingExtraSmall,
                                end = AppColors.spacingSmall
                            )
                        )
                    }
                }
                if (isCompleted) {
                    CompletedClaimBadge(
                        modifier = Modifier.padding(
                            top = AppColors.spacingSmall
                        )
                    )
                }
            }
        }
        // The title and description are placed outside the clipped Column, directly in the card
        // content.
        PromotionTitleText(
            text = data.title,
            modifier = Modifier.fillMaxWidth().padding(AppColors.spacingLarge)
        )
        if (!data.shortDescription.isNullOrBlank()) {
            // The description arrives as HTML and is converted to an AnnotatedString; null or
            // blank text skips it entirely.
            PromotionShortDescriptionText(
                text = htmlToAnnotated(data.shortDescription),
                modifier = Modifier.fillMaxWidth().padding(AppColors.spacingLarge)
            )
        }
        // hasCampaign is nullable, so null behaves like false. Because of the else-if, at most one
        // button appears, and a joined campaign falls through to the primary button when
        // showButton holds.
        if (data.hasCampaign == true && !isCompleted) {
            // The claim label comes from the stored translations rather than from the entity.
            // Clicking with a null campaignId does nothing; otherwise the id is passed on as a
            // Long.
            PromotionClaimButton(
                text = TranslationsPrefService.offers.claimText,
                enabled = true,
                modifier = Modifier.padding(AppColors.spacingSmall).fillMaxWidth(),
                onClick = {
                    data.campaignId?.let { onClaimClick(it.toLong()) }
                }
            )
        } else if (showButton) {
            // The empty-string fallback only satisfies the nullable type, since showButton was
            // computed from this same field being non-empty.
            PromotionPrimaryButton(
                text = data.buttonText ?: "",
                modifier = Modifier.padding(AppColors.spacingSmall).fillMaxWidth(),
                onClick = { onPrimaryAction(data) })
        }
    }
}
