package app.mivolia.data;

import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentResponse;
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentWithLeaderboard;
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentsMainResponse;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The bet race use case: the main tournament lists, joining a tournament and the tournaments
 * with their leaderboards.
 */
public interface CouponDataSource {

    Object fetchAll(Continuation<? super Flow<MivoLiaTournamentsMainResponse>> continuation);

    Object fetchById(int id, Continuation<? super Flow<Boolean>> continuation);

    Flow<List<MivoLiaTournamentWithLeaderboard>> load(List<MivoLiaTournamentResponse> criteria, int limit);
}
