package app.paging;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface PagedLoader {
    /**
     * Page and size are plain ints; this interface enforces no range.
     */
    Object loadItems(int page, int pageSize, Continuation continuation);

    Flow<Boolean> invoke();
}
