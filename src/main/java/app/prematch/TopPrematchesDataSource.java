package app.prematch;

import com.selvetia.app.model.rest.data.request.matches.GetTopPrematchesRequest;

import df0.b_2;

public interface TopPrematchesDataSource {
    /**
     * The continuation parameter and the Object return follow the Kotlin suspend-function calling
     * shape.
     */
    Object fetchTopPrematches(GetTopPrematchesRequest getTopPrematchesRequest, b_2 continuation);
}
