/*
 * Shows each match market in a RecyclerView as two rows side by side: a header row and a stakes
 * row. The header row toggles expansion, shows promotion, margin and cashout icons, and opens info
 * dialogs. The stakes row holds two nested grids of stakes. The adapter flattens its market list
 * by doubling the item count and halving each position. When the header toggles, it reports back
 * through MarketExpandListener so the adapter redraws the stakes row one position below it. The
 * expanded flag lives on each MatchDetailMarket and both holders read it, so the header icon and
 * the stakes row height stay in step.
 */
package app.hilt.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.databinding.MatchDetailMarketItemBinding;
import app.databinding.MatchDetailStakesBinding;

import com.selvetia.app.application.betslipnew.datamodels.MatchDataTransfer;
import com.selvetia.app.application.details.MatchInfoListener;
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;
import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoType;
import com.selvetia.app.model.websocket.data.response.MatchDetailMarket;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.utils.RecyclerViewDecorations;
import com.selvetia.app.utils.ViewUtils;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.constants.SportPeriodType;
import com.selvetia.data.constants.SportType;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.melbetgh.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.theme.ColorUtils;
import app.theme.ThemeWrapper;

import app.util4.StringUtilsKt;

import listener.MarketExpandListener;

/**
 * Acts as its own MarketExpandListener, so every header holder it creates reports expand toggles
 * straight back to this adapter.
 */
public final class MarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MarketExpandListener {

    /**
     * Holds one entry per market, and each entry backs two adapter positions. The copy-on-write
     * list gives loops a stable snapshot, while each clear or addAll copies the backing array.
     */
    private final CopyOnWriteArrayList<MatchDetailMarket> items = new CopyOnWriteArrayList<>();

    private final MatchDataTransfer matchData;
    /**
     * Passed unchanged to both holder types, which forward info dialog text to it and skip the
     * call when it is null.
     */
    final MatchInfoListener infoDialogs;
    private final String groupTitle;
    private final int periodId;
    private final TelvaViaData telvaViaData;
    /**
     * Together with initiallyExpanded, this value is handed to every nested MarketDetailsAdapter
     * on creation and again on each updateStakes call.
     */
    private final int marketIndex;
    private final int layoutMode;
    private final boolean initiallyExpanded;
    /**
     * Only when this is non-null does a header get a pin click listener; otherwise pin clicks do
     * nothing.
     */
    private final VisibilityChangeListener pinListener;
    /**
     * Receives scroll requests from headers when a market is expanded, so the caller can bring the
     * newly opened stakes into view.
     */
    private final ScrollRequestListener stakeListener;

    /**
     * Copies the given markets into the adapter's own list, so later changes to the caller's list
     * do not show until setMarkets is called.
     */
    MarketAdapter(@NonNull List<MatchDetailMarket> markets,
                  @Nullable VisibilityChangeListener pinListener,
                  int layoutMode,
                  @Nullable String groupTitle,
                  int periodId,
                  @Nullable TelvaViaData telvaViaData,
                  int marketIndex,
                  boolean initiallyExpanded,
                  MatchDataTransfer matchData,
                  @Nullable ScrollRequestListener stakeListener,
                  @Nullable MatchInfoListener infoDialogs) {
        this.pinListener = pinListener;
        this.layoutMode = layoutMode;
        this.groupTitle = groupTitle;
        this.periodId = periodId;
        this.matchData = matchData;
        this.telvaViaData = telvaViaData;
        this.marketIndex = marketIndex;
        this.initiallyExpanded = initiallyExpanded;
        this.stakeListener = stakeListener;
        this.infoDialogs = infoDialogs;
        items.addAll(markets);
    }

    /**
     * Gives the column count for a grid of the given stakes; both the stakes row and the header's
     * row count use it.
     */
    static int spanCount(@NonNull List<Stake> stakes, int periodId, int sportId) {
        return computeSpan(stakes, periodId, sportId);
    }

    /**
     * Gives the number of full grid rows for the given stakes, which the header sends with its
     * scroll request.
     */
    static int rowCount(@NonNull List<Stake> stakes, int periodId, int sportId) {
        return computeRows(stakes, periodId, sportId);
    }

    /**
     * Two sport and period pairs, football player markets and basketball corners or player
     * markets, cap a row at 2 columns; all others allow 3. An empty list, or one larger than the
     * cap, falls back to 2 columns; otherwise the column count equals the stake count. Examples: a
     * normal market with 3 stakes gets 3 columns, one with 5 stakes gets 2, and a football player
     * market with 3 stakes gets 2.
     */
    private static int computeSpan(@NonNull List<Stake> stakes, int periodId, int sportId) {
        int size = stakes.size();
        int spanForSize = sportId == SportType.FOOTBALL.getId() && periodId == SportPeriodType.PlayerFootball.getPeriodId() ||
                sportId == SportType.BASKETBALL.getId() && periodId == SportPeriodType.CornersOrPlayerBasketball.getPeriodId()
                ? 2 : 3;
        return size == 0 || size > spanForSize ? 2 : size;
    }

    /**
     * Integer division drops a partial last row: 5 stakes at 2 columns give 2 rows, and 0 stakes
     * give 0. The divisor from computeSpan is never zero, since it is 2 or a size of at least 1.
     */
    private static int computeRows(@NonNull List<Stake> stakes, int periodId, int sportId) {
        int size = stakes.size();
        int spanForSize = computeSpan(stakes, periodId, sportId);
        return size / spanForSize;
    }

    /**
     * Maps an adapter position to its market index, because each market takes two positions:
     * positions 4 and 5 both map to market 2.
     */
    private int marketPosition(int position) {
        return position / 2;
    }

    /**
     * The stakes row sits directly after its header, so the row to redraw is the header position
     * plus one. Redrawing it re-runs StakesHolder.bind, which sets the collapsed or expanded
     * height.
     */
    @Override
    public void onExpandChanged(boolean isExpand, int childPosition) {
        notifyItemChanged(childPosition + 1);
    }

    /**
     * Sets the flag on each market and then redraws every row, so headers and stakes rows pick up
     * the new state together.
     */
    public void setAllExpanded(boolean expanded) {
        for (int i = 0; i < items.size(); i++) {
            MatchDetailMarket market = items.get(i);
            market.setExpanded(expanded);
        }

        notifyDataSetChanged();
    }

    /**
     * Two rows per market: an empty list gives 0 rows and 3 markets give 6.
     */
    @Override
    public int getItemCount() {
        return items.size() * 2;
    }

    /**
     * Even positions are header rows (type 0) and odd positions are stakes rows (type 1);
     * onCreateViewHolder and onBindViewHolder rely on these two values.
     */
    @Override
    public int getItemViewType(int position) {
        int itemPosition = position % 2;
        return itemPosition == 0 ? 0 : 1;
    }

    /**
     * Replaces the list only when the size changes or forceUpdate is true. A new list of the same
     * size is ignored unless forced, even if its markets differ.
     */
    public void setMarkets(@NonNull List<MatchDetailMarket> newMarkets, boolean forceUpdate) {
        if (newMarkets.size() != items.size() || forceUpdate) {
            items.clear();
            items.addAll(newMarkets);
            notifyDataSetChanged();
        }
    }

    /**
     * The view type comes from the holder's binding position, while the market index comes from
     * the position argument. The instanceof checks skip binding when a holder of the other kind
     * arrives.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(holder.getBindingAdapterPosition());

        if (viewType == 0) {
            if (holder instanceof CollapsibleMarketHolder) {
                ((CollapsibleMarketHolder) holder).bind(items.get(marketPosition(position)));
            }
        } else if (viewType == 1) {
            if (holder instanceof StakesHolder) {
                MatchDetailMarket market = items.get(marketPosition(position));
                ((StakesHolder) holder).bind(market, periodId, matchData.getSportId());
            }
        }


    }

    /**
     * Any view type other than 1 gets a header holder. The header is given this adapter as its
     * expand listener and the match's sport id for its row count.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 1) {
            return new StakesHolder(MatchDetailStakesBinding.inflate(inflater, parent, false),
                    layoutMode,
                    groupTitle,
                    periodId,
                    telvaViaData,
                    marketIndex,
                    initiallyExpanded,
                    matchData,
                    infoDialogs);
        }

        MatchDetailMarketItemBinding binding = MatchDetailMarketItemBinding
                .inflate(inflater, parent, false);
        return new CollapsibleMarketHolder(binding, this, pinListener, stakeListener, infoDialogs, periodId, matchData.getSportId());
    }

    /**
     * Header row holder. Its click handlers are wired once in the constructor and read the market
     * stored by the latest bind, which is why they check that market for null.
     */
    static final class CollapsibleMarketHolder extends RecyclerView.ViewHolder {

        private final MatchDetailMarketItemBinding binding;
        private final MarketExpandListener expandListener;
        private final ScrollRequestListener stakeListener;
        private final MatchInfoListener infoDialogs;
        final int sportId;
        final int periodId;
        /**
         * Set only by bind; it is null from creation until the first bind.
         */
        private MatchDetailMarket market;

        /**
         * The action button tint switches between the text color and a 70 percent alpha accent
         * color by selected state. The right icon's background follows the checked state. The pin
         * handler is attached through data binding only when a pin listener exists.
         */
        CollapsibleMarketHolder(@NonNull MatchDetailMarketItemBinding binding,
                                @Nullable MarketExpandListener expandListener,
                                @Nullable VisibilityChangeListener pinListener,
                                @Nullable ScrollRequestListener stakeListener, MatchInfoListener infoDialogs,
                                int periodId, int sportId) {
            super(binding.getRoot());
            this.binding = binding;
            this.expandListener = expandListener;
            this.infoDialogs = infoDialogs;
            this.stakeListener = stakeListener;
            this.periodId = periodId;
            this.sportId = sportId;

            int sportColor = ColorUtils.withAlphaPercent(ThemeWrapper.getSportColors().getAccentColor(), 70);
            int iconColor = ThemeWrapper.getSportColors().getTextColor();
            binding.actionButton.setImageTintList(ColorUtils.createColorStateList(ColorUtils.createSelectedStates(), iconColor, sportColor));
            binding.rightIcon.setBackgroundTintList(ColorUtils.checkedColorStateList(sportColor));
            binding.leftIcon.setOnClickListener(this::onPromotionClick);
            binding.extraIcon.setOnClickListener(this::onMarginClick);
            binding.getRoot().setOnClickListener(view -> onRowClick(periodId, view));
            if (pinListener != null) {
                binding.setClickListener(view -> onPinClick(pinListener, view));
            }
        }

        /**
         * Reads the promotion type from the bound market. BOTH needs both the goals-ahead and
         * TelvaVia items, while the single types need only their own item; if the needed item is
         * missing, nothing is shown.
         */
        private void onPromotionClick(View view) {
            if (market != null && market.getPromotionInfoItem() != null) {
                PromotionInfoType promotionInfoType = market.getPromotionInfoItem().getPromotionInfoType();
                if (promotionInfoType == PromotionInfoType.BOTH && market.getPromotionInfoItem().getTelvaVia() != null &&
                        market.getPromotionInfoItem().getGoalsAhead() != null) {
                    // For BOTH, the goals-ahead title and filled description go in the first two
                    // arguments. The TelvaVia title and description fill the last two, which the
                    // single-promotion branches leave empty.
                    showPromotionInfo(TranslationsPrefService.sportTranslations.getGoalsAheadTitle(),
                            StringUtilsKt.fillPlaceholders(TranslationsPrefService.sportTranslations.getGoalsAheadDescription1(), market.getPromotionInfoItem().getGoalsAhead().getAdvantageNumber(),
                                    market.getPromotionInfoItem().getGoalsAhead().getMinBetAmount(), market.getPromotionInfoItem().getGoalsAhead().getMaxPosibleWin(),
                                    market.getPromotionInfoItem().getGoalsAhead().getBetTypeText()),
                            TranslationsPrefService.sportTranslations.getTelvaViaTitle(), StringUtilsKt.fillPlaceholders(TranslationsPrefService.sportTranslations.getTelvaViaDescription1(),
                                    market.getPromotionInfoItem().getTelvaVia().getMinBetAmount(), market.getPromotionInfoItem().getTelvaVia().getMaxReturn(),
                                    market.getPromotionInfoItem().getTelvaVia().getBetTypeText()));
                } else if (promotionInfoType == PromotionInfoType.BORE_DRAW && market.getPromotionInfoItem().getTelvaVia() != null) {
                    showPromotionInfo(TranslationsPrefService.sportTranslations.getTelvaViaTitle(),
                            StringUtilsKt.fillPlaceholders(TranslationsPrefService.sportTranslations.getTelvaViaDescription1(),
                                    market.getPromotionInfoItem().getTelvaVia().getMinBetAmount(), market.getPromotionInfoItem().getTelvaVia().getMaxReturn(),
                                    market.getPromotionInfoItem().getTelvaVia().getBetTypeText()),
                            "", "");
                } else if (promotionInfoType == PromotionInfoType.GO_AHEAD && market.getPromotionInfoItem().getGoalsAhead() != null) {
                    showPromotionInfo(TranslationsPrefService.sportTranslations.getGoalsAheadTitle(),
                            StringUtilsKt.fillPlaceholders(TranslationsPrefService.sportTranslations.getGoalsAheadDescription1(), market.getPromotionInfoItem().getGoalsAhead().getAdvantageNumber(),
                                    market.getPromotionInfoItem().getGoalsAhead().getMinBetAmount(), market.getPromotionInfoItem().getGoalsAhead().getMaxPosibleWin(),
                                    market.getPromotionInfoItem().getGoalsAhead().getBetTypeText()),
                            "", "");
                }
            }
        }

        /**
         * A market with margin that is not enhanced gets the zero-odds tooltip. Every other case
         * gets the enhanced-odds tooltip, including a null market or one without margin. Either
         * tooltip appears only when its translated description is not blank.
         */
        private void onMarginClick(View view) {
            if (market != null && market.hasMargin() && !market.isEnhanced()) {
                if (!TranslationsPrefService.sportTranslations.getEventViewZeroOddsTooltipDescription().isBlank())
                    showMarginInfo(TranslationsPrefService.sportTranslations.getEventViewZeroOddsTooltipTitle(), TranslationsPrefService.sportTranslations.getEventViewZeroOddsTooltipDescription(), "", "");
            } else {
                if (!TranslationsPrefService.sportTranslations.getEventViewEnhancedOddsTooltipDescription().isBlank())
                    showMarginInfo(TranslationsPrefService.sportTranslations.getEventViewEnhancedOddsTooltipTitle(), TranslationsPrefService.sportTranslations.getEventViewEnhancedOddsTooltipDescription(), "", "");
            }
        }

        /**
         * Toggles the bound market's expanded flag and marks the right icon selected when
         * expanding. If expanding, it first asks for a scroll, then reports this position to the
         * adapter so the stakes row below is redrawn with its new height.
         */
        private void onRowClick(int periodId, View view) {
            // A null market counts as collapsed, so the computed state is expanded.
            boolean isExpanded = market == null || !market.isExpanded();
            binding.rightIcon.setSelected(isExpanded);
            market.setExpanded(isExpanded);

            notifyStakeSelected(isExpanded, view, periodId);

            if (expandListener != null) {
                expandListener.onExpandChanged(isExpanded, getAdapterPosition());
            }
        }

        /**
         * Asks the pin listener to flip the market's pin state, passing the inverted current value
         * and the market id.
         */
        private void onPinClick(VisibilityChangeListener pinListener, View view) {
            if (market != null) {
                pinListener.onVisibilityChanged(!market.isPin(), market.getId());
            }
        }

        /**
         * Sends a scroll request only when the row was just expanded. It carries this holder's
         * position, the clicked view's screen Y and height, and the number of full stake rows, so
         * the caller can judge how far to scroll.
         */
        private void notifyStakeSelected(boolean isExpanded, @NonNull View view, int periodId) {
            if (isExpanded && stakeListener != null && market != null) {
                int marketStakesCount = rowCount(market.getStakeArray(), periodId, sportId);
                stakeListener.onScrollRequested(getAdapterPosition(), ViewUtils.getScreenY(view), view.getHeight(), marketStakesCount);
            }
        }

        /**
         * The method binds the MatchDetailMarket data to the UI components in the market item.
         * It sets the title and status icon and manages UI visibility changes.
         * It also handles promotions and margin+ states.
         */
        public void bind(MatchDetailMarket market) {

            // For market with duplicate priority calc marketExtraIcon
            if (market.isDuplicatePriority()) {
                // For duplicate-priority markets the extra icon shows the margin image, or the
                // enhanced-odds image when the market is enhanced. It is hidden when there are no
                // stakes or no margin.
                if (!market.getStakeArray().isEmpty() && market.hasMargin()) {
                    if (!market.isEnhanced()) binding.extraIcon.setImageResource(R.drawable.ic_margin_stake);
                    else binding.extraIcon.setImageResource(R.drawable.ic_enhanced_odds_stake);
                    binding.extraIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.extraIcon.setVisibility(View.GONE);
                }
            } else {
                //calc promotion stakes
                if (market.getPromotionInfoItem() != null) {
                    // The left promotion icon is updated only for markets without duplicate
                    // priority; any type other than the three known ones hides it.
                    PromotionInfoType promotionInfoType = market.getPromotionInfoItem().getPromotionInfoType();

                    if (promotionInfoType == PromotionInfoType.BOTH) {
                        binding.leftIcon.setImageResource(R.drawable.ic_bore_draw_both);
                        binding.leftIcon.setVisibility(View.VISIBLE);
                    } else if (promotionInfoType == PromotionInfoType.BORE_DRAW) {
                        binding.leftIcon.setImageResource(R.drawable.ic_bore_draw);
                        binding.leftIcon.setVisibility(View.VISIBLE);
                    } else if (promotionInfoType == PromotionInfoType.GO_AHEAD) {
                        binding.leftIcon.setImageResource(R.drawable.ic_go_ahead);
                        binding.leftIcon.setVisibility(View.VISIBLE);
                    } else {
                        binding.leftIcon.setVisibility(View.GONE);
                    }
                } else {
                    binding.leftIcon.setVisibility(View.GONE);
                }
            }
            // The market is stored before the click handlers can next read it, and its flag sets
            // the expand arrow so a recycled header shows this market's state.
            this.market = market;
            binding.rightIcon.setSelected(market.isExpanded());
            // The cashout status icon shows only for cashout markets, and never when the build is
            // ProjectX.
            binding.statusIcon.setVisibility(market.isCashout() && !BuildConfigApp.isProjectX() ? View.VISIBLE : View.GONE);
            binding.setMatchDetailMarket(market);
            // For duplicate-priority markets the title comes from the first stake flagged by
            // isMargiStakeOdd that has a type name. If none qualifies, or the market name is null,
            // the title text is left as the data binding set it.
            if (market.isDuplicatePriority()) {
                for (Stake stake : market.getStakeArray()) {
                    if (stake.isMargiStakeOdd() && stake.getStakeTypeName() != null) {
                        binding.titleText.setText(stake.getStakeTypeName());
                        break;
                    }
                }
            } else if (market.getName() != null) {
                binding.titleText.setText(market.getName());
            }
            // Applies the data binding values now rather than on the next frame, so the row is
            // laid out with this market's data.
            binding.executePendingBindings();
        }

        /**
         * Forwards the tooltip text to the info listener when one is set.
         */
        public void showMarginInfo(String titleText, String descriptionText, String mathDateText, String startDate) {
            if (infoDialogs != null) {
                infoDialogs.onMatchInfoUpdated(titleText, descriptionText, mathDateText, startDate);
            }
        }
        /**
         * Identical forwarding to showMarginInfo, kept separate for the promotion icon's handler.
         */
        public void showPromotionInfo(String titleText, String descriptionText, String mathDateText, String startDate) {
            if (infoDialogs != null) {
                infoDialogs.onMatchInfoUpdated(titleText, descriptionText, mathDateText, startDate);
            }
        }
    }

    /**
     * Stakes row holder with two nested grids. The stakes list shows the primary stakes and the
     * options list shows the secondary ones, and each grid has its own MarketDetailsAdapter and
     * GridLayoutManager, which bind reconfigures for each market.
     */
    static class StakesHolder extends RecyclerView.ViewHolder {

        private final MatchDetailStakesBinding binding;
        private final MatchInfoListener infoDialogs;
        private final TelvaViaData telvaViaData;
        private final MarketDetailsAdapter primaryAdapter;
        private final GridLayoutManager primaryLayoutManager;
        private final GridLayoutManager secondaryLayoutManager;
        /**
         * Assigned in the constructor alongside the primary adapter, so bind can use it directly.
         */
        private MarketDetailsAdapter secondaryAdapter = null;
        private int marketIndex;
        private boolean initiallyExpanded;

        StakesHolder(@NonNull MatchDetailStakesBinding binding,
                     int layoutMode,
                     @Nullable String groupTitle,
                     int periodId, @Nullable TelvaViaData telvaViaData,
                     int marketIndex,
                     boolean initiallyExpanded,
                     MatchDataTransfer matchData,
                     @Nullable MatchInfoListener infoDialogs) {
            super(binding.getRoot());
            this.binding = binding;
            this.infoDialogs = infoDialogs;
            this.telvaViaData = telvaViaData;
            this.marketIndex = marketIndex;
            this.initiallyExpanded = initiallyExpanded;

            RecyclerView stakesList = binding.stakesList;
            // Both grids start at 2 columns with empty adapters; bind sets the real column count
            // and stakes for each market.
            primaryLayoutManager = new GridLayoutManager(binding.getRoot().getContext(), 2);
            binding.stakesList.setLayoutManager(primaryLayoutManager);
            primaryAdapter = new MarketDetailsAdapter(
                    Collections.emptyList(),
                    layoutMode,
                    groupTitle,
                    matchData,
                    periodId,
                    telvaViaData,
                    marketIndex,
                    initiallyExpanded);
            // Nested scrolling is off so the inner grid does not take scroll gestures and the
            // outer list scrolls as one.
            stakesList.setNestedScrollingEnabled(false);
            stakesList.setAdapter(primaryAdapter);
            RecyclerViewDecorations.addDividers(stakesList,
                    binding.getRoot().getContext(),
                    periodId,
                    matchData.getSportId());

            // Change animations are off, so stake updates redraw in place without the item
            // animator's cross-fade.
            SimpleItemAnimator animator1 = (SimpleItemAnimator) stakesList.getItemAnimator();
            if (animator1 != null) {
                animator1.setSupportsChangeAnimations(false);
            }

            RecyclerView optionsList = binding.optionsList;
            // The options grid is set up the same way as the stakes grid, with its own adapter,
            // dividers and animator setting.
            secondaryLayoutManager = new GridLayoutManager(binding.getRoot().getContext(), 2);
            binding.optionsList.setLayoutManager(secondaryLayoutManager);
            secondaryAdapter = new MarketDetailsAdapter(
                    Collections.emptyList(),
                    layoutMode,
                    groupTitle,
                    matchData,
                    periodId,
                    telvaViaData,
                    marketIndex,
                    initiallyExpanded);
            optionsList.setNestedScrollingEnabled(false);
            optionsList.setAdapter(secondaryAdapter);
            RecyclerViewDecorations.addDividers(optionsList,
                    binding.getRoot().getContext(),
                    periodId,
                    matchData.getSportId());

            SimpleItemAnimator animator2 = (SimpleItemAnimator) optionsList.getItemAnimator();
            if (animator2 != null) {
                animator2.setSupportsChangeAnimations(false);
            }
        }

        /**
         * Collapses the row with height 0 or lets it fit its content with WRAP_CONTENT; width
         * always matches the parent.
         */
        private void setHeight(int height) {
            LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            binding.innerFrame.setLayoutParams(lp);
        }

        /**
         * Same choice as the header's margin handler, for the end icon in the stakes row. Here the
         * market is passed in, so it is never the stored field.
         */
        private void onMarginTooltipClick(MatchDetailMarket market, View view) {
            if (market.hasMargin() && !market.isEnhanced()) {
                if (!TranslationsPrefService.sportTranslations.getEventViewZeroOddsTooltipDescription().isBlank())
                    showInfo(TranslationsPrefService.sportTranslations.getEventViewZeroOddsTooltipTitle(), TranslationsPrefService.sportTranslations.getEventViewZeroOddsTooltipDescription(), "", "");
            } else {
                if (!TranslationsPrefService.sportTranslations.getEventViewEnhancedOddsTooltipDescription().isBlank())
                    showInfo(TranslationsPrefService.sportTranslations.getEventViewEnhancedOddsTooltipTitle(), TranslationsPrefService.sportTranslations.getEventViewEnhancedOddsTooltipDescription(), "", "");
            }
        }

        /**
         * The promotion type is the one read at bind time and captured by the click lambda. BOTH
         * shows two title and description pairs; the single types leave the last two arguments
         * empty.
         */
        private void onPromotionTooltipClick(MatchDetailMarket market, PromotionInfoType promotionInfoType, View view) {
            if (market.getPromotionInfoItem() != null) {
                if (promotionInfoType == PromotionInfoType.BOTH && market.getPromotionInfoItem().getTelvaVia() != null &&
                        market.getPromotionInfoItem().getGoalsAhead() != null) {
                    showInfo(TranslationsPrefService.sportTranslations.getGoalsAheadTitle(),
                            StringUtilsKt.fillPlaceholders(TranslationsPrefService.sportTranslations.getGoalsAheadDescription1(), market.getPromotionInfoItem().getGoalsAhead().getAdvantageNumber(),
                                    market.getPromotionInfoItem().getGoalsAhead().getMinBetAmount(), market.getPromotionInfoItem().getGoalsAhead().getMaxPosibleWin(),
                                    market.getPromotionInfoItem().getGoalsAhead().getBetTypeText()),
                            TranslationsPrefService.sportTranslations.getTelvaViaTitle(), StringUtilsKt.fillPlaceholders(TranslationsPrefService.sportTranslations.getTelvaViaDescription1(),
                                    market.getPromotionInfoItem().getTelvaVia().getMinBetAmount(), market.getPromotionInfoItem().getTelvaVia().getMaxReturn(),
                                    market.getPromotionInfoItem().getTelvaVia().getBetTypeText()));
                } else if (promotionInfoType == PromotionInfoType.BORE_DRAW && market.getPromotionInfoItem().getTelvaVia() != null) {
                    showInfo(TranslationsPrefService.sportTranslations.getTelvaViaTitle(),
                            StringUtilsKt.fillPlaceholders(TranslationsPrefService.sportTranslations.getTelvaViaDescription1(),
                                    market.getPromotionInfoItem().getTelvaVia().getMinBetAmount(), market.getPromotionInfoItem().getTelvaVia().getMaxReturn()),
                            "", "");
                } else if (promotionInfoType == PromotionInfoType.GO_AHEAD && market.getPromotionInfoItem().getGoalsAhead() != null) {
                    showInfo(TranslationsPrefService.sportTranslations.getGoalsAheadTitle(),
                            StringUtilsKt.fillPlaceholders(TranslationsPrefService.sportTranslations.getGoalsAheadDescription1(), market.getPromotionInfoItem().getGoalsAhead().getAdvantageNumber(),
                                    market.getPromotionInfoItem().getGoalsAhead().getMinBetAmount(), market.getPromotionInfoItem().getGoalsAhead().getMaxPosibleWin(),
                                    market.getPromotionInfoItem().getGoalsAhead().getBetTypeText()),
                            "", "");
                }
            }
        }

        /**
         * The bind method populates the stakes information for the given market.
         * It separates the stakes into primary and secondary categories based on their IDs.
         * If the market has duplicate priority, it swaps the primary and secondary stakes
         * and updates their visibility accordingly.
         */
        public void bind(@NonNull MatchDetailMarket market, int periodId, int sportId) {

            // Stakes with negative ids go to the secondary list; all others, including id 0, go to
            // the primary list.
            List<Stake> primaryStakes = new ArrayList<>();
            List<Stake> secondaryStakes = new ArrayList<>();
            for (Stake stake : market.getStakeArray()) {
                if (stake.getId() < 0) {
                    secondaryStakes.add(stake);
                } else {
                    primaryStakes.add(stake);
                }
            }

            // For duplicate-priority markets the two groups swap, so negative-id stakes fill the
            // main grid and the rest fill the options grid.
            if (market.isDuplicatePriority()) {

                // Copies the primary list before clearing it, since the swap reuses both lists in
                // place.
                List<Stake> tempStake = new ArrayList<>(primaryStakes);

                primaryStakes.clear();
                primaryStakes.addAll(secondaryStakes);

                secondaryStakes.clear();
                secondaryStakes.addAll(tempStake);
            }

            // The options grid, title, container and end card are turned on only when there are
            // secondary stakes. The title comes from the first secondary stake's type name when it
            // has one.
            if (!secondaryStakes.isEmpty()) {
                int span = spanCount(secondaryStakes, periodId, sportId);
                secondaryLayoutManager.setSpanCount(span);
                secondaryAdapter.updateStakes(secondaryStakes, marketIndex, initiallyExpanded);
                binding.optionsList.setVisibility(View.VISIBLE);

                binding.titleText.setVisibility(View.VISIBLE);
                binding.stakesContainer.setVisibility(View.VISIBLE);
                if (secondaryStakes.get(0).getStakeTypeName() != null) {
                    binding.titleText.setText(secondaryStakes.get(0).getStakeTypeName());
                }

                binding.endCard.setVisibility(View.VISIBLE);

                // For market without duplicate priority calc marketExtraIcon
                if (!market.isDuplicatePriority()) {
                    // The end icon shows the margin or enhanced-odds image only when the market
                    // has stakes and margin. Its click listener is set whether or not it is
                    // visible.
                    if (!market.getStakeArray().isEmpty() && market.hasMargin()) {
                        if (!market.isEnhanced())
                            binding.iconEnd.setImageResource(R.drawable.ic_margin_stake);
                        else binding.iconEnd.setImageResource(R.drawable.ic_enhanced_odds_stake);
                        binding.iconEnd.setVisibility(View.VISIBLE);
                    } else {
                        binding.iconEnd.setVisibility(View.GONE);
                    }

                    // The footer cashout icon follows the same rule as the header's status icon:
                    // cashout markets only, and never on ProjectX.
                    binding.footerIcon.setVisibility(market.isCashout() &&
                            !BuildConfigApp.isProjectX() ? View.VISIBLE : View.GONE);
                    binding.iconEnd.setOnClickListener(view -> onMarginTooltipClick(market, view));
                } else {
                    //calc promotion stakes
                    if (market.getPromotionInfoItem() != null) {
                        // The promotion type is read once here and captured by the click lambda
                        // below, so the tooltip shows the type this bind saw.
                        PromotionInfoType promotionInfoType = market.getPromotionInfoItem().getPromotionInfoType();

                        if (promotionInfoType == PromotionInfoType.BOTH) {
                            binding.iconStart.setImageResource(R.drawable.ic_bore_draw_both);
                            binding.iconStart.setVisibility(View.VISIBLE);
                        } else if (promotionInfoType == PromotionInfoType.BORE_DRAW) {
                            binding.iconStart.setImageResource(R.drawable.ic_bore_draw);
                            binding.iconStart.setVisibility(View.VISIBLE);
                        } else if (promotionInfoType == PromotionInfoType.GO_AHEAD) {
                            binding.iconStart.setImageResource(R.drawable.ic_go_ahead);
                            binding.iconStart.setVisibility(View.VISIBLE);
                        } else {
                            binding.iconStart.setVisibility(View.GONE);
                        }

                        binding.iconStart.setOnClickListener(view -> onPromotionTooltipClick(market, promotionInfoType, view));
                    } else {
                        binding.iconStart.setVisibility(View.GONE);
                    }
                }
            }

            // The span is computed from the primary stakes after any swap. In the player branch
            // the lookup captures this span and reads the item count at layout time. With 5 stakes
            // the span is 2: items 0 to 3 take one column each and item 4 takes both.
            int span = spanCount(primaryStakes, periodId, sportId);
            // Player markets: an odd last item spans the whole row
            if (periodId == SportPeriodType.PlayerFootball.getPeriodId() && sportId == SportType.FOOTBALL.getId() ||
                    sportId == SportType.BASKETBALL.getId() && periodId == SportPeriodType.CornersOrPlayerBasketball.getPeriodId()) {
                primaryLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int totalItems = getPrimaryAdapter(StakesHolder.this).getItemCount();
                        if (position == totalItems - 1 && totalItems % 2 != 0) {
                            return span;
                        }
                        return 1;
                    }
                });
            } else {
                // Other markets give every stake one column; 4 stakes at span 2 make two rows.
                primaryLayoutManager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
            }
            // The span lookup and column count are set before the new stakes are handed over, so
            // the grid lays them out with this market's settings.
            primaryLayoutManager.setSpanCount(span);
            primaryAdapter.updateStakes(primaryStakes, marketIndex, initiallyExpanded);

            // The height follows the market's expanded flag, which the header toggles before the
            // adapter redraws this row.
            if (!market.isExpanded()) {
                setHeight(0);
            } else {
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }


            // The period name is passed on only when present; otherwise the primary adapter keeps
            // the value it had before.
            if (market.getPeriodNameForMarketGroup() != null) {
                primaryAdapter.setPeriodName(market.getPeriodNameForMarketGroup());
            }

            // Applies pending data binding values at once, so the row measures with its new
            // visibilities and height.
            binding.executePendingBindings();
        }

        /**
         * Static accessor that the anonymous span lookup uses to reach the primary adapter's
         * current item count.
         */
        static MarketDetailsAdapter getPrimaryAdapter(StakesHolder stakesHolder) {
            return stakesHolder.primaryAdapter;
        }

        /**
         * Forwards tooltip text from either icon handler to the info listener when one is set.
         */
        public void showInfo(String titleText, String descriptionText, String mathDateText, String startDate) {
            if (infoDialogs != null) {
                infoDialogs.onMatchInfoUpdated(titleText, descriptionText, mathDateText, startDate);
            }
        }
    }
}
