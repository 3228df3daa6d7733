package app.messages;

import com.telbelia.universalapi.data.GetMessagesParams;

import df0.b_2;

public interface MessagesApi {

    /**
     * Fetches messages for the given params and completes through the continuation.
     */
    Object fetchMessages(GetMessagesParams data, b_2 continuation);

}
