package app.messages;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface ItemsLoader {
    /**
     * Same signature shape as ListFetcher.getMessages, but named readMessage.
     */
    Flow readMessage(List data, boolean refresh);
}
