package app.messages;

import ag0.g_2;

import java.util.List;

public interface ListFetcher {
    /**
     * The list is untyped; refresh is passed through to getMessages unchanged.
     */
    g_2 getMessages(List data, boolean refresh);
}
