package com.selvetia.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ItemGroupStageWinnersBindingImpl;
import databinding.ItemHomeBannerMultiBetBoostBindingImpl;
import databinding.ItemHomeBetBuilderBannerBindingImpl;
import databinding.ItemHomeMultiBetBannerBindingImpl;
import databinding.ItemHomeSingleBoostBannerBindingImpl;
import databinding.ItemHomeTopMatchBannerBindingImpl;
import databinding.ItemHomeTopMatchNavigatorBindingImpl;
import databinding.ItemJackpotBindingImpl;
import databinding.ItemJackpotDetailsBindingImpl;
import databinding.ItemJackpotDetailsWinBindingImpl;
import databinding.ItemLiveChampionshipBindingImpl;
import databinding.ItemLiveChampionshipHeaderBindingImpl;
import databinding.ItemMarketBindingImpl;
import databinding.ItemMarketDefaultTypeEmptyBindingImpl;
import databinding.ItemMarketSingleBindingImpl;
import databinding.ItemMarketSingleBetBuilderBindingImpl;
import databinding.ItemMarketSingleDetailBindingImpl;
import databinding.ItemMarketTypeEmptyCardBindingImpl;
import databinding.ItemMatchDetailMarketBindingImpl;
import databinding.ItemMatchDetailMarketBetBuilderBindingImpl;
import databinding.ItemMatchDetailPeriodBetBuilderBindingImpl;
import databinding.ItemMatchDetailScoresBindingImpl;
import databinding.ItemMatchDetailStakesBindingImpl;
import databinding.ItemMatchDetailStakesBetBuilderBindingImpl;
import databinding.ItemMatchDetailsFactorBindingImpl;
import databinding.ItemMatchTournamentNameBindingImpl;
import databinding.ItemMultiBetHistoryBindingImpl;
import databinding.ItemMultibetOffTheDayBindingImpl;
import databinding.ItemMultibetOffTheDayShowMoreBindingImpl;
import databinding.ItemMultibetStakeBindingImpl;
import databinding.ItemNewSportBindingImpl;
import databinding.ItemOddsBoostBindingImpl;
import databinding.ItemOddsBoostEventBindingImpl;
import databinding.ItemOutrightMarketBindingImpl;
import databinding.ItemOutrightMatchFooterBindingImpl;
import databinding.ItemOutrightMatchHeaderBindingImpl;
import databinding.ItemOutrightTournamentBindingImpl;
import databinding.ItemParticipationWarningBindingImpl;
import databinding.ItemPreviewBetsTypeBindingImpl;
import databinding.ItemPrizeWithCountBindingImpl;
import databinding.ItemRecentSearchBindingImpl;
import databinding.ItemRecommendedLeagueBindingImpl;
import databinding.ItemResultMatchBindingImpl;
import databinding.ItemResultTournamentHeaderBindingImpl;
import databinding.ItemResultsFilterParamBindingImpl;
import databinding.ItemResultsTournamentNameBindingImpl;
import databinding.ItemSelectedFreeBetBonusBindingImpl;
import databinding.ItemSelectedLeagueBindingImpl;
import databinding.ItemShareMultiBetHistoryBindingImpl;
import databinding.ItemSharePromotionGroupBindingImpl;

/**
 * Binder mapper that turns a layout id and a view into the matching
 * generated binding, checking each view's layout tag before building it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for one layout. internalId selects which layout is expected, and tag is
     * the tag read from the view, which must match that layout exactly or no binding is made. The
     * view goes to the binding constructor as is, so the caller must pass the root of the layout
     * that internalId names. This method does not catch the IllegalArgumentException from a
     * mismatch, so it reaches the caller.
     */
    private final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId, Object tag) {
        // Every case either returns or throws, so none falls through into the next, and the order
        // of the cases carries no meaning beyond readability. The ids run contiguously from 201 to
        // 250, one per layout, ordered by layout name. A new layout needs an id not already used
        // here, since a repeated case label does not compile. Ids added past 250 also move the
        // boundary where the null fallback at the end begins.
        switch(internalId) {
            // Example: internalId 201 with tag "layout/item_group_stage_winners_0" yields an
            // ItemGroupStageWinnersBindingImpl. The same id with "layout/item_jackpot_0" throws,
            // even though id 208 would accept that tag, because id and tag must name the same
            // layout.
            case   201:
                // The literal sits on the left of equals, so a null tag yields false instead of a
                // NullPointerException, and a view with no tag reaches the throw below. The
                // comparison is exact and case-sensitive. For each layout only the "_0" form is
                // accepted, so a view whose tag ends in any other suffix is rejected even when it
                // comes from the same layout, as is a view from any other layout.
                if ("layout/item_group_stage_winners_0".equals(tag)) {
                    // component is passed straight through. This method neither reads nor checks
                    // it, so whatever the caller supplies, null included, reaches the binding
                    // constructor unchanged.
                    return new ItemGroupStageWinnersBindingImpl(component, view);
                }
                // The message includes the received tag. A missing tag prints "Received: null",
                // and a tag from another layout shows which layout the view was really inflated
                // from. Failing here stops a binding from being built over a view tree it was not
                // made for.
                throw new IllegalArgumentException("The tag for item_group_stage_winners is invalid. Received: " + tag);
            case   202:
                if ("layout/item_home_banner_multi_bet_boost_0".equals(tag)) {
                    return new ItemHomeBannerMultiBetBoostBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_banner_multi_bet_boost is invalid. Received: " + tag);
            case   203:
                if ("layout/item_home_bet_builder_banner_0".equals(tag)) {
                    return new ItemHomeBetBuilderBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_bet_builder_banner is invalid. Received: " + tag);
            case   204:
                if ("layout/item_home_multi_bet_banner_0".equals(tag)) {
                    return new ItemHomeMultiBetBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_multi_bet_banner is invalid. Received: " + tag);
            case   205:
                if ("layout/item_home_single_boost_banner_0".equals(tag)) {
                    return new ItemHomeSingleBoostBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_single_boost_banner is invalid. Received: " + tag);
            case   206:
                if ("layout/item_home_top_match_banner_0".equals(tag)) {
                    return new ItemHomeTopMatchBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_top_match_banner is invalid. Received: " + tag);
            case   207:
                if ("layout/item_home_top_match_navigator_0".equals(tag)) {
                    return new ItemHomeTopMatchNavigatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_top_match_navigator is invalid. Received: " + tag);
            case   208:
                if ("layout/item_jackpot_0".equals(tag)) {
                    return new ItemJackpotBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_jackpot is invalid. Received: " + tag);
            case   209:
                if ("layout/item_jackpot_details_0".equals(tag)) {
                    return new ItemJackpotDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_jackpot_details is invalid. Received: " + tag);
            case   210:
                if ("layout/item_jackpot_details_win_0".equals(tag)) {
                    return new ItemJackpotDetailsWinBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_jackpot_details_win is invalid. Received: " + tag);
            case   211:
                if ("layout/item_live_championship_0".equals(tag)) {
                    return new ItemLiveChampionshipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_live_championship is invalid. Received: " + tag);
            case   212:
                if ("layout/item_live_championship_header_0".equals(tag)) {
                    return new ItemLiveChampionshipHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_live_championship_header is invalid. Received: " + tag);
            case   213:
                if ("layout/item_market_0".equals(tag)) {
                    return new ItemMarketBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market is invalid. Received: " + tag);
            case   214:
                if ("layout/item_market_default_type_empty_0".equals(tag)) {
                    return new ItemMarketDefaultTypeEmptyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market_default_type_empty is invalid. Received: " + tag);
            case   215:
                if ("layout/item_market_single_0".equals(tag)) {
                    return new ItemMarketSingleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market_single is invalid. Received: " + tag);
            case   216:
                if ("layout/item_market_single_bet_builder_0".equals(tag)) {
                    return new ItemMarketSingleBetBuilderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market_single_bet_builder is invalid. Received: " + tag);
            case   217:
                if ("layout/item_market_single_detail_0".equals(tag)) {
                    return new ItemMarketSingleDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market_single_detail is invalid. Received: " + tag);
            case   218:
                if ("layout/item_market_type_empty_card_0".equals(tag)) {
                    return new ItemMarketTypeEmptyCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market_type_empty_card is invalid. Received: " + tag);
            case   219:
                if ("layout/item_match_detail_market_0".equals(tag)) {
                    return new ItemMatchDetailMarketBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_detail_market is invalid. Received: " + tag);
            case   220:
                if ("layout/item_match_detail_market_bet_builder_0".equals(tag)) {
                    return new ItemMatchDetailMarketBetBuilderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_detail_market_bet_builder is invalid. Received: " + tag);
            case   221:
                if ("layout/item_match_detail_period_bet_builder_0".equals(tag)) {
                    return new ItemMatchDetailPeriodBetBuilderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_detail_period_bet_builder is invalid. Received: " + tag);
            case   222:
                if ("layout/item_match_detail_scores_0".equals(tag)) {
                    return new ItemMatchDetailScoresBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_detail_scores is invalid. Received: " + tag);
            case   223:
                if ("layout/item_match_detail_stakes_0".equals(tag)) {
                    return new ItemMatchDetailStakesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_detail_stakes is invalid. Received: " + tag);
            case   224:
                if ("layout/item_match_detail_stakes_bet_builder_0".equals(tag)) {
                    return new ItemMatchDetailStakesBetBuilderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_detail_stakes_bet_builder is invalid. Received: " + tag);
            case   225:
                if ("layout/item_match_details_factor_0".equals(tag)) {
                    return new ItemMatchDetailsFactorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_details_factor is invalid. Received: " + tag);
            case   226:
                if ("layout/item_match_tournament_name_0".equals(tag)) {
                    return new ItemMatchTournamentNameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_tournament_name is invalid. Received: " + tag);
            case   227:
                if ("layout/item_multi_bet_history_0".equals(tag)) {
                    return new ItemMultiBetHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_multi_bet_history is invalid. Received: " + tag);
            case   228:
                if ("layout/item_talsavo_off_the_day_0".equals(tag)) {
                    return new ItemMultibetOffTheDayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_talsavo_off_the_day is invalid. Received: " + tag);
            case   229:
                if ("layout/item_talsavo_off_the_day_show_more_0".equals(tag)) {
                    return new ItemMultibetOffTheDayShowMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_talsavo_off_the_day_show_more is invalid. Received: " + tag);
            case   230:
                if ("layout/item_talsavo_stake_0".equals(tag)) {
                    return new ItemMultibetStakeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_talsavo_stake is invalid. Received: " + tag);
            case   231:
                if ("layout/item_new_sport_0".equals(tag)) {
                    return new ItemNewSportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_new_sport is invalid. Received: " + tag);
            case   232:
                if ("layout/item_odds_boost_0".equals(tag)) {
                    return new ItemOddsBoostBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_odds_boost is invalid. Received: " + tag);
            case   233:
                if ("layout/item_odds_boost_event_0".equals(tag)) {
                    return new ItemOddsBoostEventBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_odds_boost_event is invalid. Received: " + tag);
            case   234:
                if ("layout/item_outright_market_0".equals(tag)) {
                    return new ItemOutrightMarketBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_outright_market is invalid. Received: " + tag);
            case   235:
                if ("layout/item_outright_match_footer_0".equals(tag)) {
                    return new ItemOutrightMatchFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_outright_match_footer is invalid. Received: " + tag);
            case   236:
                if ("layout/item_outright_match_header_0".equals(tag)) {
                    return new ItemOutrightMatchHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_outright_match_header is invalid. Received: " + tag);
            case   237:
                if ("layout/item_outright_tournament_0".equals(tag)) {
                    return new ItemOutrightTournamentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_outright_tournament is invalid. Received: " + tag);
            case   238:
                if ("layout/item_participation_warning_0".equals(tag)) {
                    return new ItemParticipationWarningBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_participation_warning is invalid. Received: " + tag);
            case   239:
                if ("layout/item_preview_bets_type_0".equals(tag)) {
                    return new ItemPreviewBetsTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_preview_bets_type is invalid. Received: " + tag);
            case   240:
                if ("layout/item_prize_with_count_0".equals(tag)) {
                    return new ItemPrizeWithCountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_prize_with_count is invalid. Received: " + tag);
            case   241:
                if ("layout/item_recent_search_0".equals(tag)) {
                    return new ItemRecentSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recent_search is invalid. Received: " + tag);
            case   242:
                if ("layout/item_recommended_league_0".equals(tag)) {
                    return new ItemRecommendedLeagueBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recommended_league is invalid. Received: " + tag);
            case   243:
                if ("layout/item_result_match_0".equals(tag)) {
                    return new ItemResultMatchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_result_match is invalid. Received: " + tag);
            case   244:
                if ("layout/item_result_tournament_header_0".equals(tag)) {
                    return new ItemResultTournamentHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_result_tournament_header is invalid. Received: " + tag);
            case   245:
                if ("layout/item_results_filter_param_0".equals(tag)) {
                    return new ItemResultsFilterParamBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_results_filter_param is invalid. Received: " + tag);
            case   246:
                if ("layout/item_results_tournament_name_0".equals(tag)) {
                    return new ItemResultsTournamentNameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_results_tournament_name is invalid. Received: " + tag);
            case   247:
                if ("layout/item_selected_free_bet_bonus_0".equals(tag)) {
                    return new ItemSelectedFreeBetBonusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_selected_free_bet_bonus is invalid. Received: " + tag);
            case   248:
                if ("layout/item_selected_league_0".equals(tag)) {
                    return new ItemSelectedLeagueBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_selected_league is invalid. Received: " + tag);
            case   249:
                if ("layout/item_share_multi_bet_history_0".equals(tag)) {
                    return new ItemShareMultiBetHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_share_multi_bet_history is invalid. Received: " + tag);
            case   250:
                if ("layout/item_share_promotion_group_0".equals(tag)) {
                    return new ItemSharePromotionGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_share_promotion_group is invalid. Received: " + tag);
        }
        // Reached only when internalId has no case, meaning it is below 201 or above 250. A valid
        // id with a bad tag never gets here because it throws first. Callers must read null as "no
        // binding for this id", not as a tag problem.
        return null;
    }
}
