/*
 * Turns an inflated layout root into its typed ViewDataBinding. getDataBinder first looks the
 * layout resource id up in keyToLayoutId, which gives a dense internal id from 1 to 412. It then
 * reads the root view's tag and hands the id and tag to one of nine helper switches, each owning a
 * block of 50 ids. Every case accepts only the exact tag string recorded for its layout and throws
 * otherwise, so a view inflated from a different layout is never bound as this one. LayoutIdMap
 * runs the other way, from tag string to resource id, and InnerBrLookup names the single binding
 * variable id 0. The internal ids, the case labels and the block arithmetic in getDataBinder must
 * stay in step.
 */
package com.selvetia.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccumulatorBinding;
import app.databinding.AmountBinding;
import app.databinding.AmountPercentBinding;
import app.databinding.AnnounceBannerBinding;
import app.databinding.AnnounceBinding;
import app.databinding.AppIconCardBinding;
import app.databinding.AutoBetOddBinding;
import app.databinding.AutoCashOutBinding2;
import app.databinding.AutoCashOutBinding4;
import app.databinding.AutoJalveDorBinding2;
import app.databinding.AutobetOnboardingBinding;
import app.databinding.BackToolbarBinding;
import app.databinding.BalanceCardBinding;
import app.databinding.BalanceToolbarBinding2;
import app.databinding.BannerImageBinding;
import app.databinding.BetAmountBinding;
import app.databinding.BetDetailBottomSheetBinding;
import app.databinding.BetDetailItemBinding;
import app.databinding.BetEditsBinding;
import app.databinding.BetFactorBinding;
import app.databinding.BetPreviewBinding2;
import app.databinding.BetPreviewBinding3;
import app.databinding.BetPreviewBinding;
import app.databinding.BetSharePopUpBinding;
import app.databinding.BetStakeCardBinding;
import app.databinding.BetStakesItemBinding;
import app.databinding.BetStatusBinding;
import app.databinding.BetStatusCardBinding;
import app.databinding.BetTaxInfoBinding;
import app.databinding.BetsUnavailableBinding;
import app.databinding.BonusSportChampionshipsBinding;
import app.databinding.BonusSportChampionshipsBindingImpl;
import app.databinding.BottomSheetBinding;
import app.databinding.BottomSheetRecyclerBinding;
import app.databinding.ButtonContainerBinding;
import app.databinding.CardBackgroundBinding;
import app.databinding.CardBinding;
import app.databinding.CardFrameBinding;
import app.databinding.CardImageBinding;
import app.databinding.CardImageTextBinding;
import app.databinding.CardItemBinding;
import app.databinding.CardMarketViewBinding;
import app.databinding.CardPagerBinding;
import app.databinding.CardTextBinding;
import app.databinding.CardTextImageBinding;
import app.databinding.CardsRecycleBinding;
import app.databinding.CashOutBinding;
import app.databinding.CashOutJackpotBinding;
import app.databinding.CashoutAutoBinding;
import app.databinding.CashoutBindingImpl;
import app.databinding.CashoutCardBinding;
import app.databinding.CashoutDialogBinding2;
import app.databinding.CashoutHistoryBinding;
import app.databinding.CashoutMineTiaBinding;
import app.databinding.ChampionshipBinding;
import app.databinding.ChampionshipCardBinding;
import app.databinding.ChampionshipHeaderBinding2;
import app.databinding.ChampionshipItemBinding3;
import app.databinding.ChampionshipItemBinding;
import app.databinding.ChampionshipListBinding;
import app.databinding.ChatListItemBinding;
import app.databinding.CheckBoxItemBinding;
import app.databinding.ChequeRedactItemBinding;
import app.databinding.ChequeRedactNewEventBinding;
import app.databinding.ChequeRedactStakeBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.CompletedMatchBinding;
import app.databinding.ConditionsBinding;
import app.databinding.CouponSummaryBinding;
import app.databinding.DetailsToolbarBinding;
import app.databinding.DoubleBetSheetBindingImpl;
import app.databinding.DraveNorBinding2;
import app.databinding.DraveNorBinding3;
import app.databinding.DraveNorBinding4;
import app.databinding.DraveNorBinding5;
import app.databinding.DraveNorBinding;
import app.databinding.DraveNorBottomSheetBinding;
import app.databinding.DraveNorDetailsBinding;
import app.databinding.DraveNorItemBinding2;
import app.databinding.DraveNorItemBinding3;
import app.databinding.DraveNorItemBinding5;
import app.databinding.DraveNorItemBinding6;
import app.databinding.DraveNorOddsBinding;
import app.databinding.DraveNorShareBinding2;
import app.databinding.DraveNorShareBinding3;
import app.databinding.DraveNorShareBinding;
import app.databinding.ESportLiveMatchesBinding;
import app.databinding.ESportLiveMatchesBindingImpl;
import app.databinding.EmptyResultBinding;
import app.databinding.ExpandableChampionshipBinding;
import app.databinding.ExpandableItemBinding2;
import app.databinding.ExpandableItemBinding;
import app.databinding.ExpertMatchBinding;
import app.databinding.ExpertStakeItemBinding;
import app.databinding.FavoriteEventsBinding2;
import app.databinding.FavoriteEventsBinding;
import app.databinding.FavoriteTeamBinding;
import app.databinding.FavoriteTeamItemBindingImpl;
import app.databinding.FavoriteTeamMatchesBinding;
import app.databinding.FavoriteTeamsBinding2;
import app.databinding.FavoriteToolbarBinding2;
import app.databinding.FavoriteToolbarBinding;
import app.databinding.FinishedMatchesBinding;
import app.databinding.FlagBannerBinding;
import app.databinding.FlagFavoriteBinding;
import app.databinding.FragmentSportAiMatchesBinding;
import app.databinding.FragmentSportAiMatchesBindingImpl;
import app.databinding.FreeBetsAvailableBinding;
import app.databinding.FullScreenImageBinding;
import app.databinding.GarneBexBinding3;
import app.databinding.GoToDraveNorBinding;
import app.databinding.GroupStageRulesBinding;
import app.databinding.GroupStageStandingsBinding2;
import app.databinding.GroupStageStandingsBinding;
import app.databinding.HighlightTextBinding;
import app.databinding.HomeBinding2;
import app.databinding.HomeBinding;
import app.databinding.HomeSportsBinding;
import app.databinding.HomeVideoBannerBinding;
import app.databinding.IconCardBinding;
import app.databinding.IconTintBinding;
import app.databinding.ImageBinding;
import app.databinding.ImageTintTextBinding;
import app.databinding.InfoRowBinding2;
import app.databinding.InputFieldBinding2;
import app.databinding.InternetOffBinding;
import app.databinding.ItemCountBinding;
import app.databinding.ItemESportChampionshipTournamentBindingImpl;
import app.databinding.ItemESportFilterBindingImpl;
import app.databinding.ItemEmptyOutrightViewBindingImpl;
import app.databinding.ItemFreeBetAvailableBindingImpl;
import app.databinding.ItemHomeMatchBinding;
import app.databinding.ItemJalveDorBinding;
import app.databinding.ItemJalveDorInfoBinding;
import app.databinding.ItemJalveDorTitleBinding;
import app.databinding.ItemLiveChampionshipHeaderBindingImpl;
import app.databinding.ItemMarketTabsBinding;
import app.databinding.ItemMatchDetailStakesBetBuilderBindingImpl;
import app.databinding.ItemMatchDetailsFactorBindingImpl;
import app.databinding.ItemMatchInfoBinding;
import app.databinding.ItemMatchMarketBinding;
import app.databinding.ItemOutrightMatchHeaderBindingImpl;
import app.databinding.ItemPrizeWithCountBindingImpl;
import app.databinding.ItemScoreBinding;
import app.databinding.ItemSectionBinding;
import app.databinding.ItemSelectedLeagueBindingImpl;
import app.databinding.ItemSharePromotionGroupBindingImpl;
import app.databinding.ItemSportNotificationBinding;
import app.databinding.JackpotBinding2;
import app.databinding.JackpotBinding;
import app.databinding.JackpotCardBinding;
import app.databinding.JackpotDetailsBinding2;
import app.databinding.JackpotViewBinding;
import app.databinding.JalveDorAutobetBinding;
import app.databinding.JalveDorBinding2;
import app.databinding.JalveDorBinding4;
import app.databinding.JalveDorBinding5;
import app.databinding.JalveDorCardBindingImpl;
import app.databinding.JalveDorFabBinding2;
import app.databinding.JalveDorFilterBinding;
import app.databinding.JalveDorFragmentBinding2;
import app.databinding.JalveDorFragmentBinding3;
import app.databinding.JalveDorFragmentBinding;
import app.databinding.JalveDorFreeBetBinding;
import app.databinding.JalveDorItemBinding10;
import app.databinding.JalveDorItemBinding2;
import app.databinding.JalveDorItemBinding3;
import app.databinding.JalveDorItemBinding4;
import app.databinding.JalveDorItemBinding6;
import app.databinding.JalveDorItemBinding8;
import app.databinding.JalveDorItemBinding9;
import app.databinding.JalveDorItemBinding;
import app.databinding.JalveDorPreviewBinding;
import app.databinding.JalveDorShareItemBinding;
import app.databinding.JalveDorSheetBinding;
import app.databinding.JalveDorSingleBinding2;
import app.databinding.JalveDorSingleBinding;
import app.databinding.JalveDorStakeBinding2;
import app.databinding.JalveDorStakeBinding;
import app.databinding.JalveDorStakeItemBinding;
import app.databinding.JalvedorContainerBinding2;
import app.databinding.JalvedorContainerBinding;
import app.databinding.JalvedorDeleteAllBinding;
import app.databinding.JalvedorHeaderBinding;
import app.databinding.JalvedorSettingsBinding;
import app.databinding.JalvedorSummaryBinding3;
import app.databinding.JalvedorSummaryBinding;
import app.databinding.JalvedorTaxBinding;
import app.databinding.JalvedorTaxInfoBinding;
import app.databinding.JalvedorTotalsBinding;
import app.databinding.LabelBinding;
import app.databinding.LabelSwitchBinding;
import app.databinding.LeaderboardBinding;
import app.databinding.LeagueGroupBinding2;
import app.databinding.LeaguesTabsBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.LiveDetailsBoardBinding;
import app.databinding.LiveInfoBinding2;
import app.databinding.LiveInfoBinding;
import app.databinding.LiveInfoWebViewBinding;
import app.databinding.LiveMatchItemBinding;
import app.databinding.LiveMatchNoMatchesBinding;
import app.databinding.LiveMatchUpdatesBinding;
import app.databinding.LiveMatchVideoBinding;
import app.databinding.LiveMatchesBinding2;
import app.databinding.LiveNoMarketsBinding;
import app.databinding.LiveScoreBinding;
import app.databinding.LiveScreenBinding;
import app.databinding.LiveSportsBinding;
import app.databinding.LiveStreamPlayerBinding;
import app.databinding.LiveTopEventBinding2;
import app.databinding.LiveTvBinding2;
import app.databinding.LoadingScreenBinding;
import app.databinding.LoginButtonsBinding;
import app.databinding.LoginContainerBinding;
import app.databinding.LottieCardBinding;
import app.databinding.MainContentBinding;
import app.databinding.MainJalvedorBinding;
import app.databinding.MainToolbarBinding;
import app.databinding.MarketBinding2;
import app.databinding.MarketBinding3;
import app.databinding.MarketBinding;
import app.databinding.MarketPellaDexBinding;
import app.databinding.MarketSlotBinding;
import app.databinding.MarketStakeBindingImpl;
import app.databinding.MatchCardBinding2;
import app.databinding.MatchCardBinding4;
import app.databinding.MatchCardBinding5;
import app.databinding.MatchCardBinding;
import app.databinding.MatchDetailBinding;
import app.databinding.MatchDetailsBinding3;
import app.databinding.MatchInfoBinding;
import app.databinding.MatchItemBinding2;
import app.databinding.MatchListBinding;
import app.databinding.MatchScoreBinding2;
import app.databinding.MatchScoreBinding3;
import app.databinding.MatchScoreBinding;
import app.databinding.MatchStakeBinding2;
import app.databinding.MatchStakeBinding3;
import app.databinding.MatchStakeBinding4;
import app.databinding.MatchStakeBinding5;
import app.databinding.MatchStakeBinding;
import app.databinding.MatchTeamsBinding;
import app.databinding.MatchTimeCardBinding;
import app.databinding.MatchesLayoutBinding;
import app.databinding.MaterialTextBindingImpl;
import app.databinding.MegaBetBinding;
import app.databinding.MegabetBetCardBinding;
import app.databinding.MegabetConfirmBinding;
import app.databinding.MegabetInfoBinding;
import app.databinding.MessageItemBinding;
import app.databinding.MivoLiaDetailsBinding2;
import app.databinding.MivoLiaHeaderBinding;
import app.databinding.MivoLiaLeaderboardBinding;
import app.databinding.MivoLiaTournamentBinding2;
import app.databinding.MivoLiaTournamentBinding;
import app.databinding.NavBarItemBinding2;
import app.databinding.NoResultsBinding;
import app.databinding.NoResultsBindingImpl;
import app.databinding.NotificationSettingsBinding;
import app.databinding.OddsBoostBinding2;
import app.databinding.OddsRangeBottomSheetBinding;
import app.databinding.ParticipationWarningContainerBinding;
import app.databinding.PaymentInfoBinding;
import app.databinding.PellaDexBinding2;
import app.databinding.PellaDexBinding;
import app.databinding.PellaDexItemBinding;
import app.databinding.PellaDexMatchBinding2;
import app.databinding.PellaDexMatchBinding3;
import app.databinding.PickedForYouBinding;
import app.databinding.PlaceBetPreviewBinding;
import app.databinding.PlaceholderItemBinding;
import app.databinding.PlayerPlaceBinding;
import app.databinding.PreMatchSportsBinding;
import app.databinding.PreviewBetsBinding;
import app.databinding.PrizeAmountBinding;
import app.databinding.PrizeCardBinding;
import app.databinding.PrizeListBinding;
import app.databinding.PrizesBinding;
import app.databinding.PromoBinding;
import app.databinding.RadioItemBinding2;
import app.databinding.RadioItemBinding;
import app.databinding.RebuyBalanceBinding;
import app.databinding.RecentSearchItemBinding;
import app.databinding.RecommendedLeagueBinding2;
import app.databinding.RecommendedLeagueBinding;
import app.databinding.RecycleContainerBinding;
import app.databinding.RecycleListBinding2;
import app.databinding.RecycleListBinding;
import app.databinding.RecyclerBinding3;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerCardBinding;
import app.databinding.RecyclerContainerBinding;
import app.databinding.RennoRioBinding;
import app.databinding.ScoreCardBinding;
import app.databinding.ScoreTextBinding2;
import app.databinding.ScoreTextBinding;
import app.databinding.SearchLayoutBinding;
import app.databinding.SearchLeaguesBinding;
import app.databinding.SearchResultsBinding2;
import app.databinding.SearchResultsBinding;
import app.databinding.SelectionItemBinding;
import app.databinding.ShareBetStakeBinding;
import app.databinding.SimpleIconTextBinding;
import app.databinding.SingleBoostBinding2;
import app.databinding.SingleBoostBinding3;
import app.databinding.SingleBoostBinding4;
import app.databinding.SingleBoostBinding;
import app.databinding.SingleJalveDorBinding2;
import app.databinding.SingleJalveDorBinding3;
import app.databinding.SingleJalveDorBinding;
import app.databinding.SingleTextBinding3;
import app.databinding.SingleTextBinding4;
import app.databinding.SingleTextBinding5;
import app.databinding.SingleTextBinding7;
import app.databinding.SliderItemBinding;
import app.databinding.SolriRiaBinding;
import app.databinding.SplashBinding;
import app.databinding.SportChampionshipBinding;
import app.databinding.SportCountBinding;
import app.databinding.SportIconCardBinding;
import app.databinding.SportImageItemBinding;
import app.databinding.SportItemBinding2;
import app.databinding.SportItemBinding3;
import app.databinding.SportItemBinding;
import app.databinding.SportJackpotBinding2;
import app.databinding.SportJackpotBinding;
import app.databinding.SportNoResultBinding;
import app.databinding.SportOutcomeBinding;
import app.databinding.SportResultBinding;
import app.databinding.SportTitleBinding2;
import app.databinding.SportToolbarBinding;
import app.databinding.SportTopLeaguesBinding;
import app.databinding.SportTournamentBinding2;
import app.databinding.SportTournamentBinding;
import app.databinding.SportTournamentDetailBinding2;
import app.databinding.SportTournamentDetailBinding;
import app.databinding.SportTournamentWinnersBinding;
import app.databinding.SportTournamentWinnersPointsBinding;
import app.databinding.SportTranslationBinding;
import app.databinding.SportsToolbarBinding;
import app.databinding.SportsbookToolbarBinding;
import app.databinding.StakeInputBinding2;
import app.databinding.StakeInputBinding;
import app.databinding.StakeItemBinding3;
import app.databinding.StakeItemBinding6;
import app.databinding.StakeItemBinding7;
import app.databinding.StakeItemBinding8;
import app.databinding.StakeItemBinding;
import app.databinding.StandingsTableBinding;
import app.databinding.StatsTextBinding;
import app.databinding.StreamingListBinding;
import app.databinding.SystemCalculatorBinding;
import app.databinding.SystemJalveDorBindingImpl;
import app.databinding.TabLayoutBinding;
import app.databinding.TabbedMivoLiaBinding;
import app.databinding.TabsDateBinding;
import app.databinding.TalsaVoSlipBinding;
import app.databinding.TalsavoBinding;
import app.databinding.TeamNameBinding;
import app.databinding.TextBinding;
import app.databinding.TextImageItemBinding;
import app.databinding.TextInputBinding2;
import app.databinding.TextPairBinding;
import app.databinding.TextPairBindingImpl;
import app.databinding.TextValueBinding3;
import app.databinding.ThreeTextCardBinding;
import app.databinding.TitleSubtitleBinding4;
import app.databinding.TitleSubtitleBinding;
import app.databinding.TitleTextBinding2;
import app.databinding.TitleTextContainerBinding;
import app.databinding.ToggleIconBinding;
import app.databinding.ToggleTitleBinding;
import app.databinding.ToolbarBinding2;
import app.databinding.ToolbarBinding4;
import app.databinding.ToolbarBinding5;
import app.databinding.ToolbarBinding6;
import app.databinding.ToolbarFilterBinding2;
import app.databinding.ToolbarFilterBinding3;
import app.databinding.ToolbarFilterBinding5;
import app.databinding.ToolbarFilterBinding;
import app.databinding.ToolbarIconsBinding;
import app.databinding.ToolbarPagerBinding;
import app.databinding.ToolbarRecyclerBinding2;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.ToolbarSearchBinding;
import app.databinding.ToolbarTranslatedBinding;
import app.databinding.TooltipBinding;
import app.databinding.TopMatchesBinding;
import app.databinding.TopSportItemBinding;
import app.databinding.TopSportsLiveBinding;
import app.databinding.TortaTraBinding;
import app.databinding.TournamentBinding;
import app.databinding.TournamentDetailBinding;
import app.databinding.TournamentDetailsBinding;
import app.databinding.TournamentItemBinding;
import app.databinding.TournamentLiveHeaderBinding;
import app.databinding.TournamentPrizeBinding2;
import app.databinding.TournamentPrizeBinding3;
import app.databinding.TournamentPrizeBinding4;
import app.databinding.TournamentPrizeBinding5;
import app.databinding.TournamentPrizeBinding;
import app.databinding.TournamentPrizesBinding;
import app.databinding.TournamentRankBinding;
import app.databinding.TournamentRebuyBinding;
import app.databinding.TournamentResultsBinding;
import app.databinding.TournamentTitleBinding;
import app.databinding.TournamentsBinding;
import app.databinding.WarningBinding;
import app.databinding.WcPagerBinding;
import app.databinding.WebPageBinding;
import app.databinding.WebViewBinding;
import app.databinding.WebViewDialogBinding;
import app.databinding.WinLayoutBinding;
import app.databinding.WorldCupTimerBinding;
import app.databinding.ZalraVelBinding;

import com.selvetia.melbetgh.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper lookups: getDataBinder, getLayoutId and
 * convertBrIdToString, plus collectDependencies to name one further mapper. Every table is static
 * and filled once during class initialisation, and nothing here writes to them afterwards, so all
 * instances share the same read-only data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to its numeric binding key.
  private static final SparseIntArray keyToLayoutId;

  static {
    // The capacity of 412 matches the number of put calls below. SparseIntArray keeps its keys
    // sorted and finds them by binary search, so the order of these puts has no effect on lookups;
    // only the key-to-value pairs matter.
    keyToLayoutId = new SparseIntArray(412);
    
    // Internal ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
    // getDataBinder treats 0 as an unknown layout. A real layout must therefore never be given 0.
    keyToLayoutId.put(R.layout.activity_authentication, 1);
    keyToLayoutId.put(R.layout.activity_e_sport, 2);
    // Each value must be unique and must match a case label in the helper that owns its block of
    // 50. If two layouts shared a value, both would reach the same case, and the second one's tag
    // would fail the check there with IllegalArgumentException.
    keyToLayoutId.put(R.layout.activity_landing, 3);
    // Worked example: activity_main gets 4, and (4 - 1) / 50 = 0, so createLayoutBinder builds it
    // once the root's tag equals layout/activity_main_0.
    keyToLayoutId.put(R.layout.activity_main, 4);
    keyToLayoutId.put(R.layout.activity_more, 5);
    keyToLayoutId.put(R.layout.activity_pip_live_tv_activtiy, 6);
    keyToLayoutId.put(R.layout.activity_splash, 7);
    keyToLayoutId.put(R.layout.bet_history_settled_footer, 8);
    keyToLayoutId.put(R.layout.bet_history_user_winning_card, 9);
    keyToLayoutId.put(R.layout.bet_race_details_item, 10);
    keyToLayoutId.put(R.layout.bottom_sheet_auto_bet_odds, 11);
    keyToLayoutId.put(R.layout.bottom_sheet_bet_detail, 12);
    keyToLayoutId.put(R.layout.bottom_sheet_bet_preview, 13);
    keyToLayoutId.put(R.layout.bottom_sheet_bet_slip_system_variant_choose, 14);
    keyToLayoutId.put(R.layout.bottom_sheet_bet_slip_type, 15);
    keyToLayoutId.put(R.layout.bottom_sheet_dialog_tax, 16);
    keyToLayoutId.put(R.layout.bottom_sheet_dialog_tool_tip, 17);
    keyToLayoutId.put(R.layout.bottom_sheet_double_dooble, 18);
    keyToLayoutId.put(R.layout.bottom_sheet_freebets_available, 19);
    keyToLayoutId.put(R.layout.bottom_sheet_match_and_tournament_info, 20);
    keyToLayoutId.put(R.layout.bottom_sheet_multi_bet, 21);
    keyToLayoutId.put(R.layout.bottom_sheet_talsavo_show_more, 22);
    keyToLayoutId.put(R.layout.bottom_sheet_share_bet, 23);
    keyToLayoutId.put(R.layout.custom_floating_action_button, 24);
    keyToLayoutId.put(R.layout.custom_player_view_wrapper, 25);
    keyToLayoutId.put(R.layout.dialog_bet_history_more_menu, 26);
    keyToLayoutId.put(R.layout.dialog_sport_notification, 27);
    keyToLayoutId.put(R.layout.dialog_tournament_you_win, 28);
    keyToLayoutId.put(R.layout.fragment_auto_bet_detail, 29);
    keyToLayoutId.put(R.layout.fragment_auto_bet_slip, 30);
    keyToLayoutId.put(R.layout.fragment_auto_cashout, 31);
    keyToLayoutId.put(R.layout.fragment_auto_multi_bet_slip, 32);
    keyToLayoutId.put(R.layout.fragment_auto_single_bet_slip, 33);
    keyToLayoutId.put(R.layout.fragment_bet_builder, 34);
    keyToLayoutId.put(R.layout.fragment_bet_builder_bottom_sheet, 35);
    keyToLayoutId.put(R.layout.fragment_bet_details, 36);
    keyToLayoutId.put(R.layout.fragment_bet_history, 37);
    keyToLayoutId.put(R.layout.fragment_bet_race_conditions, 38);
    keyToLayoutId.put(R.layout.fragment_bet_race_current, 39);
    keyToLayoutId.put(R.layout.fragment_bet_race_details_main, 40);
    keyToLayoutId.put(R.layout.fragment_bet_race_leaderboard, 41);
    keyToLayoutId.put(R.layout.fragment_bet_race_leaderboard_daily, 42);
    keyToLayoutId.put(R.layout.fragment_bet_race_main, 43);
    keyToLayoutId.put(R.layout.fragment_bet_slip_bottom_sheet, 44);
    keyToLayoutId.put(R.layout.fragment_bet_slip_multi, 45);
    keyToLayoutId.put(R.layout.fragment_bet_slip_new, 46);
    keyToLayoutId.put(R.layout.fragment_bet_slip_single, 47);
    keyToLayoutId.put(R.layout.fragment_bet_slip_system, 48);
    keyToLayoutId.put(R.layout.fragment_bets, 49);
    // fragment_jalvedor holds 50, the last id of the first block. (50 - 1) / 50 = 0, so
    // getDataBinder sends it to createLayoutBinder, where case 50 lives.
    keyToLayoutId.put(R.layout.fragment_jalvedor, 50);
    // 51 opens the second block, since (51 - 1) / 50 = 1 selects createBindingForLayouts51To100.
    // Renumbering an entry across such a boundary means moving its case into the other helper as
    // well. Otherwise the lookup reaches a switch with no matching case, and null comes back.
    keyToLayoutId.put(R.layout.fragment_jalvedor_child, 51);
    keyToLayoutId.put(R.layout.fragment_bonus_sport_championship_main, 52);
    keyToLayoutId.put(R.layout.fragment_bonus_sport_championships, 53);
    keyToLayoutId.put(R.layout.fragment_bonus_sport_matches, 54);
    keyToLayoutId.put(R.layout.fragment_cashout_dialog, 55);
    keyToLayoutId.put(R.layout.fragment_chat_share_bet, 56);
    keyToLayoutId.put(R.layout.fragment_details_cash_out_history, 57);
    keyToLayoutId.put(R.layout.fragment_details_edited_bets, 58);
    keyToLayoutId.put(R.layout.fragment_details_my_bets, 59);
    keyToLayoutId.put(R.layout.fragment_dialog_single_bet, 60);
    keyToLayoutId.put(R.layout.fragment_dialog_telvonex_popup, 61);
    keyToLayoutId.put(R.layout.fragment_dialog_streaming_games, 62);
    keyToLayoutId.put(R.layout.fragment_e_sport_championships, 63);
    keyToLayoutId.put(R.layout.fragment_e_sport_favorites, 64);
    keyToLayoutId.put(R.layout.fragment_e_sport_game_page, 65);
    keyToLayoutId.put(R.layout.fragment_e_sport_live_matches, 66);
    keyToLayoutId.put(R.layout.fragment_favorite_events, 67);
    keyToLayoutId.put(R.layout.fragment_favorite_leagues, 68);
    keyToLayoutId.put(R.layout.fragment_favorite_team_detail, 69);
    keyToLayoutId.put(R.layout.fragment_favorite_teams, 70);
    keyToLayoutId.put(R.layout.fragment_favorites, 71);
    keyToLayoutId.put(R.layout.fragment_filter_bottom_sheet, 72);
    keyToLayoutId.put(R.layout.fragment_group_stage_conditions, 73);
    keyToLayoutId.put(R.layout.fragment_group_stage_leaderboard, 74);
    keyToLayoutId.put(R.layout.fragment_group_stage_main, 75);
    keyToLayoutId.put(R.layout.fragment_group_stage_rules, 76);
    keyToLayoutId.put(R.layout.fragment_group_stage_standings, 77);
    // fragment_home gets 78. (78 - 1) / 50 = 1, so the binding comes from case 78 in
    // createBindingForLayouts51To100, which requires the tag layout/fragment_home_0 on the root
    // view.
    keyToLayoutId.put(R.layout.fragment_home, 78);
    keyToLayoutId.put(R.layout.fragment_home_see_all, 79);
    keyToLayoutId.put(R.layout.fragment_jackpot_details, 80);
    keyToLayoutId.put(R.layout.fragment_league_group, 81);
    keyToLayoutId.put(R.layout.fragment_live, 82);
    keyToLayoutId.put(R.layout.fragment_live_matches, 83);
    keyToLayoutId.put(R.layout.fragment_match_detail_stats, 84);
    keyToLayoutId.put(R.layout.fragment_match_details, 85);
    keyToLayoutId.put(R.layout.fragment_match_details_live, 86);
    keyToLayoutId.put(R.layout.fragment_match_details_live_pip, 87);
    keyToLayoutId.put(R.layout.fragment_match_details_main, 88);
    keyToLayoutId.put(R.layout.fragment_match_details_period_child, 89);
    keyToLayoutId.put(R.layout.fragment_match_details_tv, 90);
    keyToLayoutId.put(R.layout.fragment_new_tournament_conditions, 91);
    keyToLayoutId.put(R.layout.fragment_new_tournament_details, 92);
    keyToLayoutId.put(R.layout.fragment_new_tournament_leaderboard, 93);
    keyToLayoutId.put(R.layout.fragment_new_tournament_leaderboard_daily, 94);
    keyToLayoutId.put(R.layout.fragment_new_tournament_leaderboard_mothly, 95);
    keyToLayoutId.put(R.layout.fragment_outright, 96);
    keyToLayoutId.put(R.layout.fragment_partial_cashot, 97);
    keyToLayoutId.put(R.layout.fragment_results, 98);
    keyToLayoutId.put(R.layout.fragment_search, 99);
    // 100 is the last id in the second block: (100 - 1) / 50 = 1, so it still belongs to
    // createBindingForLayouts51To100.
    keyToLayoutId.put(R.layout.fragment_search_events, 100);
    // 101 starts the third block. (101 - 1) / 50 = 2, so createLayoutBinding handles it.
    keyToLayoutId.put(R.layout.fragment_search_leagues, 101);
    keyToLayoutId.put(R.layout.fragment_selected_leagues, 102);
    keyToLayoutId.put(R.layout.fragment_selected_leagues_events, 103);
    keyToLayoutId.put(R.layout.fragment_selected_leagues_outright, 104);
    keyToLayoutId.put(R.layout.fragment_sport_ai_matches, 105);
    keyToLayoutId.put(R.layout.fragment_sport_championship_main, 106);
    keyToLayoutId.put(R.layout.fragment_sport_championships, 107);
    keyToLayoutId.put(R.layout.fragment_sport_matches, 108);
    keyToLayoutId.put(R.layout.fragment_sport_matches_main, 109);
    keyToLayoutId.put(R.layout.fragment_sport_tournament_main, 110);
    keyToLayoutId.put(R.layout.fragment_sport_tournament_rebuy, 111);
    keyToLayoutId.put(R.layout.fragment_sports, 112);
    keyToLayoutId.put(R.layout.fragment_super_promotions, 113);
    keyToLayoutId.put(R.layout.fragment_super_tip_matches, 114);
    keyToLayoutId.put(R.layout.fragment_system_calculator, 115);
    keyToLayoutId.put(R.layout.fragment_tournament_leaderboard_dailty_user_card, 116);
    keyToLayoutId.put(R.layout.group_stage_leaderboard_header_item, 117);
    keyToLayoutId.put(R.layout.group_stage_leaderboard_user_cards, 118);
    keyToLayoutId.put(R.layout.group_stage_rules_item, 119);
    keyToLayoutId.put(R.layout.home_page_nav_bar_item, 120);
    keyToLayoutId.put(R.layout.image_item_logo, 121);
    keyToLayoutId.put(R.layout.item_all_selected_league, 122);
    keyToLayoutId.put(R.layout.item_auto_bet_detail_bottom, 123);
    keyToLayoutId.put(R.layout.item_auto_bet_detail_header, 124);
    keyToLayoutId.put(R.layout.item_auto_bet_history, 125);
    keyToLayoutId.put(R.layout.item_auto_bet_odd, 126);
    keyToLayoutId.put(R.layout.item_autobet_detail, 127);
    keyToLayoutId.put(R.layout.item_bet_builder_bet_slip_view, 128);
    keyToLayoutId.put(R.layout.item_bet_builder_bottom_sheet_adapter, 129);
    keyToLayoutId.put(R.layout.item_bet_builder_share_stake_name, 130);
    keyToLayoutId.put(R.layout.item_bet_builder_stake_name, 131);
    keyToLayoutId.put(R.layout.item_bet_detail_bet_builder, 132);
    keyToLayoutId.put(R.layout.item_bet_details, 133);
    keyToLayoutId.put(R.layout.item_bet_details_result_sum, 134);
    keyToLayoutId.put(R.layout.item_bet_preview_bet_builder, 135);
    keyToLayoutId.put(R.layout.item_bet_preview_footer, 136);
    keyToLayoutId.put(R.layout.item_bet_preview_header, 137);
    keyToLayoutId.put(R.layout.item_bet_preview_stake, 138);
    keyToLayoutId.put(R.layout.item_bet_race_championship, 139);
    keyToLayoutId.put(R.layout.item_bet_race_finished, 140);
    keyToLayoutId.put(R.layout.item_bet_race_leaderboard_no_winner_in_current, 141);
    keyToLayoutId.put(R.layout.item_bet_race_leaderbord_winners_upcoming, 142);
    keyToLayoutId.put(R.layout.item_bet_race_leagues, 143);
    keyToLayoutId.put(R.layout.item_bet_race_many_winners, 144);
    keyToLayoutId.put(R.layout.item_bet_race_many_winners_single_item, 145);
    keyToLayoutId.put(R.layout.item_bet_race_sports, 146);
    keyToLayoutId.put(R.layout.item_bet_race_upcoming, 147);
    keyToLayoutId.put(R.layout.item_bet_race_winners, 148);
    keyToLayoutId.put(R.layout.item_bet_share_bet_builder_multi, 149);
    // 150 closes the third block: (150 - 1) / 50 = 2, still createLayoutBinding.
    keyToLayoutId.put(R.layout.item_bet_share_multi, 150);
    // 151 moves to block 3, createBindingForLayouts151To200, because (151 - 1) / 50 = 3.
    keyToLayoutId.put(R.layout.item_bet_slip_bet_builder_multi, 151);
    keyToLayoutId.put(R.layout.item_bet_slip_bet_builder_single, 152);
    keyToLayoutId.put(R.layout.item_bet_slip_multi, 153);
    keyToLayoutId.put(R.layout.item_bet_slip_single, 154);
    keyToLayoutId.put(R.layout.item_bet_slip_single_freebet, 155);
    keyToLayoutId.put(R.layout.item_bet_slip_slider, 156);
    keyToLayoutId.put(R.layout.item_bet_slip_system, 157);
    keyToLayoutId.put(R.layout.item_bet_slip_system_bet_builder, 158);
    keyToLayoutId.put(R.layout.item_bet_slip_tax, 159);
    keyToLayoutId.put(R.layout.item_bet_type_filter, 160);
    keyToLayoutId.put(R.layout.item_jalvedor_match, 161);
    keyToLayoutId.put(R.layout.item_jalvedor_match_bet_builder, 162);
    keyToLayoutId.put(R.layout.item_jalvedor_match_singl, 163);
    keyToLayoutId.put(R.layout.item_championship_tournament, 164);
    keyToLayoutId.put(R.layout.item_championship_tournament_esport, 165);
    keyToLayoutId.put(R.layout.item_cheque_redact_add, 166);
    keyToLayoutId.put(R.layout.item_cheque_redact_match, 167);
    keyToLayoutId.put(R.layout.item_child_cashout_history, 168);
    keyToLayoutId.put(R.layout.item_date_filter_view, 169);
    keyToLayoutId.put(R.layout.item_details_header, 170);
    keyToLayoutId.put(R.layout.item_e_sport_championship, 171);
    keyToLayoutId.put(R.layout.item_e_sport_championship_tournament, 172);
    keyToLayoutId.put(R.layout.item_e_sport_filter, 173);
    keyToLayoutId.put(R.layout.item_edit_bet_stake, 174);
    keyToLayoutId.put(R.layout.item_edits_bet_header, 175);
    keyToLayoutId.put(R.layout.item_empty_outright_view, 176);
    keyToLayoutId.put(R.layout.item_expert_widget, 177);
    keyToLayoutId.put(R.layout.item_expert_widget_match, 178);
    keyToLayoutId.put(R.layout.item_favorite_championship, 179);
    keyToLayoutId.put(R.layout.item_favorite_sport, 180);
    keyToLayoutId.put(R.layout.item_favorite_team_match_active, 181);
    keyToLayoutId.put(R.layout.item_favorite_team_match_completed, 182);
    keyToLayoutId.put(R.layout.item_favorite_team_matches_completed, 183);
    keyToLayoutId.put(R.layout.item_favorite_team_sport, 184);
    keyToLayoutId.put(R.layout.item_favorte_team, 185);
    keyToLayoutId.put(R.layout.item_free_bet_available, 186);
    keyToLayoutId.put(R.layout.item_group_cashout_history, 187);
    keyToLayoutId.put(R.layout.item_group_stage_banner, 188);
    keyToLayoutId.put(R.layout.item_group_stage_condition, 189);
    keyToLayoutId.put(R.layout.item_group_stage_condition_prize, 190);
    keyToLayoutId.put(R.layout.item_group_stage_leaderboard, 191);
    keyToLayoutId.put(R.layout.item_group_stage_leaderboard_no_winner_in_current, 192);
    keyToLayoutId.put(R.layout.item_group_stage_leaderboard_winners_header, 193);
    keyToLayoutId.put(R.layout.item_group_stage_many_winners, 194);
    keyToLayoutId.put(R.layout.item_group_stage_many_winners_single_item, 195);
    keyToLayoutId.put(R.layout.item_group_stage_standing_row, 196);
    keyToLayoutId.put(R.layout.item_group_stage_standings, 197);
    keyToLayoutId.put(R.layout.item_group_stage_standings_country, 198);
    keyToLayoutId.put(R.layout.item_group_stage_standings_header, 199);
    // 200 is the top of block 3: (200 - 1) / 50 = 3, so its case sits in
    // createBindingForLayouts151To200.
    keyToLayoutId.put(R.layout.item_group_stage_standings_results, 200);
    // 201 opens block 4, handled by createBinding, since (201 - 1) / 50 = 4.
    keyToLayoutId.put(R.layout.item_group_stage_winners, 201);
    keyToLayoutId.put(R.layout.item_home_banner_multi_bet_boost, 202);
    keyToLayoutId.put(R.layout.item_home_bet_builder_banner, 203);
    keyToLayoutId.put(R.layout.item_home_multi_bet_banner, 204);
    keyToLayoutId.put(R.layout.item_home_single_boost_banner, 205);
    keyToLayoutId.put(R.layout.item_home_top_match_banner, 206);
    keyToLayoutId.put(R.layout.item_home_top_match_navigator, 207);
    keyToLayoutId.put(R.layout.item_jackpot, 208);
    keyToLayoutId.put(R.layout.item_jackpot_details, 209);
    keyToLayoutId.put(R.layout.item_jackpot_details_win, 210);
    keyToLayoutId.put(R.layout.item_live_championship, 211);
    keyToLayoutId.put(R.layout.item_live_championship_header, 212);
    keyToLayoutId.put(R.layout.item_market, 213);
    keyToLayoutId.put(R.layout.item_market_default_type_empty, 214);
    keyToLayoutId.put(R.layout.item_market_single, 215);
    keyToLayoutId.put(R.layout.item_market_single_bet_builder, 216);
    keyToLayoutId.put(R.layout.item_market_single_detail, 217);
    keyToLayoutId.put(R.layout.item_market_type_empty_card, 218);
    keyToLayoutId.put(R.layout.item_match_detail_market, 219);
    keyToLayoutId.put(R.layout.item_match_detail_market_bet_builder, 220);
    keyToLayoutId.put(R.layout.item_match_detail_period_bet_builder, 221);
    keyToLayoutId.put(R.layout.item_match_detail_scores, 222);
    keyToLayoutId.put(R.layout.item_match_detail_stakes, 223);
    keyToLayoutId.put(R.layout.item_match_detail_stakes_bet_builder, 224);
    keyToLayoutId.put(R.layout.item_match_details_factor, 225);
    keyToLayoutId.put(R.layout.item_match_tournament_name, 226);
    keyToLayoutId.put(R.layout.item_multi_bet_history, 227);
    keyToLayoutId.put(R.layout.item_talsavo_off_the_day, 228);
    keyToLayoutId.put(R.layout.item_talsavo_off_the_day_show_more, 229);
    keyToLayoutId.put(R.layout.item_talsavo_stake, 230);
    keyToLayoutId.put(R.layout.item_new_sport, 231);
    keyToLayoutId.put(R.layout.item_odds_boost, 232);
    keyToLayoutId.put(R.layout.item_odds_boost_event, 233);
    keyToLayoutId.put(R.layout.item_outright_market, 234);
    keyToLayoutId.put(R.layout.item_outright_match_footer, 235);
    keyToLayoutId.put(R.layout.item_outright_match_header, 236);
    keyToLayoutId.put(R.layout.item_outright_tournament, 237);
    keyToLayoutId.put(R.layout.item_participation_warning, 238);
    keyToLayoutId.put(R.layout.item_preview_bets_type, 239);
    keyToLayoutId.put(R.layout.item_prize_with_count, 240);
    keyToLayoutId.put(R.layout.item_recent_search, 241);
    keyToLayoutId.put(R.layout.item_recommended_league, 242);
    keyToLayoutId.put(R.layout.item_result_match, 243);
    keyToLayoutId.put(R.layout.item_result_tournament_header, 244);
    keyToLayoutId.put(R.layout.item_results_filter_param, 245);
    keyToLayoutId.put(R.layout.item_results_tournament_name, 246);
    keyToLayoutId.put(R.layout.item_selected_free_bet_bonus, 247);
    keyToLayoutId.put(R.layout.item_selected_league, 248);
    keyToLayoutId.put(R.layout.item_share_multi_bet_history, 249);
    // 250 ends block 4: (250 - 1) / 50 = 4.
    keyToLayoutId.put(R.layout.item_share_promotion_group, 250);
    // 251 opens block 5 and goes to createLayoutBinding2, as (251 - 1) / 50 = 5.
    keyToLayoutId.put(R.layout.item_share_system_bet_history, 251);
    keyToLayoutId.put(R.layout.item_single_bet_history, 252);
    keyToLayoutId.put(R.layout.item_single_share_bet_history, 253);
    keyToLayoutId.put(R.layout.item_sport, 254);
    keyToLayoutId.put(R.layout.item_sport_talsavo_match, 255);
    keyToLayoutId.put(R.layout.item_sport_notification, 256);
    keyToLayoutId.put(R.layout.item_sport_tournament, 257);
    keyToLayoutId.put(R.layout.item_sport_tournament_finished, 258);
    keyToLayoutId.put(R.layout.item_sport_tournament_many_winners_single_item, 259);
    keyToLayoutId.put(R.layout.item_sport_tournaments_winnings, 260);
    keyToLayoutId.put(R.layout.item_sport_type, 261);
    keyToLayoutId.put(R.layout.item_stake_bet_builder, 262);
    keyToLayoutId.put(R.layout.item_streaming_game, 263);
    keyToLayoutId.put(R.layout.item_super_promotion_bet_builder, 264);
    keyToLayoutId.put(R.layout.item_super_promotion_single_boost, 265);
    keyToLayoutId.put(R.layout.item_system_bet_history, 266);
    keyToLayoutId.put(R.layout.item_system_calculator, 267);
    keyToLayoutId.put(R.layout.item_system_calculator_header, 268);
    keyToLayoutId.put(R.layout.item_text_switch, 269);
    keyToLayoutId.put(R.layout.item_top_live, 270);
    keyToLayoutId.put(R.layout.item_tournament_group, 271);
    keyToLayoutId.put(R.layout.item_tournament_leaderbord_winners, 272);
    keyToLayoutId.put(R.layout.item_tournament_leaderbord_winners_no_place, 273);
    keyToLayoutId.put(R.layout.item_tournament_leaderbord_winners_upcoming, 274);
    keyToLayoutId.put(R.layout.item_tournament_main_upcoming, 275);
    keyToLayoutId.put(R.layout.item_tournamnt_filter, 276);
    keyToLayoutId.put(R.layout.item_variant, 277);
    keyToLayoutId.put(R.layout.item_with_switch, 278);
    keyToLayoutId.put(R.layout.jackpot_number_view, 279);
    keyToLayoutId.put(R.layout.jackpot_win_dialog, 280);
    keyToLayoutId.put(R.layout.last_message_view, 281);
    keyToLayoutId.put(R.layout.layout_banner_teams, 282);
    keyToLayoutId.put(R.layout.layout_bet_detail_bet_builder, 283);
    keyToLayoutId.put(R.layout.layout_bet_history, 284);
    keyToLayoutId.put(R.layout.layout_bet_race_prize_view, 285);
    keyToLayoutId.put(R.layout.layout_bet_slip_tax, 286);
    keyToLayoutId.put(R.layout.layout_bet_slip_team_names, 287);
    keyToLayoutId.put(R.layout.layout_jalvedor_bottom_side, 288);
    keyToLayoutId.put(R.layout.layout_jalvedor_check_remove_buttons, 289);
    keyToLayoutId.put(R.layout.layout_jalvedor_favorite_bets_buttons, 290);
    keyToLayoutId.put(R.layout.layout_jalvedor_total_odds, 291);
    keyToLayoutId.put(R.layout.layout_cheque_redact_bottom_side, 292);
    keyToLayoutId.put(R.layout.layout_connectivity_change, 293);
    keyToLayoutId.put(R.layout.layout_custom_snackbar, 294);
    keyToLayoutId.put(R.layout.layout_empty_container, 295);
    keyToLayoutId.put(R.layout.layout_empty_favorites, 296);
    keyToLayoutId.put(R.layout.layout_empty_match_details_stakes, 297);
    keyToLayoutId.put(R.layout.layout_filter_view, 298);
    keyToLayoutId.put(R.layout.layout_group_stage_text_result, 299);
    // 300 ends block 5: (300 - 1) / 50 = 5.
    keyToLayoutId.put(R.layout.layout_group_stage_text_result_big, 300);
    // 301 opens block 6, handled by createBinding2, since (301 - 1) / 50 = 6.
    keyToLayoutId.put(R.layout.layout_guest_mode, 301);
    keyToLayoutId.put(R.layout.layout_home_banner, 302);
    keyToLayoutId.put(R.layout.layout_home_expert_child, 303);
    keyToLayoutId.put(R.layout.layout_home_jackpot, 304);
    keyToLayoutId.put(R.layout.layout_home_multi_bet_header, 305);
    keyToLayoutId.put(R.layout.layout_home_top_five, 306);
    keyToLayoutId.put(R.layout.layout_home_top_live_sport_tab, 307);
    keyToLayoutId.put(R.layout.layout_home_top_sport, 308);
    keyToLayoutId.put(R.layout.layout_home_top_sport_child, 309);
    keyToLayoutId.put(R.layout.layout_home_top_sport_tab, 310);
    keyToLayoutId.put(R.layout.layout_home_world_cup, 311);
    keyToLayoutId.put(R.layout.layout_home_world_cup_time, 312);
    keyToLayoutId.put(R.layout.layout_input, 313);
    keyToLayoutId.put(R.layout.layout_jackpot_view, 314);
    keyToLayoutId.put(R.layout.layout_live_detail_team_info, 315);
    keyToLayoutId.put(R.layout.layout_live_detail_team_info_one_competitor, 316);
    keyToLayoutId.put(R.layout.layout_live_info_overlay_view, 317);
    keyToLayoutId.put(R.layout.layout_live_info_web_view_toolbar, 318);
    keyToLayoutId.put(R.layout.layout_live_info_web_view_toolbar_pip, 319);
    keyToLayoutId.put(R.layout.layout_live_score_text, 320);
    keyToLayoutId.put(R.layout.layout_match_live_updates, 321);
    keyToLayoutId.put(R.layout.layout_match_view, 322);
    keyToLayoutId.put(R.layout.layout_material_toolbar, 323);
    keyToLayoutId.put(R.layout.layout_menu_items_web_page, 324);
    keyToLayoutId.put(R.layout.layout_multi_bet_slip_footer, 325);
    keyToLayoutId.put(R.layout.layout_multy_auto_bet_slip_footer, 326);
    keyToLayoutId.put(R.layout.layout_new_jackpot_view, 327);
    keyToLayoutId.put(R.layout.layout_no_result_message, 328);
    keyToLayoutId.put(R.layout.layout_no_results, 329);
    keyToLayoutId.put(R.layout.layout_no_results_tournament, 330);
    keyToLayoutId.put(R.layout.layout_odds_boots, 331);
    keyToLayoutId.put(R.layout.layout_participation_warning_dialog, 332);
    keyToLayoutId.put(R.layout.layout_pip_mode_placeholder, 333);
    keyToLayoutId.put(R.layout.layout_quick_bet_match, 334);
    keyToLayoutId.put(R.layout.layout_recommended_leagues, 335);
    keyToLayoutId.put(R.layout.layout_result_filter_view, 336);
    keyToLayoutId.put(R.layout.layout_share_bet_history, 337);
    keyToLayoutId.put(R.layout.layout_single_auto_bet_slip_footer, 338);
    keyToLayoutId.put(R.layout.layout_single_bet_slip_footer, 339);
    keyToLayoutId.put(R.layout.layout_single_jalvedor_bottom_side, 340);
    // layout_skeleton has one resource id and so one internal id, 341, yet LayoutIdMap has two tag
    // strings leading to it. Case 341 in createBinding2 tells them apart by tag and builds a
    // different binding class for each.
    keyToLayoutId.put(R.layout.layout_skeleton, 341);
    keyToLayoutId.put(R.layout.layout_splash, 342);
    keyToLayoutId.put(R.layout.layout_super_promotions, 343);
    keyToLayoutId.put(R.layout.layout_system_bet_slip_footer, 344);
    keyToLayoutId.put(R.layout.layout_tax_info, 345);
    keyToLayoutId.put(R.layout.layout_tax_values, 346);
    keyToLayoutId.put(R.layout.layout_teams, 347);
    keyToLayoutId.put(R.layout.layout_teams_vertical, 348);
    keyToLayoutId.put(R.layout.layout_third_web_page, 349);
    // 350 ends block 6: (350 - 1) / 50 = 6.
    keyToLayoutId.put(R.layout.layout_top_match_of_the_day, 350);
    // 351 starts block 7, handled by createToolbarAndViewBinding, since (351 - 1) / 50 = 7.
    keyToLayoutId.put(R.layout.layout_tournament_place_view, 351);
    keyToLayoutId.put(R.layout.layout_tournament_prize_view, 352);
    keyToLayoutId.put(R.layout.live_tv_player_view, 353);
    keyToLayoutId.put(R.layout.mixed_sport_fragment_layout, 354);
    keyToLayoutId.put(R.layout.monthly_tournament_chooser_dialog, 355);
    keyToLayoutId.put(R.layout.quick_jalvedor_match_singl, 356);
    keyToLayoutId.put(R.layout.spinner_item_multi, 357);
    keyToLayoutId.put(R.layout.spinner_item_system, 358);
    keyToLayoutId.put(R.layout.sport_filter_spinner_item, 359);
    // The resource named just toolbar gets 360, which falls in block 7. Its case there accepts
    // only the tag layout/toolbar_0.
    keyToLayoutId.put(R.layout.toolbar, 360);
    keyToLayoutId.put(R.layout.toolbar_bet_race, 361);
    keyToLayoutId.put(R.layout.toolbar_bet_race_details, 362);
    keyToLayoutId.put(R.layout.toolbar_jalvedor, 363);
    keyToLayoutId.put(R.layout.toolbar_cheque_redact, 364);
    keyToLayoutId.put(R.layout.toolbar_home, 365);
    keyToLayoutId.put(R.layout.toolbar_live, 366);
    keyToLayoutId.put(R.layout.toolbar_live_championship, 367);
    keyToLayoutId.put(R.layout.toolbar_match_detail, 368);
    keyToLayoutId.put(R.layout.toolbar_match_details_new, 369);
    keyToLayoutId.put(R.layout.toolbar_mixed_sport, 370);
    keyToLayoutId.put(R.layout.toolbar_single_jalvedor, 371);
    keyToLayoutId.put(R.layout.toolbar_sport, 372);
    keyToLayoutId.put(R.layout.toolbar_sport_championship, 373);
    keyToLayoutId.put(R.layout.toolbar_sport_tournament, 374);
    keyToLayoutId.put(R.layout.toolbar_tournament_details, 375);
    keyToLayoutId.put(R.layout.toolbar_with_back, 376);
    keyToLayoutId.put(R.layout.toolbar_with_filter, 377);
    keyToLayoutId.put(R.layout.toolbar_with_title, 378);
    keyToLayoutId.put(R.layout.tooltip_bottom_layout, 379);
    keyToLayoutId.put(R.layout.view_auto_bet_info, 380);
    keyToLayoutId.put(R.layout.view_auto_cashout_seek_view, 381);
    keyToLayoutId.put(R.layout.view_autocashout_rule, 382);
    keyToLayoutId.put(R.layout.view_balance, 383);
    keyToLayoutId.put(R.layout.view_bet_race_join_button, 384);
    keyToLayoutId.put(R.layout.view_bet_slip_favorite_amounts, 385);
    keyToLayoutId.put(R.layout.view_jalvedor_fab, 386);
    keyToLayoutId.put(R.layout.view_book_a_bet_confirm_dialog, 387);
    keyToLayoutId.put(R.layout.view_button_favorite_bet, 388);
    keyToLayoutId.put(R.layout.view_cashout, 389);
    keyToLayoutId.put(R.layout.view_cashout_details, 390);
    keyToLayoutId.put(R.layout.view_checkbox_light, 391);
    keyToLayoutId.put(R.layout.view_input_for_single_bet, 392);
    keyToLayoutId.put(R.layout.view_label_light, 393);
    keyToLayoutId.put(R.layout.view_label_light_medium, 394);
    keyToLayoutId.put(R.layout.view_market_text, 395);
    keyToLayoutId.put(R.layout.view_match_odd, 396);
    keyToLayoutId.put(R.layout.view_match_team_name, 397);
    keyToLayoutId.put(R.layout.view_mega_bet_bottom_sheet, 398);
    keyToLayoutId.put(R.layout.view_mega_bet_counter_offer_dialog, 399);
    // 400 ends block 7: (400 - 1) / 50 = 7.
    keyToLayoutId.put(R.layout.view_mega_bet_init, 400);
    // 401 starts block 8, handled by createMiscViewBinding, since (401 - 1) / 50 = 8.
    keyToLayoutId.put(R.layout.view_new_input_text, 401);
    keyToLayoutId.put(R.layout.view_new_single_bet_input_text, 402);
    keyToLayoutId.put(R.layout.view_promotion_badge, 403);
    keyToLayoutId.put(R.layout.view_spinner_params_system, 404);
    keyToLayoutId.put(R.layout.view_switch_dark, 405);
    keyToLayoutId.put(R.layout.view_system_calculator_input, 406);
    keyToLayoutId.put(R.layout.view_tax_info, 407);
    keyToLayoutId.put(R.layout.view_team_count, 408);
    keyToLayoutId.put(R.layout.view_title_text, 409);
    keyToLayoutId.put(R.layout.view_toolbar_filter, 410);
    keyToLayoutId.put(R.layout.view_tournament_rebuy_pointst, 411);
    // 412 is the largest internal id in the table, and (412 - 1) / 50 = 8 is the highest block
    // getDataBinder handles. A layout added as 413 would still compute to block 8, so
    // createMiscViewBinding would need a case 413 for it. An id of 451 or more would reach the
    // default and return null.
    keyToLayoutId.put(R.layout.view_yellow_text_with_bg, 412);
  }

  // Creates the binding for internal layout ids 1..50 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinder(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Reached only from getDataBinder, with an id already placed in 1..50 and a tag already known
    // to be non-null. The switch has no default, so any other id skips every case and ends in the
    // null at the bottom.
    switch(internalId) {
      // Case 1 pairs activity_authentication with its tag. The label must equal the value given to
      // R.layout.activity_authentication in keyToLayoutId, and (1 - 1) / 50 = 0 is what routes it
      // here.
      case  1: {
        // The constant string is the receiver of equals. A tag that is not a String, or is any
        // other string, therefore yields false and reaches the throw instead of failing with a
        // ClassCastException.
        if ("layout/activity_authentication_0".equals(tag)) {
          // A new binding object is constructed on every call and nothing here keeps a reference
          // to it. Calling again for the same root returns another new object.
          return new LoginContainerBinding(component, view);
        }
        // The message names the expected layout and appends the tag actually found, through string
        // concatenation. For example, a root tagged layout/fragment_home_0 that is passed under
        // activity_authentication's layout id fails here, and the received tag appears in the
        // message.
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_e_sport_0".equals(tag)) {
          // The binding class chosen for a case does not follow the layout's name:
          // activity_e_sport builds MainJalvedorBinding. The case body alone decides which binding
          // a layout gets. When a binding class is renamed or moved, the constructor call in its
          // case must change with it.
          return new MainJalvedorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_e_sport is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_landing_0".equals(tag)) {
          return new JalvedorContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_more_0".equals(tag)) {
          return new JalvedorContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_pip_live_tv_activtiy_0".equals(tag)) {
          return new LiveTvBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pip_live_tv_activtiy is invalid. Received: " + tag);
      }
      // Every case has the same three parts: a tag check, a constructor call and a throw. A new
      // layout needs all three, plus its keyToLayoutId entry and its LayoutIdMap tag, with the
      // same internal id and the same tag text in each place.
      case  7: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new LoadingScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/bet_history_settled_footer_0".equals(tag)) {
          return new GoToDraveNorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bet_history_settled_footer is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/bet_history_user_winning_card_0".equals(tag)) {
          return new BetFactorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bet_history_user_winning_card is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/bet_race_details_item_0".equals(tag)) {
          return new ItemJalveDorTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bet_race_details_item is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/bottom_sheet_auto_bet_odds_0".equals(tag)) {
          return new OddsRangeBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_auto_bet_odds is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/bottom_sheet_bet_detail_0".equals(tag)) {
          return new BetDetailBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_bet_detail is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/bottom_sheet_bet_preview_0".equals(tag)) {
          return new PlaceBetPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_bet_preview is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/bottom_sheet_bet_slip_system_variant_choose_0".equals(tag)) {
          return new BottomSheetRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_bet_slip_system_variant_choose is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/bottom_sheet_bet_slip_type_0".equals(tag)) {
          return new BottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_bet_slip_type is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/bottom_sheet_dialog_tax_0".equals(tag)) {
          return new JalvedorTaxInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_tax is invalid. Received: " + tag);
      }
      case  17: {
        // bottom_sheet_dialog_tool_tip is bound by JalveDorCardBindingImpl; as in case 2, the case
        // body alone sets the pairing. getDataBinder returns the result typed only as
        // ViewDataBinding, so a caller casting it must cast to the class named in this case, or
        // the cast throws.
        if ("layout/bottom_sheet_dialog_tool_tip_0".equals(tag)) {
          return new JalveDorCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_tool_tip is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/bottom_sheet_double_dooble_0".equals(tag)) {
          return new DoubleBetSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_double_dooble is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/bottom_sheet_freebets_available_0".equals(tag)) {
          return new FreeBetsAvailableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_freebets_available is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/bottom_sheet_match_and_tournament_info_0".equals(tag)) {
          return new MatchInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_match_and_tournament_info is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/bottom_sheet_multi_bet_0".equals(tag)) {
          return new CardBackgroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_multi_bet is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/bottom_sheet_talsavo_show_more_0".equals(tag)) {
          return new SingleBoostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_talsavo_show_more is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/bottom_sheet_share_bet_0".equals(tag)) {
          return new BetStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_share_bet is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/custom_floating_action_button_0".equals(tag)) {
          return new BetStakeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_floating_action_button is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/custom_player_view_wrapper_0".equals(tag)) {
          return new LiveStreamPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_player_view_wrapper is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/dialog_bet_history_more_menu_0".equals(tag)) {
          return new DraveNorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bet_history_more_menu is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/dialog_sport_notification_0".equals(tag)) {
          return new NotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sport_notification is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/dialog_tournament_you_win_0".equals(tag)) {
          return new ThreeTextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tournament_you_win is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_auto_bet_detail_0".equals(tag)) {
          return new DetailsToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_bet_detail is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_auto_bet_slip_0".equals(tag)) {
          return new JalveDorFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_bet_slip is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_auto_cashout_0".equals(tag)) {
          return new CashoutAutoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_cashout is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_auto_multi_bet_slip_0".equals(tag)) {
          return new AutoJalveDorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_multi_bet_slip is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_auto_single_bet_slip_0".equals(tag)) {
          return new SingleJalveDorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_single_bet_slip is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_bet_builder_0".equals(tag)) {
          return new PellaDexMatchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_builder is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_bet_builder_bottom_sheet_0".equals(tag)) {
          return new JalveDorStakeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_builder_bottom_sheet is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_bet_details_0".equals(tag)) {
          return new CashoutMineTiaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_details is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_bet_history_0".equals(tag)) {
          return new DraveNorBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_history is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_bet_race_conditions_0".equals(tag)) {
          return new MivoLiaDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_race_conditions is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_bet_race_current_0".equals(tag)) {
          return new MivoLiaLeaderboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_race_current is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_bet_race_details_main_0".equals(tag)) {
          return new TabbedMivoLiaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_race_details_main is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_bet_race_leaderboard_0".equals(tag)) {
          return new TabsDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_race_leaderboard is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_bet_race_leaderboard_daily_0".equals(tag)) {
          return new RecycleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_race_leaderboard_daily is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_bet_race_main_0".equals(tag)) {
          return new TournamentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_race_main is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_bet_slip_bottom_sheet_0".equals(tag)) {
          return new JalveDorSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_slip_bottom_sheet is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_bet_slip_multi_0".equals(tag)) {
          return new TalsaVoSlipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_slip_multi is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_bet_slip_new_0".equals(tag)) {
          return new JalveDorBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_slip_new is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_bet_slip_single_0".equals(tag)) {
          return new SingleJalveDorBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_slip_single is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_bet_slip_system_0".equals(tag)) {
          return new SystemJalveDorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_slip_system is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_bets_0".equals(tag)) {
          return new DraveNorBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bets is invalid. Received: " + tag);
      }
      // Case 50 is the last one this helper holds, with fragment_jalvedor's internal id right at
      // the block edge. Moving that id to 51 would require moving this case into
      // createBindingForLayouts51To100.
      case  50: {
        if ("layout/fragment_jalvedor_0".equals(tag)) {
          return new MegaBetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jalvedor is invalid. Received: " + tag);
      }
    }
    // Returned when internalId matches no case in 1..50. Given the dispatch in getDataBinder, that
    // happens only if an id in this block lacks a case here.
    return null;
  }

  // Creates the binding for internal layout ids 51 to 100 after checking the root view's tag.
  private final ViewDataBinding createBindingForLayouts51To100(DataBindingComponent mergedComponent, View view, int internalLayoutId, Object tag) {
    // Same contract as createLayoutBinder, for ids 51..100. The tag must be the exact string for
    // the layout, or IllegalArgumentException is thrown. The component argument goes unchanged
    // into each constructor.
    switch(internalLayoutId) {
      // Ids arrive here only when (internalId - 1) / 50 = 1. For 51 that is 50 / 50 = 1; for 100
      // it is 99 / 50 = 1.
      case  51: {
        if ("layout/fragment_jalvedor_child_0".equals(tag)) {
          return new JalveDorFragmentBinding3(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jalvedor_child is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/fragment_bonus_sport_championship_main_0".equals(tag)) {
          return new ToolbarPagerBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bonus_sport_championship_main is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/fragment_bonus_sport_championships_0".equals(tag)) {
          return new BonusSportChampionshipsBindingImpl(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bonus_sport_championships is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/fragment_bonus_sport_matches_0".equals(tag)) {
          return new RecyclerContainerBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bonus_sport_matches is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_cashout_dialog_0".equals(tag)) {
          return new CashOutBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cashout_dialog is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/fragment_chat_share_bet_0".equals(tag)) {
          return new DraveNorBottomSheetBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_share_bet is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/fragment_details_cash_out_history_0".equals(tag)) {
          return new CashoutHistoryBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_details_cash_out_history is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_details_edited_bets_0".equals(tag)) {
          return new DraveNorItemBinding3(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_details_edited_bets is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/fragment_details_my_bets_0".equals(tag)) {
          return new CashOutJackpotBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_details_my_bets is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/fragment_dialog_single_bet_0".equals(tag)) {
          return new MatchStakeBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_single_bet is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/fragment_dialog_telvonex_popup_0".equals(tag)) {
          return new WebViewDialogBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_telvonex_popup is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/fragment_dialog_streaming_games_0".equals(tag)) {
          return new StreamingListBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_streaming_games is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/fragment_e_sport_championships_0".equals(tag)) {
          return new LiveScreenBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e_sport_championships is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/fragment_e_sport_favorites_0".equals(tag)) {
          return new FavoriteToolbarBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e_sport_favorites is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_e_sport_game_page_0".equals(tag)) {
          return new ToolbarRecyclerBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e_sport_game_page is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/fragment_e_sport_live_matches_0".equals(tag)) {
          return new ESportLiveMatchesBindingImpl(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e_sport_live_matches is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/fragment_favorite_events_0".equals(tag)) {
          return new FavoriteEventsBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_events is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/fragment_favorite_leagues_0".equals(tag)) {
          return new FavoriteEventsBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_leagues is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/fragment_favorite_team_detail_0".equals(tag)) {
          return new FavoriteTeamMatchesBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_team_detail is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/fragment_favorite_teams_0".equals(tag)) {
          return new FavoriteTeamsBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_teams is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FavoriteToolbarBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_filter_bottom_sheet_0".equals(tag)) {
          return new JalveDorFilterBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_bottom_sheet is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_group_stage_conditions_0".equals(tag)) {
          return new ConditionsBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_stage_conditions is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/fragment_group_stage_leaderboard_0".equals(tag)) {
          return new LeaderboardBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_stage_leaderboard is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/fragment_group_stage_main_0".equals(tag)) {
          return new WcPagerBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_stage_main is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_group_stage_rules_0".equals(tag)) {
          return new GroupStageRulesBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_stage_rules is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_group_stage_standings_0".equals(tag)) {
          return new GroupStageStandingsBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_stage_standings is invalid. Received: " + tag);
      }
      // Round trip: getLayoutId("layout/fragment_home_0") yields R.layout.fragment_home, and
      // keyToLayoutId turns that into 78. This case accepts the same string, so a root with that
      // tag comes back as HomeBinding.
      case  78: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_home_see_all_0".equals(tag)) {
          return new ToolbarRecyclerBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_see_all is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_jackpot_details_0".equals(tag)) {
          return new SportJackpotBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jackpot_details is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_league_group_0".equals(tag)) {
          return new LeagueGroupBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_league_group is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new LiveSportsBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_live_matches_0".equals(tag)) {
          return new HomeBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_matches is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_match_detail_stats_0".equals(tag)) {
          return new LiveInfoBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_detail_stats is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_match_details_0".equals(tag)) {
          return new MatchDetailsBinding3(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_match_details_live_0".equals(tag)) {
          return new LiveInfoBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details_live is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_match_details_live_pip_0".equals(tag)) {
          return new LiveInfoWebViewBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details_live_pip is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_match_details_main_0".equals(tag)) {
          return new LiveMatchUpdatesBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details_main is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/fragment_match_details_period_child_0".equals(tag)) {
          return new LiveMatchNoMatchesBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details_period_child is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/fragment_match_details_tv_0".equals(tag)) {
          return new LiveMatchVideoBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details_tv is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/fragment_new_tournament_conditions_0".equals(tag)) {
          return new TournamentPrizesBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_tournament_conditions is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_new_tournament_details_0".equals(tag)) {
          return new TournamentDetailsBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_tournament_details is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/fragment_new_tournament_leaderboard_0".equals(tag)) {
          return new CardPagerBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_tournament_leaderboard is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_new_tournament_leaderboard_daily_0".equals(tag)) {
          return new RecycleContainerBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_tournament_leaderboard_daily is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/fragment_new_tournament_leaderboard_mothly_0".equals(tag)) {
          return new RecycleListBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_tournament_leaderboard_mothly is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_outright_0".equals(tag)) {
          return new MatchListBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outright is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_partial_cashot_0".equals(tag)) {
          return new AutoCashOutBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partial_cashot is invalid. Received: " + tag);
      }
      // fragment_results builds NoResultsBinding, while case 330, layout_no_results_tournament,
      // builds NoResultsBindingImpl. The class names differ only by a suffix, so go by the case
      // when changing either layout.
      case  98: {
        if ("layout/fragment_results_0".equals(tag)) {
          return new NoResultsBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_results is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchLayoutBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      // Case 100 is the last in this helper, because (100 - 1) / 50 = 1 while 101 gives 2 and
      // moves to createLayoutBinding.
      case  100: {
        if ("layout/fragment_search_events_0".equals(tag)) {
          return new SearchResultsBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_events is invalid. Received: " + tag);
      }
    }
    // Returned for an id with no case in 51..100.
    return null;
  }

  /**
   * Builds the binding for layout ids 101 to 150 after checking the view's tag;
   * returns null for any other id.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Third block, ids 101..150, selected when (id - 1) / 50 equals 2. The parameter named
    // layoutId holds the internal id from keyToLayoutId, not an R.layout value; the case labels
    // are internal ids.
    switch(layoutId) {
        // Case 101 is the lower edge of this block: (101 - 1) / 50 = 2.
        case 101: {
          if ("layout/fragment_search_leagues_0".equals(tag)) {
            return new SearchLeaguesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_leagues is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/fragment_selected_leagues_0".equals(tag)) {
            return new LeaguesTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selected_leagues is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/fragment_selected_leagues_events_0".equals(tag)) {
            return new SolriRiaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selected_leagues_events is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/fragment_selected_leagues_outright_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selected_leagues_outright is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/fragment_sport_ai_matches_0".equals(tag)) {
            return new FragmentSportAiMatchesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_ai_matches is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/fragment_sport_championship_main_0".equals(tag)) {
            return new SportChampionshipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_championship_main is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/fragment_sport_championships_0".equals(tag)) {
            return new TopMatchesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_championships is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/fragment_sport_matches_0".equals(tag)) {
            return new SearchResultsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_matches is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/fragment_sport_matches_main_0".equals(tag)) {
            return new MatchDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_matches_main is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/fragment_sport_tournament_main_0".equals(tag)) {
            return new TournamentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_tournament_main is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/fragment_sport_tournament_rebuy_0".equals(tag)) {
            return new TournamentRebuyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_tournament_rebuy is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/fragment_sports_0".equals(tag)) {
            return new HomeSportsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sports is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/fragment_super_promotions_0".equals(tag)) {
            return new TortaTraBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_super_promotions is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/fragment_super_tip_matches_0".equals(tag)) {
            return new RecyclerBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_super_tip_matches is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/fragment_system_calculator_0".equals(tag)) {
            return new SystemCalculatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_calculator is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/fragment_tournament_leaderboard_dailty_user_card_0".equals(tag)) {
            return new PrizeCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tournament_leaderboard_dailty_user_card is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/group_stage_leaderboard_header_item_0".equals(tag)) {
            return new TournamentRankBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_stage_leaderboard_header_item is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/group_stage_leaderboard_user_cards_0".equals(tag)) {
            return new CardsRecycleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_stage_leaderboard_user_cards is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/group_stage_rules_item_0".equals(tag)) {
            return new TitleSubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_stage_rules_item is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/home_page_nav_bar_item_0".equals(tag)) {
            return new NavBarItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_page_nav_bar_item is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/image_item_logo_0".equals(tag)) {
            return new IconTintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_item_logo is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/item_all_selected_league_0".equals(tag)) {
            return new CardTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_all_selected_league is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/item_auto_bet_detail_bottom_0".equals(tag)) {
            return new DraveNorOddsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_bet_detail_bottom is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/item_auto_bet_detail_header_0".equals(tag)) {
            return new BetStatusCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_bet_detail_header is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/item_auto_bet_history_0".equals(tag)) {
            return new DraveNorItemBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_bet_history is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/item_auto_bet_odd_0".equals(tag)) {
            return new AutoBetOddBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_bet_odd is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/item_autobet_detail_0".equals(tag)) {
            return new MatchTimeCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_autobet_detail is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/item_bet_builder_bet_slip_view_0".equals(tag)) {
            return new CouponSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_builder_bet_slip_view is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/item_bet_builder_bottom_sheet_adapter_0".equals(tag)) {
            return new StakeItemBinding8(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_builder_bottom_sheet_adapter is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/item_bet_builder_share_stake_name_0".equals(tag)) {
            return new ShareBetStakeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_builder_share_stake_name is invalid. Received: " + tag);
        }
        // Several layouts use numbered classes from the StakeItemBinding family, each a different
        // class. Case 131 here builds StakeItemBinding, case 129 builds StakeItemBinding8, case
        // 174 StakeItemBinding3, case 215 StakeItemBinding6 and case 396 StakeItemBinding7. The
        // suffix cannot be swapped between these cases.
        case  131: {
          if ("layout/item_bet_builder_stake_name_0".equals(tag)) {
            return new StakeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_builder_stake_name is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/item_bet_detail_bet_builder_0".equals(tag)) {
            return new PellaDexItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_detail_bet_builder is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/item_bet_details_0".equals(tag)) {
            return new BetDetailItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_details is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/item_bet_details_result_sum_0".equals(tag)) {
            return new JalvedorSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_details_result_sum is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/item_bet_preview_bet_builder_0".equals(tag)) {
            return new BetPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_preview_bet_builder is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/item_bet_preview_footer_0".equals(tag)) {
            return new JalveDorPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_preview_footer is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/item_bet_preview_header_0".equals(tag)) {
            return new BetPreviewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_preview_header is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/item_bet_preview_stake_0".equals(tag)) {
            return new BetPreviewBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_preview_stake is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/item_bet_race_championship_0".equals(tag)) {
            return new ItemJalveDorInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_championship is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/item_bet_race_finished_0".equals(tag)) {
            return new MivoLiaTournamentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_finished is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/item_bet_race_leaderboard_no_winner_in_current_0".equals(tag)) {
            return new TournamentPrizeBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_leaderboard_no_winner_in_current is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/item_bet_race_leaderbord_winners_upcoming_0".equals(tag)) {
            return new TournamentDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_leaderbord_winners_upcoming is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/item_bet_race_leagues_0".equals(tag)) {
            return new ChampionshipListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_leagues is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/item_bet_race_many_winners_0".equals(tag)) {
            return new SportTournamentWinnersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_many_winners is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/item_bet_race_many_winners_single_item_0".equals(tag)) {
            return new AmountPercentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_many_winners_single_item is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/item_bet_race_sports_0".equals(tag)) {
            return new SportImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_sports is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/item_bet_race_upcoming_0".equals(tag)) {
            return new MivoLiaTournamentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_upcoming is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/item_bet_race_winners_0".equals(tag)) {
            return new TournamentPrizeBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_winners is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/item_bet_share_bet_builder_multi_0".equals(tag)) {
            return new JalveDorItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_share_bet_builder_multi is invalid. Received: " + tag);
        }
        // Case 150 closes this block: (150 - 1) / 50 = 2, while 151 gives 3.
        case  150: {
          if ("layout/item_bet_share_multi_0".equals(tag)) {
            return new JalveDorShareItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_share_multi is invalid. Received: " + tag);
        }
    }
    // Returned for an id with no case in 101..150.
    return null;
  }

  // Checks the view's layout tag and creates the binding for layout ids 151 to 200.
  private final ViewDataBinding createBindingForLayouts151To200(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Here each tag test is written as a guard that throws first; the constructor runs only after
    // the guard passes. That behaves the same as the if-then-throw form in the other helpers.
    // Every case either throws or returns, so no case falls through to the next.
    switch (layoutId) {
      case 151:
        // Negating equals keeps the same rule as elsewhere: any tag other than this exact string,
        // including a non-String object, counts as a mismatch.
        if (!"layout/item_bet_slip_bet_builder_multi_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_bet_builder_multi is invalid. Received: "
              + tag);
        }
        return new JalveDorItemBinding(bindingComponent, view);
      case 152:
        if (!"layout/item_bet_slip_bet_builder_single_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_bet_builder_single is invalid. Received: "
              + tag);
        }
        return new ItemJalveDorBinding(bindingComponent, view);
      case 153:
        if (!"layout/item_bet_slip_multi_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_multi is invalid. Received: " + tag);
        }
        // The numbered JalveDorItemBinding classes are spread over these cases, each tied to its
        // own layout. Case 151 builds the unnumbered class, and 153, 154, 155, 157, 158 and 162
        // build the 8, 9, 10, 2, 6 and 4 variants. Case 149 in createLayoutBinding builds variant
        // 3.
        return new JalveDorItemBinding8(bindingComponent, view);
      case 154:
        if (!"layout/item_bet_slip_single_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_single is invalid. Received: " + tag);
        }
        return new JalveDorItemBinding9(bindingComponent, view);
      case 155:
        if (!"layout/item_bet_slip_single_freebet_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_single_freebet is invalid. Received: "
              + tag);
        }
        return new JalveDorItemBinding10(bindingComponent, view);
      case 156:
        if (!"layout/item_bet_slip_slider_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_slider is invalid. Received: " + tag);
        }
        return new SliderItemBinding(bindingComponent, view);
      case 157:
        if (!"layout/item_bet_slip_system_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_system is invalid. Received: " + tag);
        }
        return new JalveDorItemBinding2(bindingComponent, view);
      case 158:
        if (!"layout/item_bet_slip_system_bet_builder_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_system_bet_builder is invalid. Received: "
              + tag);
        }
        return new JalveDorItemBinding6(bindingComponent, view);
      // item_bet_slip_tax builds TextPairBindingImpl, while case 193,
      // item_group_stage_leaderboard_winners_header, builds TextPairBinding. Each tag check admits
      // only its own layout, so the two classes stay tied to their own cases.
      case 159:
        if (!"layout/item_bet_slip_tax_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_tax is invalid. Received: " + tag);
        }
        return new TextPairBindingImpl(bindingComponent, view);
      case 160:
        if (!"layout/item_bet_type_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_type_filter is invalid. Received: " + tag);
        }
        return new CardFrameBinding(bindingComponent, view);
      case 161:
        if (!"layout/item_jalvedor_match_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_jalvedor_match is invalid. Received: " + tag);
        }
        return new JalveDorStakeItemBinding(bindingComponent, view);
      case 162:
        if (!"layout/item_jalvedor_match_bet_builder_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_jalvedor_match_bet_builder is invalid. Received: "
              + tag);
        }
        return new JalveDorItemBinding4(bindingComponent, view);
      case 163:
        if (!"layout/item_jalvedor_match_singl_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_jalvedor_match_singl is invalid. Received: " + tag);
        }
        return new JalveDorSingleBinding2(bindingComponent, view);
      case 164:
        if (!"layout/item_championship_tournament_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_championship_tournament is invalid. Received: "
              + tag);
        }
        return new FlagBannerBinding(bindingComponent, view);
      case 165:
        if (!"layout/item_championship_tournament_esport_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_championship_tournament_esport is invalid. Received: "
              + tag);
        }
        return new FlagFavoriteBinding(bindingComponent, view);
      case 166:
        if (!"layout/item_cheque_redact_add_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_cheque_redact_add is invalid. Received: " + tag);
        }
        return new ChequeRedactNewEventBinding(bindingComponent, view);
      case 167:
        if (!"layout/item_cheque_redact_match_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_cheque_redact_match is invalid. Received: " + tag);
        }
        return new ChequeRedactStakeBinding(bindingComponent, view);
      case 168:
        if (!"layout/item_child_cashout_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_child_cashout_history is invalid. Received: "
              + tag);
        }
        return new CashoutBindingImpl(bindingComponent, view);
      case 169:
        if (!"layout/item_date_filter_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_date_filter_view is invalid. Received: " + tag);
        }
        return new CardTextImageBinding(bindingComponent, view);
      case 170:
        if (!"layout/item_details_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_details_header is invalid. Received: " + tag);
        }
        return new DraveNorBinding2(bindingComponent, view);
      case 171:
        if (!"layout/item_e_sport_championship_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_e_sport_championship is invalid. Received: "
              + tag);
        }
        return new ChampionshipCardBinding(bindingComponent, view);
      case 172:
        if (!"layout/item_e_sport_championship_tournament_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_e_sport_championship_tournament is invalid. Received: "
              + tag);
        }
        return new ItemESportChampionshipTournamentBindingImpl(bindingComponent, view);
      case 173:
        if (!"layout/item_e_sport_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_e_sport_filter is invalid. Received: " + tag);
        }
        return new ItemESportFilterBindingImpl(bindingComponent, view);
      case 174:
        if (!"layout/item_edit_bet_stake_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_edit_bet_stake is invalid. Received: " + tag);
        }
        return new StakeItemBinding3(bindingComponent, view);
      case 175:
        if (!"layout/item_edits_bet_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_edits_bet_header is invalid. Received: " + tag);
        }
        return new BetEditsBinding(bindingComponent, view);
      case 176:
        if (!"layout/item_empty_outright_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_empty_outright_view is invalid. Received: " + tag);
        }
        return new ItemEmptyOutrightViewBindingImpl(bindingComponent, view);
      case 177:
        if (!"layout/item_expert_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_expert_widget is invalid. Received: " + tag);
        }
        return new ExpertMatchBinding(bindingComponent, view);
      case 178:
        if (!"layout/item_expert_widget_match_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_expert_widget_match is invalid. Received: " + tag);
        }
        return new CardMarketViewBinding(bindingComponent, view);
      case 179:
        if (!"layout/item_favorite_championship_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorite_championship is invalid. Received: "
              + tag);
        }
        return new ChampionshipItemBinding3(bindingComponent, view);
      case 180:
        if (!"layout/item_favorite_sport_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorite_sport is invalid. Received: " + tag);
        }
        return new SimpleIconTextBinding(bindingComponent, view);
      case 181:
        if (!"layout/item_favorite_team_match_active_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorite_team_match_active is invalid. Received: "
              + tag);
        }
        return new ItemMatchMarketBinding(bindingComponent, view);
      case 182:
        if (!"layout/item_favorite_team_match_completed_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorite_team_match_completed is invalid. Received: "
              + tag);
        }
        return new CompletedMatchBinding(bindingComponent, view);
      case 183:
        if (!"layout/item_favorite_team_matches_completed_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorite_team_matches_completed is invalid. Received: "
              + tag);
        }
        return new FinishedMatchesBinding(bindingComponent, view);
      case 184:
        if (!"layout/item_favorite_team_sport_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorite_team_sport is invalid. Received: " + tag);
        }
        return new FavoriteTeamBinding(bindingComponent, view);
      case 185:
        if (!"layout/item_favorte_team_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorte_team is invalid. Received: " + tag);
        }
        return new FavoriteTeamItemBindingImpl(bindingComponent, view);
      case 186:
        if (!"layout/item_free_bet_available_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_free_bet_available is invalid. Received: " + tag);
        }
        return new ItemFreeBetAvailableBindingImpl(bindingComponent, view);
      case 187:
        if (!"layout/item_group_cashout_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_cashout_history is invalid. Received: "
              + tag);
        }
        return new ExpandableItemBinding(bindingComponent, view);
      case 188:
        if (!"layout/item_group_stage_banner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_banner is invalid. Received: " + tag);
        }
        return new BannerImageBinding(bindingComponent, view);
      case 189:
        if (!"layout/item_group_stage_condition_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_condition is invalid. Received: "
              + tag);
        }
        return new ItemSectionBinding(bindingComponent, view);
      case 190:
        if (!"layout/item_group_stage_condition_prize_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_condition_prize is invalid. Received: "
              + tag);
        }
        return new InfoRowBinding2(bindingComponent, view);
      case 191:
        if (!"layout/item_group_stage_leaderboard_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_leaderboard is invalid. Received: "
              + tag);
        }
        return new ExpandableItemBinding2(bindingComponent, view);
      case 192:
        if (!"layout/item_group_stage_leaderboard_no_winner_in_current_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_leaderboard_no_winner_in_current is invalid. Received: "
              + tag);
        }
        return new SportTournamentBinding2(bindingComponent, view);
      case 193:
        if (!"layout/item_group_stage_leaderboard_winners_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_leaderboard_winners_header is invalid. Received: "
              + tag);
        }
        return new TextPairBinding(bindingComponent, view);
      case 194:
        if (!"layout/item_group_stage_many_winners_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_many_winners is invalid. Received: "
              + tag);
        }
        return new SportTournamentWinnersPointsBinding(bindingComponent, view);
      case 195:
        if (!"layout/item_group_stage_many_winners_single_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_many_winners_single_item is invalid. Received: "
              + tag);
        }
        return new AmountBinding(bindingComponent, view);
      case 196:
        if (!"layout/item_group_stage_standing_row_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_standing_row is invalid. Received: "
              + tag);
        }
        return new GroupStageStandingsBinding(bindingComponent, view);
      case 197:
        if (!"layout/item_group_stage_standings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_standings is invalid. Received: "
              + tag);
        }
        return new RecyclerCardBinding(bindingComponent, view);
      case 198:
        if (!"layout/item_group_stage_standings_country_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_standings_country is invalid. Received: "
              + tag);
        }
        return new ItemCountBinding(bindingComponent, view);
      case 199:
        if (!"layout/item_group_stage_standings_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_standings_header is invalid. Received: "
              + tag);
        }
        return new StandingsTableBinding(bindingComponent, view);
      // Case 200 is the top of this block: (200 - 1) / 50 = 3.
      case 200:
        if (!"layout/item_group_stage_standings_results_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_standings_results is invalid. Received: "
              + tag);
        }
        return new SportResultBinding(bindingComponent, view);
      // Any id outside 151..200 returns null, the same result the other helpers give after their
      // switch.
      default:
        return null;
    }
  }

    /**
     * Fifth block, internal ids 201..250, chosen when (internalId - 1) / 50 is 4. The cases have
     * no braces and no break. That holds together only because every case ends in a return or a
     * throw; a case that did neither would run on into the next case's tag check.
     */
    private final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            // Case 201 is the lower edge of this block: (201 - 1) / 50 = 4.
            case   201:
                if ("layout/item_group_stage_winners_0".equals(tag)) {
                    return new SportTournamentDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_group_stage_winners is invalid. Received: " + tag);
            case   202:
                if ("layout/item_home_banner_multi_bet_boost_0".equals(tag)) {
                    return new ItemScoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_banner_multi_bet_boost is invalid. Received: " + tag);
            case   203:
                if ("layout/item_home_bet_builder_banner_0".equals(tag)) {
                    return new PellaDexMatchBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_bet_builder_banner is invalid. Received: " + tag);
            case   204:
                if ("layout/item_home_multi_bet_banner_0".equals(tag)) {
                    return new AnnounceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_multi_bet_banner is invalid. Received: " + tag);
            case   205:
                if ("layout/item_home_single_boost_banner_0".equals(tag)) {
                    return new SingleBoostBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_single_boost_banner is invalid. Received: " + tag);
            case   206:
                if ("layout/item_home_top_match_banner_0".equals(tag)) {
                    return new AnnounceBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_top_match_banner is invalid. Received: " + tag);
            case   207:
                if ("layout/item_home_top_match_navigator_0".equals(tag)) {
                    return new HomeVideoBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_top_match_navigator is invalid. Received: " + tag);
            case   208:
                if ("layout/item_jackpot_0".equals(tag)) {
                    return new JackpotViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_jackpot is invalid. Received: " + tag);
            case   209:
                if ("layout/item_jackpot_details_0".equals(tag)) {
                    return new JackpotDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_jackpot_details is invalid. Received: " + tag);
            case   210:
                if ("layout/item_jackpot_details_win_0".equals(tag)) {
                    return new JackpotCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_jackpot_details_win is invalid. Received: " + tag);
            case   211:
                if ("layout/item_live_championship_0".equals(tag)) {
                    return new ChampionshipItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_live_championship is invalid. Received: " + tag);
            case   212:
                if ("layout/item_live_championship_header_0".equals(tag)) {
                    return new ItemLiveChampionshipHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_live_championship_header is invalid. Received: " + tag);
            // Three layouts use MarketBinding classes. Case 213, item_market, builds
            // MarketBinding3; case 219, item_match_detail_market, builds MarketBinding; case 234,
            // item_outright_market, builds MarketBinding2.
            case   213:
                if ("layout/item_market_0".equals(tag)) {
                    return new MarketBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market is invalid. Received: " + tag);
            case   214:
                if ("layout/item_market_default_type_empty_0".equals(tag)) {
                    return new MatchStakeBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market_default_type_empty is invalid. Received: " + tag);
            case   215:
                if ("layout/item_market_single_0".equals(tag)) {
                    return new StakeItemBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market_single is invalid. Received: " + tag);
            case   216:
                if ("layout/item_market_single_bet_builder_0".equals(tag)) {
                    return new MarketStakeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market_single_bet_builder is invalid. Received: " + tag);
            case   217:
                if ("layout/item_market_single_detail_0".equals(tag)) {
                    return new JalveDorStakeBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market_single_detail is invalid. Received: " + tag);
            case   218:
                if ("layout/item_market_type_empty_card_0".equals(tag)) {
                    return new LiveNoMarketsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market_type_empty_card is invalid. Received: " + tag);
            case   219:
                if ("layout/item_match_detail_market_0".equals(tag)) {
                    return new MarketBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_detail_market is invalid. Received: " + tag);
            case   220:
                if ("layout/item_match_detail_market_bet_builder_0".equals(tag)) {
                    return new ImageTintTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_detail_market_bet_builder is invalid. Received: " + tag);
            case   221:
                if ("layout/item_match_detail_period_bet_builder_0".equals(tag)) {
                    return new TabLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_detail_period_bet_builder is invalid. Received: " + tag);
            case   222:
                if ("layout/item_match_detail_scores_0".equals(tag)) {
                    return new LiveScoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_detail_scores is invalid. Received: " + tag);
            case   223:
                if ("layout/item_match_detail_stakes_0".equals(tag)) {
                    return new BetStakesItemBinding(component, view);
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
                    return new TournamentTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_tournament_name is invalid. Received: " + tag);
            case   227:
                if ("layout/item_multi_bet_history_0".equals(tag)) {
                    return new DraveNorBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_multi_bet_history is invalid. Received: " + tag);
            case   228:
                if ("layout/item_talsavo_off_the_day_0".equals(tag)) {
                    return new SingleBoostBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_talsavo_off_the_day is invalid. Received: " + tag);
            case   229:
                if ("layout/item_talsavo_off_the_day_show_more_0".equals(tag)) {
                    return new CardImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_talsavo_off_the_day_show_more is invalid. Received: " + tag);
            case   230:
                if ("layout/item_talsavo_stake_0".equals(tag)) {
                    return new ItemMatchInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_talsavo_stake is invalid. Received: " + tag);
            case   231:
                if ("layout/item_new_sport_0".equals(tag)) {
                    return new SportCountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_new_sport is invalid. Received: " + tag);
            case   232:
                if ("layout/item_odds_boost_0".equals(tag)) {
                    return new OddsBoostBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_odds_boost is invalid. Received: " + tag);
            case   233:
                if ("layout/item_odds_boost_event_0".equals(tag)) {
                    return new ExpertStakeItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_odds_boost_event is invalid. Received: " + tag);
            case   234:
                if ("layout/item_outright_market_0".equals(tag)) {
                    return new MarketBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_outright_market is invalid. Received: " + tag);
            case   235:
                if ("layout/item_outright_match_footer_0".equals(tag)) {
                    return new ExpandableChampionshipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_outright_match_footer is invalid. Received: " + tag);
            case   236:
                if ("layout/item_outright_match_header_0".equals(tag)) {
                    return new ItemOutrightMatchHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_outright_match_header is invalid. Received: " + tag);
            case   237:
                if ("layout/item_outright_tournament_0".equals(tag)) {
                    return new ChampionshipHeaderBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_outright_tournament is invalid. Received: " + tag);
            case   238:
                if ("layout/item_participation_warning_0".equals(tag)) {
                    return new WarningBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_participation_warning is invalid. Received: " + tag);
            case   239:
                if ("layout/item_preview_bets_type_0".equals(tag)) {
                    return new PreviewBetsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_preview_bets_type is invalid. Received: " + tag);
            case   240:
                if ("layout/item_prize_with_count_0".equals(tag)) {
                    return new ItemPrizeWithCountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_prize_with_count is invalid. Received: " + tag);
            case   241:
                if ("layout/item_recent_search_0".equals(tag)) {
                    return new RecentSearchItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recent_search is invalid. Received: " + tag);
            case   242:
                if ("layout/item_recommended_league_0".equals(tag)) {
                    return new RecommendedLeagueBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recommended_league is invalid. Received: " + tag);
            case   243:
                if ("layout/item_result_match_0".equals(tag)) {
                    return new ItemHomeMatchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_result_match is invalid. Received: " + tag);
            case   244:
                if ("layout/item_result_tournament_header_0".equals(tag)) {
                    return new ChampionshipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_result_tournament_header is invalid. Received: " + tag);
            case   245:
                if ("layout/item_results_filter_param_0".equals(tag)) {
                    return new CardImageTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_results_filter_param is invalid. Received: " + tag);
            case   246:
                if ("layout/item_results_tournament_name_0".equals(tag)) {
                    return new TournamentResultsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_results_tournament_name is invalid. Received: " + tag);
            case   247:
                if ("layout/item_selected_free_bet_bonus_0".equals(tag)) {
                    return new ScoreCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_selected_free_bet_bonus is invalid. Received: " + tag);
            case   248:
                if ("layout/item_selected_league_0".equals(tag)) {
                    return new ItemSelectedLeagueBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_selected_league is invalid. Received: " + tag);
            case   249:
                if ("layout/item_share_multi_bet_history_0".equals(tag)) {
                    return new DraveNorShareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_share_multi_bet_history is invalid. Received: " + tag);
            // Case 250 is the last in this helper: (250 - 1) / 50 = 4, while 251 gives 5.
            case   250:
                if ("layout/item_share_promotion_group_0".equals(tag)) {
                    return new ItemSharePromotionGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_share_promotion_group is invalid. Received: " + tag);
        }
        // Returned for an id with no case in 201..250.
        return null;
    }

    // Creates the binding for layout ids 251..300 after checking the view's layout tag.
    private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent, View view,
                                                       int localizedLayoutId, Object tag) {
          // Sixth block, 251..300, selected when (id - 1) / 50 is 5. Whatever the parameter is
          // called, it holds the internal id from keyToLayoutId.
          switch (localizedLayoutId) {
            // Case 251 opens this block: (251 - 1) / 50 = 5.
            case 251: {
              if ("layout/item_share_system_bet_history_0".equals(tag)) {
                return new DraveNorShareBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_share_system_bet_history is invalid. Received: " + tag);
            }
            case 252: {
              if ("layout/item_single_bet_history_0".equals(tag)) {
                return new DraveNorItemBinding6(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_single_bet_history is invalid. Received: " + tag);
            }
            // The DraveNorShareBinding classes are split by layout: case 249 builds the unnumbered
            // class, 251 builds variant 2, and 253 builds variant 3. Each stays tied to its own
            // tag.
            case 253: {
              if ("layout/item_single_share_bet_history_0".equals(tag)) {
                return new DraveNorShareBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_single_share_bet_history is invalid. Received: " + tag);
            }
            case 254: {
              if ("layout/item_sport_0".equals(tag)) {
                return new AppIconCardBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport is invalid. Received: " + tag);
            }
            case 255: {
              if ("layout/item_sport_talsavo_match_0".equals(tag)) {
                return new MatchStakeBinding5(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport_talsavo_match is invalid. Received: " + tag);
            }
            case 256: {
              if ("layout/item_sport_notification_0".equals(tag)) {
                return new ItemSportNotificationBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport_notification is invalid. Received: " + tag);
            }
            case 257: {
              if ("layout/item_sport_tournament_0".equals(tag)) {
                return new TournamentItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport_tournament is invalid. Received: " + tag);
            }
            case 258: {
              if ("layout/item_sport_tournament_finished_0".equals(tag)) {
                return new SportTournamentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport_tournament_finished is invalid. Received: " + tag);
            }
            case 259: {
              if ("layout/item_sport_tournament_many_winners_single_item_0".equals(tag)) {
                return new PrizeAmountBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport_tournament_many_winners_single_item is invalid. Received: " + tag);
            }
            case 260: {
              if ("layout/item_sport_tournaments_winnings_0".equals(tag)) {
                return new WinLayoutBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport_tournaments_winnings is invalid. Received: " + tag);
            }
            case 261: {
              if ("layout/item_sport_type_0".equals(tag)) {
                return new SportItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport_type is invalid. Received: " + tag);
            }
            case 262: {
              if ("layout/item_stake_bet_builder_0".equals(tag)) {
                return new MarketPellaDexBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_stake_bet_builder is invalid. Received: " + tag);
            }
            case 263: {
              if ("layout/item_streaming_game_0".equals(tag)) {
                return new MatchTeamsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_streaming_game is invalid. Received: " + tag);
            }
            // item_super_promotion_bet_builder builds PellaDexBinding2, while
            // layout_bet_detail_bet_builder at 283 builds PellaDexBinding. The two are not
            // interchangeable, and each stays tied to its own tag.
            case 264: {
              if ("layout/item_super_promotion_bet_builder_0".equals(tag)) {
                return new PellaDexBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_super_promotion_bet_builder is invalid. Received: " + tag);
            }
            case 265: {
              if ("layout/item_super_promotion_single_boost_0".equals(tag)) {
                return new SingleBoostBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_super_promotion_single_boost is invalid. Received: " + tag);
            }
            case 266: {
              if ("layout/item_system_bet_history_0".equals(tag)) {
                return new DraveNorDetailsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_system_bet_history is invalid. Received: " + tag);
            }
            case 267: {
              if ("layout/item_system_calculator_0".equals(tag)) {
                return new SportOutcomeBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_system_calculator is invalid. Received: " + tag);
            }
            case 268: {
              if ("layout/item_system_calculator_header_0".equals(tag)) {
                return new SportTitleBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_system_calculator_header is invalid. Received: " + tag);
            }
            case 269: {
              if ("layout/item_text_switch_0".equals(tag)) {
                return new ItemMarketTabsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_text_switch is invalid. Received: " + tag);
            }
            case 270: {
              if ("layout/item_top_live_0".equals(tag)) {
                return new LiveTopEventBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_top_live is invalid. Received: " + tag);
            }
            case 271: {
              if ("layout/item_tournament_group_0".equals(tag)) {
                return new RennoRioBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_tournament_group is invalid. Received: " + tag);
            }
            case 272: {
              if ("layout/item_tournament_leaderbord_winners_0".equals(tag)) {
                return new SportTournamentDetailBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_tournament_leaderbord_winners is invalid. Received: " + tag);
            }
            case 273: {
              if ("layout/item_tournament_leaderbord_winners_no_place_0".equals(tag)) {
                return new TournamentPrizeBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_tournament_leaderbord_winners_no_place is invalid. Received: " + tag);
            }
            case 274: {
              if ("layout/item_tournament_leaderbord_winners_upcoming_0".equals(tag)) {
                return new TournamentPrizeBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_tournament_leaderbord_winners_upcoming is invalid. Received: " + tag);
            }
            case 275: {
              if ("layout/item_tournament_main_upcoming_0".equals(tag)) {
                return new TournamentPrizeBinding4(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_tournament_main_upcoming is invalid. Received: " + tag);
            }
            case 276: {
              if ("layout/item_tournamnt_filter_0".equals(tag)) {
                return new RadioItemBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_tournamnt_filter is invalid. Received: " + tag);
            }
            case 277: {
              if ("layout/item_variant_0".equals(tag)) {
                return new SportItemBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_variant is invalid. Received: " + tag);
            }
            case 278: {
              if ("layout/item_with_switch_0".equals(tag)) {
                return new ToggleTitleBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_with_switch is invalid. Received: " + tag);
            }
            case 279: {
              if ("layout/jackpot_number_view_0".equals(tag)) {
                return new JackpotBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for jackpot_number_view is invalid. Received: " + tag);
            }
            case 280: {
              if ("layout/jackpot_win_dialog_0".equals(tag)) {
                return new SportJackpotBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for jackpot_win_dialog is invalid. Received: " + tag);
            }
            case 281: {
              if ("layout/last_message_view_0".equals(tag)) {
                return new ChatListItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for last_message_view is invalid. Received: " + tag);
            }
            case 282: {
              if ("layout/layout_banner_teams_0".equals(tag)) {
                return new LiveMatchItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_banner_teams is invalid. Received: " + tag);
            }
            case 283: {
              if ("layout/layout_bet_detail_bet_builder_0".equals(tag)) {
                return new PellaDexBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_bet_detail_bet_builder is invalid. Received: " + tag);
            }
            case 284: {
              if ("layout/layout_bet_history_0".equals(tag)) {
                return new DraveNorItemBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_bet_history is invalid. Received: " + tag);
            }
            case 285: {
              if ("layout/layout_bet_race_prize_view_0".equals(tag)) {
                return new PrizesBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_bet_race_prize_view is invalid. Received: " + tag);
            }
            case 286: {
              if ("layout/layout_bet_slip_tax_0".equals(tag)) {
                return new JalvedorTaxBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_bet_slip_tax is invalid. Received: " + tag);
            }
            case 287: {
              if ("layout/layout_bet_slip_team_names_0".equals(tag)) {
                return new ChequeRedactItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_bet_slip_team_names is invalid. Received: " + tag);
            }
            case 288: {
              if ("layout/layout_jalvedor_bottom_side_0".equals(tag)) {
                return new JalveDorBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_jalvedor_bottom_side is invalid. Received: " + tag);
            }
            case 289: {
              if ("layout/layout_jalvedor_check_remove_buttons_0".equals(tag)) {
                return new JalvedorDeleteAllBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_jalvedor_check_remove_buttons is invalid. Received: " + tag);
            }
            case 290: {
              if ("layout/layout_jalvedor_favorite_bets_buttons_0".equals(tag)) {
                return new MatchCardBinding4(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_jalvedor_favorite_bets_buttons is invalid. Received: " + tag);
            }
            case 291: {
              if ("layout/layout_jalvedor_total_odds_0".equals(tag)) {
                return new JalvedorSummaryBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_jalvedor_total_odds is invalid. Received: " + tag);
            }
            case 292: {
              if ("layout/layout_cheque_redact_bottom_side_0".equals(tag)) {
                return new JalvedorTotalsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_cheque_redact_bottom_side is invalid. Received: " + tag);
            }
            case 293: {
              if ("layout/layout_connectivity_change_0".equals(tag)) {
                return new InternetOffBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_connectivity_change is invalid. Received: " + tag);
            }
            case 294: {
              if ("layout/layout_custom_snackbar_0".equals(tag)) {
                return new MessageItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_custom_snackbar is invalid. Received: " + tag);
            }
            case 295: {
              if ("layout/layout_empty_container_0".equals(tag)) {
                return new PlaceholderItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_empty_container is invalid. Received: " + tag);
            }
            case 296: {
              if ("layout/layout_empty_favorites_0".equals(tag)) {
                return new SportTranslationBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_empty_favorites is invalid. Received: " + tag);
            }
            case 297: {
              if ("layout/layout_empty_match_details_stakes_0".equals(tag)) {
                return new BetsUnavailableBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_empty_match_details_stakes is invalid. Received: " + tag);
            }
            case 298: {
              if ("layout/layout_filter_view_0".equals(tag)) {
                return new ToggleIconBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_filter_view is invalid. Received: " + tag);
            }
            case 299: {
              if ("layout/layout_group_stage_text_result_0".equals(tag)) {
                return new SingleTextBinding5(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_group_stage_text_result is invalid. Received: " + tag);
            }
            // Case 300 is the top of this block: (300 - 1) / 50 = 5.
            case 300: {
              if ("layout/layout_group_stage_text_result_big_0".equals(tag)) {
                return new SingleTextBinding4(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_group_stage_text_result_big is invalid. Received: " + tag);
            }
          }
          // Returned for an id with no case in 251..300.
          return null;
    }

  // Creates the binding for layout ids 301 to 350 after checking the root view's tag.
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Seventh block, 301..350, selected when (id - 1) / 50 is 6. Case 341 here is the only case
    // across all the helpers that accepts two different tags.
    switch (internalId) {
      case 301: {
        if ("layout/layout_guest_mode_0".equals(tag)) {
          return new LoginButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guest_mode is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/layout_home_banner_0".equals(tag)) {
          return new SportTopLeaguesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_banner is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/layout_home_expert_child_0".equals(tag)) {
          return new PreMatchSportsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_expert_child is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/layout_home_jackpot_0".equals(tag)) {
          return new JackpotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_jackpot is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/layout_home_multi_bet_header_0".equals(tag)) {
          return new TalsavoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_multi_bet_header is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/layout_home_top_five_0".equals(tag)) {
          return new LiveMatchesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_top_five is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/layout_home_top_live_sport_tab_0".equals(tag)) {
          return new SportIconCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_top_live_sport_tab is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/layout_home_top_sport_0".equals(tag)) {
          return new MatchesLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_top_sport is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/layout_home_top_sport_child_0".equals(tag)) {
          return new TopSportsLiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_top_sport_child is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/layout_home_top_sport_tab_0".equals(tag)) {
          return new TopSportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_top_sport_tab is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/layout_home_world_cup_0".equals(tag)) {
          return new WorldCupTimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_world_cup is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/layout_home_world_cup_time_0".equals(tag)) {
          return new SelectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_world_cup_time is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/layout_input_0".equals(tag)) {
          return new InputFieldBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_input is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/layout_jackpot_view_0".equals(tag)) {
          return new IconCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_jackpot_view is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/layout_live_detail_team_info_0".equals(tag)) {
          return new SportItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_detail_team_info is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/layout_live_detail_team_info_one_competitor_0".equals(tag)) {
          return new TeamNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_detail_team_info_one_competitor is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/layout_live_info_overlay_view_0".equals(tag)) {
          return new ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_info_overlay_view is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/layout_live_info_web_view_toolbar_0".equals(tag)) {
          return new MatchCardBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_info_web_view_toolbar is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/layout_live_info_web_view_toolbar_pip_0".equals(tag)) {
          return new MatchScoreBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_info_web_view_toolbar_pip is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/layout_live_score_text_0".equals(tag)) {
          return new ScoreTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_score_text is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/layout_match_live_updates_0".equals(tag)) {
          return new LiveDetailsBoardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_match_live_updates is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/layout_match_view_0".equals(tag)) {
          return new MatchCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_match_view is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/layout_material_toolbar_0".equals(tag)) {
          return new ToolbarBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_material_toolbar is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/layout_menu_items_web_page_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_items_web_page is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/layout_multi_bet_slip_footer_0".equals(tag)) {
          return new JalveDorFreeBetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_multi_bet_slip_footer is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/layout_multy_auto_bet_slip_footer_0".equals(tag)) {
          return new JalveDorFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_multy_auto_bet_slip_footer is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/layout_new_jackpot_view_0".equals(tag)) {
          return new PromoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_jackpot_view is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/layout_no_result_message_0".equals(tag)) {
          return new SportNoResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_result_message is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/layout_no_results_0".equals(tag)) {
          return new EmptyResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_results is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/layout_no_results_tournament_0".equals(tag)) {
          return new NoResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_results_tournament is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/layout_odds_boots_0".equals(tag)) {
          return new TitleTextContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_odds_boots is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/layout_participation_warning_dialog_0".equals(tag)) {
          return new ParticipationWarningContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_participation_warning_dialog is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/layout_pip_mode_placeholder_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pip_mode_placeholder is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/layout_quick_bet_match_0".equals(tag)) {
          return new MatchStakeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_bet_match is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/layout_recommended_leagues_0".equals(tag)) {
          return new RecommendedLeagueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommended_leagues is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/layout_result_filter_view_0".equals(tag)) {
          return new LinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_filter_view is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/layout_share_bet_history_0".equals(tag)) {
          return new ZalraVelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_bet_history is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/layout_single_auto_bet_slip_footer_0".equals(tag)) {
          return new JalveDorAutobetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_auto_bet_slip_footer is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/layout_single_bet_slip_footer_0".equals(tag)) {
          return new JalveDorSingleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_bet_slip_footer is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/layout_single_jalvedor_bottom_side_0".equals(tag)) {
          return new SingleJalveDorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_jalvedor_bottom_side is invalid. Received: " + tag);
      }
      // Internal id 341 covers two resource variants of layout_skeleton that share
      // R.layout.layout_skeleton. The tag is the only thing that separates them.
      case 341: {
        // The layout-fa tag is tested first, then the plain layout tag. Since the strings differ,
        // either order gives the same result, but both tests must come before the throw. A root
        // from layout-fa/layout_skeleton gets MarketSlotBinding.
        if ("layout-fa/layout_skeleton_0".equals(tag)) {
          return new MarketSlotBinding(component, view);
        }
        // A root from the plain layout folder version of layout_skeleton gets MatchScoreBinding2,
        // a different class from the layout-fa branch above.
        if ("layout/layout_skeleton_0".equals(tag)) {
          return new MatchScoreBinding2(component, view);
        }
        // Any third tag ends here, even though keyToLayoutId recognised the layout id.
        throw new IllegalArgumentException("The tag for layout_skeleton is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/layout_splash_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_splash is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/layout_super_promotions_0".equals(tag)) {
          return new GarneBexBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_promotions is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/layout_system_bet_slip_footer_0".equals(tag)) {
          return new JalveDorBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_system_bet_slip_footer is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/layout_tax_info_0".equals(tag)) {
          return new PaymentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tax_info is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/layout_tax_values_0".equals(tag)) {
          return new BetTaxInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tax_values is invalid. Received: " + tag);
      }
      // The MatchScoreBinding classes are split across layouts: case 347 builds the unnumbered
      // class, case 319 builds variant 3, and case 341 builds variant 2 for the plain skeleton
      // tag.
      case 347: {
        if ("layout/layout_teams_0".equals(tag)) {
          return new MatchScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_teams is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/layout_teams_vertical_0".equals(tag)) {
          return new MatchCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_teams_vertical is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/layout_third_web_page_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_third_web_page is invalid. Received: " + tag);
      }
      // Case 350 closes this block: (350 - 1) / 50 = 6, while 351 gives 7.
      case 350: {
        if ("layout/layout_top_match_of_the_day_0".equals(tag)) {
          return new MatchItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_match_of_the_day is invalid. Received: " + tag);
      }
    }
    // Returned for an id with no case in 301..350.
    return null;
  }

  /**
   * Eighth block, internal ids 351..400, chosen when (internalId - 1) / 50 is 7. A mismatched tag
   * throws, and an id without a case returns null.
   */
  private final ViewDataBinding createToolbarAndViewBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      // Case 351 opens this block: (351 - 1) / 50 = 7.
      case 351: {
        if ("layout/layout_tournament_place_view_0".equals(tag)) {
          return new PlayerPlaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tournament_place_view is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/layout_tournament_prize_view_0".equals(tag)) {
          return new PrizeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tournament_prize_view is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/live_tv_player_view_0".equals(tag)) {
          return new FullScreenImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_tv_player_view is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/mixed_sport_fragment_layout_0".equals(tag)) {
          return new MainToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mixed_sport_fragment_layout is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/monthly_tournament_chooser_dialog_0".equals(tag)) {
          return new CardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for monthly_tournament_chooser_dialog is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/quick_jalvedor_match_singl_0".equals(tag)) {
          return new MatchStakeBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_jalvedor_match_singl is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/spinner_item_multi_0".equals(tag)) {
          return new TitleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_item_multi is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/spinner_item_system_0".equals(tag)) {
          return new SingleTextBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_item_system is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/sport_filter_spinner_item_0".equals(tag)) {
          return new TextImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sport_filter_spinner_item is invalid. Received: " + tag);
      }
      // The check is an exact string match. A tag such as layout/toolbar_home_0 fails here even
      // though it starts with the same text, and it is instead accepted by case 365.
      case 360: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/toolbar_bet_race_0".equals(tag)) {
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_bet_race is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/toolbar_bet_race_details_0".equals(tag)) {
          return new MivoLiaHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_bet_race_details is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/toolbar_jalvedor_0".equals(tag)) {
          return new BalanceToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_jalvedor is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/toolbar_cheque_redact_0".equals(tag)) {
          return new ToolbarTranslatedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_cheque_redact is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/toolbar_home_0".equals(tag)) {
          return new SportsbookToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_home is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/toolbar_live_0".equals(tag)) {
          return new ToolbarFilterBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_live is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/toolbar_live_championship_0".equals(tag)) {
          return new TournamentLiveHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_live_championship is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/toolbar_match_detail_0".equals(tag)) {
          return new ToolbarBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_match_detail is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/toolbar_match_details_new_0".equals(tag)) {
          return new ToolbarBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_match_details_new is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/toolbar_mixed_sport_0".equals(tag)) {
          return new SportsToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_mixed_sport is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/toolbar_single_jalvedor_0".equals(tag)) {
          return new JalvedorHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_single_jalvedor is invalid. Received: " + tag);
      }
      // The ToolbarFilterBinding classes are split across layouts: case 372 builds the unnumbered
      // class, 373 builds variant 2, 376 builds variant 3, and 366 builds variant 5.
      case 372: {
        if ("layout/toolbar_sport_0".equals(tag)) {
          return new ToolbarFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_sport is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/toolbar_sport_championship_0".equals(tag)) {
          return new ToolbarFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_sport_championship is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/toolbar_sport_tournament_0".equals(tag)) {
          return new RebuyBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_sport_tournament is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/toolbar_tournament_details_0".equals(tag)) {
          return new BackToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_tournament_details is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/toolbar_with_back_0".equals(tag)) {
          return new ToolbarFilterBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_back is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/toolbar_with_filter_0".equals(tag)) {
          return new SportToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_filter is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/toolbar_with_title_0".equals(tag)) {
          return new ToolbarIconsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_title is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/tooltip_bottom_layout_0".equals(tag)) {
          return new TooltipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tooltip_bottom_layout is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/view_auto_bet_info_0".equals(tag)) {
          return new AutobetOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_auto_bet_info is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/view_auto_cashout_seek_view_0".equals(tag)) {
          return new JalvedorSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_auto_cashout_seek_view is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/view_autocashout_rule_0".equals(tag)) {
          return new AutoCashOutBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_autocashout_rule is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/view_balance_0".equals(tag)) {
          return new BalanceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_balance is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/view_bet_race_join_button_0".equals(tag)) {
          return new ButtonContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bet_race_join_button is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/view_bet_slip_favorite_amounts_0".equals(tag)) {
          return new StatsTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bet_slip_favorite_amounts is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/view_jalvedor_fab_0".equals(tag)) {
          return new JalveDorFabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jalvedor_fab is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/view_book_a_bet_confirm_dialog_0".equals(tag)) {
          return new BetSharePopUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_book_a_bet_confirm_dialog is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/view_button_favorite_bet_0".equals(tag)) {
          return new MaterialTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_button_favorite_bet is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/view_cashout_0".equals(tag)) {
          return new CashoutDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cashout is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/view_cashout_details_0".equals(tag)) {
          return new CashoutCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cashout_details is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/view_checkbox_light_0".equals(tag)) {
          return new CheckBoxItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkbox_light is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/view_input_for_single_bet_0".equals(tag)) {
          return new TextInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_input_for_single_bet is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/view_label_light_0".equals(tag)) {
          return new LabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_label_light is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/view_label_light_medium_0".equals(tag)) {
          return new TextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_label_light_medium is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/view_market_text_0".equals(tag)) {
          return new TextValueBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_market_text is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/view_match_odd_0".equals(tag)) {
          return new StakeItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for view_match_odd is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/view_match_team_name_0".equals(tag)) {
          return new HighlightTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_match_team_name is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/view_mega_bet_bottom_sheet_0".equals(tag)) {
          return new MegabetBetCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mega_bet_bottom_sheet is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/view_mega_bet_counter_offer_dialog_0".equals(tag)) {
          return new MegabetConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mega_bet_counter_offer_dialog is invalid. Received: " + tag);
      }
      // Case 400 is the top of this block: (400 - 1) / 50 = 7, while 401 gives 8.
      case 400: {
        if ("layout/view_mega_bet_init_0".equals(tag)) {
          return new MegabetInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mega_bet_init is invalid. Received: " + tag);
      }
    }
    // Returned for an id with no case in 351..400.
    return null;
  }

  /**
   * Last block, chosen when (internalId - 1) / 50 is 8. Its cases cover 401..412, the final twelve
   * ids in keyToLayoutId, so any id from 413 to 450 routed here would return null.
   */
  private final ViewDataBinding createMiscViewBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      // Case 401 opens this block: (401 - 1) / 50 = 8.
      case 401: {
        if ("layout/view_new_input_text_0".equals(tag)) {
          return new StakeInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_input_text is invalid. Received: " + tag);
      }
      case 402: {
        if ("layout/view_new_single_bet_input_text_0".equals(tag)) {
          return new StakeInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_single_bet_input_text is invalid. Received: " + tag);
      }
      case 403: {
        if ("layout/view_promotion_badge_0".equals(tag)) {
          return new LottieCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_promotion_badge is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/view_spinner_params_system_0".equals(tag)) {
          return new AccumulatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_spinner_params_system is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/view_switch_dark_0".equals(tag)) {
          return new LabelSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_switch_dark is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/view_system_calculator_input_0".equals(tag)) {
          return new BetAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_system_calculator_input is invalid. Received: " + tag);
      }
      case 407: {
        if ("layout/view_tax_info_0".equals(tag)) {
          return new TitleSubtitleBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tax_info is invalid. Received: " + tag);
      }
      case 408: {
        if ("layout/view_team_count_0".equals(tag)) {
          return new ScoreTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_team_count is invalid. Received: " + tag);
      }
      case 409: {
        if ("layout/view_title_text_0".equals(tag)) {
          return new PickedForYouBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_text is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/view_toolbar_filter_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_filter is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/view_tournament_rebuy_pointst_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tournament_rebuy_pointst is invalid. Received: " + tag);
      }
      // Case 412 is the highest internal id any helper handles: (412 - 1) / 50 = 8.
      case 412: {
        if ("layout/view_yellow_text_with_bg_0".equals(tag)) {
          return new SingleTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_yellow_text_with_bg is invalid. Received: " + tag);
      }
    }
    // Returned for an id with no case in 401..412.
    return null;
  }

  /**
   * Builds a new list on each call holding one mapper from the androidx base adapters library,
   * listed as this mapper's dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the library's mapper is created on every call; nothing here keeps it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Main entry point; layoutId is an R.layout value. keyToLayoutId turns it into the internal id,
   * giving 0 for an unknown layout, in which case null is returned without reading the tag. For a
   * known layout the root must carry a tag, and (internalId - 1) / 50 picks the helper. Example:
   * R.layout.layout_skeleton gives 341, and (341 - 1) / 50 = 6 selects createBinding2.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so 0 here means this mapper does not
    // know the layout.
    int internalId = keyToLayoutId.get(layoutId);
    // Only positive values are real entries. For an unknown layout the view is never touched, so
    // an untagged view causes no error on that path.
    if(internalId > 0) {
      // The tag comes from the view passed in. The case bodies compare it with the layout/<name>_0
      // string recorded for the layout.
      Object tag = view.getTag();
      // A missing tag fails here with RuntimeException before any helper runs, so the helpers
      // never receive null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles one block of 50 internal layout ids, starting at 1.
      switch((internalId - 1) / 50) {
        // Subtracting 1 before dividing keeps each block aligned. Without it, 50 / 50 = 1 would
        // send id 50 to createBindingForLayouts51To100, which has no case 50 and would return
        // null. With it, 1..50 give 0, 51..100 give 1, and so on up to 8.
        case 0:
          return createLayoutBinder(component, view, internalId, tag);
        case 1:
          return createBindingForLayouts51To100(component, view, internalId, tag);
        case 2:
          return createLayoutBinding(component, view, internalId, tag);
        case 3:
          return createBindingForLayouts151To200(component, view, internalId, tag);
        case 4:
          return createBinding(component, view, internalId, tag);
        case 5:
          return createLayoutBinding2(component, view, internalId, tag);
        case 6:
          return createBinding2(component, view, internalId, tag);
        case 7:
          return createToolbarAndViewBinding(component, view, internalId, tag);
        case 8:
          return createMiscViewBinding(component, view, internalId, tag);
        // No table value exceeds 412, and (412 - 1) / 50 = 8, so block 8 is the highest reached.
        // The default leads to the null below only for a value of 451 or more.
        default:
          break;
      }
    }
    // Null here means either the layout is not in keyToLayoutId or the selected helper produced no
    // binding.
    return null;
  }

  /**
   * Overload for an array of views. For a known layout it requires views[0] to carry a tag and
   * throws RuntimeException if it does not. It calls no helper, so every other path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before keyToLayoutId is consulted, so views[0] is read
    // only when at least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means an unknown layout.
    int internalId = keyToLayoutId.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read; any later elements in the array are not inspected.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. A null or unknown tag returns 0, so 0
   * means no layout. Both skeleton tags give R.layout.layout_skeleton, which keyToLayoutId then
   * maps to 341.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return skips LayoutIdMap entirely for a null tag. Its static block runs only on
    // the first read of layoutIds.
    if (tag == null) {
      return 0;
    }
    // layoutIds is a raw HashMap, so get returns Object and the cast is needed. Every value put
    // into it is an R.layout int boxed to Integer, so the cast holds.
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    // A missing tag is turned into 0 before any unboxing happens; unboxing a null Integer would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps generated layout tag keys to their layout resource ids.
  private abstract static class LayoutIdMap {
    /**
     * Keeping the table in a nested class means it is built when getLayoutId first reads
     * layoutIds, not when DataBinderMapperImpl is initialised. It holds 413 entries: one tag per
     * layout, plus the extra layout-fa skeleton tag.
     */
    static final HashMap layoutIds = new HashMap<String, Integer>(413);
    static {
      // The keys are exactly the strings the case bodies compare against. Changing the text in one
      // place but not the other makes getLayoutId and getDataBinder disagree about the same
      // layout.
      layoutIds.put("layout/activity_authentication_0", R.layout.activity_authentication);
      layoutIds.put("layout/activity_e_sport_0", R.layout.activity_e_sport);
      layoutIds.put("layout/activity_landing_0", R.layout.activity_landing);
      layoutIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutIds.put("layout/activity_more_0", R.layout.activity_more);
      layoutIds.put("layout/activity_pip_live_tv_activtiy_0", R.layout.activity_pip_live_tv_activtiy);
      layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIds.put("layout/bet_history_settled_footer_0", R.layout.bet_history_settled_footer);
      layoutIds.put("layout/bet_history_user_winning_card_0", R.layout.bet_history_user_winning_card);
      layoutIds.put("layout/bet_race_details_item_0", R.layout.bet_race_details_item);
      layoutIds.put("layout/bottom_sheet_auto_bet_odds_0", R.layout.bottom_sheet_auto_bet_odds);
      layoutIds.put("layout/bottom_sheet_bet_detail_0", R.layout.bottom_sheet_bet_detail);
      layoutIds.put("layout/bottom_sheet_bet_preview_0", R.layout.bottom_sheet_bet_preview);
      layoutIds.put("layout/bottom_sheet_bet_slip_system_variant_choose_0", R.layout.bottom_sheet_bet_slip_system_variant_choose);
      layoutIds.put("layout/bottom_sheet_bet_slip_type_0", R.layout.bottom_sheet_bet_slip_type);
      layoutIds.put("layout/bottom_sheet_dialog_tax_0", R.layout.bottom_sheet_dialog_tax);
      layoutIds.put("layout/bottom_sheet_dialog_tool_tip_0", R.layout.bottom_sheet_dialog_tool_tip);
      layoutIds.put("layout/bottom_sheet_double_dooble_0", R.layout.bottom_sheet_double_dooble);
      layoutIds.put("layout/bottom_sheet_freebets_available_0", R.layout.bottom_sheet_freebets_available);
      layoutIds.put("layout/bottom_sheet_match_and_tournament_info_0", R.layout.bottom_sheet_match_and_tournament_info);
      layoutIds.put("layout/bottom_sheet_multi_bet_0", R.layout.bottom_sheet_multi_bet);
      layoutIds.put("layout/bottom_sheet_talsavo_show_more_0", R.layout.bottom_sheet_talsavo_show_more);
      layoutIds.put("layout/bottom_sheet_share_bet_0", R.layout.bottom_sheet_share_bet);
      layoutIds.put("layout/custom_floating_action_button_0", R.layout.custom_floating_action_button);
      layoutIds.put("layout/custom_player_view_wrapper_0", R.layout.custom_player_view_wrapper);
      layoutIds.put("layout/dialog_bet_history_more_menu_0", R.layout.dialog_bet_history_more_menu);
      layoutIds.put("layout/dialog_sport_notification_0", R.layout.dialog_sport_notification);
      layoutIds.put("layout/dialog_tournament_you_win_0", R.layout.dialog_tournament_you_win);
      layoutIds.put("layout/fragment_auto_bet_detail_0", R.layout.fragment_auto_bet_detail);
      layoutIds.put("layout/fragment_auto_bet_slip_0", R.layout.fragment_auto_bet_slip);
      layoutIds.put("layout/fragment_auto_cashout_0", R.layout.fragment_auto_cashout);
      layoutIds.put("layout/fragment_auto_multi_bet_slip_0", R.layout.fragment_auto_multi_bet_slip);
      layoutIds.put("layout/fragment_auto_single_bet_slip_0", R.layout.fragment_auto_single_bet_slip);
      layoutIds.put("layout/fragment_bet_builder_0", R.layout.fragment_bet_builder);
      layoutIds.put("layout/fragment_bet_builder_bottom_sheet_0", R.layout.fragment_bet_builder_bottom_sheet);
      layoutIds.put("layout/fragment_bet_details_0", R.layout.fragment_bet_details);
      layoutIds.put("layout/fragment_bet_history_0", R.layout.fragment_bet_history);
      layoutIds.put("layout/fragment_bet_race_conditions_0", R.layout.fragment_bet_race_conditions);
      layoutIds.put("layout/fragment_bet_race_current_0", R.layout.fragment_bet_race_current);
      layoutIds.put("layout/fragment_bet_race_details_main_0", R.layout.fragment_bet_race_details_main);
      layoutIds.put("layout/fragment_bet_race_leaderboard_0", R.layout.fragment_bet_race_leaderboard);
      layoutIds.put("layout/fragment_bet_race_leaderboard_daily_0", R.layout.fragment_bet_race_leaderboard_daily);
      layoutIds.put("layout/fragment_bet_race_main_0", R.layout.fragment_bet_race_main);
      layoutIds.put("layout/fragment_bet_slip_bottom_sheet_0", R.layout.fragment_bet_slip_bottom_sheet);
      layoutIds.put("layout/fragment_bet_slip_multi_0", R.layout.fragment_bet_slip_multi);
      layoutIds.put("layout/fragment_bet_slip_new_0", R.layout.fragment_bet_slip_new);
      layoutIds.put("layout/fragment_bet_slip_single_0", R.layout.fragment_bet_slip_single);
      layoutIds.put("layout/fragment_bet_slip_system_0", R.layout.fragment_bet_slip_system);
      layoutIds.put("layout/fragment_bets_0", R.layout.fragment_bets);
      // layout/fragment_jalvedor_0 gives R.layout.fragment_jalvedor, which keyToLayoutId maps to
      // 50, so createLayoutBinder handles it.
      layoutIds.put("layout/fragment_jalvedor_0", R.layout.fragment_jalvedor);
      // layout/fragment_jalvedor_child_0 leads to internal id 51, the first id of block 1, handled
      // by createBindingForLayouts51To100.
      layoutIds.put("layout/fragment_jalvedor_child_0", R.layout.fragment_jalvedor_child);
      layoutIds.put("layout/fragment_bonus_sport_championship_main_0", R.layout.fragment_bonus_sport_championship_main);
      layoutIds.put("layout/fragment_bonus_sport_championships_0", R.layout.fragment_bonus_sport_championships);
      layoutIds.put("layout/fragment_bonus_sport_matches_0", R.layout.fragment_bonus_sport_matches);
      layoutIds.put("layout/fragment_cashout_dialog_0", R.layout.fragment_cashout_dialog);
      layoutIds.put("layout/fragment_chat_share_bet_0", R.layout.fragment_chat_share_bet);
      layoutIds.put("layout/fragment_details_cash_out_history_0", R.layout.fragment_details_cash_out_history);
      layoutIds.put("layout/fragment_details_edited_bets_0", R.layout.fragment_details_edited_bets);
      layoutIds.put("layout/fragment_details_my_bets_0", R.layout.fragment_details_my_bets);
      layoutIds.put("layout/fragment_dialog_single_bet_0", R.layout.fragment_dialog_single_bet);
      layoutIds.put("layout/fragment_dialog_telvonex_popup_0", R.layout.fragment_dialog_telvonex_popup);
      layoutIds.put("layout/fragment_dialog_streaming_games_0", R.layout.fragment_dialog_streaming_games);
      layoutIds.put("layout/fragment_e_sport_championships_0", R.layout.fragment_e_sport_championships);
      layoutIds.put("layout/fragment_e_sport_favorites_0", R.layout.fragment_e_sport_favorites);
      layoutIds.put("layout/fragment_e_sport_game_page_0", R.layout.fragment_e_sport_game_page);
      layoutIds.put("layout/fragment_e_sport_live_matches_0", R.layout.fragment_e_sport_live_matches);
      layoutIds.put("layout/fragment_favorite_events_0", R.layout.fragment_favorite_events);
      layoutIds.put("layout/fragment_favorite_leagues_0", R.layout.fragment_favorite_leagues);
      layoutIds.put("layout/fragment_favorite_team_detail_0", R.layout.fragment_favorite_team_detail);
      layoutIds.put("layout/fragment_favorite_teams_0", R.layout.fragment_favorite_teams);
      layoutIds.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      layoutIds.put("layout/fragment_filter_bottom_sheet_0", R.layout.fragment_filter_bottom_sheet);
      layoutIds.put("layout/fragment_group_stage_conditions_0", R.layout.fragment_group_stage_conditions);
      layoutIds.put("layout/fragment_group_stage_leaderboard_0", R.layout.fragment_group_stage_leaderboard);
      layoutIds.put("layout/fragment_group_stage_main_0", R.layout.fragment_group_stage_main);
      layoutIds.put("layout/fragment_group_stage_rules_0", R.layout.fragment_group_stage_rules);
      layoutIds.put("layout/fragment_group_stage_standings_0", R.layout.fragment_group_stage_standings);
      // layout/fragment_home_0 gives R.layout.fragment_home, then internal id 78, then case 78 in
      // createBindingForLayouts51To100.
      layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutIds.put("layout/fragment_home_see_all_0", R.layout.fragment_home_see_all);
      layoutIds.put("layout/fragment_jackpot_details_0", R.layout.fragment_jackpot_details);
      layoutIds.put("layout/fragment_league_group_0", R.layout.fragment_league_group);
      layoutIds.put("layout/fragment_live_0", R.layout.fragment_live);
      layoutIds.put("layout/fragment_live_matches_0", R.layout.fragment_live_matches);
      layoutIds.put("layout/fragment_match_detail_stats_0", R.layout.fragment_match_detail_stats);
      layoutIds.put("layout/fragment_match_details_0", R.layout.fragment_match_details);
      layoutIds.put("layout/fragment_match_details_live_0", R.layout.fragment_match_details_live);
      layoutIds.put("layout/fragment_match_details_live_pip_0", R.layout.fragment_match_details_live_pip);
      layoutIds.put("layout/fragment_match_details_main_0", R.layout.fragment_match_details_main);
      layoutIds.put("layout/fragment_match_details_period_child_0", R.layout.fragment_match_details_period_child);
      layoutIds.put("layout/fragment_match_details_tv_0", R.layout.fragment_match_details_tv);
      layoutIds.put("layout/fragment_new_tournament_conditions_0", R.layout.fragment_new_tournament_conditions);
      layoutIds.put("layout/fragment_new_tournament_details_0", R.layout.fragment_new_tournament_details);
      layoutIds.put("layout/fragment_new_tournament_leaderboard_0", R.layout.fragment_new_tournament_leaderboard);
      layoutIds.put("layout/fragment_new_tournament_leaderboard_daily_0", R.layout.fragment_new_tournament_leaderboard_daily);
      layoutIds.put("layout/fragment_new_tournament_leaderboard_mothly_0", R.layout.fragment_new_tournament_leaderboard_mothly);
      layoutIds.put("layout/fragment_outright_0", R.layout.fragment_outright);
      layoutIds.put("layout/fragment_partial_cashot_0", R.layout.fragment_partial_cashot);
      layoutIds.put("layout/fragment_results_0", R.layout.fragment_results);
      layoutIds.put("layout/fragment_search_0", R.layout.fragment_search);
      // layout/fragment_search_events_0 leads to internal id 100, the last id handled by
      // createBindingForLayouts51To100.
      layoutIds.put("layout/fragment_search_events_0", R.layout.fragment_search_events);
      // layout/fragment_search_leagues_0 leads to internal id 101, the first id handled by
      // createLayoutBinding.
      layoutIds.put("layout/fragment_search_leagues_0", R.layout.fragment_search_leagues);
      layoutIds.put("layout/fragment_selected_leagues_0", R.layout.fragment_selected_leagues);
      layoutIds.put("layout/fragment_selected_leagues_events_0", R.layout.fragment_selected_leagues_events);
      layoutIds.put("layout/fragment_selected_leagues_outright_0", R.layout.fragment_selected_leagues_outright);
      layoutIds.put("layout/fragment_sport_ai_matches_0", R.layout.fragment_sport_ai_matches);
      layoutIds.put("layout/fragment_sport_championship_main_0", R.layout.fragment_sport_championship_main);
      layoutIds.put("layout/fragment_sport_championships_0", R.layout.fragment_sport_championships);
      layoutIds.put("layout/fragment_sport_matches_0", R.layout.fragment_sport_matches);
      layoutIds.put("layout/fragment_sport_matches_main_0", R.layout.fragment_sport_matches_main);
      layoutIds.put("layout/fragment_sport_tournament_main_0", R.layout.fragment_sport_tournament_main);
      layoutIds.put("layout/fragment_sport_tournament_rebuy_0", R.layout.fragment_sport_tournament_rebuy);
      layoutIds.put("layout/fragment_sports_0", R.layout.fragment_sports);
      layoutIds.put("layout/fragment_super_promotions_0", R.layout.fragment_super_promotions);
      layoutIds.put("layout/fragment_super_tip_matches_0", R.layout.fragment_super_tip_matches);
      layoutIds.put("layout/fragment_system_calculator_0", R.layout.fragment_system_calculator);
      layoutIds.put("layout/fragment_tournament_leaderboard_dailty_user_card_0", R.layout.fragment_tournament_leaderboard_dailty_user_card);
      layoutIds.put("layout/group_stage_leaderboard_header_item_0", R.layout.group_stage_leaderboard_header_item);
      layoutIds.put("layout/group_stage_leaderboard_user_cards_0", R.layout.group_stage_leaderboard_user_cards);
      layoutIds.put("layout/group_stage_rules_item_0", R.layout.group_stage_rules_item);
      layoutIds.put("layout/home_page_nav_bar_item_0", R.layout.home_page_nav_bar_item);
      layoutIds.put("layout/image_item_logo_0", R.layout.image_item_logo);
      layoutIds.put("layout/item_all_selected_league_0", R.layout.item_all_selected_league);
      layoutIds.put("layout/item_auto_bet_detail_bottom_0", R.layout.item_auto_bet_detail_bottom);
      layoutIds.put("layout/item_auto_bet_detail_header_0", R.layout.item_auto_bet_detail_header);
      layoutIds.put("layout/item_auto_bet_history_0", R.layout.item_auto_bet_history);
      layoutIds.put("layout/item_auto_bet_odd_0", R.layout.item_auto_bet_odd);
      layoutIds.put("layout/item_autobet_detail_0", R.layout.item_autobet_detail);
      layoutIds.put("layout/item_bet_builder_bet_slip_view_0", R.layout.item_bet_builder_bet_slip_view);
      layoutIds.put("layout/item_bet_builder_bottom_sheet_adapter_0", R.layout.item_bet_builder_bottom_sheet_adapter);
      layoutIds.put("layout/item_bet_builder_share_stake_name_0", R.layout.item_bet_builder_share_stake_name);
      layoutIds.put("layout/item_bet_builder_stake_name_0", R.layout.item_bet_builder_stake_name);
      layoutIds.put("layout/item_bet_detail_bet_builder_0", R.layout.item_bet_detail_bet_builder);
      layoutIds.put("layout/item_bet_details_0", R.layout.item_bet_details);
      layoutIds.put("layout/item_bet_details_result_sum_0", R.layout.item_bet_details_result_sum);
      layoutIds.put("layout/item_bet_preview_bet_builder_0", R.layout.item_bet_preview_bet_builder);
      layoutIds.put("layout/item_bet_preview_footer_0", R.layout.item_bet_preview_footer);
      layoutIds.put("layout/item_bet_preview_header_0", R.layout.item_bet_preview_header);
      layoutIds.put("layout/item_bet_preview_stake_0", R.layout.item_bet_preview_stake);
      layoutIds.put("layout/item_bet_race_championship_0", R.layout.item_bet_race_championship);
      layoutIds.put("layout/item_bet_race_finished_0", R.layout.item_bet_race_finished);
      layoutIds.put("layout/item_bet_race_leaderboard_no_winner_in_current_0", R.layout.item_bet_race_leaderboard_no_winner_in_current);
      layoutIds.put("layout/item_bet_race_leaderbord_winners_upcoming_0", R.layout.item_bet_race_leaderbord_winners_upcoming);
      layoutIds.put("layout/item_bet_race_leagues_0", R.layout.item_bet_race_leagues);
      layoutIds.put("layout/item_bet_race_many_winners_0", R.layout.item_bet_race_many_winners);
      layoutIds.put("layout/item_bet_race_many_winners_single_item_0", R.layout.item_bet_race_many_winners_single_item);
      layoutIds.put("layout/item_bet_race_sports_0", R.layout.item_bet_race_sports);
      layoutIds.put("layout/item_bet_race_upcoming_0", R.layout.item_bet_race_upcoming);
      layoutIds.put("layout/item_bet_race_winners_0", R.layout.item_bet_race_winners);
      layoutIds.put("layout/item_bet_share_bet_builder_multi_0", R.layout.item_bet_share_bet_builder_multi);
      layoutIds.put("layout/item_bet_share_multi_0", R.layout.item_bet_share_multi);
      layoutIds.put("layout/item_bet_slip_bet_builder_multi_0", R.layout.item_bet_slip_bet_builder_multi);
      layoutIds.put("layout/item_bet_slip_bet_builder_single_0", R.layout.item_bet_slip_bet_builder_single);
      layoutIds.put("layout/item_bet_slip_multi_0", R.layout.item_bet_slip_multi);
      layoutIds.put("layout/item_bet_slip_single_0", R.layout.item_bet_slip_single);
      layoutIds.put("layout/item_bet_slip_single_freebet_0", R.layout.item_bet_slip_single_freebet);
      layoutIds.put("layout/item_bet_slip_slider_0", R.layout.item_bet_slip_slider);
      layoutIds.put("layout/item_bet_slip_system_0", R.layout.item_bet_slip_system);
      layoutIds.put("layout/item_bet_slip_system_bet_builder_0", R.layout.item_bet_slip_system_bet_builder);
      layoutIds.put("layout/item_bet_slip_tax_0", R.layout.item_bet_slip_tax);
      layoutIds.put("layout/item_bet_type_filter_0", R.layout.item_bet_type_filter);
      layoutIds.put("layout/item_jalvedor_match_0", R.layout.item_jalvedor_match);
      layoutIds.put("layout/item_jalvedor_match_bet_builder_0", R.layout.item_jalvedor_match_bet_builder);
      layoutIds.put("layout/item_jalvedor_match_singl_0", R.layout.item_jalvedor_match_singl);
      layoutIds.put("layout/item_championship_tournament_0", R.layout.item_championship_tournament);
      layoutIds.put("layout/item_championship_tournament_esport_0", R.layout.item_championship_tournament_esport);
      layoutIds.put("layout/item_cheque_redact_add_0", R.layout.item_cheque_redact_add);
      layoutIds.put("layout/item_cheque_redact_match_0", R.layout.item_cheque_redact_match);
      layoutIds.put("layout/item_child_cashout_history_0", R.layout.item_child_cashout_history);
      layoutIds.put("layout/item_date_filter_view_0", R.layout.item_date_filter_view);
      layoutIds.put("layout/item_details_header_0", R.layout.item_details_header);
      layoutIds.put("layout/item_e_sport_championship_0", R.layout.item_e_sport_championship);
      layoutIds.put("layout/item_e_sport_championship_tournament_0", R.layout.item_e_sport_championship_tournament);
      layoutIds.put("layout/item_e_sport_filter_0", R.layout.item_e_sport_filter);
      layoutIds.put("layout/item_edit_bet_stake_0", R.layout.item_edit_bet_stake);
      layoutIds.put("layout/item_edits_bet_header_0", R.layout.item_edits_bet_header);
      layoutIds.put("layout/item_empty_outright_view_0", R.layout.item_empty_outright_view);
      layoutIds.put("layout/item_expert_widget_0", R.layout.item_expert_widget);
      layoutIds.put("layout/item_expert_widget_match_0", R.layout.item_expert_widget_match);
      layoutIds.put("layout/item_favorite_championship_0", R.layout.item_favorite_championship);
      layoutIds.put("layout/item_favorite_sport_0", R.layout.item_favorite_sport);
      layoutIds.put("layout/item_favorite_team_match_active_0", R.layout.item_favorite_team_match_active);
      layoutIds.put("layout/item_favorite_team_match_completed_0", R.layout.item_favorite_team_match_completed);
      layoutIds.put("layout/item_favorite_team_matches_completed_0", R.layout.item_favorite_team_matches_completed);
      layoutIds.put("layout/item_favorite_team_sport_0", R.layout.item_favorite_team_sport);
      layoutIds.put("layout/item_favorte_team_0", R.layout.item_favorte_team);
      layoutIds.put("layout/item_free_bet_available_0", R.layout.item_free_bet_available);
      layoutIds.put("layout/item_group_cashout_history_0", R.layout.item_group_cashout_history);
      layoutIds.put("layout/item_group_stage_banner_0", R.layout.item_group_stage_banner);
      layoutIds.put("layout/item_group_stage_condition_0", R.layout.item_group_stage_condition);
      layoutIds.put("layout/item_group_stage_condition_prize_0", R.layout.item_group_stage_condition_prize);
      layoutIds.put("layout/item_group_stage_leaderboard_0", R.layout.item_group_stage_leaderboard);
      layoutIds.put("layout/item_group_stage_leaderboard_no_winner_in_current_0", R.layout.item_group_stage_leaderboard_no_winner_in_current);
      layoutIds.put("layout/item_group_stage_leaderboard_winners_header_0", R.layout.item_group_stage_leaderboard_winners_header);
      layoutIds.put("layout/item_group_stage_many_winners_0", R.layout.item_group_stage_many_winners);
      layoutIds.put("layout/item_group_stage_many_winners_single_item_0", R.layout.item_group_stage_many_winners_single_item);
      layoutIds.put("layout/item_group_stage_standing_row_0", R.layout.item_group_stage_standing_row);
      layoutIds.put("layout/item_group_stage_standings_0", R.layout.item_group_stage_standings);
      layoutIds.put("layout/item_group_stage_standings_country_0", R.layout.item_group_stage_standings_country);
      layoutIds.put("layout/item_group_stage_standings_header_0", R.layout.item_group_stage_standings_header);
      layoutIds.put("layout/item_group_stage_standings_results_0", R.layout.item_group_stage_standings_results);
      layoutIds.put("layout/item_group_stage_winners_0", R.layout.item_group_stage_winners);
      layoutIds.put("layout/item_home_banner_multi_bet_boost_0", R.layout.item_home_banner_multi_bet_boost);
      layoutIds.put("layout/item_home_bet_builder_banner_0", R.layout.item_home_bet_builder_banner);
      layoutIds.put("layout/item_home_multi_bet_banner_0", R.layout.item_home_multi_bet_banner);
      layoutIds.put("layout/item_home_single_boost_banner_0", R.layout.item_home_single_boost_banner);
      layoutIds.put("layout/item_home_top_match_banner_0", R.layout.item_home_top_match_banner);
      layoutIds.put("layout/item_home_top_match_navigator_0", R.layout.item_home_top_match_navigator);
      layoutIds.put("layout/item_jackpot_0", R.layout.item_jackpot);
      layoutIds.put("layout/item_jackpot_details_0", R.layout.item_jackpot_details);
      layoutIds.put("layout/item_jackpot_details_win_0", R.layout.item_jackpot_details_win);
      layoutIds.put("layout/item_live_championship_0", R.layout.item_live_championship);
      layoutIds.put("layout/item_live_championship_header_0", R.layout.item_live_championship_header);
      layoutIds.put("layout/item_market_0", R.layout.item_market);
      layoutIds.put("layout/item_market_default_type_empty_0", R.layout.item_market_default_type_empty);
      layoutIds.put("layout/item_market_single_0", R.layout.item_market_single);
      layoutIds.put("layout/item_market_single_bet_builder_0", R.layout.item_market_single_bet_builder);
      layoutIds.put("layout/item_market_single_detail_0", R.layout.item_market_single_detail);
      layoutIds.put("layout/item_market_type_empty_card_0", R.layout.item_market_type_empty_card);
      layoutIds.put("layout/item_match_detail_market_0", R.layout.item_match_detail_market);
      layoutIds.put("layout/item_match_detail_market_bet_builder_0", R.layout.item_match_detail_market_bet_builder);
      layoutIds.put("layout/item_match_detail_period_bet_builder_0", R.layout.item_match_detail_period_bet_builder);
      layoutIds.put("layout/item_match_detail_scores_0", R.layout.item_match_detail_scores);
      layoutIds.put("layout/item_match_detail_stakes_0", R.layout.item_match_detail_stakes);
      layoutIds.put("layout/item_match_detail_stakes_bet_builder_0", R.layout.item_match_detail_stakes_bet_builder);
      layoutIds.put("layout/item_match_details_factor_0", R.layout.item_match_details_factor);
      layoutIds.put("layout/item_match_tournament_name_0", R.layout.item_match_tournament_name);
      layoutIds.put("layout/item_multi_bet_history_0", R.layout.item_multi_bet_history);
      layoutIds.put("layout/item_talsavo_off_the_day_0", R.layout.item_talsavo_off_the_day);
      layoutIds.put("layout/item_talsavo_off_the_day_show_more_0", R.layout.item_talsavo_off_the_day_show_more);
      layoutIds.put("layout/item_talsavo_stake_0", R.layout.item_talsavo_stake);
      layoutIds.put("layout/item_new_sport_0", R.layout.item_new_sport);
      layoutIds.put("layout/item_odds_boost_0", R.layout.item_odds_boost);
      layoutIds.put("layout/item_odds_boost_event_0", R.layout.item_odds_boost_event);
      layoutIds.put("layout/item_outright_market_0", R.layout.item_outright_market);
      layoutIds.put("layout/item_outright_match_footer_0", R.layout.item_outright_match_footer);
      layoutIds.put("layout/item_outright_match_header_0", R.layout.item_outright_match_header);
      layoutIds.put("layout/item_outright_tournament_0", R.layout.item_outright_tournament);
      layoutIds.put("layout/item_participation_warning_0", R.layout.item_participation_warning);
      layoutIds.put("layout/item_preview_bets_type_0", R.layout.item_preview_bets_type);
      layoutIds.put("layout/item_prize_with_count_0", R.layout.item_prize_with_count);
      layoutIds.put("layout/item_recent_search_0", R.layout.item_recent_search);
      layoutIds.put("layout/item_recommended_league_0", R.layout.item_recommended_league);
      layoutIds.put("layout/item_result_match_0", R.layout.item_result_match);
      layoutIds.put("layout/item_result_tournament_header_0", R.layout.item_result_tournament_header);
      layoutIds.put("layout/item_results_filter_param_0", R.layout.item_results_filter_param);
      layoutIds.put("layout/item_results_tournament_name_0", R.layout.item_results_tournament_name);
      layoutIds.put("layout/item_selected_free_bet_bonus_0", R.layout.item_selected_free_bet_bonus);
      layoutIds.put("layout/item_selected_league_0", R.layout.item_selected_league);
      layoutIds.put("layout/item_share_multi_bet_history_0", R.layout.item_share_multi_bet_history);
      layoutIds.put("layout/item_share_promotion_group_0", R.layout.item_share_promotion_group);
      layoutIds.put("layout/item_share_system_bet_history_0", R.layout.item_share_system_bet_history);
      layoutIds.put("layout/item_single_bet_history_0", R.layout.item_single_bet_history);
      layoutIds.put("layout/item_single_share_bet_history_0", R.layout.item_single_share_bet_history);
      layoutIds.put("layout/item_sport_0", R.layout.item_sport);
      layoutIds.put("layout/item_sport_talsavo_match_0", R.layout.item_sport_talsavo_match);
      layoutIds.put("layout/item_sport_notification_0", R.layout.item_sport_notification);
      layoutIds.put("layout/item_sport_tournament_0", R.layout.item_sport_tournament);
      layoutIds.put("layout/item_sport_tournament_finished_0", R.layout.item_sport_tournament_finished);
      layoutIds.put("layout/item_sport_tournament_many_winners_single_item_0", R.layout.item_sport_tournament_many_winners_single_item);
      layoutIds.put("layout/item_sport_tournaments_winnings_0", R.layout.item_sport_tournaments_winnings);
      layoutIds.put("layout/item_sport_type_0", R.layout.item_sport_type);
      layoutIds.put("layout/item_stake_bet_builder_0", R.layout.item_stake_bet_builder);
      layoutIds.put("layout/item_streaming_game_0", R.layout.item_streaming_game);
      layoutIds.put("layout/item_super_promotion_bet_builder_0", R.layout.item_super_promotion_bet_builder);
      layoutIds.put("layout/item_super_promotion_single_boost_0", R.layout.item_super_promotion_single_boost);
      layoutIds.put("layout/item_system_bet_history_0", R.layout.item_system_bet_history);
      layoutIds.put("layout/item_system_calculator_0", R.layout.item_system_calculator);
      layoutIds.put("layout/item_system_calculator_header_0", R.layout.item_system_calculator_header);
      layoutIds.put("layout/item_text_switch_0", R.layout.item_text_switch);
      layoutIds.put("layout/item_top_live_0", R.layout.item_top_live);
      layoutIds.put("layout/item_tournament_group_0", R.layout.item_tournament_group);
      layoutIds.put("layout/item_tournament_leaderbord_winners_0", R.layout.item_tournament_leaderbord_winners);
      layoutIds.put("layout/item_tournament_leaderbord_winners_no_place_0", R.layout.item_tournament_leaderbord_winners_no_place);
      layoutIds.put("layout/item_tournament_leaderbord_winners_upcoming_0", R.layout.item_tournament_leaderbord_winners_upcoming);
      layoutIds.put("layout/item_tournament_main_upcoming_0", R.layout.item_tournament_main_upcoming);
      layoutIds.put("layout/item_tournamnt_filter_0", R.layout.item_tournamnt_filter);
      layoutIds.put("layout/item_variant_0", R.layout.item_variant);
      layoutIds.put("layout/item_with_switch_0", R.layout.item_with_switch);
      layoutIds.put("layout/jackpot_number_view_0", R.layout.jackpot_number_view);
      layoutIds.put("layout/jackpot_win_dialog_0", R.layout.jackpot_win_dialog);
      layoutIds.put("layout/last_message_view_0", R.layout.last_message_view);
      layoutIds.put("layout/layout_banner_teams_0", R.layout.layout_banner_teams);
      layoutIds.put("layout/layout_bet_detail_bet_builder_0", R.layout.layout_bet_detail_bet_builder);
      layoutIds.put("layout/layout_bet_history_0", R.layout.layout_bet_history);
      layoutIds.put("layout/layout_bet_race_prize_view_0", R.layout.layout_bet_race_prize_view);
      layoutIds.put("layout/layout_bet_slip_tax_0", R.layout.layout_bet_slip_tax);
      layoutIds.put("layout/layout_bet_slip_team_names_0", R.layout.layout_bet_slip_team_names);
      layoutIds.put("layout/layout_jalvedor_bottom_side_0", R.layout.layout_jalvedor_bottom_side);
      layoutIds.put("layout/layout_jalvedor_check_remove_buttons_0", R.layout.layout_jalvedor_check_remove_buttons);
      layoutIds.put("layout/layout_jalvedor_favorite_bets_buttons_0", R.layout.layout_jalvedor_favorite_bets_buttons);
      layoutIds.put("layout/layout_jalvedor_total_odds_0", R.layout.layout_jalvedor_total_odds);
      layoutIds.put("layout/layout_cheque_redact_bottom_side_0", R.layout.layout_cheque_redact_bottom_side);
      layoutIds.put("layout/layout_connectivity_change_0", R.layout.layout_connectivity_change);
      layoutIds.put("layout/layout_custom_snackbar_0", R.layout.layout_custom_snackbar);
      layoutIds.put("layout/layout_empty_container_0", R.layout.layout_empty_container);
      layoutIds.put("layout/layout_empty_favorites_0", R.layout.layout_empty_favorites);
      layoutIds.put("layout/layout_empty_match_details_stakes_0", R.layout.layout_empty_match_details_stakes);
      layoutIds.put("layout/layout_filter_view_0", R.layout.layout_filter_view);
      layoutIds.put("layout/layout_group_stage_text_result_0", R.layout.layout_group_stage_text_result);
      layoutIds.put("layout/layout_group_stage_text_result_big_0", R.layout.layout_group_stage_text_result_big);
      layoutIds.put("layout/layout_guest_mode_0", R.layout.layout_guest_mode);
      layoutIds.put("layout/layout_home_banner_0", R.layout.layout_home_banner);
      layoutIds.put("layout/layout_home_expert_child_0", R.layout.layout_home_expert_child);
      layoutIds.put("layout/layout_home_jackpot_0", R.layout.layout_home_jackpot);
      layoutIds.put("layout/layout_home_multi_bet_header_0", R.layout.layout_home_multi_bet_header);
      layoutIds.put("layout/layout_home_top_five_0", R.layout.layout_home_top_five);
      layoutIds.put("layout/layout_home_top_live_sport_tab_0", R.layout.layout_home_top_live_sport_tab);
      layoutIds.put("layout/layout_home_top_sport_0", R.layout.layout_home_top_sport);
      layoutIds.put("layout/layout_home_top_sport_child_0", R.layout.layout_home_top_sport_child);
      layoutIds.put("layout/layout_home_top_sport_tab_0", R.layout.layout_home_top_sport_tab);
      layoutIds.put("layout/layout_home_world_cup_0", R.layout.layout_home_world_cup);
      layoutIds.put("layout/layout_home_world_cup_time_0", R.layout.layout_home_world_cup_time);
      layoutIds.put("layout/layout_input_0", R.layout.layout_input);
      layoutIds.put("layout/layout_jackpot_view_0", R.layout.layout_jackpot_view);
      layoutIds.put("layout/layout_live_detail_team_info_0", R.layout.layout_live_detail_team_info);
      layoutIds.put("layout/layout_live_detail_team_info_one_competitor_0", R.layout.layout_live_detail_team_info_one_competitor);
      layoutIds.put("layout/layout_live_info_overlay_view_0", R.layout.layout_live_info_overlay_view);
      layoutIds.put("layout/layout_live_info_web_view_toolbar_0", R.layout.layout_live_info_web_view_toolbar);
      layoutIds.put("layout/layout_live_info_web_view_toolbar_pip_0", R.layout.layout_live_info_web_view_toolbar_pip);
      layoutIds.put("layout/layout_live_score_text_0", R.layout.layout_live_score_text);
      layoutIds.put("layout/layout_match_live_updates_0", R.layout.layout_match_live_updates);
      layoutIds.put("layout/layout_match_view_0", R.layout.layout_match_view);
      layoutIds.put("layout/layout_material_toolbar_0", R.layout.layout_material_toolbar);
      layoutIds.put("layout/layout_menu_items_web_page_0", R.layout.layout_menu_items_web_page);
      layoutIds.put("layout/layout_multi_bet_slip_footer_0", R.layout.layout_multi_bet_slip_footer);
      layoutIds.put("layout/layout_multy_auto_bet_slip_footer_0", R.layout.layout_multy_auto_bet_slip_footer);
      layoutIds.put("layout/layout_new_jackpot_view_0", R.layout.layout_new_jackpot_view);
      layoutIds.put("layout/layout_no_result_message_0", R.layout.layout_no_result_message);
      layoutIds.put("layout/layout_no_results_0", R.layout.layout_no_results);
      layoutIds.put("layout/layout_no_results_tournament_0", R.layout.layout_no_results_tournament);
      layoutIds.put("layout/layout_odds_boots_0", R.layout.layout_odds_boots);
      layoutIds.put("layout/layout_participation_warning_dialog_0", R.layout.layout_participation_warning_dialog);
      layoutIds.put("layout/layout_pip_mode_placeholder_0", R.layout.layout_pip_mode_placeholder);
      layoutIds.put("layout/layout_quick_bet_match_0", R.layout.layout_quick_bet_match);
      layoutIds.put("layout/layout_recommended_leagues_0", R.layout.layout_recommended_leagues);
      layoutIds.put("layout/layout_result_filter_view_0", R.layout.layout_result_filter_view);
      layoutIds.put("layout/layout_share_bet_history_0", R.layout.layout_share_bet_history);
      layoutIds.put("layout/layout_single_auto_bet_slip_footer_0", R.layout.layout_single_auto_bet_slip_footer);
      layoutIds.put("layout/layout_single_bet_slip_footer_0", R.layout.layout_single_bet_slip_footer);
      layoutIds.put("layout/layout_single_jalvedor_bottom_side_0", R.layout.layout_single_jalvedor_bottom_side);
      // These two keys share one value: layout-fa/layout_skeleton_0 and layout/layout_skeleton_0
      // both map to R.layout.layout_skeleton. getLayoutId therefore cannot tell the variants
      // apart; only case 341 does, by tag.
      layoutIds.put("layout-fa/layout_skeleton_0", R.layout.layout_skeleton);
      layoutIds.put("layout/layout_skeleton_0", R.layout.layout_skeleton);
      layoutIds.put("layout/layout_splash_0", R.layout.layout_splash);
      layoutIds.put("layout/layout_super_promotions_0", R.layout.layout_super_promotions);
      layoutIds.put("layout/layout_system_bet_slip_footer_0", R.layout.layout_system_bet_slip_footer);
      layoutIds.put("layout/layout_tax_info_0", R.layout.layout_tax_info);
      layoutIds.put("layout/layout_tax_values_0", R.layout.layout_tax_values);
      layoutIds.put("layout/layout_teams_0", R.layout.layout_teams);
      layoutIds.put("layout/layout_teams_vertical_0", R.layout.layout_teams_vertical);
      layoutIds.put("layout/layout_third_web_page_0", R.layout.layout_third_web_page);
      layoutIds.put("layout/layout_top_match_of_the_day_0", R.layout.layout_top_match_of_the_day);
      layoutIds.put("layout/layout_tournament_place_view_0", R.layout.layout_tournament_place_view);
      layoutIds.put("layout/layout_tournament_prize_view_0", R.layout.layout_tournament_prize_view);
      layoutIds.put("layout/live_tv_player_view_0", R.layout.live_tv_player_view);
      layoutIds.put("layout/mixed_sport_fragment_layout_0", R.layout.mixed_sport_fragment_layout);
      layoutIds.put("layout/monthly_tournament_chooser_dialog_0", R.layout.monthly_tournament_chooser_dialog);
      layoutIds.put("layout/quick_jalvedor_match_singl_0", R.layout.quick_jalvedor_match_singl);
      layoutIds.put("layout/spinner_item_multi_0", R.layout.spinner_item_multi);
      layoutIds.put("layout/spinner_item_system_0", R.layout.spinner_item_system);
      layoutIds.put("layout/sport_filter_spinner_item_0", R.layout.sport_filter_spinner_item);
      // layout/toolbar_0 gives R.layout.toolbar, which keyToLayoutId maps to 360, handled in
      // createToolbarAndViewBinding.
      layoutIds.put("layout/toolbar_0", R.layout.toolbar);
      layoutIds.put("layout/toolbar_bet_race_0", R.layout.toolbar_bet_race);
      layoutIds.put("layout/toolbar_bet_race_details_0", R.layout.toolbar_bet_race_details);
      layoutIds.put("layout/toolbar_jalvedor_0", R.layout.toolbar_jalvedor);
      layoutIds.put("layout/toolbar_cheque_redact_0", R.layout.toolbar_cheque_redact);
      layoutIds.put("layout/toolbar_home_0", R.layout.toolbar_home);
      layoutIds.put("layout/toolbar_live_0", R.layout.toolbar_live);
      layoutIds.put("layout/toolbar_live_championship_0", R.layout.toolbar_live_championship);
      layoutIds.put("layout/toolbar_match_detail_0", R.layout.toolbar_match_detail);
      layoutIds.put("layout/toolbar_match_details_new_0", R.layout.toolbar_match_details_new);
      layoutIds.put("layout/toolbar_mixed_sport_0", R.layout.toolbar_mixed_sport);
      layoutIds.put("layout/toolbar_single_jalvedor_0", R.layout.toolbar_single_jalvedor);
      layoutIds.put("layout/toolbar_sport_0", R.layout.toolbar_sport);
      layoutIds.put("layout/toolbar_sport_championship_0", R.layout.toolbar_sport_championship);
      layoutIds.put("layout/toolbar_sport_tournament_0", R.layout.toolbar_sport_tournament);
      layoutIds.put("layout/toolbar_tournament_details_0", R.layout.toolbar_tournament_details);
      layoutIds.put("layout/toolbar_with_back_0", R.layout.toolbar_with_back);
      layoutIds.put("layout/toolbar_with_filter_0", R.layout.toolbar_with_filter);
      layoutIds.put("layout/toolbar_with_title_0", R.layout.toolbar_with_title);
      layoutIds.put("layout/tooltip_bottom_layout_0", R.layout.tooltip_bottom_layout);
      layoutIds.put("layout/view_auto_bet_info_0", R.layout.view_auto_bet_info);
      layoutIds.put("layout/view_auto_cashout_seek_view_0", R.layout.view_auto_cashout_seek_view);
      layoutIds.put("layout/view_autocashout_rule_0", R.layout.view_autocashout_rule);
      layoutIds.put("layout/view_balance_0", R.layout.view_balance);
      layoutIds.put("layout/view_bet_race_join_button_0", R.layout.view_bet_race_join_button);
      layoutIds.put("layout/view_bet_slip_favorite_amounts_0", R.layout.view_bet_slip_favorite_amounts);
      layoutIds.put("layout/view_jalvedor_fab_0", R.layout.view_jalvedor_fab);
      layoutIds.put("layout/view_book_a_bet_confirm_dialog_0", R.layout.view_book_a_bet_confirm_dialog);
      layoutIds.put("layout/view_button_favorite_bet_0", R.layout.view_button_favorite_bet);
      layoutIds.put("layout/view_cashout_0", R.layout.view_cashout);
      layoutIds.put("layout/view_cashout_details_0", R.layout.view_cashout_details);
      layoutIds.put("layout/view_checkbox_light_0", R.layout.view_checkbox_light);
      layoutIds.put("layout/view_input_for_single_bet_0", R.layout.view_input_for_single_bet);
      layoutIds.put("layout/view_label_light_0", R.layout.view_label_light);
      layoutIds.put("layout/view_label_light_medium_0", R.layout.view_label_light_medium);
      layoutIds.put("layout/view_market_text_0", R.layout.view_market_text);
      layoutIds.put("layout/view_match_odd_0", R.layout.view_match_odd);
      layoutIds.put("layout/view_match_team_name_0", R.layout.view_match_team_name);
      layoutIds.put("layout/view_mega_bet_bottom_sheet_0", R.layout.view_mega_bet_bottom_sheet);
      layoutIds.put("layout/view_mega_bet_counter_offer_dialog_0", R.layout.view_mega_bet_counter_offer_dialog);
      layoutIds.put("layout/view_mega_bet_init_0", R.layout.view_mega_bet_init);
      layoutIds.put("layout/view_new_input_text_0", R.layout.view_new_input_text);
      layoutIds.put("layout/view_new_single_bet_input_text_0", R.layout.view_new_single_bet_input_text);
      layoutIds.put("layout/view_promotion_badge_0", R.layout.view_promotion_badge);
      layoutIds.put("layout/view_spinner_params_system_0", R.layout.view_spinner_params_system);
      layoutIds.put("layout/view_switch_dark_0", R.layout.view_switch_dark);
      layoutIds.put("layout/view_system_calculator_input_0", R.layout.view_system_calculator_input);
      layoutIds.put("layout/view_tax_info_0", R.layout.view_tax_info);
      layoutIds.put("layout/view_team_count_0", R.layout.view_team_count);
      layoutIds.put("layout/view_title_text_0", R.layout.view_title_text);
      layoutIds.put("layout/view_toolbar_filter_0", R.layout.view_toolbar_filter);
      layoutIds.put("layout/view_tournament_rebuy_pointst_0", R.layout.view_tournament_rebuy_pointst);
      // The final key leads to internal id 412, handled by case 412 in createMiscViewBinding.
      layoutIds.put("layout/view_yellow_text_with_bg_0", R.layout.view_yellow_text_with_bg);
    }
  }

  /**
   * Gives the name of a binding variable id. Id 0 returns "_all", and any other id returns null,
   * because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys here is what first initialises InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Because this is a nested class, sKeys is built on the first call to convertBrIdToString rather
   * than when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry added below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, named _all.
      sKeys.put(0, "_all");
    }
  }
}
