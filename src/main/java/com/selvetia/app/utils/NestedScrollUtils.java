package com.selvetia.app.utils;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NestedScrollUtils {

    /**
     * Scrolls the given {@link RecyclerView} by the specified number of pixels,
     * using nested scrolling support when available.
     *
     * <p>The scroll is first dispatched to the nested scrolling parent
     * (e.g. CoordinatorLayout/NestedScrollView) so that scroll-linked effects can respond.
     * If the parent does not take the pre-scroll, the RecyclerView's own fallback
     * scroll is used with {@code halfScreenHeight}.
     *
     * @param rv               the RecyclerView to scroll.
     * @param dy               the number of pixels to scroll by on the Y axis.
     * @param halfScreenHeight the value passed to the fallback scroll.
     */
    public static void scrollNested(RecyclerView rv, int dy, int halfScreenHeight) {

        // The vertical nested scroll must start first; without an active parent,
        // dispatchNestedPreScroll returns false.
        rv.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        // Consumed amounts are not read because both out arrays are null; the full dy is then
        // reported as unconsumed.
        if (rv.dispatchNestedPreScroll(
                0,
                dy,
                null,   // consumed (out parameter)
                null  // offset (out parameter, can be null if not needed)
        )) {
            // let NestedScrollingParent (ex. CoordinatorLayout) know
            rv.dispatchNestedScroll(
                    0,     // dxConsumed
                    0,     // dyConsumed
                    0,     // dxUnconsumed
                    dy,   // dyUnconsumed
                    null   //offset
            );
            rv.stopNestedScroll();
        } else {
            rv.smoothScrollToPosition(halfScreenHeight);
        }
    }
}
