/*
 * Backs the live match details screen. It loads a match with its periods, stakes and stake types,
 * turns them into a header tab and a details tab of period entries holding betting markets, and
 * publishes the results through lazily created LiveData. onMatchLoaded builds the tabs first,
 * which fills periodsById and marketsById, and only then registers the web-socket stream callbacks
 * 1003, 1004, 1008, 1009 and 1013, whose handlers look periods and markets up in those maps to add
 * or remove stakes and to update match data. Paired asian handicap stake types can be merged into
 * single markets, with their arguments shifted by the current score difference. detachObservers
 * removes the callbacks, and clearMatches resets the held state so the next load starts fresh.
 */
package com.selvetia.app.application.details;

import app.user.UserSharedObservable;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api3.AccountApi;
import app.quatalio.JalveDorLocalSource;
import app.quatalio.JalveDorRepository;
import app.quatalio.JalveDorStore;
import app.dravenor.repository.RepeatBetUseCase;
import app.betting.stake.StakeUtils2Kt;
import app.notifications.models.OnboardingId;
import app.websocket.ApiResponse;
import app.websocket.ResponseCallback;
import app.websocket.WebSocketClient;
import usecase.EventCardsUseCase;
import util.collections.IndexedMap;

import com.selvetia.app.api.remote.service.suspend.LorveBexService;
import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.app.application.onboarding.OnboardingManager;
import com.selvetia.app.managers.AppPreferences;
import com.selvetia.app.managers.AppSessionState;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.managers.StakeUpdateBus;
import com.selvetia.app.model.rest.data.request.StakeFavoritePayload;
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;
import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoResponse;
import com.selvetia.app.model.rest.data.response.chat.OnlineChatLastMessageResponse;
import com.selvetia.app.model.rest.data.response.chat.OnlineChatResponse;
import com.selvetia.app.model.websocket.data.payload.MatchPayload;
import com.selvetia.app.model.websocket.data.payload.MatchSubscribe;
import com.selvetia.app.model.websocket.data.payload.SubscribeItem;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.FStake;
import com.selvetia.app.model.websocket.data.response.LiveDetailsData;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.MatchDetailData;
import com.selvetia.app.model.websocket.data.response.MatchDetailMarket;
import com.selvetia.app.model.websocket.data.response.PeriodData;
import com.selvetia.app.model.websocket.data.response.ResponseModel;
import com.selvetia.app.model.websocket.data.response.Score;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.model.websocket.data.response.StakeType;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.app.utils.MatchListUtils;
import com.selvetia.app.utils.CollectionsUtils;
import com.selvetia.app.utils.DateTimeUtils;
import com.selvetia.app.utils.ListSortUtils;
import com.selvetia.app.utils.StakeUtils;
import com.selvetia.app.utils.AppLogger;
import com.selvetia.data.configs.Config;
import com.selvetia.data.constants.SportPeriodType;
import com.selvetia.data.constants.SportType;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.user.UserSettings;
import com.selvetia.data.response.user.UserShared;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import kotlin.Unit;

public final class LiveMatchDetailsViewModel extends LiveMatchDetailsKotlinViewModel {

    /**
     * Stake type ids 2 and 2532 form one pair of asian stake types. When
     * Config.isAsianStakeTypesCombined() is on, buildMarkets sets these aside and
     * addSpecialMarkets merges them into one market. getPairedStakeTypeId maps each id to its
     * partner.
     */
    private final List firstStakeTypeIds = Arrays.asList(new Integer[]{2, 2532});
    /**
     * Second pair, ids 3 and 2533, handled the same way as firstStakeTypeIds but merged into its
     * own separate market.
     */
    private final List secondStakeTypeIds = Arrays.asList(new Integer[]{3, 2533});

    private final UserSharedObservable userSharedObservable;

    /**
     * Maps the uniqueId of a market's first stake to that market. Combined asian markets are
     * registered under the first stake of the merged list. The socket handlers use this map to
     * find the market an incoming or removed stake belongs to.
     */
    private final Map marketsById = new HashMap<>();

    /**
     * Period entries keyed by period id: the main period under currentMatchId, each match period
     * under its match id, and the market groups under their own ids. The socket handlers iterate
     * it with valueAt to refresh every period after a change.
     */
    private final IndexedMap periodsById = new IndexedMap();

    private MutableLiveData<Boolean> loadingLiveData;
    private MutableLiveData<Boolean> finishedLiveData;
    private MutableLiveData<List> tabsLiveData;
    private MutableLiveData<Match> matchLiveData;
    private MutableLiveData<Boolean> marketsLiveData;
    private MutableLiveData<Boolean> favoriteLiveData;
    private MutableLiveData<Integer> headToHeadLiveData;
    private MutableLiveData<List> detailsLiveData;
    /**
     * Declared without a type argument; only its observers are removed in detachObservers.
     */
    private MutableLiveData stakesLiveData;
    private MutableLiveData<android.util.Pair> tooltipLiveData;
    private MutableLiveData<OnlineChatResponse> chatResponseLiveData;
    private MutableLiveData<OnlineChatLastMessageResponse> chatMessageLiveData;

    private List tabs;
    private List detailsList;
    private List stakes;
    private List stakeTypes;
    private List periods;

    /**
     * The match whose details are shown. The socket handlers and builders read it, onMatchLoaded
     * merges fresh data into it, and clearMatches resets it to null.
     */
    private Match currentMatch;

    private int currentMatchId;
    /**
     * Static, so the value is shared by every instance of this view model. It is set in
     * onMatchLoaded from the sport of the loaded match, and stays 0 when that sport is unknown,
     * which blocks setStakePinned.
     */
    private static int currentSportId;

    /**
     * Time in milliseconds of the last market reload that refreshMarketsThrottled let through; 0
     * means none has happened yet.
     */
    private long lastRefreshTime = 0L;

    /**
     * Filled by parseChatUrl from the chat URL returned for the match, then passed to
     * getOnlineChatLastMessage.
     */
    private String chatUrl, externalRoomId, chatApiKey;

    OnboardingManager onboardingManager;

    public boolean isInitialized = false;

    /**
     * Static, captured once in the constructor from the current UserShared value. It stays null
     * when no user is present at construction, and the favorite-stake methods then do nothing.
     */
    static UserSettings currentUserSettings;

    public LiveMatchDetailsViewModel(
        UserSharedObservable userSharedObservable,
        RepeatBetUseCase repeatBetUseCase,
        EventCardsUseCase eventCardsUseCase,
        TelvaViaData telvaViaData,
        JalveDorRepository jalveDorRepository,
        JalveDorManager2 jalveDorManager2,
        MutableLiveData favoriteMatchesUseCase,
        AccountApi accountApi,
        LorveBexService lorveBexService,
        JalveDorLocalSource jalveDorLocalSource,
        JalveDorStore jalveDorStore
    ) {
        super(
            repeatBetUseCase,
            telvaViaData,
            jalveDorManager2,
            jalveDorRepository,
            favoriteMatchesUseCase,
            eventCardsUseCase,
            accountApi,
            lorveBexService,
            jalveDorLocalSource,
            jalveDorStore
        );
        // The settings read here are only those present at construction time. Later changes to the
        // user are seen through getUserShared, not through currentUserSettings.
        this.userSharedObservable = userSharedObservable;
        UserShared userShared = (UserShared) userSharedObservable.getValue();
        if (userShared != null) {
            currentUserSettings = userShared.getUserSettings();
        }
    }

    /**
     * Applies a factor change to the shown stakes. The regular stake gets the stake's own factor.
     * If a margin stake is attached, its copy, found under the negated id, gets the margin factor.
     * Synchronized so that two updates do not interleave on the same stake objects.
     */
    @Override
    protected synchronized void applyStakeUpdate(Stake newStake) {
        if (newStake != null) {
            Stake stake = findStakeById(newStake, null);
            if (stake != null) {
                stake.setFactorUpdate(newStake.getFactor());
            }
            if (newStake.getFStake() != null) {
                stake = findStakeById(newStake, newStake.getFStake());
                if (stake != null) {
                    stake.setFactorUpdate(newStake.getFStake().getMarginStake().getFactor());
                }
            }

        }

    }

    /**
     * Searches only the period entry keyed by the new stake's match id, going through every
     * market's stake array. With no fStake it matches equal ids, otherwise negated ids. It returns
     * null when the stake, its period or a matching stake is missing.
     */
    private Stake findStakeById(Stake newStake, FStake fStake) {
        if (newStake != null) {
            var matchMarkets = (PeriodData) periodsById.get(newStake.getMatchId());
            if(matchMarkets!= null){
                for (int i = 0; i < matchMarkets.getMatchDetailDataList().size(); ++i) {
                    var market = matchMarkets.getMatchDetailDataList().get(i);
                    for (int j = 0; j < market.getStakeArray().size(); ++j) {
                        var stake = market.getStakeArray().get(j);
                        if(fStake == null){
                            if (stake.getId() == newStake.getId()) {
                                return stake;
                            }
                        }else{
                            // the margin stake is stored with the negated id
                            if (stake.getId() == -newStake.getId()) {
                                return stake;
                            }
                        }

                    }
                }
            }
        }
        return null;
    }

    /**
     * Created on first access, like the other LiveData getters below, so observers and posts
     * always share one instance.
     */
    MutableLiveData<OnlineChatLastMessageResponse> getChatMessageLiveData() {
        if (chatMessageLiveData == null) {
            chatMessageLiveData = new MutableLiveData<>();
        }
        return chatMessageLiveData;
    }

    MutableLiveData<OnlineChatResponse> getChatResponseLiveData() {
        if (chatResponseLiveData == null) {
            chatResponseLiveData = new MutableLiveData<>();
        }
        return chatResponseLiveData;
    }

    /**
     * Resets loading to FALSE and stores the match as the current one. A resumed screen goes to
     * onMatchSelected, whose body is empty, so no reload happens. Otherwise the match is requested
     * again and onMatchLoaded rebuilds the screen.
     */
    void selectMatch(Match match, boolean isResumed) {
        getLoadingLiveData().setValue(Boolean.FALSE);
        setFailure(true);
        currentMatch = match;
        currentMatchId = match.getId();
        if (isResumed) {
            onMatchSelected(match);
        } else {
            refreshMatchState();
        }
    }

    /**
     * Subscribe to matches updates
     */

    public void subscribeMatchUpdates() {
        // Stream 1008 delivers a list whose first element is converted to a Match with a fresh
        // ObjectMapper. Only an update for the current match id changes state: the match type is
        // copied, the match is marked live, and TRUE is posted to the favorite LiveData through
        // notifyMatchChanged(true).
        WebSocketClient.getInstance()
            .addStreamCallback(
                1008,
                this.hashCode(),
                new TypeReference<ResponseModel<List<Object>>>() {},
                new ResponseCallback() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        ObjectMapper mapper = new ObjectMapper();

                        if (((ResponseModel) response.getBody()).getData() != null) {
                            Match match = mapper.convertValue(((List) ((ResponseModel) response.getBody()).getData()).get(0), Match.class);
                            boolean isCurrentPeriod = match.isPeriod() && match.getParentMatchId() == currentMatchId;
                            boolean isCurrentMatch = match.getId() == currentMatchId;
                            if (currentMatch != null && currentMatch.getId() == match.getId()) {

                                currentMatch.setMatchType(match.getMatchType());
                                currentMatch.setLiveNow(true);
                                notifyMatchChanged(true);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        AppLogger.error(error.getMessage());
                    }
                }
            );

        // Stream 1003 carries a match id and is acted on only when that id has a period entry. For
        // the current match the screen is marked finished through onMatchesEmpty. For one of its
        // periods the whole match is requested again.
        WebSocketClient.getInstance()
            .addStreamCallback(
                1003,
                hashCode(),
                new TypeReference<ResponseModel<Integer>>() {},
                new ResponseCallback() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        Integer matchId = (Integer) ((ResponseModel) response.getBody()).getData();
                        if (response.hasBody() && matchId != null && periodsById.get(matchId) != null) {
                            if (currentMatch != null && currentMatch.getId() == matchId.intValue()) {
                                onMatchesEmpty();
                                return;
                            }
                            refreshMatchState();
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        AppLogger.error(error.getMessage());
                    }
                }
            );

        // Stream 1013 carries a partial Match update for the current match or one of its periods.
        WebSocketClient.getInstance()
            .addStreamCallback(
                1013,
                hashCode(),
                new TypeReference<ResponseModel<Match>>() {},
                new ResponseCallback() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (response.hasBody()) {
                            Match match = (Match) ((ResponseModel) response.getBody()).getData();
                            if (match != null) {
                                // This local shadows the field. For a period id it is that
                                // period's Match from the periods list, so every change below is
                                // applied to the period and not to the main match.
                                Match currentMatch = findMatchById(match.getId());
                                if (currentMatch != null && currentMatch.getId() == match.getId()) {
                                    // A score change with the asian handicap view on changes the
                                    // shifted handicap arguments, so all markets are reloaded, at
                                    // most once per throttle window.
                                    if (Config.isAsianHandicapViewEnabled() && currentMatch.isMatchScoreChanged(match)) {
                                        refreshMarketsThrottled();
                                    }
                                    boolean refreshed = false;

                                    // Live TV and scout flags are copied only when the update
                                    // carries a scout URL flag and either flag differs. In that
                                    // case the markets LiveData is posted at the end.
                                    if (match.getHasScoutUrl() != null && (currentMatch.isHasLiveTv() != match.isHasLiveTv() || currentMatch.isHasScoutUrl() != match.isHasScoutUrl())) {
                                        refreshed = true;
                                        currentMatch.setHasLiveTv(match.isHasLiveTv());
                                        currentMatch.setHasScoutUrl(match.isHasScoutUrl());
                                    }

                                    currentMatch.update(match);
                                    // detailsList is null until the first onMatchLoaded. Once it
                                    // is built, the details row whose embedded match has this id
                                    // gets the new minute and scores rebuilt from the updated
                                    // match.
                                    if(detailsList != null) {
                                        LiveDetailsData details = findDetailsById(match.getId());
                                        if (details != null) {
                                            details.setCurrentMinute(currentMatch.getMatchTime());
                                            details.setScoreList(buildScores(currentMatch));
                                            // The field is posted, not the local, so a period
                                            // update still publishes the main match.
                                            getMatchLiveData().postValue(currentMatch);
                                        }
                                    }
                                    if (refreshed) {

                                        notifyMatchChanged(false);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        setFailure(false);
                        AppLogger.debug(error.getMessage());
                    }
                }
            );
    }

    /**
     * Returns the current match for currentMatchId, otherwise the first period in the periods list
     * with that id, otherwise null. Before onMatchLoaded, periods is null and only the current
     * match can be found.
     */
    private Match findMatchById(int matchId) {
        if (currentMatchId == matchId) {
            return currentMatch;
        } else {
            if (periods != null) {
                for (int i = 0; i < periods.size(); i++) {
                    Match m = (Match) periods.get(i);
                    if (m.getId() == matchId) {
                        return m;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Linear search by the id of each row's embedded match. Callers must check that detailsList is
     * not null first.
     */
    private LiveDetailsData findDetailsById(int matchId) {
        for (int i = 0; i < detailsList.size(); i++) {
            LiveDetailsData d = (LiveDetailsData) detailsList.get(i);
            BaseData m = d.getMatch();
            if (m != null && m.getId() == matchId) {
                return d;
            }
        }

        return null;
    }

    /**
     * The list is filled by index: the header with tab id 0 goes to position 0, then the details
     * tab with id 1 goes to position 1. Any other ids would make add(index, element) throw,
     * because the index must not exceed the list size.
     */
    private List buildTabs(Match match, List stakes, List stakeTypes, List periods) {

        MatchDetailData headerTab = new MatchDetailData(0);
        MatchDetailData detailsTab = new MatchDetailData(1);
        // Building the periods fills periodsById and marketsById, so this call must come before
        // the socket handlers run.
        detailsTab.setPeriods(buildPeriods(stakes, stakeTypes, periods, marketsById));
        detailsTab.setTournament(SocketDataManager.getInstance().getTournamentByMatchId(match.getId()));

        List result = new ArrayList<>(2);
        result.add(headerTab.getTabId(), headerTab);
        result.add(detailsTab.getTabId(), detailsTab);

        return result;
    }

    /**
     * Builds one combined market from the stakes of a pair of types. With no primary type, the
     * first type in the list supplies the id, name and order, and the market is created as
     * non-primary. A non-null match turns on the handicap name and argument shift below when
     * isHandicapViewEnabled allows it.
     */
    private MatchDetailMarket createStakeMarket(List stakeTypes, List stakes, StakeType primary, Match match) {
        StakeType first = primary == null ? (StakeType) stakeTypes.get(0) : primary;
        int order = primary != null ? primary.getOrder() : first.getOrder();
        MatchDetailMarket market = new MatchDetailMarket(stakes, primary != null, order);

        market.setId(first.getId());
        String suffix = first.getName();

        if (match != null && isHandicapViewEnabled(currentMatch, match.getPartTypeId(), first.getId())) {
            // The score is appended with no space. With first type named Handicap and a 2:1 score,
            // the name becomes Handicap(2:1).
            suffix += "(" + match.getHomeTeamScore() + ":" + match.getAwayTeamScore() + ")";
            // The original argument is kept in initialArgument before the shift. Ordering id 1
            // adds the score difference and every other ordering subtracts it. For example, with a
            // difference of 1, argument -1.5 on ordering 1 becomes -0.5, and argument 1.5 on
            // ordering 2 becomes 0.5.
            stakes.forEach((Consumer<Stake>) stake -> {
                stake.setInitialArgument(stake.getArgument());
                if (stake.getStakeOrderingId() == 1) {
                    stake.setArgument(stake.getArgument() + match.getScoreDiff());
                } else {
                    stake.setArgument(stake.getArgument() - match.getScoreDiff());
                }
            });
        }
        market.setName(suffix);

        market.setStakeType(first.getId());
        market.setDuplicatePriority(first.isDuplicatePriority());

        // Pinned when this stake type id is in the user's favorites for the current sport.
        boolean isFavorite = isStakeFavorite(first.getId(), currentSportId);
        market.setPin(isFavorite);

        return market;
    }

    /**
     * Keeps, in original order, the non-null stakes of the given type and marks each one as
     * selected when the bet-slip manager already holds it. A null stakes list gives an empty
     * result.
     */
    private static List filterStakesByType(List stakes, StakeType stakeType) {
        List result = new ArrayList();
        if (stakes != null) {
            for (int i = 0, size = stakes.size(); i < size; i++) {
                Stake stake = (Stake) stakes.get(i);

                if (stake != null && stake.getStakeTypeId() == stakeType.getId()) {
                    boolean isSelected = JalveDorManager.getInstance().containsStake(stake);
                    stake.setSelected(isSelected);

                    result.add(stake);
                }
            }
        }
        return result;
    }

    // Combines the paired asian stake types into one market each
    private void addSpecialMarkets(List stakes, Map marketsById, List stakeTypes, List stakeTypes2, List result, Match team) {
        // buildMarkets passes the 3/2533 types as stakeTypes and the 2/2532 types as stakeTypes2.
        // So 2533 and 2532 become the primary types, and the handicap shift with the match score
        // applies only to the 2/2532 market. Each market is created even when it has no stakes,
        // but it is added and registered only when it does.
        StakeType first;
        List list;

        if (!stakeTypes.isEmpty()) {
            list = new ArrayList();
            first = null;

            for (StakeType type : (List<StakeType>) stakeTypes) {
                if (type.getId() == 2533) {
                    first = type;
                }

                list.addAll(filterStakesByType(stakes, type));
            }

            MatchDetailMarket market = createStakeMarket(stakeTypes, list, first, null);

            if (!list.isEmpty()) {
                result.add(market);
                marketsById.put(((Stake) list.get(0)).getUniqueId(), market);
            }
        }

        if (!stakeTypes2.isEmpty()) {
            list = new ArrayList();
            first = null;

            for (StakeType type : (List<StakeType>) stakeTypes2) {
                if (type.getId() == 2532) {
                    first = type;
                }

                list.addAll(filterStakesByType(stakes, type));
            }

            MatchDetailMarket market = createStakeMarket(stakeTypes2, list, first, team);

            if (!list.isEmpty()) {
                result.add(market);
                marketsById.put(((Stake) list.get(0)).getUniqueId(), market);
            }
        }
    }

    /**
     * Header row for the main match: sport, scores, comments, competitor names, fixed red and
     * green colors, minute and formatted start time.
     */
    private LiveDetailsData buildHeaderDetails(Match match) {
        LiveDetailsData details = new LiveDetailsData();

        BaseData sportBase = SocketDataManager.getInstance().getSportByItemId(match.getId());
        if (sportBase != null) {
            details.setSportId(sportBase.getId());
        }

        details.setScoreList(buildScores(match));

        Tournament tournament = SocketDataManager.getInstance().getTournamentByMatchId(match.getId());
        // Comments combine as tournament, a bullet, then match when both are non-empty. Otherwise
        // the tournament comment alone is used, and failing that the match comment, which may
        // itself be empty or null.
        if (tournament != null && !TextUtils.isEmpty(tournament.getComments()) && !TextUtils.isEmpty(match.getComments())) {
            details.setComments(String.format("%s \u25CF %s", tournament.getComments(), match.getComments()));
        } else if (tournament != null && !TextUtils.isEmpty(tournament.getComments())) {
            details.setComments(tournament.getComments());
        } else {
            details.setComments(match.getComments());
        }

        details.setHomeCompetitorName(match.getHomeCompetitorName());
        details.setAwayCompetitorName(match.getAwayCompetitorName());

        details.setHomeColor(Color.RED);
        details.setAwayColor(Color.GREEN);

        details.setMatch(match);
        details.setCurrentMinute(match.getMatchTime());
        details.setMatchStartTime(DateTimeUtils.formatTicksDateTime(match.getStartDate()));

        return details;
    }

    /**
     * One row per period. Scores, minute and start time come from the period, while sport,
     * tournament comments and competitor names come from the parent match passed as teams.
     */
    private List buildDetailsList(List periods, Match teams) {
        List details = new ArrayList<>();
        for (int i = 0; i < periods.size(); i++) {
            LiveDetailsData data = new LiveDetailsData();

            BaseData sportBase = SocketDataManager.getInstance().getSportByItemId(teams.getId());
            if (sportBase != null) {
                data.setSportId(sportBase.getId());
            }

            data.setScoreList(buildScores((Match) periods.get(i)));

            Tournament tournament = SocketDataManager.getInstance().getTournamentByMatchId(teams.getId());
            if (tournament != null && !TextUtils.isEmpty(tournament.getComments()) && !TextUtils.isEmpty(teams.getComments())) {
                data.setComments(String.format("%s \u25CF %s", tournament.getComments(), teams.getComments()));
            } else if (tournament != null && !TextUtils.isEmpty(tournament.getComments())) {
                data.setComments(tournament.getComments());
            } else {
                data.setComments(teams.getComments());
            }

            data.setHomeCompetitorName(teams.getHomeCompetitorName());
            data.setAwayCompetitorName(teams.getAwayCompetitorName());

            data.setHomeColor(Color.RED);
            data.setAwayColor(Color.GREEN);

            data.setMatch((Match) periods.get(i));
            data.setCurrentMinute(((Match) periods.get(i)).getMatchTime());
            data.setMatchStartTime(DateTimeUtils.formatTicksDateTime(((Match) periods.get(i)).getStartDate()));

            details.add(data);
        }
        return details;
    }

    /**
     * The first score is the overall one. Tennis and e-tennis add the game score as a second
     * entry. Every sport except cricket then adds one trimmed entry per time slot, pairing home
     * and away totals by index, so the away list must be at least as long as the home list.
     */
    private static List buildScores(Match match) {
        List<Score> scores = new ArrayList<>();

        String scoreT = match.getHomeTeamScore();
        String scoreO = match.getAwayTeamScore();
        scores.add(0, new Score(scoreT, scoreO, true, match.isCurrentMatchSportIsTennisOrETennis()));

        if (match.isCurrentMatchSportIsTennisOrETennis()) {
            scores.add(new Score(match.getHomeTeamGameScore(), match.getAwayTeamGameScore(), true, match.isCurrentMatchSportIsTennisOrETennis()));
        }

        if (match.getSportId() != SportType.CRICKET.getId()) {
            final List<String> homeTimeTotalScore = match.getHomeTimeScoreTotal();
            final List<String> awayTimeTotalScore = match.getAwayTimeScoreTotal();

            for (int i = 0, size = homeTimeTotalScore.size(); i < size; i++) {
                String home = homeTimeTotalScore.get(i).trim();
                String away = awayTimeTotalScore.get(i).trim();
                Score timeScore = new Score(home, away, false, match.isCurrentMatchSportIsTennisOrETennis());
                scores.add(timeScore);
            }
        }

        return scores;
    }

    /**
     * Returns null when there are no stake types, or no stakes at all. Otherwise it returns one
     * market per stake type that has stakes, plus the combined asian markets, sorted by
     * filterByPartType. Each market is registered in marketsById. A null match means the main
     * match, so currentMatch is used for the handicap checks.
     */
    private List buildMarkets(List stakeTypes, List stakes, Map marketsById, Match match) {
        if (stakeTypes == null || stakes == null || stakes.isEmpty()) {
            return null;
        }

        // Sorts the caller's list in place, so the order of the match's own stake type list
        // changes as well.
        ListSortUtils.sortByOrder(stakeTypes);
        int size = stakeTypes.size();
        List result = new ArrayList(size);
        List<StakeType> secondStakeTypes = new ArrayList<>();
        List<StakeType> firstStakeTypes = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            StakeType stakeType = (StakeType) stakeTypes.get(i);

            // With combining on, the four paired ids are set aside here and appended through
            // addSpecialMarkets after the loop.
            if (Config.isAsianStakeTypesCombined()) {
                if (firstStakeTypeIds.contains(stakeType.getId())) {
                    firstStakeTypes.add(stakeType);
                    continue;
                } else if (secondStakeTypeIds.contains(stakeType.getId())) {
                    secondStakeTypes.add(stakeType);
                    continue;
                }
            }

            if (stakeType != null) {
                List list = filterStakesByType(stakes, stakeType);

                if (!list.isEmpty()) {
                    MatchDetailMarket marketData = createMarket(stakeType, list);
                    result.add(marketData);
                    String stakeId = ((Stake) list.get(0)).getUniqueId();
                    marketsById.put(stakeId, marketData);

                    // The per-type handicap rename and shift happen only when combining is off,
                    // because combined markets get it in createStakeMarket.
                    if ((!Config.isAsianStakeTypesCombined()) && (currentMatch != null || match != null)) {
                        Integer partTypeId = match == null ? currentMatch.getPartTypeId() : match.getPartTypeId();
                        if (isHandicapViewEnabled(currentMatch, partTypeId, stakeType.getId())) {
                            Match currentBetMatch = match == null ? currentMatch : match;
                            String name = stakeType.getName();
                            if (name != null) {
                                // Text in parentheses is dropped before the live score is added.
                                // For example, Handicap(1st) with a 2:1 score becomes Handicap
                                // (2:1). Unlike createStakeMarket, the original argument is not
                                // stored first.
                                name = name.replaceAll("\\(.*?\\)", "");
                                name += (" (" + currentBetMatch.getHomeTeamScore() + ":" + currentBetMatch.getAwayTeamScore() + ")");
                            }

                            marketData.setName(name);
                            // shift the arguments by the current score difference
                            list.forEach((Consumer<Stake>) stake -> {
                                if (stake.getStakeOrderingId() == 1) {
                                    stake.setArgument(stake.getArgument() + currentBetMatch.getScoreDiff());
                                } else {
                                    stake.setArgument(stake.getArgument() - currentBetMatch.getScoreDiff());
                                }
                            });
                        }
                    }
                }
            }
        }

        addSpecialMarkets(stakes, marketsById, secondStakeTypes, firstStakeTypes, result, match == null ? currentMatch : match);
        return filterByPartType(match, result);
    }

    /**
     * Requests the current match again through the base class so that onMatchLoaded rebuilds
     * everything; does nothing when no match is held.
     */
    private void refreshMatchState() {
        if (currentMatch != null) {
            requestMatch(currentMatch.getId(), true, true, true, true);
        }
    }

    /**
     * Marks the screen as finished. It posts to finishedLiveData directly, so getFinishedLiveData
     * must have created it first. The held match gets a finished comment and minute 0, and the
     * match subscription is dropped.
     */
    @Override
    protected void onMatchesEmpty() {
        setFailure(false);
        finishedLiveData.postValue(Boolean.TRUE);

        if (currentMatch != null) {
            currentMatch.setComments("Match is finished");
            currentMatch.setMatchTime(0);
        }
        unsubscribeMatch(currentMatchId, null);
    }

    @Override
    protected void onMatchLoaded(Match data) {
        // A null payload falls back to the held match. Payloads for other ids are ignored, so a
        // late response for a previously shown match does not overwrite the current one.
        if (data == null) {
            data = currentMatch;
        }
        if (data.getId() != currentMatchId) {
            return;
        }

        // Compared before updateFull overwrites currentMatch. The result is posted at the end so
        // the screen can tell a change of scout provider or match type from an ordinary reload.
        boolean matchTypeChanged =
            currentMatch.getScoutProviderId() != data.getScoutProviderId() || currentMatch.getMatchType() != data.getMatchType();

        if (currentMatch == null) {
            currentMatch = data;
        } else {
            currentMatch.updateFull(data);
            currentMatch.setHasLiveTv(data.isHasLiveTv());
            currentMatch.setHasScoutUrl(data.isHasScoutUrl());
        }

        // The base-class cache is reset to hold only the current match under the loaded id.
        if (matchCache != null) {
            matchCache.clear();
            matchCache.put(data.getId(), currentMatch);
        }

        headToHeadLiveData.postValue(currentMatch.getHeadToHeadId());

        BaseData sportBase = SocketDataManager.getInstance().getSportByItemId(data.getId());
        // Must be set before buildTabs, because createMarket and createStakeMarket read it to
        // decide which stake types are pinned.
        currentSportId = sportBase != null ? sportBase.getId() : 0;

        currentMatch.setFavorite(false);

        detailsList = new ArrayList<>();

        // A missing period list becomes empty so the builders below can loop without null checks;
        // the periods are then put in the order given by MatchListUtils.sortMatches.
        List periods = data.getPeriods() != null ? data.getPeriods() : new ArrayList<>();
        periods = MatchListUtils.sortMatches(periods);

        this.periods = periods;
        this.stakeTypes = data.getStakeTypes();

        // Stakes are taken from the first load only. Later loads keep the held list until
        // clearMatches nulls it. For live matches the list goes through MatchListUtils.filterLiveStakes.
        if (stakes == null) {
            stakes = data.isLiveNow() ? MatchListUtils.filterLiveStakes(data.getStakes()) : data.getStakes();
        }

        detailsList.add(buildHeaderDetails(currentMatch));
        detailsList.addAll(buildDetailsList(periods, currentMatch));

        // Builds all markets and fills periodsById and marketsById, which the stake add and remove
        // handlers rely on, so the subscriptions come after it.
        tabs = buildTabs(data, stakes, stakeTypes, periods);

        // A failure to send the subscription is only printed, so the stream callbacks below are
        // still registered.
        try {
            subscribeMatch(data.getId(), data.getPeriods(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        subscribeStakeChanges();
        subscribeStakeRemovals();
        subscribeStakeAdds();
        subscribeMatchUpdates();

        // TRUE here marks the load as complete; selectMatch resets it to FALSE.
        getLoadingLiveData().postValue(Boolean.TRUE);
        setFailure(false);
        getTabsLiveData().postValue(tabs);
        getDetailsLiveData2().postValue(detailsList);
        getMarketsLiveData().postValue(matchTypeChanged);
    }

    private void onMatchSelected(Match match) {}

    /**
     * Loading and finished start as FALSE; the other LiveData start with no value.
     */
    MutableLiveData<Boolean> getLoadingLiveData() {
        if (loadingLiveData == null) {
            loadingLiveData = new MutableLiveData<>(Boolean.FALSE);
        }
        return loadingLiveData;
    }

    MutableLiveData<Boolean> getFinishedLiveData() {
        if (finishedLiveData == null) {
            finishedLiveData = new MutableLiveData<>(Boolean.FALSE);
        }
        return finishedLiveData;
    }

    MutableLiveData<List> getTabsLiveData() {
        if (tabsLiveData == null) {
            tabsLiveData = new MutableLiveData<>();
        }
        return tabsLiveData;
    }

    public MutableLiveData<Match> getMatchLiveData() {
        if (matchLiveData == null) {
            matchLiveData = new MutableLiveData<>();
        }
        return matchLiveData;
    }

    public MutableLiveData<Boolean> getMarketsLiveData() {
        if (marketsLiveData == null) {
            marketsLiveData = new MutableLiveData<>();
        }
        return marketsLiveData;
    }

    public MutableLiveData<Boolean> getFavoriteLiveData() {
        if (favoriteLiveData == null) {
            favoriteLiveData = new MutableLiveData<>();
        }
        return favoriteLiveData;
    }

    MutableLiveData<Integer> getHeadToHeadLiveData() {
        if (headToHeadLiveData == null) {
            headToHeadLiveData = new MutableLiveData<>();
        }
        return headToHeadLiveData;
    }

    public MutableLiveData<List> getDetailsLiveData2() {
        if (detailsLiveData == null) {
            detailsLiveData = new MutableLiveData<>();
        }
        return detailsLiveData;
    }

    MutableLiveData getStakesLiveData() {
        if (stakesLiveData == null) {
            stakesLiveData = new MutableLiveData();
        }
        return stakesLiveData;
    }

    public MutableLiveData<android.util.Pair> getTooltipLiveData() {
        if (tooltipLiveData == null) {
            tooltipLiveData = new MutableLiveData<>();
        }
        return tooltipLiveData;
    }

    public UserShared getUserShared() {
        return (UserShared) userSharedObservable.getValue();
    }

    public LiveData<UserShared> getUserSharedLiveData() {
        return userSharedObservable.getLiveData();
    }

    /**
     * Also drops the held stakes, so the next onMatchLoaded takes a fresh stake list from its data
     * instead of keeping the old one.
     */
    @Override
    public void clearMatches() {
        super.clearMatches();
        tabs = null;
        stakes = null;
        stakeTypes = null;
        periods = null;
        currentMatch = null;
        periodsById.clear();
        marketsById.clear();
    }

    /**
     * Stream callbacks were registered under this.hashCode(), so the same key removes them here.
     * The tab and event LiveData get null before their observers are removed, so a later observer
     * does not receive stale data.
     */
    @Override
    public void detachObservers(LifecycleOwner owner) {
        super.detachObservers(owner);
        unsubscribeMatch(currentMatchId, null);

        WebSocketClient.getInstance().removeStreamCallback(1004, this.hashCode());
        WebSocketClient.getInstance().removeStreamCallback(1009, this.hashCode());
        WebSocketClient.getInstance().removeStreamCallback(1013, this.hashCode());
        WebSocketClient.getInstance().removeStreamCallback(1003, this.hashCode());
        WebSocketClient.getInstance().removeStreamCallback(1008, this.hashCode());

        unsubscribeAll();
        getTabsLiveData().postValue(null);
        getTabsLiveData().removeObservers(owner);
        getEventLiveData().postValue(null);
        getEventLiveData().removeObservers(owner);
        getMatchLiveData().removeObservers(owner);
        getStakesLiveData().removeObservers(owner);
        getDetailsLiveData2().removeObservers(owner);

        clearMatches();
    }

    /**
     * The given id is not used: every held period gets its stakes refreshed through
     * StakeUtils.updateMatchStakes.
     */
    @Override
    protected void onMatchMissing(int matchId) {
        if (periods != null && !periods.isEmpty()) {
            for (Object o : periods) {
                Match match = (Match) o;
                StakeUtils.updateMatchStakes(match);
            }
        }
    }

    /**
     * Only works when the sport is known, because favorites are stored per sport. Every market
     * with this stake type id in every period entry, market groups included, gets the new pin
     * flag, and then each period is re-sorted.
     */
    void setStakePinned(boolean isPinned, int stakeId) {
        if (currentSportId != 0) {
            if (isPinned) {
                addFavoriteStake(stakeId, currentSportId);
            } else {
                removeFavoriteStake(stakeId, currentSportId);
            }
            for (int i = 0; i < periodsById.size(); ++i) {
                PeriodData matchMarketData = (PeriodData) periodsById.valueAt(i);
                if (matchMarketData != null) {
                    List<MatchDetailMarket> details = matchMarketData.getMatchDetailDataList();
                    List<MatchDetailMarket> markets = filterMarketsById(details, stakeId);

                    for (int j = 0; j < markets.size(); ++j) {
                        if (markets.get(j) != null) {
                            markets.get(j).setPin(isPinned);
                        }
                    }

                    refreshPeriod(matchMarketData.getPeriodId(), details, matchMarketData.isMarketGroup());
                }
            }
        }
    }

    /**
     * Matches by stake id only.
     */
    private boolean containsStake(Stake stake, List stakes) {
        for (int i = 0, count = stakes.size(); i < count; i++) {
            Stake s = (Stake) stakes.get(i);
            if (s.getId() == stake.getId()) {
                return true;
            }
        }
        return false;
    }

    //Live markets
    private void addStakes(List stakes) {
        // Stakes from stream 1009. Each one is placed in the market registered for its uniqueId,
        // or in the paired combined market, or in a new market built from a stub StakeType
        // carrying the stake's type id and name.
        if (stakes != null) {
            stakes = filterAsianHandicap(stakes);
            for (int i = 0; i < stakes.size(); ++i) {
                Stake stake = (Stake) stakes.get(i);

                if (stake != null) {
                    if (!periodsById.containsKey(stake.getMatchId())) {
                        return;
                    }
                    MatchDetailMarket marketData = (MatchDetailMarket) marketsById.get(stake.getUniqueId());

                    // With combining on, a stake of one pair member may belong to a market
                    // registered under the other member's type, so the key is rebuilt from the
                    // paired type id and the stake's match id.
                    if (Config.isAsianStakeTypesCombined() && marketData == null) {
                        var pairedStakeId = getPairedStakeTypeId(stake.getStakeTypeId()) + "_" + stake.getMatchId();
                        marketData = (MatchDetailMarket) marketsById.get(pairedStakeId);
                    }

                    if (marketData == null) {
                        StakeType stakeType = new StakeType();
                        stakeType.setId(stake.getStakeTypeId());
                        stakeType.setName(stake.getStakeTypeName());
                        List stakeArray = new ArrayList();
                        stakeArray.add(stake);
                        marketData = createMarket(stakeType, stakeArray);
                        PeriodData md = (PeriodData) periodsById.get(stake.getMatchId());

                        // A new market is attached to the period only when that period's id equals
                        // the stake's match id; it is registered in marketsById either way.
                        if (md != null && md.getPeriodId() == stake.getMatchId()) {
                            md.addMatchDetailMarket(marketData);
                        }

                        marketsById.put(stake.getUniqueId(), marketData);

                        List list = new ArrayList(marketsById.values());
                        list = MatchListUtils.sortMarkets(list);

                        // The new market is expanded when it ranks among the first six of all
                        // registered markets after sorting, across every period.
                        for (int i1 = 0, size = Math.min(6, list.size()); i1 < size; i1++) {
                            MatchDetailMarket t = (MatchDetailMarket) list.get(i1);
                            if (t == marketData) {
                                t.setExpanded(true);
                            }
                        }
                        AppLogger.debug("stackType created " + stake.getStakeTypeName());
                    } else {
                        List<Stake> stakeArray = marketData.getStakeArray();

                        // Duplicate stake ids are not added twice, so a repeated message does not
                        // duplicate a selection.
                        if (!containsStake(stake, stakeArray)) {
                            stakeArray.add(stake);
                        }

                        AppLogger.debug("stack created " + stake.getStakeTypeName() + " " + stake.getMarketName());
                    }

                    marketData.sortStakes();
                }
            }
            // After the whole batch, the stakes are merged through the base class and every period
            // is re-sorted, which also rebuilds the market groups.
            mergeStakesIntoMarkets(currentSportId, stakes, periodsById);
            for (int i = 0; i< periodsById.size(); ++i){
                refreshPeriod(((PeriodData) periodsById.valueAt(i)).getPeriodId(), ((PeriodData) periodsById.valueAt(i)).getMatchDetailDataList(), ((PeriodData) periodsById.valueAt(i)).isMarketGroup());
            }

        }
    }

    /// Remove markets from socket
    private void removeStakes(List stakes) {
        // Stakes from stream 1004. Each one is removed by id from its market. A market left empty
        // is taken out of its period and out of marketsById, and afterwards every period is
        // re-sorted.
        stakes = filterAsianHandicap(stakes);

        for (int i = 0; i < stakes.size(); ++i) {
            Stake stake = (Stake) stakes.get(i);

            if (!periodsById.containsKey(stake.getMatchId())) {
                return;
            }
            MatchDetailMarket marketData = (MatchDetailMarket) marketsById.get(stake.getUniqueId());

            if (Config.isAsianStakeTypesCombined() && marketData == null) {
                var pairedStakeId = getPairedStakeTypeId(stake.getStakeTypeId()) + "_" + stake.getMatchId();
                marketData = (MatchDetailMarket) marketsById.get(pairedStakeId);
            }

            if (marketData != null) {

                // An iterator is used so stakes can be removed from the market's array while it is
                // being walked.
                Iterator<Stake> iterator = marketData.getStakeArray().iterator();
                while (iterator.hasNext()) {
                    Stake st = iterator.next();
                    if (st.getId() == stake.getId()) {
                        iterator.remove();
                        AppLogger.debug("stack deleted " + st.getStakeTypeName() + " " + st.getMarketName());

                        if (marketData.getStakeArray().isEmpty()) {

                            PeriodData markets = (PeriodData) periodsById.get(st.getMatchId());
                            if(markets != null){
                                markets.removeDetailMarket(marketData);
                            }
                            marketsById.remove(stake.getUniqueId());

                            AppLogger.debug("stackType deleted " + st.getStakeTypeName());

                            if (currentMatch != null) {
                                this.currentMatch.setStakes(marketData.getStakeArray());
                            }
                        }
                    }
                }
            }
        }
        removeStakesFromMarkets(stakes, periodsById);
        for (int i = 0; i< periodsById.size(); ++i){
            refreshPeriod(((PeriodData) periodsById.valueAt(i)).getPeriodId(), ((PeriodData) periodsById.valueAt(i)).getMatchDetailDataList(), ((PeriodData) periodsById.valueAt(i)).isMarketGroup());
        }
    }

    /**
     * Returns the partner of a paired asian stake type. For example, 3 gives 2533, 2533 gives 3, 2
     * gives 2532 and 2532 gives 2. Any other id gives 0.
     */
    private int getPairedStakeTypeId(int stakeTypeId) {
        if (secondStakeTypeIds.contains(stakeTypeId)) {
            return stakeTypeId == 2533 ? 3 : 2533; // Switch between 3 and 2533
        } else if (firstStakeTypeIds.contains(stakeTypeId)) {
            return stakeTypeId == 2532 ? 2 : 2532; // Switch between 2 and 2532
        }
        return 0; // Return 0 if no matching pair
    }

    /**
     * Looks the id up only in the stake list taken at the first load, and stops at the first
     * match. The stake is passed to onStakeUpdated and then published on StakeUpdateBus.
     */
    void updateStakeById(int stakeId) {
        if(stakes != null) {
            for (int i = 0; i < stakes.size(); i++) {
                if (((Stake) stakes.get(i)).getId() == stakeId) {
                    onStakeUpdated((Stake) stakes.get(i));
                    if(stakes != null) {
                        StakeUpdateBus.publishStake((Stake) stakes.get(i));
                    }
                    return;
                }
            }
        }
    }

    /**
     * Guarded by the static settings captured at construction, but it writes to the settings of
     * the current UserShared. A list is created for the sport when none exists, and the server
     * payload is sent only when add reports a change.
     */
    void addFavoriteStake(int stakeId, int sportId) {
        if (currentUserSettings != null) {
            UserShared userShared = getUserShared();
            if (userShared != null && userShared.getUserSettings() != null) {
                UserSettings settings = userShared.getUserSettings();
                settings.getStakeIds().computeIfAbsent(sportId, k -> new ArrayList<>());
                if (settings.getStakeIds().get(sportId) != null
                    && ((List) settings.getStakeIds().get(sportId)).add(Integer.valueOf(stakeId))) {
                    addFavoriteStake(new StakeFavoritePayload(sportId, stakeId));
                }
            }
        }
    }

    /**
     * Integer.valueOf makes remove match the stake id as a value rather than use it as a list
     * index. The removal payload is sent whenever the sport's list exists, even if the id was not
     * in it.
     */
    void removeFavoriteStake(int stakeId, int sportId) {
        if (currentUserSettings != null && currentUserSettings.getStakeIds().get(sportId) != null) {
            UserShared userShared = getUserShared();
            if (userShared != null && userShared.getUserSettings() != null) {
                List<Integer> stakes = (List<Integer>) getUserShared().getUserSettings().getStakeIds().get(sportId);
                if (stakes != null) {
                    stakes.remove(Integer.valueOf(stakeId));
                    removeFavoriteStake(new StakeFavoritePayload(sportId, stakeId));
                }
            }
        }
    }

    public void onStakeUpdated(Stake newStakeData) {
    }

    /**
     * Reads the static settings captured at construction and returns false when there are none or
     * when the sport has no favorite list.
     */
    boolean isStakeFavorite(int stakeId, int sportId) {
        if (currentUserSettings != null && currentUserSettings.getStakeIds().get(sportId) != null) {
            List<Integer> stakes = (List<Integer>) currentUserSettings.getStakeIds().get(sportId);
            if (stakes != null) {
                return stakes.contains(stakeId);
            }
        }
        return false;
    }

    /**
     * The main period uses the match id as its period id, so findStakeById and the stake handlers
     * find main-match stakes under the stake's match id.
     */
    private PeriodData createMainPeriod(int eventId) {
        var md = new PeriodData();
        md.setPeriodName(AppSessionState.translateKey("MAIN"));
        md.setPeriodId(eventId);
        return md;
    }

    /**
     * Each call returns a new LiveData that receives the result of showComponentOnce for the bet
     * builder tooltip key.
     */
    public LiveData<Boolean> getPellaDexTooltip() {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        onboardingManager.showComponentOnce(it -> {
            liveData.postValue(it);
            return it;
        }, false, "bet_builder_tooltip");
        return liveData;
    }

    /**
     * Each call returns a new LiveData that receives whether any of the two onboarding items
     * applies.
     */
    public LiveData<Boolean> getChatOnboarding() {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        onboardingManager.checkAnyItemsAsync(it -> {
            liveData.postValue(it);
            return it;
        }, OnboardingId.StarActionBottomSheetId, OnboardingId.ChatOnboardingId);

        return liveData;
    }

    private void subscribeChatMessages() {
        getOnlineChatLastMessage(chatUrl, externalRoomId, chatApiKey, this::onChatLastMessage);
    }

    /**
     * Starts the chat chain: the match info response goes to onChatResponse, which posts it and
     * parses the chat URL. When a room is found, the last-message request follows and its result
     * goes to onChatLastMessage.
     */
    public void subscribeChat(int eventId) {
        getMatchInfo(eventId, AppPreferences.getLanguageId(), this::onChatResponse);
    }

    /**
     * Returns null as the Kotlin Unit result the callback type expects; only the side effects
     * matter.
     */
    private Unit onChatResponse(OnlineChatResponse response) {
        getChatResponseLiveData().postValue(response);
        parseChatUrl(response);
        return null;
    }

    private Unit onChatLastMessage(OnlineChatLastMessageResponse response) {
        getChatMessageLiveData().postValue(response);
        return null;
    }

    /**
     * The base URL is the part before the last question mark, and the room id and API key are read
     * from the query. For example, base?externalRoomId=7&apiKey=k gives base, 7 and k. Messages
     * are requested only when both the room id and the base are non-blank.
     */
    private void parseChatUrl(OnlineChatResponse response) {
        if (response != null) {
            String url = response.getLastChatUrl();
            if (url != null) {
                Uri uri = Uri.parse(url);
                chatUrl = url.substring(0, url.lastIndexOf("?"));
                externalRoomId = uri.getQueryParameter("externalRoomId");
                chatApiKey = uri.getQueryParameter("apiKey");
                if (externalRoomId != null && !externalRoomId.trim().isEmpty() && !chatUrl.trim().isEmpty()) {
                    subscribeChatMessages();
                }
            }
        }
    }

    /**
     * True only with a held match for which the bet builder is available, given whether a user
     * exists, and while the redact-mode LiveData holds no value.
     */
    boolean shouldShowPellaDex() {
        if (currentMatch == null) {
            return false;
        } else {
            return StakeUtils2Kt.isPellaDexAvailable(currentMatch, getUserShared() != null) && getChequeRedactMode().getValue() == null;
        }
    }

    /**
     * TRUE goes to the favorite LiveData, FALSE to the markets LiveData. The argument is unboxed,
     * so it must not be null.
     */
    protected void notifyMatchChanged(Boolean isFavorite) {
        if (isFavorite) {
            getFavoriteLiveData().postValue(Boolean.TRUE);
        } else {
            getMarketsLiveData().postValue(Boolean.TRUE);
        }
    }

    // Builds the main period, the bet builder tab, the match periods and the market groups
    private List buildPeriods(
        List stakes,
        List stakeTypes,
        List matches,
        Map marketsById

    ) {
        // Registers the main period under currentMatchId before its markets are built. The bet
        // builder entry gets period id -23 and is never put into periodsById, so stake handlers
        // never touch it. The first six main markets are expanded.
        onboardingManager.checkAnyItemsAsync(it -> it);
        List result = new ArrayList();
        var md = createMainPeriod(currentMatchId);
        var pellaDexMD = new PeriodData();
        pellaDexMD.setPeriodName(TranslationsPrefService.sportTranslations.getEventViewPellaDexTab());
        pellaDexMD.setPeriodId(-23);
        periodsById.put(currentMatchId, md);
        List mainTypes = buildMarkets(stakeTypes, stakes, marketsById, null);

        if (mainTypes != null) {
            var filteredMarkets = filterByPartType(currentMatch, mainTypes);
            md.setMatchDetailDataList(filteredMarkets);

            for (int i = 0, size = Math.min(6, filteredMarkets.size()); i < size; i++) {
                MatchDetailMarket marketData = (MatchDetailMarket) filteredMarkets.get(i);
                marketData.setExpanded(true);
            }
        }

        // The resulting order is the main period, the optional bet builder tab, and one entry per
        // match period. shouldShowPellaDex() is asked again below and must give the same answer
        // for the group insert index to be right.
        result.add(0, md);
        if (shouldShowPellaDex()) {
            result.add(1, pellaDexMD);
        }

        if (matches != null) {
            for (int i = 0; i < matches.size(); ++i) {
                Match match = (Match) matches.get(i);
                if (match != null) {
                    PeriodData data = createPeriodData(match, (Match) matches.get(i), marketsById);
                    result.add(data);
                    periodsById.put(data.getPeriodId(), data);
                }
            }
        }
        // Groups are inserted right after the main period, or after the bet builder entry when it
        // is shown. For example, with the bet builder, two periods and one group, the order is
        // main, bet builder, group, first period, second period.
        List marketGroups = buildMarketGroups(result, currentSportId);
        if (!marketGroups.isEmpty()) {
            result.addAll(shouldShowPellaDex() ? 2 : 1, marketGroups);

            for (PeriodData marketGroup : (List<PeriodData>) marketGroups) {
                periodsById.put(marketGroup.getPeriodId(), marketGroup);
            }
        }

        return result;
    }

    // Builds the markets of one period, prefixing them with the period name
    private PeriodData createPeriodData(Match m, Match team, Map marketsById) {
        // Builds the entry for one match period. buildPeriods passes the same match as m and team,
        // so the handicap shift in buildMarkets uses that period's own score.
        PeriodData data = new PeriodData();
        data.setPeriodId(m.getId());
        data.setPeriodName(m.getName());
        data.setMatchPeriodTypeId(m.getPartTypeId());
        List stakeTypes = m.getStakeTypes();
        List stakes = m.getStakes();

        if (stakeTypes != null) {
            List mds = buildMarkets(stakeTypes, stakes, marketsById, team);

            if (mds != null) {
                mds = filterByPartType(m, mds);
                // Part type 11 uses MatchListUtils.sortMarketsByFactor in place of the regular
                // order.
                if (m.getPartTypeId().intValue() == 11) {
                    mds = MatchListUtils.sortMarketsByFactor(mds);
                }

                int size = mds.size();

                // As with the main period, only the first six markets after sorting start
                // expanded.
                for (int i = 0, marketsToShow = Math.min(6, size); i < marketsToShow; i++) {
                    MatchDetailMarket marketData = (MatchDetailMarket) mds.get(i);
                    marketData.setExpanded(true);
                }

                // player markets are not prefixed with the period name
                if (data.getPeriodName() != null) {
                    // Every other period prefixes its market names. For example, a period named
                    // 1st Half turns a Total market into 1st Half Total. Player football periods
                    // outside basketball and basketball corners-or-player periods keep the plain
                    // names.
                    int periodTypeId = data.getMatchPeriodTypeId();
                    int sportId = m.getSportId();
                    boolean playerFootball = periodTypeId == SportPeriodType.PlayerFootball.getPeriodId()
                        && sportId != SportType.BASKETBALL.getId();
                    boolean playerBasketball = sportId == SportType.BASKETBALL.getId()
                        && periodTypeId == SportPeriodType.CornersOrPlayerBasketball.getPeriodId();

                    if (!playerFootball && !playerBasketball) {
                        String s = data.getPeriodName() + " ";
                        for (Object o : mds) {
                            BaseData market = (BaseData) o;
                            if (market != null) {
                                market.setName(s + market.getName());
                            }
                        }
                    }
                }

                data.setMatchDetailDataList(mds);
            }
        }

        return data;
    }

    /**
     * Sends one subscription holding the main match and each period id, all sharing the same item
     * list, which is empty when item is null. A failed send clears the failure state through
     * setFailure(false).
     */
    private void subscribeMatch(int matchId, List periods, SubscribeItem item) {
        List items;
        if (item == null) {
            items = Collections.EMPTY_LIST;
        } else {
            items = Collections.singletonList(item);
        }
        MatchPayload payload = new MatchPayload(1000, 13);
        payload.addMatch(new MatchSubscribe(Integer.valueOf(matchId), items));
        if (!CollectionsUtils.isNullOrEmpty(periods)) {
            Iterator iterator = periods.iterator();
            while (iterator.hasNext()) {
                Match period = (Match) iterator.next();
                payload.addMatch(new MatchSubscribe(Integer.valueOf(period.getId()), items));
            }
        }
        WebSocketClient.getInstance()
            .send(
                payload,
                new TypeReference<ResponseModel<String>>() {},
                new ResponseCallback() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        System.out.println("subscribed: " + response.toString());
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        setFailure(false);
                    }
                }
            );
    }

    // Subscribe to stake adding event
    private void subscribeStakeAdds() {
        // isFirstSelection is read before addStakes, because addStakes fills the main period's
        // list. When the main period was empty and the batch belongs to the current match, judged
        // by its first stake, the tabs are posted again so the screen picks up the new markets.
        WebSocketClient.getInstance()
            .addStreamCallback(
                1009,
                hashCode(),
                new TypeReference<ResponseModel<List<Stake>>>() {},
                new ResponseCallback() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (!response.hasBody()) {
                            return;
                        }

                        List<Stake> stakes = (List<Stake>) ((ResponseModel) response.getBody()).getData();

                        int matchId = 0;

                        PeriodData matchMarketsData = (PeriodData) periodsById.get(currentMatchId);
                        boolean isFirstSelection = matchMarketsData != null && matchMarketsData.getMatchDetailDataList().isEmpty();

                        if (stakes != null && !stakes.isEmpty()) {
                            matchId = stakes.get(0).getMatchId();
                        }
                        addStakes(stakes);

                        if (isFirstSelection && matchId == currentMatchId) {
                            getTabsLiveData().postValue(tabs);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        System.out.println(error.getMessage());
                    }
                }
            );
    }

    // Subscribe to stake removal event
    protected void subscribeStakeRemovals() {
        // Removal batches are handed to removeStakes only when a body and a non-null list are
        // present.
        WebSocketClient.getInstance()
            .addStreamCallback(
                1004,
                hashCode(),
                new TypeReference<ResponseModel<List<Stake>>>() {},
                new ResponseCallback() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (!response.hasBody()) {
                            return;
                        }

                        List<Stake> stakes = (List<Stake>) ((ResponseModel) response.getBody()).getData();

                        if (stakes != null) {
                            removeStakes(stakes);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        System.out.println(error.getMessage());
                    }
                }
            );
    }

    /**
     * Market groups are sorted with MatchListUtils.sortMarketsByMatch, and regular periods by
     * their period type. The groups are then rebuilt from all periods, so every refresh touches
     * the whole map.
     */
    private void refreshPeriod(int periodId, List data, boolean isPlayerPointsGroup) {
        PeriodData matchMarketsData = (PeriodData) periodsById.get(periodId);
        if(matchMarketsData != null){
            matchMarketsData.setMatchDetailDataList(isPlayerPointsGroup ? MatchListUtils.sortMarketsByMatch(data) : filterByPeriod(matchMarketsData.getMatchPeriodTypeId(), data));
            updateMarketGroups(periodsById);
        }

    }

    /**
     * Player football periods are sorted with MatchListUtils.sortMarketsByScore; every other
     * period type uses MatchListUtils.sortMarkets.
     */
    private List filterByPeriod(int periodId, List data) {
        if (periodId == SportPeriodType.PlayerFootball.getPeriodId()) {
            return MatchListUtils.sortMarketsByScore(data);
        } else {
            return MatchListUtils.sortMarkets(data);
        }
    }

    /**
     * Same choice as filterByPeriod but taken from a match's part type; a null match sorts with
     * MatchListUtils.sortMarkets.
     */
    private List filterByPartType(Match match, List data) {
        if (match != null && match.getPartTypeId().intValue() == SportPeriodType.PlayerFootball.getPeriodId()) {
            return MatchListUtils.sortMarketsByScore(data);
        } else {
            return MatchListUtils.sortMarkets(data);
        }
    }

    /**
     * Collects every market whose id, which is its stake type id, equals marketId. A type can
     * appear in several periods and groups, so the result can hold more than one market.
     */
    private static ArrayList filterMarketsById(List markets, int marketId) {
        ArrayList result = new ArrayList();
        Iterator i = markets.iterator();

        while (i.hasNext()) {
            MatchDetailMarket marketData = (MatchDetailMarket) i.next();
            if (marketData.getId() == marketId) {
                result.add(marketData);
            }
        }

        return result;
    }

    /**
     * Builds a market from one stake type: its id, name and stake type come from the type, and it
     * is pinned when that type is a favorite for the current sport.
     */
    private MatchDetailMarket createMarket(StakeType stakeType, List stakeArray) {
        MatchDetailMarket marketData;
        marketData = new MatchDetailMarket(stakeArray);
        marketData.setId(stakeType.getId());
        marketData.setName(stakeType.getName());
        marketData.setStakeType(stakeType.getId());
        marketData.setDuplicatePriority(stakeType.isDuplicatePriority());


        boolean isFavorite = isStakeFavorite(stakeType.getId(), currentSportId);
        marketData.setPin(isFavorite);

        // Promotion info is attached only with a held match, a tournament for it and loaded
        // promotion data. The lookup uses the tournament id, the stake type, the match and its
        // competitors, live state, sport and part type.
        if (currentMatch != null) {
            BaseData sportBase = SocketDataManager.getInstance().getTournamentByMatchId(currentMatchId);

            if (sportBase != null && getTelvaViaData().getPromotionInfoItem().getValue() != null) {
                var promotionInfo = ((PromotionInfoResponse) getTelvaViaData().getPromotionInfoItem().getValue()).getPromotionInfoItem(
                    sportBase.getId(),
                    stakeType.getId(),
                    currentMatchId,
                    currentMatch.getHomeTeamCompetitorId(),
                    currentMatch.getAwayTeamCompetitorId(),
                    currentMatch.isLiveNow(),
                    currentMatch.getSportId(),
                    currentMatch.getPartTypeId(),
                    null
                );

                marketData.setPromotionInfoItem(promotionInfo);
            }
        }
        return marketData;
    }

    // Reloads the markets of all periods, at most once per 1100 ms
    private void refreshMarketsThrottled() {
        // For example, with the last reload at 10000 ms, a call at 10500 is dropped (500 < 1100)
        // and a call at 11200 goes through. The time is stored before the one-second sleep, so
        // calls made during the sleep are dropped too.
        long currentTime = System.currentTimeMillis();
        if (lastRefreshTime > 0 && currentTime - lastRefreshTime < 1100) {
            return;
        }
        try {
            lastRefreshTime = System.currentTimeMillis();
            Thread.sleep(1000);
            LiveMatchDetailsViewModel self = this;
            // The fresh match data arrives asynchronously in updateMarketsFromMatches, while the
            // loop below re-sorts the periods as they are now.
            subscribeToMainPeriodMatches(currentMatch.getId(), periods, 165, (l) -> self.updateMarketsFromMatches(l));
            for (int i = 0; i < periodsById.size(); ++i) {
                refreshPeriod(
                    ((PeriodData) periodsById.valueAt(i)).getPeriodId(),
                    ((PeriodData) periodsById.valueAt(i)).getMatchDetailDataList(),
                    ((PeriodData) periodsById.valueAt(i)).isMarketGroup()
                );
            }
        } catch (InterruptedException e) {
            // An interrupted sleep is rethrown unchecked, so the reload and re-sort are skipped.
            throw new RuntimeException(e);
        }
    }

    private Unit updateMarketsFromMatches(List matches) {
        LiveMatchDetailsViewModel self = this;
        matches.forEach((Consumer<Match>) matchData -> self.updateMatchMarkets(matchData));
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the markets of one match from fresh data and swaps them into that match's period
     * entry, passing the first pair of asian type ids along. Nothing happens without stake types,
     * when stakes and types are both empty, or when no period is registered for the match.
     */
    private void updateMatchMarkets(Match match) {
        List stakeTypes = match.getStakeTypes();
        List stakes =  match.getStakes();

        if (stakeTypes == null || (stakes.isEmpty() && stakeTypes.isEmpty())) {
            return;
        }

        List markets = buildMarkets(stakeTypes, stakes, marketsById, match);
        PeriodData matchDetailsMarket = (PeriodData) periodsById.get(match.getId());
        if (markets != null && matchDetailsMarket != null) {
            matchDetailsMarket.replaceDetailMarkets(markets,firstStakeTypeIds);
        }
    }

    // Drops asian handicap stakes after a goal and reloads the markets instead
    private List filterAsianHandicap(List stakes) {
        // Acts only with a held match, the asian handicap view on, a handicap-line-after-goal
        // match and at least one asian handicap stake in the batch. Those stakes are then left out
        // of the returned list and a throttled reload is started; otherwise the input list comes
        // back unchanged.
        if (
            currentMatch != null &&
            Config.isAsianHandicapViewEnabled() &&
            currentMatch.isHandicapLineAfterGoal() &&
            ((List<Stake>) stakes).stream().anyMatch(stake -> StakeUtils2Kt.ASIAN_HANDICAP_STAKE_TYPE_IDS.contains(stake.getStakeTypeId()))
        ) {
            stakes =
                (List) ((List<Stake>) stakes)
                    .stream()
                    .filter(stake -> !StakeUtils2Kt.ASIAN_HANDICAP_STAKE_TYPE_IDS.contains(stake.getStakeTypeId()))
                    .collect(Collectors.toList());
            refreshMarketsThrottled();
        }
        return stakes;
    }
}
