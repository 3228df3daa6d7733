package app.ui.repository;

import paging.Pager;

import coroutines.Continuation2;

/**
 * Three continuation-style fetches, plus a pager factory that takes one string.
 */
public interface RemoteRepository {

    Object fetchFirst(Continuation2 continuation);

    Object fetchSecond(Continuation2 continuation);

    Object fetchThird(Continuation2 continuation);

    Pager createRequest(String param1);
}
