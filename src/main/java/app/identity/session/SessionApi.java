package app.identity.session;

import df0.b_2;

/**
 * Each method returns Object and takes a b_2 as its last argument.
 */
public interface SessionApi {

    Object fetchSessionToken(b_2 $completion);

    /**
     * channel is an array; its length is not checked here.
     */
    Object sendSessionKeys(String[] channel, b_2 $completion);

    Object closeSession(b_2 $completion);
}
