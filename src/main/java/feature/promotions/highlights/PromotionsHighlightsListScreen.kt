/*
 * Renders the highlighted promotions from the view model's UI state in one of three ways: shimmer
 * placeholders while loading, an empty-promotions view when there are no grouped promotions, or a
 * scrolling list of category headers, each followed by its promotion cards, with a full-width
 * button below. Card taps and primary actions are passed to the caller's callbacks. The join
 * action goes to the view model's joinCampaign. The button calls onViewAll.
 */
package feature.promotions.highlights

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.casino.lobby.NoResultView
import app.promo.AppColors
import app.ui.loading.LoadingLayout
import casino.ui.buttons.PrimaryButtonFilled
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.feature.promotions.highlights.PromotionHighlightViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import promotion.components.PromotionItem
import promotion.components.PromotionShimmerItems

@Composable
fun PromotionsHighlightsListScreen(
    modifier: Modifier = Modifier,
    model: PromotionHighlightViewModel = hiltViewModel(),
    onPromotionClick : (PromotionEntity) -> Unit = {},
    onPromotionSecondary : (PromotionEntity) -> Unit = {},
    onViewAll : () -> Unit = {},
) {

    // Starting from initialState gives the first composition a usable state before the flow emits,
    // so showLoading and promotions can be read right away.
    val uiState by model.uiState.collectAsState(initial = model.initialState)

    // The same showLoading flag drives both this wrapper and the branch inside the Column, so
    // loading is reflected twice: by the layout and by the shimmer rows.
    LoadingLayout(
        modifier = Modifier.fillMaxSize(),
        isLoading = uiState.showLoading,
    ) {
        // The caller's modifier is applied here rather than to LoadingLayout, which always fills
        // the available size.
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            if (uiState.showLoading) {
                // Always shows ten placeholder rows, however many promotions later arrive.
                PromotionShimmerItems(count = 10)
            } else if (uiState.promotions.isEmpty()) {
                // In the empty case the view-all button is not drawn, so onViewAll cannot be
                // triggered.
                NoResultView(
                    emptyState = EmptyState.EmptyPromotions,
                    modifier = Modifier.fillMaxSize())
            } else {
                // weight(1f) gives the list only the height left in the Column, so the button
                // composed after it still gets space at the bottom.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentPadding = PaddingValues(AppColors.listSpacing),
                    verticalArrangement = Arrangement.spacedBy(
                        space = AppColors.listSpacing,
                    )
                ) {
                    // One header per category, followed by its promotions
                    uiState.promotions.forEach { (category, campaigns) ->
                        item {
                            // Each header is its own lazy item, so headers scroll with their
                            // cards.
                            Text(
                                text = category.name,
                                modifier = Modifier.fillMaxSize().padding(vertical = AppColors.verticalPadding),
                                style = MaterialTheme.typography.bodyMedium,
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Medium,
                                color = MaterialTheme.colorScheme.outline,
                            )
                        }
                        // Cards are built by index into campaigns, so each category's group must
                        // support indexed access. The trailing lambda forwards the card's
                        // promotionId to joinCampaign.
                        items(count = campaigns.size) { index ->
                            PromotionItem(
                                data = campaigns[index],
                                onCardClick = onPromotionClick,
                                onPrimaryAction = onPromotionSecondary,
                            ) { promotionId ->
                                model.joinCampaign(promotionId)
                            }
                        }
                    }
                }

                // The label is read from TranslationsPrefService on each composition of this
                // branch.
                PrimaryButtonFilled(
                    text = TranslationsPrefService.general.viewAllPromotionsButton,
                    modifier = Modifier.padding(
                        start = AppColors.horizontalPadding,
                        top = AppColors.verticalPadding,
                        end = AppColors.horizontalPadding,
                        bottom = AppColors.bottomPadding,
                    ).fillMaxWidth(),
                    enabled = true,
                    null,
                    onClick = onViewAll,
                )
            }
        }
    }
}
