package app.messages;

import ag0.g_2;

import java.util.List;

public interface ItemsLoader {
    /**
     * Same signature shape as ListFetcher.getMessages, but named readMessage.
     */
    g_2 readMessage(List data, boolean refresh);
}
