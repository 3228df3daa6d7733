package app.messages;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface ItemsLoader {
    /**
     * Deletes the given messages, or all of them.
     */
    Flow<Object> fetchItems(List<String> messages, boolean deleteAll);
}
