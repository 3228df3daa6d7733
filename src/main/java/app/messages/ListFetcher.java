package app.messages;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface ListFetcher {
    /**
     * The list is untyped; refresh is passed through to getMessages unchanged.
     */
    Flow getMessages(List data, boolean refresh);
}
