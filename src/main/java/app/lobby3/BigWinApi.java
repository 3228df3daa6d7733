package app.lobby3;

import com.selvetia.casino.domain.enums.LobbyType;
import com.selvetia.casino.domain.enums.widgets.BigWinDateType;
import com.selvetia.casino.domain.enums.widgets.BigWinWidgetType;

import df0.b_2;

import java.util.List;

public interface BigWinApi {

    Object getBigWinWidgets(LobbyType lobbyType, b_2 continuation);

    Object getBigWinTotals(long winId, b_2 continuation);

    Object getBigWinHistory(LobbyType lobbyType, b_2 continuation);

    Object getBigWinWinners(long gameId, b_2 continuation);

    Object getBigWinStats(long winId, b_2 continuation);

    Object getBigWinConfig(LobbyType lobbyType, b_2 continuation);

    Object getBigWinAll(b_2 continuation);

    Object getBigWinRange(long accountGroup, long pipeline, b_2 continuation);

    Object getBigWinByGame(long gameId, b_2 continuation);

    Object getBigWinByPlayer(long playerId, b_2 continuation);

    /**
     * providerId is a boxed Long and may be null; every other id here is a primitive long and
     * cannot be.
     */
    Object getBigWinByProvider(LobbyType lobbyType, Long providerId, boolean withLogo, boolean countOnly, b_2 continuation);

    Object getBigWinByRound(long sessionId, b_2 continuation);

    Object getBigWinByDate(long trxType, b_2 continuation);

    Object getBigWinByTable(long providerTransactionId, b_2 continuation);

    Object getBigWinByLimit(long winsCount, b_2 continuation);

    Object getBigWinByCurrency(long totalAmount, b_2 continuation);

    Object getBigWinByChannel(long countryId, b_2 continuation);

    Object getBigWinByStatus(long currencyId, b_2 continuation);

    /**
     * Takes the same widget type and date type pair as getBigWinWidgetDetails.
     */
    Object getBigWinWidgetItems(BigWinWidgetType widgetType, BigWinDateType dateType, b_2 continuation);

    Object getBigWinCount(long winId, b_2 continuation);

    /**
     * The list is raw, so its element type is not checked when compiling.
     */
    Object getBigWinByIds(List ids, b_2 continuation);

    Object getBigWinSummary(long winId, b_2 continuation);

    Object getBigWinWidgetDetails(BigWinWidgetType widgetType, BigWinDateType dateType, b_2 continuation);
}
