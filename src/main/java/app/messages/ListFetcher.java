package app.messages;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface ListFetcher {
    /**
     * Marks the given messages, or all of them, as read.
     */
    Flow<Boolean> fetchList(List<String> messages, boolean markAll);
}
