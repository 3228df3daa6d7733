/*
 * Groups market type codes into fixed lists for filtering and display. The lists are built by
 * private builder methods and held in Lazy holders created in the static block.
 * getFilteredMarketIds exposes one of those holders. getAllMarkets builds a fresh list on every
 * call from enum codes plus literal codes.
 */
package app.markets;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.lazy.Lazy;
import app.lazy.LazyBase;
import app.lazy.PairUtils;

public abstract class MarketGroups {
    /**
     * Ten codes: the regular result, overtime result, total, handicap, match-up and double chance
     * markets, then the four extra-time variants.
     */
    private static final List buildFilteredMarketIds() {
        return CollectionsKt.listOf(new Integer[]{MarketType.RESULT.getCode(), MarketType.RESULT_OT.getCode(),
                MarketType.TOTAL.getCode(), MarketType.HANDICAP.getCode(), MarketType.MATCH_UP.getCode(),
                MarketType.DOUBLE_CHANCE.getCode(), MarketType.EXTRATIME_RESULT.getCode(),
                MarketType.EXTRATIME_DOUBLE_CHANCE.getCode(), MarketType.EXTRATIME_TOTAL.getCode(),
                MarketType.EXTRATIME_HANDICAP.getCode()});
    }

    private static final List buildMainMarkets() {
        return CollectionsKt.listOf(new Integer[]{MarketType.RESULT.getCode(), MarketType.HANDICAP.getCode(),
                MarketType.TOTAL.getCode(), MarketType.DOUBLE_CHANCE.getCode(), MarketType.RESULT_OT.getCode()});
    }

    private static final Map buildMarketsByOutcome() {
        Pair[] pairs = new Pair[3];
        pairs[0] = PairUtils.to(1, CollectionsKt.listOf(MarketType.RESULT.getCode()));
        pairs[1] = PairUtils.to(3, CollectionsKt.listOf(MarketType.RESULT_OT.getCode()));
        pairs[2] = PairUtils.to(4, CollectionsKt.listOf(MarketType.RESULT_OT.getCode()));
        return MapsKt.mapOf(pairs);
    }

    private static final Lazy filteredMarketIds;
    private static final Lazy mainMarkets;
    private static final Lazy marketsByOutcome;

    static {
        // Each holder is given a builder reference and calls it to produce its value, so no list
        // is built during class loading itself.
        filteredMarketIds = LazyBase.of(MarketGroups::buildFilteredMarketIds);
        mainMarkets = LazyBase.of(MarketGroups::buildMainMarkets);
        marketsByOutcome = LazyBase.of(MarketGroups::buildMarketsByOutcome);
    }

    /**
     * distinct keeps the first occurrence of each code in order. With the current values no code
     * repeats, so all eleven are kept. Four of the literals equal the EXTRATIME_* codes.
     */
    public static final List getAllMarkets() {
        return CollectionsKt.toList((Iterable) CollectionsKt.distinct((Iterable) CollectionsKt.listOf(new Integer[]{
                MarketType.RESULT.getCode(), MarketType.RESULT_OT.getCode(), MarketType.HANDICAP.getCode(),
                MarketType.TOTAL.getCode(), MarketType.DOUBLE_CHANCE.getCode(), MarketType.WINNER.getCode(), 217797,
                312839, 312843, 312840, 312842})));
    }

    public static final List getFilteredMarketIds() {
        // The cast assumes the holder yields the Integer list from buildFilteredMarketIds.
        return ((List<Integer>) filteredMarketIds.getValue());
    }
}
