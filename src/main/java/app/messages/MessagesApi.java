package app.messages;

import com.telbelia.universalapi.data.GetMessagesParams;

import kotlin.coroutines.Continuation;

public interface MessagesApi {

    /**
     * Fetches messages for the given params and completes through the continuation.
     */
    Object fetchMessages(GetMessagesParams data, Continuation<? super Object> continuation);

}
