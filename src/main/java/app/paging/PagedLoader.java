package app.paging;

import ag0.g_2;

import df0.b_2;

public interface PagedLoader {
    /**
     * Page and size are plain ints; this interface enforces no range.
     */
    Object loadItems(int page, int pageSize, b_2 continuation);

    g_2 invoke();
}
