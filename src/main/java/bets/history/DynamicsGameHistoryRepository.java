package bets.history;

import androidx.paging.Pager;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.history.GameHistoryFilterParams;
import app.history.HistoryDetailsEntity;
import app.network.result.Result2;
import com.selvetia.casino.domain.entity.history.GameHistoryEntity;

public interface DynamicsGameHistoryRepository {
    /**
     * Looks up one entry's operations by its id and string (the bet's provider or its date).
     * getGameHistoryPager takes a filter object instead.
     */
    Object fetchGameHistory(long id, String name, Continuation<? super Result2<? extends List<HistoryDetailsEntity>>> continuation);

    /**
     * All filter criteria travel in one params object; the pages of the player's game history come back.
     */
    Object getGameHistoryPager(GameHistoryFilterParams gameHistoryFilterParams, Continuation<? super Pager<Integer, GameHistoryEntity>> continuation);
}
