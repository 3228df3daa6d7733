/*
 * Fetches top prematch events as a Kotlin suspending call. The Continuation parameter receives the
 * response data holding a list of home events, and the Object return value is either the result or
 * the coroutine suspension marker.
 */
package app.prematch;

import com.selvetia.app.model.rest.data.request.matches.GetTopPrematchesRequest;
import com.selvetia.app.model.rest.data.response.ResponseData;
import com.selvetia.app.model.rest.data.response.home.HomeEvent;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TopPrematchesDataSource {
    Object fetchTopPrematches(GetTopPrematchesRequest getTopPrematchesRequest, Continuation<? super ResponseData<List<HomeEvent>>> continuation);
}
