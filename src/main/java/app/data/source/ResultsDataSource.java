/*
 * Supplies home events for a filter key as a flow, which is returned through a suspending fetch.
 * Also cuts a match list down according to a list order value.
 */
package app.data.source;

import com.selvetia.app.model.rest.data.response.home.HomeEvent;
import com.selvetia.app.model.websocket.data.response.Match;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ResultsDataSource {

    Object fetchData(String filterKey, Continuation<? super Flow<? extends List<HomeEvent>>> continuation);

    List<Match> sliceItems(List<Match> items, int listOrder);
}
