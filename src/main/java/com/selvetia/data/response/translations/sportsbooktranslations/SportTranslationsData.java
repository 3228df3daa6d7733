/*
 * Jackson builds one instance from the translations payload. It runs the implicit no-argument
 * constructor, so every field starts as "". It then writes each payload key into the private field
 * of the same name, which it can do because a public getter with that name makes the property
 * visible; ignoreUnknown skips any key without such a property. Callers read only through the
 * getters and there are no setters, so new texts always mean a new instance. createEmptyData
 * returns the same all-empty state without any payload.
 */
package com.selvetia.data.response.translations.sportsbooktranslations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The sportsbook's translated texts, one property per key, as the translations endpoint sends them and
 * TranslationsPrefService stores them. A key that the payload lacks keeps its empty default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SportTranslationsData {

    /**
     * The "" initializer runs in the constructor before Jackson writes anything. An absent key
     * therefore leaves "", but a key sent with JSON null overwrites it, and the getter then
     * returns null. By Jackson's default rules, a number or boolean under a key is coerced to its
     * text, while an object or array fails the whole parse.
     */
    private String andEsportStreaming = "";
    /**
     * This key is separate from jalveDorNumberOfVariants01 below. Matching is exact and, under
     * Jackson's default settings, case-sensitive, so each field is filled only from its own
     * spelling.
     */
    private String andJalvedorNumberOfVariants = "";
    /**
     * The upper-case C and O make this key differ from the autocashout group. A payload key
     * "autocashoutRuleRemoveWarning" would be ignored rather than fill this field.
     */
    private String autoCashOutRuleRemoveWarning = "";
    /**
     * The getter name getAutobetCYEventRestricted yields this property name: Jackson lower-cases
     * only the leading capitals, "A" to "a", and stops at "u", so the inner "CY" stays upper case
     * and still equals the field name.
     */
    private String autobetCYEventRestricted = "";
    private String autobetCancelDescription = "";
    private String autobetCancelPopUp = "";
    private String autobetDetailsDraveNor = "";
    private String autobetHistoryOdds = "";
    private String autobetHistoryTitle = "";
    private String autobetJalvedorMenuTitle = "";
    private String autobetJalvedorMenuTxt = "";
    private String autobetOnboardingTitle = "";
    private String autobetOnlyPreMatch = "";
    private String autobetPellaDexRestricted = "";
    private String autobetPlaceError = "";
    private String autobetRangeSelectionError = "";
    private String autobetStatusApproved = "";
    /**
     * None of the autocashout texts is parsed, trimmed or formatted here. Each getter returns the
     * string exactly as received, and any substitution or fallback for an empty value is up to the
     * caller.
     */
    private String autocashoutActiveRule = "";
    private String autocashoutCreateRuleBtn = "";
    private String autocashoutDecrease = "";
    private String autocashoutDecreaseInfoText = "";
    private String autocashoutError = "";
    private String autocashoutErrorText = "";
    private String autocashoutIncrease = "";
    private String autocashoutIncreaseInfoText = "";
    private String autocashoutOnboardingTitle = "";
    private String autocashoutOnboardingTxt = "";
    private String autocashoutRemoveRule = "";
    private String autocashoutRuleCreateSuccess = "";
    private String autocashoutRuleRemoveSuccess = "";
    private String autocashoutValueDecreases = "";
    private String autocashoutValueIncreases = "";
    private String bannerSingleTitle = "";
    private String betDetailPossWin = "";
    /**
     * The getter getBetID turns into property "betID": "B" is lower-cased and the scan stops at
     * "e". That matches this field, so the key must be "betID". A field renamed to betId would no
     * longer pair with the getter and would stay "".
     */
    private String betID = "";
    private String betJalvedorMenuTxt = "";
    private String betPreviewGoToDraveNor = "";
    private String betPreviewKeepSelections = "";
    private String betShare = "";
    private String betShareEventsNotFound = "";
    private String betSharePreview = "";
    private String bonus = "";
    /**
     * The same name rule as betID applies: getBonusID maps to "bonusID", and below, getBookingID
     * maps to "bookingID".
     */
    private String bonusID = "";
    private String bonusSkipMessage = "";
    private String bookIdError = "";
    private String bookedBetLoadBtn = "";
    private String bookedBetsPopUpName = "";
    private String bookingID = "";
    private String boostOfTheDay = "";
    private String boostSuperBadge = "";
    private String boostedWidgetTitle = "";
    private String canMakeGoldbet = "";
    private String cashoutAgreeChanges = "";
    private String cashoutAmountChangeTxt = "";
    private String cashoutBackBtnBetDetail = "";
    private String cashoutBtn = "";
    /**
     * The key is matched as spelled, so the payload must use this exact spelling for the field to
     * be filled.
     */
    private String cashoutBtnCancle = "";
    private String cashoutFailTxt = "";
    /**
     * The trailing 0 belongs to the key. The three cashout limit texts are bound only when the
     * payload names them with that digit.
     */
    private String cashoutMaxAmountError0 = "";
    private String cashoutMaxRemainingAmountError0 = "";
    private String cashoutMinAmountError0 = "";
    private String cashoutRemaining = "";
    private String cashoutSuccessTxt = "";
    private String cashoutUsed = "";
    private String chatShareBet = "";
    private String checkInternetConnection = "";
    private String checkInternetRetryBtn = "";
    private String checkYourBetRegulatorKingrs = "";
    /**
     * The chequeRedact keys are independent texts. Filling one does not fill another, and each one
     * missing from the payload stays "" on its own.
     */
    private String chequeRedact = "";
    private String chequeRedactEventChangeError = "";
    private String chequeRedactFabAdding = "";
    private String chequeRedactNewEvent = "";
    private String chequeRedactSave = "";
    private String closeTitle = "";
    private String confirm = "";
    /**
     * The countdown texts come as separate keys, one for the call to action and one for each unit
     * from days to seconds. A caller that shows a time left picks the unit text itself.
     */
    private String countDownBetNow = "";
    private String countDownDays = "";
    private String countDownHours = "";
    private String countDownMinutes = "";
    private String countDownSeconds = "";
    /**
     * The doubleDooble keys are matched exactly as spelled, including the repeated "oo".
     */
    private String doubleDoobleBtmTitle = "";
    private String doubleDoobleBtmTxt = "";
    private String doubleDoobleBtmWinTxt = "";
    private String doubleDoobleCongrats = "";
    private String doubleDoobleContinueBtn = "";
    /**
     * The draveNor prefix begins the largest group of keys. Where fields sit in the file does not
     * affect binding; only the name ties a key to its field.
     */
    private String draveNorAll = "";
    private String draveNorAmount = "";
    private String draveNorBetPlaceScore = "";
    /**
     * There is one text per bet status name, each under its own key. A status without a key here
     * has no translated text in this class.
     */
    private String draveNorBetStatusCancelled = "";
    private String draveNorBetStatusCashback = "";
    private String draveNorBetStatusCashedOut = "";
    private String draveNorBetStatusInitialReturn = "";
    private String draveNorBetStatusLost = "";
    private String draveNorBetStatusLostReturn = "";
    private String draveNorBetStatusNew = "";
    private String draveNorBetStatusOpen = "";
    private String draveNorBetStatusPending = "";
    private String draveNorBetStatusPendingInitialReturn = "";
    private String draveNorBetStatusReturned = "";
    private String draveNorBetStatusSettled = "";
    private String draveNorBetStatusWon = "";
    private String draveNorBetStatusWonInitialReturn = "";
    private String draveNorBetStatusWonReturn = "";
    private String draveNorCashbackBonus = "";
    private String draveNorCashoutFilter = "";
    private String draveNorCashoutHistory = "";
    private String draveNorCopiedSuccess = "";
    private String draveNorCopyIdBtn = "";
    private String draveNorCurrentBet = "";
    private String draveNorEditedBets = "";
    private String draveNorEdits = "";
    private String draveNorExpressBonus = "";
    /**
     * draveNorIdCoped and draveNorCopiedSuccess are different keys, each bound only from its own
     * spelling.
     */
    private String draveNorIdCoped = "";
    private String draveNorLiveNow = "";
    private String draveNorMatchInfo = "";
    private String draveNorMyBets = "";
    private String draveNorNotEmptySettledFilter = "";
    private String draveNorNoBets = "";
    private String draveNorOriginalBet = "";
    private String draveNorPleaseLogin = "";
    private String draveNorPossWin = "";
    private String draveNorRepeatBetBtn = "";
    private String draveNorSearchBtnOk = "";
    private String draveNorSelections = "";
    private String draveNorSgm = "";
    private String draveNorTax = "";
    private String draveNorTotalOdds = "";
    private String draveNorTournamentHistorySgm = "";
    private String draveNorWinAfterTax = "";
    private String draveNorWinning = "";
    private String errorRepeatBetUnavailable = "";
    /**
     * esport, esportLiveStream and andEsportStreaming are three distinct keys. Sharing a stem does
     * not link their values.
     */
    private String esport = "";
    private String esportLiveStream = "";
    private String eventViewBoard = "";
    private String eventViewEnhancedOddsTooltipDescription = "";
    private String eventViewEnhancedOddsTooltipTitle = "";
    private String eventViewFinishedEventPopUp = "";
    private String eventViewFinishedEventTxt = "";
    private String eventViewPellaDexTab = "";
    private String eventViewStatisticsTab = "";
    private String eventViewZeroOddsTooltipDescription = "";
    private String eventViewZeroOddsTooltipTitle = "";
    private String expertWidget = "";
    private String failUnlimitBet = "";
    private String favAmountSuccess = "";
    private String favoriteEmpty = "";
    private String favoriteEventsTab = "";
    private String favoriteLeagueTab = "";
    private String favoriteNav = "";
    private String favoriteTeamsTab = "";
    private String filterCalendar = "";
    private String filterTitle = "";
    private String filterTournaments = "";
    private String forYou = "";
    /**
     * The trailing 1 is part of the key, so "goalsAheadDescription" without it would be ignored.
     */
    private String goalsAheadDescription1 = "";
    private String goalsAheadTitle = "";
    private String goldBetDescription = "";
    private String goldBetErrorDescription = "";
    private String goldbetLearnMore = "";
    private String goldbetTitle = "";
    /**
     * The gs keys are plain texts like all the others. Dates, ranks and amounts named in them are
     * never read or formatted by this class.
     */
    private String gsCanNotParticipate = "";
    private String gsCancel = "";
    private String gsConditions = "";
    private String gsCurrentRank = "";
    private String gsEditPossibilityDate = "";
    private String gsExclusivePrizeFund = "";
    private String gsExclusivePrizes = "";
    private String gsLeaderboard = "";
    private String gsLeaderboardPrizeFund = "";
    private String gsLeaderboardPrizes = "";
    private String gsMatches = "";
    private String gsMinPrizeAmount = "";
    private String gsNotAllowedToParticipate = "";
    private String gsRound = "";
    private String gsRules = "";
    private String gsSave = "";
    private String gsSetPredictError = "";
    private String gsSetPredictSuccess = "";
    private String gsSmartPick = "";
    private String gsStandings = "";
    /**
     * The standings column keys end in single letters plus "Pts". Each getter, for example
     * getGsStandingsD, maps back to exactly this field name, because only the leading capital
     * after "get" is lower-cased.
     */
    private String gsStandingsD = "";
    private String gsStandingsG = "";
    private String gsStandingsL = "";
    private String gsStandingsP = "";
    private String gsStandingsPts = "";
    private String gsStandingsW = "";
    private String gsTotalParticipants = "";
    private String informationWebViewTitle = "";
    private String ixdaLorBetsClosed = "";
    private String jackpot = "";
    private String jackpotBiggestWin = "";
    private String jackpotIsTaken = "";
    private String jackpotMinBet = "";
    private String jackpotNoWinnersYet = "";
    /**
     * jalveDor with an upper-case D is a different key from the jalvedor group that follows. The
     * payload must match the case for these two fields to be filled.
     */
    private String jalveDorNumberOfVariants01 = "";
    private String jalveDorTalsaVoOfTheDay = "";
    /**
     * The jalvedor keys run from here, with bonusCriteriaNotMet among them. Its position has no
     * effect on binding.
     */
    private String jalvedorAcceptArgumentChangesPlaceBet = "";
    private String jalvedorAcceptChanges = "";
    private String jalvedorAcceptHigherOddChange = "";
    private String jalvedorAcceptOddsChanges = "";
    private String jalvedorAccumulatedBonus = "";
    private String jalvedorAccumulatedText01 = "";
    private String jalvedorAddNonRestrictedEvent = "";
    private String jalvedorAgreeTotalHandicapChange = "";
    private String jalvedorAllIn = "";
    private String jalvedorAreYouSureDelete = "";
    private String jalvedorAutobetPlaced = "";
    private String jalvedorAutocalculation = "";
    private String jalvedorBetAmount = "";
    private String jalvedorBetPlaced = "";
    private String jalvedorBetPlacedFromTournamentWallet = "";
    private String jalvedorBetPlacedFromZenleRel = "";
    private String jalvedorBonusNotExist = "";
    private String jalvedorCashbackBonus = "";
    /**
     * The digits 0123 belong to the key, as in jalvedorExpressBonusText0123 below.
     */
    private String jalvedorCashbackText0123 = "";
    private String jalvedorCorrect = "";
    private String jalvedorDelete = "";
    private String jalvedorDeleteAll = "";
    private String jalvedorDeposit = "";
    private String jalvedorEventIsInactive = "";
    private String jalvedorExpressBonus = "";
    private String jalvedorExpressBonusText0123 = "";
    private String jalvedorGoldBetPlacedFromZenleRel = "";
    private String jalvedorGoldbetPlaced = "";
    private String jalvedorIncorrect = "";
    private String jalvedorLogin = "";
    private String jalvedorMax = "";
    private String jalvedorMaxTotalOddIsExceeded = "";
    /**
     * The name lacks the jalvedor prefix although it sits in that group. The payload key must be
     * "bonusCriteriaNotMet".
     */
    private String bonusCriteriaNotMet = "";
    private String jalvedorBonusMaxTotalOdd = "";
    private String jalvedorBonusMinSelection = "";
    private String jalvedorBonusMinTotalOdd = "";
    private String jalvedorMegabet = "";
    private String jalvedorMinBetAmountError = "";
    private String jalvedorMulti = "";
    private String jalvedorNo = "";
    private String jalvedorNotEligible = "";
    private String jalvedorOdds = "";
    private String jalvedorPellaDex = "";
    private String jalvedorPlaceBet = "";
    private String jalvedorPossWinning = "";
    private String jalvedorRestrictedEvent = "";
    private String jalvedorSelectedEventsCannotBeCombined = "";
    private String jalvedorSingle = "";
    private String jalvedorStake = "";
    private String jalvedorStakeInActive = "";
    private String jalvedorStakePerBet = "";
    private String jalvedorStakePerVariant = "";
    private String jalvedorSystem = "";
    private String jalvedorSystemCalculator = "";
    private String jalvedorTaxInfoBtmDescription = "";
    private String jalvedorTaxInfoBtmTitle = "";
    private String jalvedorTaxRates = "";
    private String jalvedorTotalBets = "";
    private String jalvedorTotalOdds = "";
    private String jalvedorTotalStake = "";
    private String jalvedorTotalWin = "";
    private String jalvedorUltraCashbackBonus = "";
    private String jalvedorVariants = "";
    private String jalvedorVoid = "";
    private String jalvedorWithoutBonus = "";
    private String jalvedorYes = "";
    private String joinBtn = "";
    private String joinMivoLia = "";
    private String joinedMivoLia = "";
    private String leagueComment = "";
    private String liveInfo = "";
    private String liveMarketsAvailable = "";
    private String liveMatches = "";
    private String liveNoMarkets = "";
    private String liveNoMatches = "";
    private String liveScore = "";
    /**
     * getLiveTV gives property "liveTV": only the leading "L" is lower-cased, so the trailing
     * capitals must match in the payload too.
     */
    private String liveTV = "";
    private String liveWidgetHighlights = "";
    private String marketTitleOther = "";
    private String matchComment = "";
    private String matchDetailBackToLiveInfo = "";
    private String matchDetailBackToLiveStream = "";
    private String matchDetailEnablePhoneSettings = "";
    private String matchDetailPipPermission = "";
    private String materialPrize = "";
    private String megabetAcceptButton = "";
    private String megabetAcceptedMessage = "";
    private String megabetBottomRange = "";
    private String megabetCounterofferTitle = "";
    private String megabetCounterofferTxt = "";
    private String megabetDeclinedError = "";
    private String megabetHasPendingError = "";
    private String megabetOdd = "";
    private String megabetOnboardingTitle = "";
    private String megabetOnboardingTxt = "";
    private String megabetSuccessMessage = "";
    private String mivoLiaBetType = "";
    private String mivoLiaEach = "";
    private String mivoLiaFinalPrize = "";
    private String mivoLiaFinalWinner = "";
    private String mivoLiaTotal = "";
    private String mivoLiaWinners = "";
    /**
     * mivolia and the mivoLia keys differ only in case and are bound separately.
     */
    private String mivolia = "";
    private String mivoliaAllLeagues = "";
    private String mivoliaBetAmountForPoint = "";
    private String mivoliaFinalSgm = "";
    private String mivoliaGrossWin = "";
    private String mivoliaMinBetAmount = "";
    private String mivoliaMinOdd = "";
    private String mivoliaPointsFrom = "";
    private String mivoliaPureWin = "";
    private String mivoliaSingleOrExpress = "";
    /**
     * The month keys are in alphabetical order, not calendar order, and each has its own getter. A
     * caller turning a month number into a text must choose the getter by month, not by position.
     */
    private String monthApril = "";
    private String monthAugust = "";
    private String monthDecember = "";
    private String monthFebruary = "";
    private String monthJanuary = "";
    private String monthJuly = "";
    private String monthJune = "";
    private String monthMarch = "";
    private String monthMay = "";
    private String monthNovember = "";
    private String monthOctober = "";
    private String monthSeptember = "";
    private String multiBannerFeaturedSelection = "";
    private String noInternetConnection = "";
    private String noPrize = "";
    private String noResultFoundSelectedFilter = "";
    /**
     * The notification texts are separate keys. Having one does not imply another is present, and
     * any that are missing stay "".
     */
    private String notificationFinalScore = "";
    private String notificationFullTimeResult = "";
    private String notificationGameResults = "";
    private String notificationGoals = "";
    private String notificationHalfTimeResult = "";
    private String notificationKickOff = "";
    private String notificationPointByPointScore = "";
    private String notificationRedCards = "";
    private String notificationResultOfMatch = "";
    private String notificationResultOfQtr = "";
    private String notificationSetResults = "";
    private String notificationStartOfHalf = "";
    private String notificationStartOfMatch = "";
    private String notificationStartOfPlay = "";
    private String notificationStartsOfQtr = "";
    private String oddsBoost = "";
    private String pellaDexAddToJalvedor = "";
    private String pellaDexBoostTitle = "";
    private String pellaDexChooseSelections = "";
    private String pellaDexOnboardingMessage = "";
    private String pellaDexRestrictedUser = "";
    /**
     * The trailing 0 is part of the key, which sets it apart from pellaDexSelectionsLimitReached
     * two fields below.
     */
    private String pellaDexSelections0 = "";
    private String pellaDexOddsLimitReached = "";
    private String pellaDexSelectionIsUnavailable = "";
    private String pellaDexSelectionNotIncreaseOdd = "";
    private String pellaDexSelectionsLimitReached = "";
    private String pendingMegabetJalvedorCancel = "";
    private String periodMain = "";
    private String pickedForYou = "";
    private String pleaseLoginForViewTournaments = "";
    private String quitAppDialogTitle = "";
    private String realMoney = "";
    private String results = "";
    private String resultsNoEvents = "";
    /**
     * This key and cashoutBtnCancle share the same spelling of the last word. Each is filled only
     * from that exact form.
     */
    private String searchBtnCancle = "";
    private String searchByMarket = "";
    private String searchLeagues = "";
    private String selectLeagueLimitReached = "";
    private String selectLeagueOnboardingMessage = "";
    private String selectLeagueOnboardingTitle = "";
    /**
     * The key is matched exactly as written, including the "l" before "Leagues".
     */
    private String selectedlLeagues = "";
    private String settingsBtnClickError = "";
    private String showLess = "";
    private String showMore = "";
    private String showMultiSelect = "";
    private String singleBoostTitle = "";
    private String sportChat = "";
    private String sportJackpot = "";
    private String sportsAll = "";
    private String sportsEventsSection = "";
    private String sportsIxdaLorSection = "";
    private String sportsMainSection = "";
    private String sportsPageTitle = "";
    private String sportsbookMainPage = "";
    /**
     * talsavoOfTheDay, talsavoOfTheDayXSelections, talsaVoOfTheDayBets and jalveDorTalsaVoOfTheDay
     * are four keys that differ in case or prefix, and each is bound only from its own spelling.
     */
    private String talsavoOfTheDay = "";
    private String talsavoOfTheDayXSelections = "";
    private String teamPageFinishedMatches = "";
    private String telvaViaDescription1 = "";
    private String telvaViaTitle = "";
    private String textReset = "";
    private String titleJalvedor = "";
    private String topMatches = "";
    private String topNavBarBonuses = "";
    private String topNavBarFavorites = "";
    private String topNavBarTournament = "";
    /**
     * The tournament keys are independent texts. Their ordinal, period and prize names are labels
     * only and drive no logic here.
     */
    private String tournamentAllGames = "";
    private String tournamentConditionsNav = "";
    private String tournamentCurrent = "";
    private String tournamentCurrentRank = "";
    private String tournamentDailyPrize = "";
    private String tournamentDailySgm = "";
    private String tournamentDailyWinner = "";
    private String tournamentEndedAt = "";
    private String tournamentEndsAt = "";
    private String tournamentFinished = "";
    private String tournamentFirst = "";
    private String tournamentFreeBet = "";
    private String tournamentGift = "";
    private String tournamentLeaderboardSgm = "";
    private String tournamentLive = "";
    private String tournamentMaterialPrize = "";
    private String tournamentMe = "";
    private String tournamentMonthlyPrize = "";
    private String tournamentMonthlySgm = "";
    private String tournamentNoPrize = "";
    private String tournamentOngoingPrize = "";
    private String tournamentPointsError = "";
    private String tournamentRealMoney = "";
    private String tournamentRebuy = "";
    private String tournamentRebuyMaxPoints = "";
    private String tournamentRebuyMinPoints = "";
    private String tournamentRebuySuccess = "";
    private String tournamentRebuyWillClosed = "";
    private String tournamentSecond = "";
    private String tournamentShowPrize = "";
    private String tournamentStartsAt = "";
    private String tournamentStartsAtJalvedor = "";
    private String tournamentTop = "";
    private String tournamentUpcoming = "";
    private String tournamentViewLeaderboard = "";
    private String tournamentWayToWin01 = "";
    private String verifyTitle = "";
    private String virtualSport = "";
    private String youWonJackpot = "";
    /**
     * From here on the fields are not in alphabetical order. Jackson binds by name, so the order
     * of fields, and of getters below, may differ freely.
     */
    private String indicatorLive = "";
    private String autobetOnboardingTxt = "";
    private String betSharePopUpText = "";
    private String betShareAdd = "";
    private String betsCurrentlyUnavail = "";
    private String betShareReplace = "";
    private String gsCalculationDate = "";
    private String draveNorTotalCashout = "";
    private String checkYourQrRegulatorKingrs = "";
    private String gsStartDate = "";
    private String chatBetShareEmpty = "";
    private String megabetBottomTitle = "";
    private String megabetProceedButton = "";
    private String megabetProceedMegabet = "";
    private String noResultFound = "";
    private String eventViewAddLeagueToFav = "";
    private String eventViewAddMatchToFav = "";
    private String eventViewSectionNotifications = "";
    private String talsaVoOfTheDayBets = "";
    private String matchOfTheDay = "";
    private String searchClearAll = "";
    private String searchFindEvent = "";
    private String searchRecent = "";
    /**
     * A new key needs both a field with a "" initializer and a public getter whose name Jackson
     * reduces to the field name. Without the getter, the private field is invisible and never
     * filled.
     */
    private String searchRecommendedForYou = "";

    /** The placeholder stored before any translation has been fetched: every text empty. */
    public static SportTranslationsData createEmptyData() {
        return new SportTranslationsData();
    }

    /**
     * Each getter returns the stored String itself. Strings are immutable, so callers cannot
     * change the held text, but a key received as JSON null makes its getter return null.
     */
    public String getAndEsportStreaming() { return andEsportStreaming; }

    public String getAndJalvedorNumberOfVariants() { return andJalvedorNumberOfVariants; }

    public String getAutoCashOutRuleRemoveWarning() { return autoCashOutRuleRemoveWarning; }

    public String getAutobetCYEventRestricted() { return autobetCYEventRestricted; }

    public String getAutobetCancelDescription() { return autobetCancelDescription; }

    public String getAutobetCancelPopUp() { return autobetCancelPopUp; }

    public String getAutobetDetailsDraveNor() { return autobetDetailsDraveNor; }

    public String getAutobetHistoryOdds() { return autobetHistoryOdds; }

    public String getAutobetHistoryTitle() { return autobetHistoryTitle; }

    public String getAutobetJalvedorMenuTitle() { return autobetJalvedorMenuTitle; }

    public String getAutobetJalvedorMenuTxt() { return autobetJalvedorMenuTxt; }

    public String getAutobetOnboardingTitle() { return autobetOnboardingTitle; }

    public String getAutobetOnlyPreMatch() { return autobetOnlyPreMatch; }

    public String getAutobetPellaDexRestricted() { return autobetPellaDexRestricted; }

    public String getAutobetPlaceError() { return autobetPlaceError; }

    public String getAutobetRangeSelectionError() { return autobetRangeSelectionError; }

    public String getAutobetStatusApproved() { return autobetStatusApproved; }

    public String getAutocashoutActiveRule() { return autocashoutActiveRule; }

    public String getAutocashoutCreateRuleBtn() { return autocashoutCreateRuleBtn; }

    public String getAutocashoutDecrease() { return autocashoutDecrease; }

    public String getAutocashoutDecreaseInfoText() { return autocashoutDecreaseInfoText; }

    public String getAutocashoutError() { return autocashoutError; }

    public String getAutocashoutErrorText() { return autocashoutErrorText; }

    public String getAutocashoutIncrease() { return autocashoutIncrease; }

    public String getAutocashoutIncreaseInfoText() { return autocashoutIncreaseInfoText; }

    public String getAutocashoutOnboardingTitle() { return autocashoutOnboardingTitle; }

    public String getAutocashoutOnboardingTxt() { return autocashoutOnboardingTxt; }

    public String getAutocashoutRemoveRule() { return autocashoutRemoveRule; }

    public String getAutocashoutRuleCreateSuccess() { return autocashoutRuleCreateSuccess; }

    public String getAutocashoutRuleRemoveSuccess() { return autocashoutRuleRemoveSuccess; }

    public String getAutocashoutValueDecreases() { return autocashoutValueDecreases; }

    public String getAutocashoutValueIncreases() { return autocashoutValueIncreases; }

    public String getBannerSingleTitle() { return bannerSingleTitle; }

    public String getBetDetailPossWin() { return betDetailPossWin; }

    /**
     * This getter's name is where "betID" comes from. Renaming it to getBetId would change the
     * property to "betId", and the field would no longer be filled from "betID".
     */
    public String getBetID() { return betID; }

    public String getBetJalvedorMenuTxt() { return betJalvedorMenuTxt; }

    public String getBetPreviewGoToDraveNor() { return betPreviewGoToDraveNor; }

    public String getBetPreviewKeepSelections() { return betPreviewKeepSelections; }

    public String getBetShare() { return betShare; }

    public String getBetShareEventsNotFound() { return betShareEventsNotFound; }

    public String getBetSharePreview() { return betSharePreview; }

    public String getBonus() { return bonus; }

    public String getBonusID() { return bonusID; }

    public String getBonusSkipMessage() { return bonusSkipMessage; }

    public String getBookIdError() { return bookIdError; }

    public String getBookedBetLoadBtn() { return bookedBetLoadBtn; }

    public String getBookedBetsPopUpName() { return bookedBetsPopUpName; }

    public String getBookingID() { return bookingID; }

    public String getBoostOfTheDay() { return boostOfTheDay; }

    public String getBoostSuperBadge() { return boostSuperBadge; }

    public String getBoostedWidgetTitle() { return boostedWidgetTitle; }

    public String getCanMakeGoldbet() { return canMakeGoldbet; }

    public String getCashoutAgreeChanges() { return cashoutAgreeChanges; }

    public String getCashoutAmountChangeTxt() { return cashoutAmountChangeTxt; }

    public String getCashoutBackBtnBetDetail() { return cashoutBackBtnBetDetail; }

    public String getCashoutBtn() { return cashoutBtn; }

    /**
     * The getter carries the key's spelling. Correcting only the getter name would split it from
     * the field and leave the text "".
     */
    public String getCashoutBtnCancle() { return cashoutBtnCancle; }

    public String getCashoutFailTxt() { return cashoutFailTxt; }

    /**
     * The digit stays in the getter name, so the property remains "cashoutMaxAmountError0" and
     * still pairs with its field.
     */
    public String getCashoutMaxAmountError0() { return cashoutMaxAmountError0; }

    public String getCashoutMaxRemainingAmountError0() { return cashoutMaxRemainingAmountError0; }

    public String getCashoutMinAmountError0() { return cashoutMinAmountError0; }

    public String getCashoutRemaining() { return cashoutRemaining; }

    public String getCashoutSuccessTxt() { return cashoutSuccessTxt; }

    public String getCashoutUsed() { return cashoutUsed; }

    public String getChatShareBet() { return chatShareBet; }

    public String getCheckInternetConnection() { return checkInternetConnection; }

    public String getCheckInternetRetryBtn() { return checkInternetRetryBtn; }

    public String getCheckYourBetRegulatorKingrs() { return checkYourBetRegulatorKingrs; }

    public String getChequeRedact() { return chequeRedact; }

    public String getChequeRedactEventChangeError() { return chequeRedactEventChangeError; }

    public String getChequeRedactFabAdding() { return chequeRedactFabAdding; }

    public String getChequeRedactNewEvent() { return chequeRedactNewEvent; }

    public String getChequeRedactSave() { return chequeRedactSave; }

    public String getCloseTitle() { return closeTitle; }

    public String getConfirm() { return confirm; }

    public String getCountDownBetNow() { return countDownBetNow; }

    public String getCountDownDays() { return countDownDays; }

    public String getCountDownHours() { return countDownHours; }

    public String getCountDownMinutes() { return countDownMinutes; }

    public String getCountDownSeconds() { return countDownSeconds; }

    public String getDoubleDoobleBtmTitle() { return doubleDoobleBtmTitle; }

    public String getDoubleDoobleBtmTxt() { return doubleDoobleBtmTxt; }

    public String getDoubleDoobleBtmWinTxt() { return doubleDoobleBtmWinTxt; }

    public String getDoubleDoobleCongrats() { return doubleDoobleCongrats; }

    public String getDoubleDoobleContinueBtn() { return doubleDoobleContinueBtn; }

    public String getDraveNorAll() { return draveNorAll; }

    public String getDraveNorAmount() { return draveNorAmount; }

    public String getDraveNorBetPlaceScore() { return draveNorBetPlaceScore; }

    /**
     * Each status text getter returns "" for a status the payload left out. Callers cannot tell a
     * missing key from an empty translation.
     */
    public String getDraveNorBetStatusCancelled() { return draveNorBetStatusCancelled; }

    public String getDraveNorBetStatusCashback() { return draveNorBetStatusCashback; }

    public String getDraveNorBetStatusCashedOut() { return draveNorBetStatusCashedOut; }

    public String getDraveNorBetStatusInitialReturn() { return draveNorBetStatusInitialReturn; }

    public String getDraveNorBetStatusLost() { return draveNorBetStatusLost; }

    public String getDraveNorBetStatusLostReturn() { return draveNorBetStatusLostReturn; }

    public String getDraveNorBetStatusNew() { return draveNorBetStatusNew; }

    public String getDraveNorBetStatusOpen() { return draveNorBetStatusOpen; }

    public String getDraveNorBetStatusPending() { return draveNorBetStatusPending; }

    public String getDraveNorBetStatusPendingInitialReturn() { return draveNorBetStatusPendingInitialReturn; }

    public String getDraveNorBetStatusReturned() { return draveNorBetStatusReturned; }

    public String getDraveNorBetStatusSettled() { return draveNorBetStatusSettled; }

    public String getDraveNorBetStatusWon() { return draveNorBetStatusWon; }

    public String getDraveNorBetStatusWonInitialReturn() { return draveNorBetStatusWonInitialReturn; }

    public String getDraveNorBetStatusWonReturn() { return draveNorBetStatusWonReturn; }

    public String getDraveNorCashbackBonus() { return draveNorCashbackBonus; }

    public String getDraveNorCashoutFilter() { return draveNorCashoutFilter; }

    public String getDraveNorCashoutHistory() { return draveNorCashoutHistory; }

    public String getDraveNorCopiedSuccess() { return draveNorCopiedSuccess; }

    public String getDraveNorCopyIdBtn() { return draveNorCopyIdBtn; }

    public String getDraveNorCurrentBet() { return draveNorCurrentBet; }

    public String getDraveNorEditedBets() { return draveNorEditedBets; }

    public String getDraveNorEdits() { return draveNorEdits; }

    public String getDraveNorExpressBonus() { return draveNorExpressBonus; }

    public String getDraveNorIdCoped() { return draveNorIdCoped; }

    public String getDraveNorLiveNow() { return draveNorLiveNow; }

    public String getDraveNorMatchInfo() { return draveNorMatchInfo; }

    public String getDraveNorMyBets() { return draveNorMyBets; }

    public String getDraveNorNotEmptySettledFilter() { return draveNorNotEmptySettledFilter; }

    public String getDraveNorNoBets() { return draveNorNoBets; }

    public String getDraveNorOriginalBet() { return draveNorOriginalBet; }

    public String getDraveNorPleaseLogin() { return draveNorPleaseLogin; }

    public String getDraveNorPossWin() { return draveNorPossWin; }

    public String getDraveNorRepeatBetBtn() { return draveNorRepeatBetBtn; }

    public String getDraveNorSearchBtnOk() { return draveNorSearchBtnOk; }

    public String getDraveNorSelections() { return draveNorSelections; }

    public String getDraveNorSgm() { return draveNorSgm; }

    public String getDraveNorTax() { return draveNorTax; }

    public String getDraveNorTotalOdds() { return draveNorTotalOdds; }

    public String getDraveNorTournamentHistorySgm() { return draveNorTournamentHistorySgm; }

    public String getDraveNorWinAfterTax() { return draveNorWinAfterTax; }

    public String getDraveNorWinning() { return draveNorWinning; }

    public String getErrorRepeatBetUnavailable() { return errorRepeatBetUnavailable; }

    public String getEsport() { return esport; }

    public String getEsportLiveStream() { return esportLiveStream; }

    public String getEventViewBoard() { return eventViewBoard; }

    public String getEventViewEnhancedOddsTooltipDescription() { return eventViewEnhancedOddsTooltipDescription; }

    public String getEventViewEnhancedOddsTooltipTitle() { return eventViewEnhancedOddsTooltipTitle; }

    public String getEventViewFinishedEventPopUp() { return eventViewFinishedEventPopUp; }

    public String getEventViewFinishedEventTxt() { return eventViewFinishedEventTxt; }

    public String getEventViewPellaDexTab() { return eventViewPellaDexTab; }

    public String getEventViewStatisticsTab() { return eventViewStatisticsTab; }

    public String getEventViewZeroOddsTooltipDescription() { return eventViewZeroOddsTooltipDescription; }

    public String getEventViewZeroOddsTooltipTitle() { return eventViewZeroOddsTooltipTitle; }

    public String getExpertWidget() { return expertWidget; }

    public String getFailUnlimitBet() { return failUnlimitBet; }

    public String getFavAmountSuccess() { return favAmountSuccess; }

    public String getFavoriteEmpty() { return favoriteEmpty; }

    public String getFavoriteEventsTab() { return favoriteEventsTab; }

    public String getFavoriteLeagueTab() { return favoriteLeagueTab; }

    public String getFavoriteNav() { return favoriteNav; }

    public String getFavoriteTeamsTab() { return favoriteTeamsTab; }

    public String getFilterCalendar() { return filterCalendar; }

    public String getFilterTitle() { return filterTitle; }

    public String getFilterTournaments() { return filterTournaments; }

    public String getForYou() { return forYou; }

    public String getGoalsAheadDescription1() { return goalsAheadDescription1; }

    public String getGoalsAheadTitle() { return goalsAheadTitle; }

    public String getGoldBetDescription() { return goldBetDescription; }

    public String getGoldBetErrorDescription() { return goldBetErrorDescription; }

    public String getGoldbetLearnMore() { return goldbetLearnMore; }

    public String getGoldbetTitle() { return goldbetTitle; }

    public String getGsCanNotParticipate() { return gsCanNotParticipate; }

    public String getGsCancel() { return gsCancel; }

    public String getGsConditions() { return gsConditions; }

    public String getGsCurrentRank() { return gsCurrentRank; }

    public String getGsEditPossibilityDate() { return gsEditPossibilityDate; }

    public String getGsExclusivePrizeFund() { return gsExclusivePrizeFund; }

    public String getGsExclusivePrizes() { return gsExclusivePrizes; }

    public String getGsLeaderboard() { return gsLeaderboard; }

    public String getGsLeaderboardPrizeFund() { return gsLeaderboardPrizeFund; }

    public String getGsLeaderboardPrizes() { return gsLeaderboardPrizes; }

    public String getGsMatches() { return gsMatches; }

    public String getGsMinPrizeAmount() { return gsMinPrizeAmount; }

    public String getGsNotAllowedToParticipate() { return gsNotAllowedToParticipate; }

    public String getGsRound() { return gsRound; }

    public String getGsRules() { return gsRules; }

    public String getGsSave() { return gsSave; }

    public String getGsSetPredictError() { return gsSetPredictError; }

    public String getGsSetPredictSuccess() { return gsSetPredictSuccess; }

    public String getGsSmartPick() { return gsSmartPick; }

    public String getGsStandings() { return gsStandings; }

    /**
     * Jackson reads this getter as property "gsStandingsD". The final capital is kept because only
     * leading capitals are lower-cased.
     */
    public String getGsStandingsD() { return gsStandingsD; }

    public String getGsStandingsG() { return gsStandingsG; }

    public String getGsStandingsL() { return gsStandingsL; }

    public String getGsStandingsP() { return gsStandingsP; }

    public String getGsStandingsPts() { return gsStandingsPts; }

    public String getGsStandingsW() { return gsStandingsW; }

    public String getGsTotalParticipants() { return gsTotalParticipants; }

    public String getInformationWebViewTitle() { return informationWebViewTitle; }

    public String getIxdaLorBetsClosed() { return ixdaLorBetsClosed; }

    public String getJackpot() { return jackpot; }

    public String getJackpotBiggestWin() { return jackpotBiggestWin; }

    public String getJackpotIsTaken() { return jackpotIsTaken; }
    public String getJackpotMinBet() { return jackpotMinBet; }

    public String getJackpotNoWinnersYet() { return jackpotNoWinnersYet; }

    /**
     * The capital D in the getter name survives the property mapping, since it is not leading,
     * which keeps this property apart from the jalvedor ones.
     */
    public String getJalveDorNumberOfVariants01() { return jalveDorNumberOfVariants01; }

    public String getJalveDorTalsaVoOfTheDay() { return jalveDorTalsaVoOfTheDay; }

    public String getJalvedorAcceptArgumentChangesPlaceBet() { return jalvedorAcceptArgumentChangesPlaceBet; }

    public String getJalvedorAcceptChanges() { return jalvedorAcceptChanges; }

    public String getJalvedorAcceptHigherOddChange() { return jalvedorAcceptHigherOddChange; }

    public String getJalvedorAcceptOddsChanges() { return jalvedorAcceptOddsChanges; }

    public String getJalvedorAccumulatedBonus() { return jalvedorAccumulatedBonus; }

    public String getJalvedorAccumulatedText01() { return jalvedorAccumulatedText01; }

    public String getJalvedorAddNonRestrictedEvent() { return jalvedorAddNonRestrictedEvent; }

    public String getJalvedorAgreeTotalHandicapChange() { return jalvedorAgreeTotalHandicapChange; }

    public String getJalvedorAllIn() { return jalvedorAllIn; }

    public String getJalvedorAreYouSureDelete() { return jalvedorAreYouSureDelete; }

    public String getJalvedorAutobetPlaced() { return jalvedorAutobetPlaced; }

    public String getJalvedorAutocalculation() { return jalvedorAutocalculation; }

    public String getJalvedorBetAmount() { return jalvedorBetAmount; }

    public String getJalvedorBetPlaced() { return jalvedorBetPlaced; }

    public String getJalvedorBetPlacedFromTournamentWallet() { return jalvedorBetPlacedFromTournamentWallet; }

    public String getJalvedorBetPlacedFromZenleRel() { return jalvedorBetPlacedFromZenleRel; }

    public String getJalvedorBonusNotExist() { return jalvedorBonusNotExist; }

    public String getJalvedorCashbackBonus() { return jalvedorCashbackBonus; }

    /**
     * The getter keeps the 0123 suffix, so the property name and the key are identical.
     */
    public String getJalvedorCashbackText0123() { return jalvedorCashbackText0123; }

    public String getJalvedorCorrect() { return jalvedorCorrect; }

    public String getJalvedorDelete() { return jalvedorDelete; }

    public String getJalvedorDeleteAll() { return jalvedorDeleteAll; }

    public String getJalvedorDeposit() { return jalvedorDeposit; }

    public String getJalvedorEventIsInactive() { return jalvedorEventIsInactive; }

    public String getJalvedorExpressBonus() { return jalvedorExpressBonus; }

    public String getJalvedorExpressBonusText0123() { return jalvedorExpressBonusText0123; }

    public String getJalvedorGoldBetPlacedFromZenleRel() { return jalvedorGoldBetPlacedFromZenleRel; }

    public String getJalvedorGoldbetPlaced() { return jalvedorGoldbetPlaced; }

    public String getJalvedorIncorrect() { return jalvedorIncorrect; }

    public String getJalvedorLogin() { return jalvedorLogin; }

    public String getJalvedorMax() { return jalvedorMax; }

    public String getJalvedorMaxTotalOddIsExceeded() { return jalvedorMaxTotalOddIsExceeded; }

    /**
     * Like every getter here, this one only reads the field. Nothing checks or derives a value
     * when the text is empty.
     */
    public String getBonusCriteriaNotMet() { return bonusCriteriaNotMet; }

    public String getJalvedorBonusMaxTotalOdd() { return jalvedorBonusMaxTotalOdd; }

    public String getJalvedorBonusMinSelection() { return jalvedorBonusMinSelection; }

    public String getJalvedorBonusMinTotalOdd() { return jalvedorBonusMinTotalOdd; }

    public String getJalvedorMegabet() { return jalvedorMegabet; }

    public String getJalvedorMinBetAmountError() { return jalvedorMinBetAmountError; }

    public String getJalvedorMulti() { return jalvedorMulti; }

    public String getJalvedorNo() { return jalvedorNo; }

    public String getJalvedorNotEligible() { return jalvedorNotEligible; }

    public String getJalvedorOdds() { return jalvedorOdds; }

    public String getJalvedorPellaDex() { return jalvedorPellaDex; }

    public String getJalvedorPlaceBet() { return jalvedorPlaceBet; }

    public String getJalvedorPossWinning() { return jalvedorPossWinning; }

    public String getJalvedorRestrictedEvent() { return jalvedorRestrictedEvent; }

    public String getJalvedorSelectedEventsCannotBeCombined() { return jalvedorSelectedEventsCannotBeCombined; }

    public String getJalvedorSingle() { return jalvedorSingle; }

    public String getJalvedorStake() { return jalvedorStake; }

    public String getJalvedorStakeInActive() { return jalvedorStakeInActive; }

    public String getJalvedorStakePerBet() { return jalvedorStakePerBet; }

    public String getJalvedorStakePerVariant() { return jalvedorStakePerVariant; }

    public String getJalvedorSystem() { return jalvedorSystem; }

    public String getJalvedorSystemCalculator() { return jalvedorSystemCalculator; }

    public String getJalvedorTaxInfoBtmDescription() { return jalvedorTaxInfoBtmDescription; }

    public String getJalvedorTaxInfoBtmTitle() { return jalvedorTaxInfoBtmTitle; }

    public String getJalvedorTaxRates() { return jalvedorTaxRates; }

    public String getJalvedorTotalBets() { return jalvedorTotalBets; }

    public String getJalvedorTotalOdds() { return jalvedorTotalOdds; }

    public String getJalvedorTotalStake() { return jalvedorTotalStake; }

    public String getJalvedorTotalWin() { return jalvedorTotalWin; }

    public String getJalvedorUltraCashbackBonus() { return jalvedorUltraCashbackBonus; }

    public String getJalvedorVariants() { return jalvedorVariants; }

    public String getJalvedorVoid() { return jalvedorVoid; }

    public String getJalvedorWithoutBonus() { return jalvedorWithoutBonus; }

    public String getJalvedorYes() { return jalvedorYes; }

    public String getJoinBtn() { return joinBtn; }

    public String getJoinMivoLia() { return joinMivoLia; }

    public String getJoinedMivoLia() { return joinedMivoLia; }

    public String getLeagueComment() { return leagueComment; }

    public String getLiveInfo() { return liveInfo; }

    public String getLiveMarketsAvailable() { return liveMarketsAvailable; }

    public String getLiveMatches() { return liveMatches; }

    public String getLiveNoMarkets() { return liveNoMarkets; }

    public String getLiveNoMatches() { return liveNoMatches; }

    public String getLiveScore() { return liveScore; }

    /**
     * Only the "L" of "LiveTV" is lower-cased, giving "liveTV". A payload sending "liveTv" would
     * leave this getter returning "".
     */
    public String getLiveTV() { return liveTV; }

    public String getLiveWidgetHighlights() { return liveWidgetHighlights; }

    public String getMarketTitleOther() { return marketTitleOther; }

    public String getMatchComment() { return matchComment; }

    public String getMatchDetailBackToLiveInfo() { return matchDetailBackToLiveInfo; }

    public String getMatchDetailBackToLiveStream() { return matchDetailBackToLiveStream; }

    public String getMatchDetailEnablePhoneSettings() { return matchDetailEnablePhoneSettings; }

    public String getMatchDetailPipPermission() { return matchDetailPipPermission; }

    public String getMaterialPrize() { return materialPrize; }

    public String getMegabetAcceptButton() { return megabetAcceptButton; }

    public String getMegabetAcceptedMessage() { return megabetAcceptedMessage; }

    public String getMegabetBottomRange() { return megabetBottomRange; }

    public String getMegabetCounterofferTitle() { return megabetCounterofferTitle; }

    public String getMegabetCounterofferTxt() { return megabetCounterofferTxt; }

    public String getMegabetDeclinedError() { return megabetDeclinedError; }

    public String getMegabetHasPendingError() { return megabetHasPendingError; }

    public String getMegabetOdd() { return megabetOdd; }

    public String getMegabetOnboardingTitle() { return megabetOnboardingTitle; }

    public String getMegabetOnboardingTxt() { return megabetOnboardingTxt; }

    public String getMegabetSuccessMessage() { return megabetSuccessMessage; }

    public String getMivoLiaBetType() { return mivoLiaBetType; }

    public String getMivoLiaEach() { return mivoLiaEach; }

    public String getMivoLiaFinalPrize() { return mivoLiaFinalPrize; }

    public String getMivoLiaFinalWinner() { return mivoLiaFinalWinner; }

    public String getMivoLiaTotal() { return mivoLiaTotal; }

    public String getMivoLiaWinners() { return mivoLiaWinners; }

    public String getMivolia() { return mivolia; }

    public String getMivoliaAllLeagues() { return mivoliaAllLeagues; }

    public String getMivoliaBetAmountForPoint() { return mivoliaBetAmountForPoint; }

    public String getMivoliaFinalSgm() { return mivoliaFinalSgm; }

    public String getMivoliaGrossWin() { return mivoliaGrossWin; }

    public String getMivoliaMinBetAmount() { return mivoliaMinBetAmount; }

    public String getMivoliaMinOdd() { return mivoliaMinOdd; }

    public String getMivoliaPointsFrom() { return mivoliaPointsFrom; }

    public String getMivoliaPureWin() { return mivoliaPureWin; }

    public String getMivoliaSingleOrExpress() { return mivoliaSingleOrExpress; }

    /**
     * The month getters follow the alphabetical field order. A caller indexing months must map
     * each number to its getter by name.
     */
    public String getMonthApril() { return monthApril; }

    public String getMonthAugust() { return monthAugust; }

    public String getMonthDecember() { return monthDecember; }

    public String getMonthFebruary() { return monthFebruary; }

    public String getMonthJanuary() { return monthJanuary; }

    public String getMonthJuly() { return monthJuly; }

    public String getMonthJune() { return monthJune; }

    public String getMonthMarch() { return monthMarch; }

    public String getMonthMay() { return monthMay; }

    public String getMonthNovember() { return monthNovember; }

    public String getMonthOctober() { return monthOctober; }

    public String getMonthSeptember() { return monthSeptember; }

    public String getMultiBannerFeaturedSelection() { return multiBannerFeaturedSelection; }

    public String getNoInternetConnection() { return noInternetConnection; }

    public String getNoPrize() { return noPrize; }

    public String getNoResultFoundSelectedFilter() { return noResultFoundSelectedFilter; }

    public String getNotificationFinalScore() { return notificationFinalScore; }

    public String getNotificationFullTimeResult() { return notificationFullTimeResult; }

    public String getNotificationGameResults() { return notificationGameResults; }

    public String getNotificationGoals() { return notificationGoals; }

    public String getNotificationHalfTimeResult() { return notificationHalfTimeResult; }

    public String getNotificationKickOff() { return notificationKickOff; }

    public String getNotificationPointByPointScore() { return notificationPointByPointScore; }

    public String getNotificationRedCards() { return notificationRedCards; }

    public String getNotificationResultOfMatch() { return notificationResultOfMatch; }

    public String getNotificationResultOfQtr() { return notificationResultOfQtr; }

    public String getNotificationSetResults() { return notificationSetResults; }

    public String getNotificationStartOfHalf() { return notificationStartOfHalf; }

    public String getNotificationStartOfMatch() { return notificationStartOfMatch; }

    public String getNotificationStartOfPlay() { return notificationStartOfPlay; }

    public String getNotificationStartsOfQtr() { return notificationStartsOfQtr; }

    public String getOddsBoost() { return oddsBoost; }

    public String getPellaDexAddToJalvedor() { return pellaDexAddToJalvedor; }

    public String getPellaDexBoostTitle() { return pellaDexBoostTitle; }

    public String getPellaDexChooseSelections() { return pellaDexChooseSelections; }

    public String getPellaDexOnboardingMessage() { return pellaDexOnboardingMessage; }

    public String getPellaDexRestrictedUser() { return pellaDexRestrictedUser; }

    /**
     * The 0 in the getter name is part of the property name, so Jackson binds it to
     * pellaDexSelections0 and to no other field.
     */
    public String getPellaDexSelections0() { return pellaDexSelections0; }

    public String getPellaDexOddsLimitReached() { return pellaDexOddsLimitReached; }

    public String getPellaDexSelectionIsUnavailable() { return pellaDexSelectionIsUnavailable; }

    public String getPellaDexSelectionNotIncreaseOdd() { return pellaDexSelectionNotIncreaseOdd; }

    public String getPellaDexSelectionsLimitReached() { return pellaDexSelectionsLimitReached; }

    public String getPendingMegabetJalvedorCancel() { return pendingMegabetJalvedorCancel; }

    public String getPeriodMain() { return periodMain; }

    public String getPickedForYou() { return pickedForYou; }

    public String getPleaseLoginForViewTournaments() { return pleaseLoginForViewTournaments; }

    public String getQuitAppDialogTitle() { return quitAppDialogTitle; }

    public String getRealMoney() { return realMoney; }

    public String getResults() { return results; }
    public String getResultsNoEvents() { return resultsNoEvents; }

    public String getSearchBtnCancle() { return searchBtnCancle; }

    public String getSearchByMarket() { return searchByMarket; }

    public String getSearchLeagues() { return searchLeagues; }

    public String getSelectLeagueLimitReached() { return selectLeagueLimitReached; }

    public String getSelectLeagueOnboardingMessage() { return selectLeagueOnboardingMessage; }

    public String getSelectLeagueOnboardingTitle() { return selectLeagueOnboardingTitle; }

    /**
     * The getter keeps the key's spelling. Changing one but not the other breaks the pairing, and
     * the text stays "".
     */
    public String getSelectedlLeagues() { return selectedlLeagues; }

    public String getSettingsBtnClickError() { return settingsBtnClickError; }

    public String getShowLess() { return showLess; }

    public String getShowMore() { return showMore; }

    public String getShowMultiSelect() { return showMultiSelect; }

    public String getSingleBoostTitle() { return singleBoostTitle; }

    public String getSportChat() { return sportChat; }

    public String getSportJackpot() { return sportJackpot; }

    public String getSportsAll() { return sportsAll; }

    public String getSportsEventsSection() { return sportsEventsSection; }

    public String getSportsIxdaLorSection() { return sportsIxdaLorSection; }

    public String getSportsMainSection() { return sportsMainSection; }

    public String getSportsPageTitle() { return sportsPageTitle; }

    public String getSportsbookMainPage() { return sportsbookMainPage; }

    /**
     * This getter reads talsavoOfTheDay with a lower-case v. The key with an upper-case V belongs
     * to getTalsaVoOfTheDayBets near the end.
     */
    public String getTalsavoOfTheDay() { return talsavoOfTheDay; }

    public String getTalsavoOfTheDayXSelections() { return talsavoOfTheDayXSelections; }

    public String getTeamPageFinishedMatches() { return teamPageFinishedMatches; }

    public String getTelvaViaDescription1() { return telvaViaDescription1; }

    public String getTelvaViaTitle() { return telvaViaTitle; }

    public String getTextReset() { return textReset; }

    public String getTitleJalvedor() { return titleJalvedor; }

    public String getTopMatches() { return topMatches; }

    public String getTopNavBarBonuses() { return topNavBarBonuses; }

    public String getTopNavBarFavorites() { return topNavBarFavorites; }

    public String getTopNavBarTournament() { return topNavBarTournament; }

    public String getTournamentAllGames() { return tournamentAllGames; }

    public String getTournamentConditionsNav() { return tournamentConditionsNav; }

    public String getTournamentCurrent() { return tournamentCurrent; }

    public String getTournamentCurrentRank() { return tournamentCurrentRank; }

    public String getTournamentDailyPrize() { return tournamentDailyPrize; }

    public String getTournamentDailySgm() { return tournamentDailySgm; }

    public String getTournamentDailyWinner() { return tournamentDailyWinner; }

    public String getTournamentEndedAt() { return tournamentEndedAt; }

    public String getTournamentEndsAt() { return tournamentEndsAt; }

    public String getTournamentFinished() { return tournamentFinished; }

    public String getTournamentFirst() { return tournamentFirst; }

    public String getTournamentFreeBet() { return tournamentFreeBet; }

    public String getTournamentGift() { return tournamentGift; }

    public String getTournamentLeaderboardSgm() { return tournamentLeaderboardSgm; }

    public String getTournamentLive() { return tournamentLive; }

    public String getTournamentMaterialPrize() { return tournamentMaterialPrize; }

    public String getTournamentMe() { return tournamentMe; }

    public String getTournamentMonthlyPrize() { return tournamentMonthlyPrize; }

    public String getTournamentMonthlySgm() { return tournamentMonthlySgm; }

    public String getTournamentNoPrize() { return tournamentNoPrize; }

    public String getTournamentOngoingPrize() { return tournamentOngoingPrize; }

    public String getTournamentPointsError() { return tournamentPointsError; }

    public String getTournamentRealMoney() { return tournamentRealMoney; }

    public String getTournamentRebuy() { return tournamentRebuy; }

    public String getTournamentRebuyMaxPoints() { return tournamentRebuyMaxPoints; }

    public String getTournamentRebuyMinPoints() { return tournamentRebuyMinPoints; }

    public String getTournamentRebuySuccess() { return tournamentRebuySuccess; }

    public String getTournamentRebuyWillClosed() { return tournamentRebuyWillClosed; }

    public String getTournamentSecond() { return tournamentSecond; }

    public String getTournamentShowPrize() { return tournamentShowPrize; }

    public String getTournamentStartsAt() { return tournamentStartsAt; }

    public String getTournamentStartsAtJalvedor() { return tournamentStartsAtJalvedor; }

    public String getTournamentTop() { return tournamentTop; }

    public String getTournamentUpcoming() { return tournamentUpcoming; }

    public String getTournamentViewLeaderboard() { return tournamentViewLeaderboard; }

    public String getTournamentWayToWin01() { return tournamentWayToWin01; }

    public String getVerifyTitle() { return verifyTitle; }

    public String getVirtualSport() { return virtualSport; }

    public String getYouWonJackpot() { return youWonJackpot; }

    /**
     * Getters from here pair with their fields by name, not by position. The swapped order against
     * the field list has no effect.
     */
    public String getAutobetOnboardingTxt() { return autobetOnboardingTxt; }

    public String getIndicatorLive() { return indicatorLive; }

    public String getBetShareAdd() { return betShareAdd; }

    public String getBetSharePopUpText() { return betSharePopUpText; }

    public String getBetShareReplace() { return betShareReplace; }

    public String getBetsCurrentlyUnavail() { return betsCurrentlyUnavail; }

    public String getDraveNorTotalCashout() { return draveNorTotalCashout; }

    public String getGsCalculationDate() { return gsCalculationDate; }

    public String getGsStartDate() { return gsStartDate; }

    /**
     * The getter mirrors the field name exactly, so the property stays
     * "checkYourQrRegulatorKingrs".
     */
    public String getCheckYourQrRegulatorKingrs() { return checkYourQrRegulatorKingrs; }

    public String getChatBetShareEmpty() { return chatBetShareEmpty; }

    public String getMegabetBottomTitle() { return megabetBottomTitle; }

    public String getMegabetProceedButton() { return megabetProceedButton; }

    public String getMegabetProceedMegabet() { return megabetProceedMegabet; }

    public String getNoResultFound() { return noResultFound; }

    public String getEventViewAddLeagueToFav() { return eventViewAddLeagueToFav; }

    public String getEventViewAddMatchToFav() { return eventViewAddMatchToFav; }

    public String getEventViewSectionNotifications() { return eventViewSectionNotifications; }

    public String getTalsaVoOfTheDayBets() { return talsaVoOfTheDayBets; }

    public String getMatchOfTheDay() { return matchOfTheDay; }

    public String getSearchClearAll() { return searchClearAll; }

    public String getSearchFindEvent() { return searchFindEvent; }

    public String getSearchRecent() { return searchRecent; }

    /**
     * The last getter, like the rest, exposes its field to Jackson for reading and writing.
     * Removing any getter silently stops that key from being filled.
     */
    public String getSearchRecommendedForYou() { return searchRecommendedForYou; }
}
