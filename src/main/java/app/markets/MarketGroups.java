package app.markets;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.p0;

import app.lazy.i_2;
import app.lazy.j_2;
import app.lazy.u_2;

/**
 * Groups of market codes. Each group has its own builder, and the static initializer wraps each
 * builder once.
 */
public abstract class MarketGroups {
    private static final List buildFilteredMarketIds() {
        return CollectionsKt.q(new Integer[]{MarketType.RESULT.getCode(), MarketType.RESULT_OT.getCode(),
                MarketType.TOTAL.getCode(), MarketType.HANDICAP.getCode(), MarketType.MATCH_UP.getCode(),
                MarketType.DOUBLE_CHANCE.getCode(), MarketType.EXTRATIME_RESULT.getCode(),
                MarketType.EXTRATIME_DOUBLE_CHANCE.getCode(), MarketType.EXTRATIME_TOTAL.getCode(),
                MarketType.EXTRATIME_HANDICAP.getCode()});
    }

    private static final List buildMainMarkets() {
        return CollectionsKt.q(new Integer[]{MarketType.RESULT.getCode(), MarketType.HANDICAP.getCode(),
                MarketType.TOTAL.getCode(), MarketType.DOUBLE_CHANCE.getCode(), MarketType.RESULT_OT.getCode()});
    }

    private static final Map buildMarketsByOutcome() {
        Pair[] pairs = new Pair[3];
        // Keys 1, 3 and 4 each map to a one-element list, and keys 3 and 4 both map to RESULT_OT
        // (702).
        pairs[0] = u_2.a(1, CollectionsKt.e(MarketType.RESULT.getCode()));
        pairs[1] = u_2.a(3, CollectionsKt.e(MarketType.RESULT_OT.getCode()));
        pairs[2] = u_2.a(4, CollectionsKt.e(MarketType.RESULT_OT.getCode()));
        return p0.m(pairs);
    }

    private static final i_2 filteredMarketIds;
    private static final i_2 mainMarkets;
    private static final i_2 marketsByOutcome;

    static {
        filteredMarketIds = j_2.a(MarketGroups::buildFilteredMarketIds);
        mainMarkets = j_2.a(MarketGroups::buildMainMarkets);
        marketsByOutcome = j_2.a(MarketGroups::buildMarketsByOutcome);
    }

    public static final List getAllMarkets() {
        // Mixes enum codes with raw ids: 312839, 312840, 312842 and 312843 equal the EXTRATIME
        // codes in MarketType, while 217797 has no constant. A new list is built on every call.
        return CollectionsKt.l1((Iterable) CollectionsKt.q1((Iterable) CollectionsKt.q(new Integer[]{
                MarketType.RESULT.getCode(), MarketType.RESULT_OT.getCode(), MarketType.HANDICAP.getCode(),
                MarketType.TOTAL.getCode(), MarketType.DOUBLE_CHANCE.getCode(), MarketType.WINNER.getCode(), 217797,
                312839, 312843, 312840, 312842})));
    }

    public static final List getFilteredMarketIds() {
        // Unchecked cast; the value is the ten-code list from buildFilteredMarketIds.
        return ((List<Integer>) filteredMarketIds.getValue());
    }
}
