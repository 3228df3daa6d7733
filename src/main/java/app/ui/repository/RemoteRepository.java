/*
 * Repository with three suspending fetches that take only a continuation, plus createRequest,
 * which builds a Paging Pager from one string.
 */
package app.ui.repository;

import androidx.paging.Pager;

import kotlin.coroutines.Continuation;

public interface RemoteRepository {

    Object fetchFirst(Continuation<? super Object> continuation);

    Object fetchSecond(Continuation<? super Object> continuation);

    Object fetchThird(Continuation<? super Object> continuation);

    Pager createRequest(String param1);
}
