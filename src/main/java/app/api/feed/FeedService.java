/*
 * Suspend-style feed API with three calls: feed pages by page and size, events by feed and
 * category, and markets by feed, event, type and group.
 */
package app.api.feed;

import kotlin.coroutines.Continuation;


public interface FeedService {

    /**
     * Every call takes a language string, and each result arrives as an untyped Object through the
     * continuation.
     */
    Object fetchFeed(int page, int size, String language, boolean includeRelated, Continuation<? super Object> cont);

    Object fetchEvents(int feedId, int categoryId, int pageSize, String language,
                       Continuation<? super Object> cont);

    Object fetchMarkets(int feedId, int eventId, int marketType, int groupId, String language,
                        Continuation<? super Object> cont);
}
