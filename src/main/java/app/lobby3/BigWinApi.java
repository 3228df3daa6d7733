/*
 * Big-win lookups written in the Kotlin coroutine convention. Each method takes a Continuation
 * last and returns either its result or a suspension marker, so the real result type is the
 * Continuation's type argument. Most methods declare that argument as Object, leaving the result
 * untyped for callers, while a few fix it to a domain or response type. Parameters are lobby
 * types, widget and date enums, or long ids and amounts.
 */
package app.lobby3;

import app.home.widgets.LobbyEntity;
import com.selvetia.casino.domain.enums.LobbyType;
import com.selvetia.casino.domain.enums.widgets.BigWinDateType;
import com.selvetia.casino.domain.enums.widgets.BigWinWidgetType;
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity;
import com.telbelia.universalapi.data.response.lobby.PlatSelvaBexResponse;
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetStructureResponse;

import filter.FilterSettingsEntity2;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface BigWinApi {

    /**
     * The result is typed only as Object, so callers must cast what the continuation receives.
     */
    Object getBigWinWidgets(LobbyType lobbyType, Continuation<? super Object> continuation);

    Object getBigWinTotals(long winId, Continuation<? super Object> continuation);

    /**
     * One of the few typed results: the continuation receives a LobbyEntity.
     */
    Object getBigWinHistory(LobbyType lobbyType, Continuation<? super LobbyEntity> continuation);

    Object getBigWinWinners(long gameId, Continuation<? super Object> continuation);

    Object getBigWinStats(long winId, Continuation<? super Object> continuation);

    /**
     * Result is a list of FilterSettingsEntity2.
     */
    Object getBigWinConfig(LobbyType lobbyType, Continuation<? super List<FilterSettingsEntity2>> continuation);

    /**
     * Takes no arguments besides the continuation; its result is a list of
     * DirectJackpotsWrapperEntity.
     */
    Object getBigWinAll(Continuation<? super List<DirectJackpotsWrapperEntity>> continuation);

    Object getBigWinRange(long accountGroup, long pipeline, Continuation<? super Object> continuation);

    Object getBigWinByGame(long gameId, Continuation<? super Object> continuation);

    Object getBigWinByPlayer(long playerId, Continuation<? super Object> continuation);

    /**
     * providerId is a boxed Long, so unlike the other ids it can be null. The two flags are passed
     * through unchanged.
     */
    Object getBigWinByProvider(LobbyType lobbyType, Long providerId, boolean withLogo, boolean countOnly, Continuation<? super Object> continuation);

    Object getBigWinByRound(long sessionId, Continuation<? super Object> continuation);

    Object getBigWinByDate(long trxType, Continuation<? super Object> continuation);

    Object getBigWinByTable(long providerTransactionId, Continuation<? super Object> continuation);

    Object getBigWinByLimit(long winsCount, Continuation<? super Object> continuation);

    Object getBigWinByCurrency(long totalAmount, Continuation<? super Object> continuation);

    Object getBigWinByChannel(long countryId, Continuation<? super Object> continuation);

    Object getBigWinByStatus(long currencyId, Continuation<? super Object> continuation);

    /**
     * Shares its parameters and its PlatSelvaBexResponse result type with getBigWinWidgetDetails.
     */
    Object getBigWinWidgetItems(BigWinWidgetType widgetType, BigWinDateType dateType, Continuation<? super PlatSelvaBexResponse> continuation);

    /**
     * Result is a list of CUWidgetStructureResponse.
     */
    Object getBigWinCount(long lobbyId, Continuation<? super List<CUWidgetStructureResponse>> continuation);

    /**
     * The ids list is a raw type, so its element type is not checked at compile time.
     */
    Object getBigWinByIds(List ids, Continuation<? super Object> continuation);

    Object getBigWinSummary(long winId, Continuation<? super Object> continuation);

    Object getBigWinWidgetDetails(BigWinWidgetType widgetType, BigWinDateType dateType, Continuation<? super PlatSelvaBexResponse> continuation);
}
